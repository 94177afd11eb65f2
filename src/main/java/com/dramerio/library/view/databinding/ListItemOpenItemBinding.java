/*
 * Binds the list_item_open_item layout, whose root LinearLayout is exposed both as the root and as
 * layOpen, plus a TextView tvOpen found beneath it. inflate creates the tree from the layout
 * resource and hands it to bind, which looks up the child and builds an immutable holder, or
 * throws if the child is absent.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

@SuppressWarnings("ALL")
public final class ListItemOpenItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind casts the root into this field rather than searching for it.
     */
    @NonNull
    public final LinearLayout layOpen;

    @NonNull
    public final TextView tvOpen;

    private ListItemOpenItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layOpen, @NonNull TextView tvOpen) {
        this.rootView = rootView;
        this.layOpen = layOpen;
        this.tvOpen = tvOpen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListItemOpenItemBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    public static ListItemOpenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done by hand afterwards so bind
        // receives the inflated root rather than parent.
        View root = inflater.inflate(R.layout.list_item_open_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemOpenItemBinding bind(@NonNull View rootView) {

        LinearLayout layOpen = (LinearLayout) rootView;

        int id;
        // A failed lookup breaks out of this block with id still holding that view's ID, so the
        // exception after the block can name the missing view.
        missingId:
        {
            id = R.id.tv_open;
            TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            // The root cast runs only after the lookup succeeds, so a root of another type fails
            // with ClassCastException rather than the missing-ID error.
            return new ListItemOpenItemBinding((LinearLayout) rootView, layOpen, tvOpen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
