/*
 * Gives typed access to the views of the dialog_view_downfile layout: two Buttons, two
 * LinearLayouts, a RelativeLayout, a CircleProgressView2 and three TextViews. inflate builds the
 * tree from the layout, and bind resolves all nine children by id in a fixed order before the
 * private constructor stores them with the LinearLayout root. Nothing here changes the views.
 * Callers read the final fields to set text, progress or visibility, and use getRoot() as the
 * dialog's content view.
 */
package com.dramerio.library.model.evaluation.databinding;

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

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.view.CircleProgressView2;

public final class DialogViewDownfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDialogDownloadCannel;

    @NonNull
    public final Button btnDialogDownloadSure;

    @NonNull
    public final LinearLayout layDialogDownload;

    @NonNull
    public final LinearLayout layDialogDownloadProgress;

    /**
     * Bound as a RelativeLayout even though its name starts with ll; the layout must match the
     * declared type, not the name.
     */
    @NonNull
    public final RelativeLayout llDialogDownload;

    /**
     * The generic lookup casts to this type, so a view of another class under
     * pb_dialog_download_progress fails with ClassCastException inside bind.
     */
    @NonNull
    public final CircleProgressView2 pbDialogDownloadProgress;

    @NonNull
    public final TextView tvDialogDownloadFailed;

    @NonNull
    public final TextView tvDialogDownloadProgress;

    @NonNull
    public final TextView tvDialogUpgradeTitle;

    /**
     * Private: instances come only from bind, which passes each view only after its lookup
     * succeeded.
     */
    private DialogViewDownfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnDialogDownloadCannel,
            @NonNull Button btnDialogDownloadSure, @NonNull LinearLayout layDialogDownload,
            @NonNull LinearLayout layDialogDownloadProgress, @NonNull RelativeLayout llDialogDownload,
            @NonNull CircleProgressView2 pbDialogDownloadProgress, @NonNull TextView tvDialogDownloadFailed,
            @NonNull TextView tvDialogDownloadProgress, @NonNull TextView tvDialogUpgradeTitle) {
        this.rootView = rootView;
        this.btnDialogDownloadCannel = btnDialogDownloadCannel;
        this.btnDialogDownloadSure = btnDialogDownloadSure;
        this.layDialogDownload = layDialogDownload;
        this.layDialogDownloadProgress = layDialogDownloadProgress;
        this.llDialogDownload = llDialogDownload;
        this.pbDialogDownloadProgress = pbDialogDownloadProgress;
        this.tvDialogDownloadFailed = tvDialogDownloadFailed;
        this.tvDialogDownloadProgress = tvDialogDownloadProgress;
        this.tvDialogUpgradeTitle = tvDialogUpgradeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogViewDownfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogViewDownfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; attaching is done separately below, and it needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_view_downfile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogViewDownfileBinding bind(@NonNull View rootView) {
        int id;
        // Nine lookups run in field order. The first null breaks out with id pointing at that
        // view, so the views after it are not searched.
        missingId: {
            id = R.id.btn_dialog_download_cannel;
            Button btnDialogDownloadCannel = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogDownloadCannel == null) {
                break missingId;
            }

            id = R.id.btn_dialog_download_sure;
            Button btnDialogDownloadSure = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogDownloadSure == null) {
                break missingId;
            }

            id = R.id.lay_dialog_download;
            LinearLayout layDialogDownload = ViewBindings.findChildViewById(rootView, id);
            if (layDialogDownload == null) {
                break missingId;
            }

            id = R.id.lay_dialog_download_progress;
            LinearLayout layDialogDownloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (layDialogDownloadProgress == null) {
                break missingId;
            }

            id = R.id.ll_dialog_download;
            RelativeLayout llDialogDownload = ViewBindings.findChildViewById(rootView, id);
            if (llDialogDownload == null) {
                break missingId;
            }

            id = R.id.pb_dialog_download_progress;
            CircleProgressView2 pbDialogDownloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbDialogDownloadProgress == null) {
                break missingId;
            }

            id = R.id.tv_dialog_download_failed;
            TextView tvDialogDownloadFailed = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogDownloadFailed == null) {
                break missingId;
            }

            id = R.id.tv_dialog_download_progress;
            TextView tvDialogDownloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogDownloadProgress == null) {
                break missingId;
            }

            id = R.id.tv_dialog_upgrade_title;
            TextView tvDialogUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogUpgradeTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast needs a LinearLayout root.
            return new DialogViewDownfileBinding((LinearLayout) rootView, btnDialogDownloadCannel,
                    btnDialogDownloadSure, layDialogDownload, layDialogDownloadProgress, llDialogDownload,
                    pbDialogDownloadProgress, tvDialogDownloadFailed, tvDialogDownloadProgress, tvDialogUpgradeTitle);
        }
        // Builds the message from the resource name of the first missing id. For example, when
        // lay_dialog_download_progress is absent, the three lookups before it succeed, and that id
        // is the one named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
