/*
 * Wraps the root LinearLayout of the list_item_none_item layout so callers can either inflate it
 * fresh or adopt a view that already exists; the binding exposes no child views, only that root.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dramerio.library.view.R;

@SuppressWarnings("ALL")
public final class ListItemNoneItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ListItemNoneItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListItemNoneItemBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    public static ListItemNoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it supply layout params, but attaching is left to the code below,
        // because an inflater told to attach returns parent instead of the new row that bind
        // needs. With attachToParent true and parent null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.list_item_none_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemNoneItemBinding bind(@NonNull View view) {
        // The explicit check makes a null view fail with a NullPointerException that names the
        // argument; a view that is not a LinearLayout fails at the cast with ClassCastException
        // instead.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ListItemNoneItemBinding((LinearLayout) view);
    }
}
