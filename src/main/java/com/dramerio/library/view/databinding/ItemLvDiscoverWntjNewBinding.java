/*
 * Ties the item_lv_discover_wntj_new layout to typed fields: a LinearLayout root holding a
 * MaxRecyclerView with id recommend_rv and a TextView with id tv_group_title. The inflate
 * overloads inflate the layout and pass its root to bind, and bind can also take an already
 * inflated view. bind checks recommend_rv first, then tv_group_title, and throws naming the first
 * missing one. Otherwise it casts the root and builds the binding.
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
import com.dramerio.model.view.MaxRecyclerView;

public final class ItemLvDiscoverWntjNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaxRecyclerView recommendRv;

    @NonNull
    public final TextView tvGroupTitle;

    private ItemLvDiscoverWntjNewBinding(@NonNull LinearLayout rootView,
            @NonNull MaxRecyclerView recommendRv, @NonNull TextView tvGroupTitle) {
        this.rootView = rootView;
        this.recommendRv = recommendRv;
        this.tvGroupTitle = tvGroupTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLvDiscoverWntjNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root carries no layout params from a container until it is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLvDiscoverWntjNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. attachToParent true requires a non-null parent
        // for the addView call below.
        View root = inflater.inflate(R.layout.item_lv_discover_wntj_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLvDiscoverWntjNewBinding bind(@NonNull View rootView) {
        // Any required child that is missing breaks out to the error below.
        int id;
        // If recommend_rv is missing, the break happens with id equal to R.id.recommend_rv and
        // tv_group_title is never searched. Only after recommend_rv is found is id moved to
        // R.id.tv_group_title.
        missingId: {
            id = R.id.recommend_rv;
            MaxRecyclerView recommendRv = ViewBindings.findChildViewById(rootView, id);
            if (recommendRv == null) {
                break missingId;
            }

            id = R.id.tv_group_title;
            TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupTitle == null) {
                break missingId;
            }

            // The cast to LinearLayout runs last. A missing child is therefore reported before a
            // wrong root type raises ClassCastException.
            return new ItemLvDiscoverWntjNewBinding((LinearLayout) rootView, recommendRv,
                    tvGroupTitle);
        }
        // The message holds the missing id's full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
