/*
 * Ties the item_land_date_item layout to typed fields: a LinearLayout root holding one TextView
 * with id date_item_tv. The inflate overloads inflate the layout and pass the root to bind, and
 * bind can also wrap an already inflated view. bind finds the TextView, fails if it is absent,
 * then casts the root and builds the binding.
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

public final class ItemLandDateItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dateItemTv;

    private ItemLandDateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateItemTv) {
        this.rootView = rootView;
        this.dateItemTv = dateItemTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLandDateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container-derived layout params on the root until it is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLandDateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_land_date_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLandDateItemBinding bind(@NonNull View rootView) {
        // Any required child that is missing breaks out to the error below.
        int id;
        // With only one required child, a failure here always reports date_item_tv.
        missingId: {
            id = R.id.date_item_tv;
            TextView dateItemTv = ViewBindings.findChildViewById(rootView, id);
            if (dateItemTv == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException, but only
            // after the child was found.
            return new ItemLandDateItemBinding((LinearLayout) rootView, dateItemTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
