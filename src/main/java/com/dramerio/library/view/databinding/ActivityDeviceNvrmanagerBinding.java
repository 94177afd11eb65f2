/*
 * Binds the activity_device_nvrmanager layout to its root LinearLayout and one pull-to-refresh
 * list view. Both inflate overloads end in bind, which throws if the list is absent, so the field
 * is never null once constructed.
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
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class ActivityDeviceNvrmanagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PullToRefreshListView ptrflvListview;

    private ActivityDeviceNvrmanagerBinding(@NonNull LinearLayout rootView,
            @NonNull PullToRefreshListView ptrflvListview) {
        this.rootView = rootView;
        this.ptrflvListview = ptrflvListview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceNvrmanagerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceNvrmanagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters. The addView below does the attaching and needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_device_nvrmanager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceNvrmanagerBinding bind(@NonNull View rootView) {
        // With a single required view, no labeled block is needed; the one ID serves both the
        // lookup and the error message.
        int id = R.id.ptrflv_listview;
        PullToRefreshListView ptrflvListview = ViewBindings.findChildViewById(rootView, id);
        if (ptrflvListview == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout's root to be a LinearLayout.
        return new ActivityDeviceNvrmanagerBinding((LinearLayout) rootView, ptrflvListview);
    }
}
