/*
 * Ties the item_gridview_yougou layout to typed fields: a LinearLayout root, a
 * BGABadgeLinearLayout with id ll_itemview_find and a ModuleFindView with id view_yougou. The
 * inflate overloads create the view tree and hand its root to bind. bind looks up each child in a
 * fixed order and builds the binding only once both are found. bind can also wrap a view that was
 * inflated elsewhere. The fields are final, so a binding stays tied to the tree it was built from.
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
import com.dramerio.model.thridpart.view.ModuleFindView;
import com.dramerio.model.thridpart.view.badgeview.BGABadgeLinearLayout;

public final class ItemGridviewYougouBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BGABadgeLinearLayout llItemviewFind;

    @NonNull
    public final ModuleFindView viewYougou;

    private ItemGridviewYougouBinding(@NonNull LinearLayout rootView,
            @NonNull BGABadgeLinearLayout llItemviewFind, @NonNull ModuleFindView viewYougou) {
        this.rootView = rootView;
        this.llItemviewFind = llItemviewFind;
        this.viewYougou = viewYougou;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGridviewYougouBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root has no container-derived layout params until a caller adds
        // it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGridviewYougouBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to
        // parent. When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_gridview_yougou, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGridviewYougouBinding bind(@NonNull View rootView) {
        // Any required child that is missing breaks out to the error below.
        int id;
        // The lookups run in the order ll_itemview_find, then view_yougou. If ll_itemview_find is
        // absent, the message names it and view_yougou is never searched. If only view_yougou is
        // absent, id already holds R.id.view_yougou when the break happens.
        missingId: {
            id = R.id.ll_itemview_find;
            BGABadgeLinearLayout llItemviewFind = ViewBindings.findChildViewById(rootView, id);
            if (llItemviewFind == null) {
                break missingId;
            }

            id = R.id.view_yougou;
            ModuleFindView viewYougou = ViewBindings.findChildViewById(rootView, id);
            if (viewYougou == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a missing child is reported
            // before a wrong root type causes a ClassCastException.
            return new ItemGridviewYougouBinding((LinearLayout) rootView, llItemviewFind,
                    viewYougou);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
