/*
 * Ties the item_mean_value_layout layout to typed fields: a LinearLayout root holding an ImageView
 * icon_iv, a LinearLayout item_ll, a TextView name_tv and a CheckBox select_cb. The inflate
 * overloads create the view tree and forward its root to bind. bind looks up the four children in
 * a fixed order and stops at the first missing one. Otherwise it casts the root and builds the
 * binding. All fields are final and non-null in any binding that is returned.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemMeanValueLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconIv;

    /**
     * Found by id lookup beneath the root, so it is a separate view from rootView even though both
     * are LinearLayouts.
     */
    @NonNull
    public final LinearLayout itemLl;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final CheckBox selectCb;

    private ItemMeanValueLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv,
            @NonNull LinearLayout itemLl, @NonNull TextView nameTv, @NonNull CheckBox selectCb) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.itemLl = itemLl;
        this.nameTv = nameTv;
        this.selectCb = selectCb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeanValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container-derived layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeanValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching yields layout params suited to it. When
        // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_mean_value_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeanValueLayoutBinding bind(@NonNull View rootView) {
        // Any required child that is missing breaks out to the error below.
        int id;
        // The order is icon_iv, item_ll, name_tv, select_cb, and id is reassigned before each
        // lookup. For example, if the first two are found and name_tv is missing, the break
        // happens with id equal to R.id.name_tv, and select_cb is never searched.
        missingId: {
            id = R.id.icon_iv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.item_ll;
            LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
            if (itemLl == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.select_cb;
            CheckBox selectCb = ViewBindings.findChildViewById(rootView, id);
            if (selectCb == null) {
                break missingId;
            }

            // The root cast happens only after all four lookups succeed, so a missing child is
            // reported before a ClassCastException for a root that is not a LinearLayout.
            return new ItemMeanValueLayoutBinding((LinearLayout) rootView, iconIv, itemLl, nameTv,
                    selectCb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
