/*
 * Ties the item_home_senior layout to typed fields: a RelativeLayout root, a TextView with id
 * gap_view, the root again as itemRoot, and a TextView with id name_tv. The inflate overloads
 * inflate the layout and pass the root to bind. bind checks the children in order and builds the
 * binding from them. Because a failure throws, callers either get a binding with every field
 * non-null or an exception.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemHomeSeniorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView gapView;

    /**
     * The same object as rootView, because bind takes it from the root rather than by id.
     */
    @NonNull
    public final RelativeLayout itemRoot;

    @NonNull
    public final TextView nameTv;

    private ItemHomeSeniorBinding(@NonNull RelativeLayout rootView, @NonNull TextView gapView,
            @NonNull RelativeLayout itemRoot, @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.gapView = gapView;
        this.itemRoot = itemRoot;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeSeniorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeSeniorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without attaching. With attachToParent true, a null parent
        // makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_home_senior, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeSeniorBinding bind(@NonNull View rootView) {
        // Any required child that is missing breaks out to the error below.
        int id;
        // The order of steps decides which error appears first. If gap_view is missing, the
        // message names it before the root type is checked. If gap_view exists and the root is not
        // a RelativeLayout, the cast below throws ClassCastException and name_tv is never
        // searched.
        missingId: {
            id = R.id.gap_view;
            TextView gapView = ViewBindings.findChildViewById(rootView, id);
            if (gapView == null) {
                break missingId;
            }

            RelativeLayout itemRoot = (RelativeLayout) rootView;

            // id is reassigned just before the lookup, so a null result here reports name_tv.
            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            return new ItemHomeSeniorBinding((RelativeLayout) rootView, gapView, itemRoot, nameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
