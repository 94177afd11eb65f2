/*
 * Ties the item_home_senior_type layout to typed fields: a RelativeLayout root, that root again as
 * itemRoot, a TextView with id name_tv and an ImageView with id select_iv. The inflate overloads
 * build the view tree and forward its root to bind. bind checks the root type first, then finds
 * each child in turn, and throws as soon as one is missing. A binding, once made, keeps the same
 * view references for its lifetime.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemHomeSeniorTypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the root view itself, filled by a cast in bind, not by an id lookup.
     */
    @NonNull
    public final RelativeLayout itemRoot;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView selectIv;

    private ItemHomeSeniorTypeBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout itemRoot, @NonNull TextView nameTv,
            @NonNull ImageView selectIv) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
        this.nameTv = nameTv;
        this.selectIv = selectIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeSeniorTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root has no layout params from a container until it
        // is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeSeniorTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives parent-appropriate layout params.
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_home_senior_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeSeniorTypeBinding bind(@NonNull View rootView) {
        // Any required child that is missing breaks out to the error below.
        int id;
        missingId: {
            // The cast comes before any lookup, so a non-RelativeLayout root fails with
            // ClassCastException even if a child is also missing. id is still unassigned here, but
            // it is only read on the error path, which every break reaches after an assignment.
            RelativeLayout itemRoot = (RelativeLayout) rootView;

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            // If name_tv was found but select_iv is missing, id now holds R.id.select_iv, and that
            // is the id the error names.
            id = R.id.select_iv;
            ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
            if (selectIv == null) {
                break missingId;
            }

            return new ItemHomeSeniorTypeBinding((RelativeLayout) rootView, itemRoot, nameTv,
                    selectIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
