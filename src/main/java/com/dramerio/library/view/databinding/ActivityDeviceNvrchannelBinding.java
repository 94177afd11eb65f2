/*
 * Binds the activity_device_nvrchannel layout to typed, non-null references to its root
 * LinearLayout and six child views. Among them are the VideoPlayLoadView, UluPlayerView and
 * PullToRefreshListView types, which are imported from other packages. Both inflate overloads
 * finish in bind, which may also take a root inflated elsewhere. bind finds each child by ID in a
 * fixed order and throws on the first absent one, so the constructor only ever receives found
 * views.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.play.UluPlayerView;
import com.dramerio.uikit.VideoPlayLoadView;

public final class ActivityDeviceNvrchannelBinding implements ViewBinding {
    /**
     * Exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bottom;

    @NonNull
    public final Button btnNvrBindipcOpen;

    @NonNull
    public final VideoPlayLoadView c4playerNvrchannelPsbLoading;

    @NonNull
    public final RelativeLayout c4playerNvrchannelSurfaceLayout;

    /**
     * Declared as UluPlayerView, and bind assigns the lookup result to this type. The view under
     * this ID in the layout must therefore be that class or a subclass, or the assignment throws
     * ClassCastException.
     */
    @NonNull
    public final UluPlayerView c4playerNvrchannelSurfaceView;

    @NonNull
    public final PullToRefreshListView ptrlvListview;

    /**
     * Private, so instances come only from bind after all six lookups succeed.
     */
    private ActivityDeviceNvrchannelBinding(@NonNull LinearLayout rootView, @NonNull TextView bottom,
            @NonNull Button btnNvrBindipcOpen, @NonNull VideoPlayLoadView c4playerNvrchannelPsbLoading,
            @NonNull RelativeLayout c4playerNvrchannelSurfaceLayout,
            @NonNull UluPlayerView c4playerNvrchannelSurfaceView,
            @NonNull PullToRefreshListView ptrlvListview) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.btnNvrBindipcOpen = btnNvrBindipcOpen;
        this.c4playerNvrchannelPsbLoading = c4playerNvrchannelPsbLoading;
        this.c4playerNvrchannelSurfaceLayout = c4playerNvrchannelSurfaceLayout;
        this.c4playerNvrchannelSurfaceView = c4playerNvrchannelSurfaceView;
        this.ptrlvListview = ptrlvListview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceNvrchannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceNvrchannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given, it only supplies layout parameters. Attaching is done by the
        // addView below, which needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_device_nvrchannel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceNvrchannelBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view for the error below.
        int id;
        missingId: {
            id = R.id.bottom;
            // Lookup order decides which ID is reported when several are absent: bottom would be
            // named before btn_nvr_bindipc_open or ptrlv_listview, and nothing after the failure
            // is looked up.
            TextView bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.btn_nvr_bindipc_open;
            Button btnNvrBindipcOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnNvrBindipcOpen == null) {
                break missingId;
            }

            id = R.id.c4player_nvrchannel_psb_loading;
            VideoPlayLoadView c4playerNvrchannelPsbLoading = ViewBindings.findChildViewById(rootView, id);
            if (c4playerNvrchannelPsbLoading == null) {
                break missingId;
            }

            id = R.id.c4player_nvrchannel_surfaceLayout;
            RelativeLayout c4playerNvrchannelSurfaceLayout = ViewBindings.findChildViewById(rootView, id);
            if (c4playerNvrchannelSurfaceLayout == null) {
                break missingId;
            }

            id = R.id.c4player_nvrchannel_surfaceView;
            UluPlayerView c4playerNvrchannelSurfaceView = ViewBindings.findChildViewById(rootView, id);
            if (c4playerNvrchannelSurfaceView == null) {
                break missingId;
            }

            id = R.id.ptrlv_listview;
            PullToRefreshListView ptrlvListview = ViewBindings.findChildViewById(rootView, id);
            if (ptrlvListview == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other type throws
            // ClassCastException here.
            return new ActivityDeviceNvrchannelBinding((LinearLayout) rootView, bottom,
                    btnNvrBindipcOpen, c4playerNvrchannelPsbLoading, c4playerNvrchannelSurfaceLayout,
                    c4playerNvrchannelSurfaceView, ptrlvListview);
        }
        // getResourceName converts the ID to its package:type/entry name, so the message ends in,
        // for example, id/c4player_nvrchannel_surfaceView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
