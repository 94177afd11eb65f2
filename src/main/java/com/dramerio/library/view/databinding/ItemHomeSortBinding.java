/*
 * Ties the item_home_sort layout to typed fields: a RelativeLayout root with a TextView name_tv
 * and two ImageViews, options_iv and sort_iv. Either inflate overload creates the view tree and
 * passes the root to bind. bind can also be applied to an existing view. bind finds the three
 * children in a fixed order and builds the binding only once every child is found. Otherwise it
 * throws with the first missing id.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemHomeSortBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView optionsIv;

    @NonNull
    public final ImageView sortIv;

    private ItemHomeSortBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameTv,
            @NonNull ImageView optionsIv, @NonNull ImageView sortIv) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.optionsIv = optionsIv;
        this.sortIv = sortIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeSortBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root receives no layout params from a container until added to
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to derive layout params here. Attaching happens afterwards through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeSortBinding bind(@NonNull View rootView) {
        // Any required child that is missing breaks out to the error below.
        int id;
        // The lookups stop at the first failure. For example, if name_tv exists and options_iv is
        // missing, the loop breaks with id equal to R.id.options_iv, sort_iv is never searched,
        // and the message names options_iv.
        missingId: {
            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.options_iv;
            ImageView optionsIv = ViewBindings.findChildViewById(rootView, id);
            if (optionsIv == null) {
                break missingId;
            }

            id = R.id.sort_iv;
            ImageView sortIv = ViewBindings.findChildViewById(rootView, id);
            if (sortIv == null) {
                break missingId;
            }

            // The cast happens last, so a missing child is reported before a wrong root type gives
            // ClassCastException.
            return new ItemHomeSortBinding((RelativeLayout) rootView, nameTv, optionsIv, sortIv);
        }
        // The message carries the full package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
