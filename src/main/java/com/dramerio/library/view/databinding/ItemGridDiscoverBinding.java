/*
 * Ties the item_grid_discover layout to typed fields: a LinearLayout root and one
 * BGABadgeLinearLayout child with id ll_itemview_find. Both inflate overloads inflate the layout
 * and pass the root to bind. bind finds the child, checks that it exists and builds the binding.
 * bind can also be called directly on a view inflated elsewhere. All fields are final and set
 * once, so each binding describes a single view tree.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.badgeview.BGABadgeLinearLayout;

public final class ItemGridDiscoverBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BGABadgeLinearLayout llItemviewFind;

    /**
     * Refers to the same object as rootView, because bind takes it from the root itself instead of
     * looking it up by id.
     */
    @NonNull
    public final LinearLayout llItemviewFindRoot;

    private ItemGridDiscoverBinding(@NonNull LinearLayout rootView, @NonNull BGABadgeLinearLayout llItemviewFind,
            @NonNull LinearLayout llItemviewFindRoot) {
        this.rootView = rootView;
        this.llItemviewFind = llItemviewFind;
        this.llItemviewFindRoot = llItemviewFindRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGridDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container until a caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGridDiscoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but attaching false lets the inflater build layout params that suit
        // parent. If attachToParent is true, parent must be non-null, or addView below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_grid_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGridDiscoverBinding bind(@NonNull View rootView) {
        // Any required child that is missing breaks out to the error below.
        int id;
        // id always holds the id of the latest lookup, so when a lookup fails the message names
        // that id.
        missingId: {
            id = R.id.ll_itemview_find;
            BGABadgeLinearLayout llItemviewFind = ViewBindings.findChildViewById(rootView, id);
            if (llItemviewFind == null) {
                break missingId;
            }

            // This cast, like the one below, throws ClassCastException when the view given to bind
            // is not a LinearLayout.
            LinearLayout llItemviewFindRoot = (LinearLayout) rootView;

            return new ItemGridDiscoverBinding((LinearLayout) rootView, llItemviewFind,
                    llItemviewFindRoot);
        }
        // getResourceName returns the full package:type/entry name, so the message ends in
        // id/ll_itemview_find.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
