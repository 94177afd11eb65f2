/*
 * Binds the fragment_evdetail_tab_layout layout: a ConstraintLayout root holding one
 * PinnedHeaderRecyclerView. The inflate overloads create the tree and pass it to bind, which finds
 * the list by id and builds the binding, which cannot be changed afterwards. getRoot() gives the
 * view to show, and recyclerOrderList is the list to configure.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.view.recycleview.expandPinnedRecycleview.PinnedHeaderRecyclerView;

public final class FragmentEvdetailTabLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared with the PinnedHeaderRecyclerView type from the thridpart package, so the view
     * under recycler_order_list must be that class or a subclass.
     */
    @NonNull
    public final PinnedHeaderRecyclerView recyclerOrderList;

    private FragmentEvdetailTabLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull PinnedHeaderRecyclerView recyclerOrderList) {
        this.rootView = rootView;
        this.recyclerOrderList = recyclerOrderList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvdetailTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is inflated without container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvdetailTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params to the inflater; the optional attach happens on the
        // next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_evdetail_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvdetailTabLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_order_list;
            PinnedHeaderRecyclerView recyclerOrderList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOrderList == null) {
                break missingId;
            }

            // The ConstraintLayout cast matches the declared type of rootView and throws
            // ClassCastException for any other root.
            return new FragmentEvdetailTabLayoutBinding((ConstraintLayout) rootView, recyclerOrderList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
