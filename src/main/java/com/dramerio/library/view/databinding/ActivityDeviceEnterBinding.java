/*
 * Binds the activity_device_enter layout to typed, non-null references to its root LinearLayout
 * and seven child views: a frame layout, two image views, three text views and a relative layout.
 * Both inflate overloads finish in bind, which may also take a root inflated elsewhere. bind finds
 * each child by ID in a fixed order and throws on the first one absent, so no instance exists with
 * a missing view.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityDeviceEnterBinding implements ViewBinding {
    /**
     * Exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Spelled as in the layout ID fl_device_enter_lauout, which the lookup in bind must match.
     */
    @NonNull
    public final FrameLayout flDeviceEnterLauout;

    @NonNull
    public final ImageView ivDeviceEnterBack;

    @NonNull
    public final ImageView ivDeviceEnterRight;

    /**
     * Although its name starts with iv, this field is a TextView, matching the type bind assigns
     * the lookup to.
     */
    @NonNull
    public final TextView ivDeviceEnterRightTv;

    @NonNull
    public final RelativeLayout relTitle;

    @NonNull
    public final TextView tvDeviceEnterTitle;

    @NonNull
    public final TextView tvTitleLine;

    /**
     * Private, so instances come only from bind after all seven lookups succeed.
     */
    private ActivityDeviceEnterBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flDeviceEnterLauout, @NonNull ImageView ivDeviceEnterBack,
            @NonNull ImageView ivDeviceEnterRight, @NonNull TextView ivDeviceEnterRightTv,
            @NonNull RelativeLayout relTitle, @NonNull TextView tvDeviceEnterTitle,
            @NonNull TextView tvTitleLine) {
        this.rootView = rootView;
        this.flDeviceEnterLauout = flDeviceEnterLauout;
        this.ivDeviceEnterBack = ivDeviceEnterBack;
        this.ivDeviceEnterRight = ivDeviceEnterRight;
        this.ivDeviceEnterRightTv = ivDeviceEnterRightTv;
        this.relTitle = relTitle;
        this.tvDeviceEnterTitle = tvDeviceEnterTitle;
        this.tvTitleLine = tvTitleLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceEnterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root receives no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceEnterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given, it only supplies layout parameters here. Attaching is left to the
        // addView below, which needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_device_enter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceEnterBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view for the error below.
        int id;
        missingId: {
            // Lookup order decides the reported ID: if both rel_title and tv_title_line were
            // absent, rel_title would be named, since it is looked up first and the block is left
            // at once.
            id = R.id.fl_device_enter_lauout;
            FrameLayout flDeviceEnterLauout = ViewBindings.findChildViewById(rootView, id);
            if (flDeviceEnterLauout == null) {
                break missingId;
            }

            id = R.id.iv_device_enter_back;
            ImageView ivDeviceEnterBack = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceEnterBack == null) {
                break missingId;
            }

            id = R.id.iv_device_enter_right;
            ImageView ivDeviceEnterRight = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceEnterRight == null) {
                break missingId;
            }

            id = R.id.iv_device_enter_right_tv;
            TextView ivDeviceEnterRightTv = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceEnterRightTv == null) {
                break missingId;
            }

            id = R.id.rel_title;
            RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
            if (relTitle == null) {
                break missingId;
            }

            id = R.id.tv_device_enter_title;
            TextView tvDeviceEnterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceEnterTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_line;
            TextView tvTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLine == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout and fails with
            // ClassCastException otherwise.
            return new ActivityDeviceEnterBinding((LinearLayout) rootView, flDeviceEnterLauout,
                    ivDeviceEnterBack, ivDeviceEnterRight, ivDeviceEnterRightTv, relTitle,
                    tvDeviceEnterTitle, tvTitleLine);
        }
        // getResourceName maps the numeric ID to its package:type/entry name for the message, for
        // example one ending in id/tv_title_line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
