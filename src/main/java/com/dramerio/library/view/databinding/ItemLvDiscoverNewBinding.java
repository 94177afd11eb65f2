/*
 * Ties the item_lv_discover_new layout to typed fields: a LinearLayout root holding a ComGridView
 * with id gd_discover and a TextView with id tv_group_title. Both inflate overloads inflate the
 * layout and hand the root to bind. bind searches for gd_discover first and tv_group_title second.
 * It builds the binding only if both exist, and otherwise throws naming the first one missing.
 * bind can also be called on a view that was inflated elsewhere.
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

public final class ItemLvDiscoverNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComGridView gdDiscover;

    @NonNull
    public final TextView tvGroupTitle;

    private ItemLvDiscoverNewBinding(@NonNull LinearLayout rootView,
            @NonNull ComGridView gdDiscover, @NonNull TextView tvGroupTitle) {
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
    public static ItemLvDiscoverNewBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so it has no container-derived layout params
        // until added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLvDiscoverNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives suitable layout params. attachToParent
        // true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_lv_discover_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLvDiscoverNewBinding bind(@NonNull View rootView) {
        // Any required child that is missing breaks out to the error below.
        int id;
        // id records the latest lookup. For example, a found gd_discover and a missing
        // tv_group_title lead to the error with id set to R.id.tv_group_title.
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

            // A root of any type other than LinearLayout fails here with ClassCastException, after
            // both children were found.
            return new ItemLvDiscoverNewBinding((LinearLayout) rootView, gdDiscover, tvGroupTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
