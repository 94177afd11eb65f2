/*
 * Ties the item_message_sort layout to typed fields: a LinearLayout root holding a plain View with
 * id divider_id and a TextView with id item_name. The inflate overloads inflate the layout and
 * pass the root to bind, and bind can also be used on an existing view. bind finds divider_id and
 * then item_name, throws naming the first one missing, and otherwise casts the root and builds the
 * binding.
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

public final class ItemMessageSortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed only as View, so any view class with id divider_id satisfies the lookup.
     */
    @NonNull
    public final View dividerId;

    @NonNull
    public final TextView itemName;

    private ItemMessageSortBinding(@NonNull LinearLayout rootView, @NonNull View dividerId,
            @NonNull TextView itemName) {
        this.rootView = rootView;
        this.dividerId = dividerId;
        this.itemName = itemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageSortBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container layout params until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. attachToParent true with a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_message_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageSortBinding bind(@NonNull View rootView) {
        // Any required child that is missing breaks out to the error below.
        int id;
        // If divider_id is absent, the error names it and item_name is never searched. If only
        // item_name is absent, id already holds R.id.item_name at the break.
        missingId: {
            id = R.id.divider_id;
            View dividerId = ViewBindings.findChildViewById(rootView, id);
            if (dividerId == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            // The cast to LinearLayout comes after both lookups, so a missing child is reported
            // first.
            return new ItemMessageSortBinding((LinearLayout) rootView, dividerId, itemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
