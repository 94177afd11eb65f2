/*
 * Binds the local_storage_tf_layout screen: a RelativeLayout root with text fields, images, a
 * progress bar, a ComSlipButton, a CircleProgressView and an included sub-layout wrapped in its
 * own StorageChooseLayoutBinding. inflate creates the tree from the resource and passes its root
 * to bind. bind resolves each child by ID in a fixed sequence and aborts at the first one absent
 * with a NullPointerException naming it. Once built, an instance only holds final references; it
 * keeps no other state and never queries the views again.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.CircleProgressView;
import com.dramerio.model.thridpart.view.ComSlipButton;

@SuppressWarnings("ALL")
public final class LocalStorageTfLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout formatLL;

    @NonNull
    public final TextView formatTf;

    @NonNull
    public final ImageView ivUserCenterAllow;

    /**
     * A nested binding rather than a View: the included layout's children are reached through this
     * object's own fields.
     */
    @NonNull
    public final StorageChooseLayoutBinding planModeParentId;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout relFormat;

    @NonNull
    public final TextView saveTfTypeBtn;

    @NonNull
    public final TextView sdCardHint;

    @NonNull
    public final ComSlipButton slipButton;

    @NonNull
    public final CircleProgressView tfcardCircleProgressbar;

    @NonNull
    public final ImageView tfcardIvProgressBg;

    @NonNull
    public final TextView tvKy;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTotal;

    /**
     * Private, so instances come only from bind, which passes a found, non-null reference for
     * every argument.
     */
    private LocalStorageTfLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout formatLL, @NonNull TextView formatTf, @NonNull ImageView ivUserCenterAllow, @NonNull StorageChooseLayoutBinding planModeParentId, @NonNull ProgressBar progressBar, @NonNull RelativeLayout relFormat, @NonNull TextView saveTfTypeBtn, @NonNull TextView sdCardHint, @NonNull ComSlipButton slipButton, @NonNull CircleProgressView tfcardCircleProgressbar, @NonNull ImageView tfcardIvProgressBg, @NonNull TextView tvKy, @NonNull TextView tvState, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.formatLL = formatLL;
        this.formatTf = formatTf;
        this.ivUserCenterAllow = ivUserCenterAllow;
        this.planModeParentId = planModeParentId;
        this.progressBar = progressBar;
        this.relFormat = relFormat;
        this.saveTfTypeBtn = saveTfTypeBtn;
        this.sdCardHint = sdCardHint;
        this.slipButton = slipButton;
        this.tfcardCircleProgressbar = tfcardCircleProgressbar;
        this.tfcardIvProgressBg = tfcardIvProgressBg;
        this.tvKy = tvKy;
        this.tvState = tvState;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LocalStorageTfLayoutBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    public static LocalStorageTfLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets parent supply layout params while bind still receives the
        // new RelativeLayout; an inflater told to attach would return parent instead. The manual
        // addView throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.local_storage_tf_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalStorageTfLayoutBinding bind(@NonNull View rootView) {

        int id;
        // Each lookup below sets id before searching, so a break leaves id at the first missing
        // view; the views after it are never searched.
        missingId:
        {
            id = R.id.formatLL;
            LinearLayout formatLL = ViewBindings.findChildViewById(rootView, id);
            if (formatLL == null) {
                break missingId;
            }

            id = R.id.format_tf;
            TextView formatTf = ViewBindings.findChildViewById(rootView, id);
            if (formatTf == null) {
                break missingId;
            }

            id = R.id.iv_user_center_allow;
            ImageView ivUserCenterAllow = ViewBindings.findChildViewById(rootView, id);
            if (ivUserCenterAllow == null) {
                break missingId;
            }

            id = R.id.plan_mode_parent_id;
            // Found as a plain View because it is the root of an included layout, then wrapped in
            // its own binding just below.
            View planModeParentId = ViewBindings.findChildViewById(rootView, id);
            if (planModeParentId == null) {
                break missingId;
            }
            // Any exception thrown by StorageChooseLayoutBinding.bind propagates from here
            // unchanged, before the remaining views are looked up and without the missing-ID
            // message at the end of this method.
            StorageChooseLayoutBinding binding_planModeParentId = StorageChooseLayoutBinding.bind(planModeParentId);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.relFormat;
            RelativeLayout relFormat = ViewBindings.findChildViewById(rootView, id);
            if (relFormat == null) {
                break missingId;
            }

            id = R.id.save_tf_type_btn;
            TextView saveTfTypeBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveTfTypeBtn == null) {
                break missingId;
            }

            id = R.id.sdCard_hint;
            TextView sdCardHint = ViewBindings.findChildViewById(rootView, id);
            if (sdCardHint == null) {
                break missingId;
            }

            id = R.id.slipButton;
            ComSlipButton slipButton = ViewBindings.findChildViewById(rootView, id);
            if (slipButton == null) {
                break missingId;
            }

            id = R.id.tfcard_circleProgressbar;
            CircleProgressView tfcardCircleProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (tfcardCircleProgressbar == null) {
                break missingId;
            }

            id = R.id.tfcard_iv_progress_bg;
            ImageView tfcardIvProgressBg = ViewBindings.findChildViewById(rootView, id);
            if (tfcardIvProgressBg == null) {
                break missingId;
            }

            id = R.id.tvKy;
            TextView tvKy = ViewBindings.findChildViewById(rootView, id);
            if (tvKy == null) {
                break missingId;
            }

            id = R.id.tvState;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after every lookup has succeeded; a
            // root of another type fails with ClassCastException.
            return new LocalStorageTfLayoutBinding((RelativeLayout) rootView, formatLL, formatTf, ivUserCenterAllow, binding_planModeParentId, progressBar, relFormat, saveTfTypeBtn, sdCardHint, slipButton, tfcardCircleProgressbar, tfcardIvProgressBg, tvKy, tvState, tvTotal);
        }
        // Example: if tvState is absent, every lookup up to tvKy succeeds, id holds R.id.tvState,
        // and the thrown message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
