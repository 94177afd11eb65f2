/*
 * Wraps fragment_main_home. inflate builds the tree and passes its root to bind, which finds five
 * required children by ID and keeps them, with the RelativeLayout root, in final fields. A missing
 * child makes bind throw a NullPointerException carrying that ID's resource name, so no
 * half-filled instance is ever returned.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableNestedScrollView;

public final class FragmentMainHomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layMessageModuleView;

    @NonNull
    public final LinearLayout layOtherModuleView;

    @NonNull
    public final LinearLayout laySetModuleView;

    /**
     * Like scrollview below, this uses a custom view type. The lookup result is assigned to the
     * declared type, so a view with the matching ID but another class fails inside bind with a
     * ClassCastException.
     */
    @NonNull
    public final PullToRefreshLayout refreshLayout;

    @NonNull
    public final PullableNestedScrollView scrollview;

    /**
     * Private and only called from bind once all five lookups have succeeded; it copies references
     * and runs no checks.
     */
    private FragmentMainHomeBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout layMessageModuleView,
            @NonNull LinearLayout layOtherModuleView, @NonNull LinearLayout laySetModuleView,
            @NonNull PullToRefreshLayout refreshLayout, @NonNull PullableNestedScrollView scrollview) {
        this.rootView = rootView;
        this.layMessageModuleView = layMessageModuleView;
        this.layOtherModuleView = layOtherModuleView;
        this.laySetModuleView = laySetModuleView;
        this.refreshLayout = refreshLayout;
        this.scrollview = scrollview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params without attaching the root. Attachment
        // happens only through addView when attachToParent is true, which then requires a non-null
        // parent. The root is added before bind, so it remains attached even if a lookup fails.
        View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainHomeBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup. A break out of this block therefore leaves id at
        // the first ID, in this order, that had no matching view.
        missingId: {
            id = R.id.lay_message_module_view;
            LinearLayout layMessageModuleView = ViewBindings.findChildViewById(rootView, id);
            if (layMessageModuleView == null) {
                break missingId;
            }

            id = R.id.lay_other_module_view;
            LinearLayout layOtherModuleView = ViewBindings.findChildViewById(rootView, id);
            if (layOtherModuleView == null) {
                break missingId;
            }

            id = R.id.lay_set_module_view;
            LinearLayout laySetModuleView = ViewBindings.findChildViewById(rootView, id);
            if (laySetModuleView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.scrollview;
            PullableNestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            // The view given to bind must be a RelativeLayout, or this cast throws a
            // ClassCastException even though all five children were found.
            return new FragmentMainHomeBinding((RelativeLayout) rootView, layMessageModuleView,
                    layOtherModuleView, laySetModuleView, refreshLayout, scrollview);
        }
        // For example, if lay_message_module_view is found but lay_other_module_view is not, the
        // block is left at the second lookup. The message then ends with the package name followed
        // by ":id/lay_other_module_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
