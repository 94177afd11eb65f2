/*
 * Ties the item_lv_discover layout to typed fields: a LinearLayout root holding a ComGridView with
 * id gd_discover and a TextView with id tv_group_title. The inflate overloads create the view tree
 * and forward the root to bind. bind looks up gd_discover and then tv_group_title, throws on the
 * first one missing, and otherwise casts the root and builds the binding. Its fields are final and
 * non-null once construction succeeds.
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
import com.dramerio.model.thridpart.view.ComGridView;

public final class ItemLvDiscoverBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComGridView gdDiscover;

    @NonNull
    public final TextView tvGroupTitle;

    private ItemLvDiscoverBinding(@NonNull LinearLayout rootView, @NonNull ComGridView gdDiscover,
            @NonNull TextView tvGroupTitle) {
        this.rootView = rootView;
        this.gdDiscover = gdDiscover;
        this.tvGroupTitle = tvGroupTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLvDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container layout params until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLvDiscoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. Attaching is done by addView, which needs parent
        // to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_lv_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLvDiscoverBinding bind(@NonNull View rootView) {
        // Any required child that is missing breaks out to the error below.
        int id;
        // When gd_discover is absent, the break happens with id equal to R.id.gd_discover and
        // tv_group_title is never searched. When only tv_group_title is absent, id holds
        // R.id.tv_group_title at the break.
        missingId: {
            id = R.id.gd_discover;
            ComGridView gdDiscover = ViewBindings.findChildViewById(rootView, id);
            if (gdDiscover == null) {
                break missingId;
            }

            id = R.id.tv_group_title;
            TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupTitle == null) {
                break missingId;
            }

            // The cast comes after both lookups, so a missing child is reported ahead of a
            // ClassCastException for a wrong root type.
            return new ItemLvDiscoverBinding((LinearLayout) rootView, gdDiscover, tvGroupTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
