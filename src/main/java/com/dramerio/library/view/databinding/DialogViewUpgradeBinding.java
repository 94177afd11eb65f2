/*
 * Binds the dialog_view_upgrade layout, whose root is a LinearLayout, to nineteen child views:
 * buttons, nested layouts, a ProgressBar, TextViews, plain Views and a MaxHeightListView. inflate
 * creates the tree, attaches it to the parent only when asked, and then calls bind. bind looks up
 * every child by ID in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException with that ID's resource name. Only when all nineteen are present does it
 * call the private constructor, so each field of a binding is a non-null reference fixed for its
 * lifetime.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.MaxHeightListView;

public final class DialogViewUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogDownloadCannel;

  @NonNull
  public final Button btnDialogDownloadRetry;

  @NonNull
  public final Button btnDialogUpgradeCannel;

  @NonNull
  public final Button btnDialogUpgradeCommit;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View customDialogLine;

  @NonNull
  public final LinearLayout layDialogDownload;

  @NonNull
  public final LinearLayout layDialogDownloadProgress;

  @NonNull
  public final LinearLayout layDialogUpgradeBtn;

  /**
   * Held as a RelativeLayout despite the ll prefix; the field type, not the name, decides which
   * type the lookup must produce.
   */
  @NonNull
  public final RelativeLayout llDialogDownload;

  @NonNull
  public final RelativeLayout llDialogUpgrade;

  @NonNull
  public final ProgressBar pbDialogDownloadProgress;

  @NonNull
  public final TextView tvDialogDownloadFailed;

  @NonNull
  public final TextView tvDialogDownloadProgress;

  @NonNull
  public final TextView tvDialogUpgradeMessage;

  /**
   * Held as a MaxHeightListView even though its name begins with tv; the lookup in bind must
   * produce this type or the assignment fails.
   */
  @NonNull
  public final MaxHeightListView tvDialogUpgradeMessageDetail;

  @NonNull
  public final TextView tvDialogUpgradeMessageDetailTop;

  @NonNull
  public final TextView tvDialogUpgradeTitle;

  @NonNull
  public final View tvLine2;

  @NonNull
  public final View viewDialogDownloadLine;

  /**
   * Private, so instances come only from bind, which checks every argument for null first. The
   * arguments follow the same order as the lookups.
   */
  private DialogViewUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogDownloadCannel, @NonNull Button btnDialogDownloadRetry,
      @NonNull Button btnDialogUpgradeCannel, @NonNull Button btnDialogUpgradeCommit,
      @NonNull View customDialogLine, @NonNull LinearLayout layDialogDownload,
      @NonNull LinearLayout layDialogDownloadProgress, @NonNull LinearLayout layDialogUpgradeBtn,
      @NonNull RelativeLayout llDialogDownload, @NonNull RelativeLayout llDialogUpgrade,
      @NonNull ProgressBar pbDialogDownloadProgress, @NonNull TextView tvDialogDownloadFailed,
      @NonNull TextView tvDialogDownloadProgress, @NonNull TextView tvDialogUpgradeMessage,
      @NonNull MaxHeightListView tvDialogUpgradeMessageDetail,
      @NonNull TextView tvDialogUpgradeMessageDetailTop, @NonNull TextView tvDialogUpgradeTitle,
      @NonNull View tvLine2, @NonNull View viewDialogDownloadLine) {
    this.rootView = rootView;
    this.btnDialogDownloadCannel = btnDialogDownloadCannel;
    this.btnDialogDownloadRetry = btnDialogDownloadRetry;
    this.btnDialogUpgradeCannel = btnDialogUpgradeCannel;
    this.btnDialogUpgradeCommit = btnDialogUpgradeCommit;
    this.customDialogLine = customDialogLine;
    this.layDialogDownload = layDialogDownload;
    this.layDialogDownloadProgress = layDialogDownloadProgress;
    this.layDialogUpgradeBtn = layDialogUpgradeBtn;
    this.llDialogDownload = llDialogDownload;
    this.llDialogUpgrade = llDialogUpgrade;
    this.pbDialogDownloadProgress = pbDialogDownloadProgress;
    this.tvDialogDownloadFailed = tvDialogDownloadFailed;
    this.tvDialogDownloadProgress = tvDialogDownloadProgress;
    this.tvDialogUpgradeMessage = tvDialogUpgradeMessage;
    this.tvDialogUpgradeMessageDetail = tvDialogUpgradeMessageDetail;
    this.tvDialogUpgradeMessageDetailTop = tvDialogUpgradeMessageDetailTop;
    this.tvDialogUpgradeTitle = tvDialogUpgradeTitle;
    this.tvLine2 = tvLine2;
    this.viewDialogDownloadLine = viewDialogDownloadLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is always the layout's own LinearLayout.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_view_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID before its lookup, so after any break id holds the first missing
    // one. For example, if the first three views resolve but btn_dialog_upgrade_commit does not,
    // the loop stops there and later views are never checked, even if they are also absent.
    missingId: {
      id = R.id.btn_dialog_download_cannel;
      // findChildViewById is generic, and the result type comes from this assignment. If the view
      // under this ID is not a Button, a ClassCastException is raised here, not the missing-view
      // exception.
      Button btnDialogDownloadCannel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDownloadCannel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_download_retry;
      Button btnDialogDownloadRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDownloadRetry == null) {
        break missingId;
      }

      id = R.id.btn_dialog_upgrade_cannel;
      Button btnDialogUpgradeCannel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogUpgradeCannel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_upgrade_commit;
      Button btnDialogUpgradeCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogUpgradeCommit == null) {
        break missingId;
      }

      id = R.id.custom_dialog_line;
      // The generic lookup returns View here, so any view type under this ID is accepted.
      View customDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (customDialogLine == null) {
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

      id = R.id.lay_dialog_upgrade_btn;
      LinearLayout layDialogUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (layDialogUpgradeBtn == null) {
        break missingId;
      }

      id = R.id.ll_dialog_download;
      // A view with this ID that is not a RelativeLayout fails the assignment with
      // ClassCastException.
      RelativeLayout llDialogDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDialogDownload == null) {
        break missingId;
      }

      id = R.id.ll_dialog_upgrade;
      RelativeLayout llDialogUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (llDialogUpgrade == null) {
        break missingId;
      }

      id = R.id.pb_dialog_download_progress;
      // If the view under this ID is not a ProgressBar, the assignment throws ClassCastException.
      ProgressBar pbDialogDownloadProgress = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_dialog_upgrade_message;
      TextView tvDialogUpgradeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUpgradeMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_upgrade_message_detail;
      // Requires a MaxHeightListView under this ID; a plain ListView or another type would fail
      // the assignment with ClassCastException.
      MaxHeightListView tvDialogUpgradeMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUpgradeMessageDetail == null) {
        break missingId;
      }

      id = R.id.tv_dialog_upgrade_message_detail_top;
      TextView tvDialogUpgradeMessageDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUpgradeMessageDetailTop == null) {
        break missingId;
      }

      id = R.id.tv_dialog_upgrade_title;
      TextView tvDialogUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      // Typed View like customDialogLine, so the lookup only checks that the ID exists, not the
      // view's type.
      View tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.view_dialog_download_line;
      View viewDialogDownloadLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogDownloadLine == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nineteen lookups succeed, so a root of another
      // type throws ClassCastException and never the missing-view error.
      return new DialogViewUpgradeBinding((LinearLayout) rootView, btnDialogDownloadCannel,
          btnDialogDownloadRetry, btnDialogUpgradeCannel, btnDialogUpgradeCommit, customDialogLine,
          layDialogDownload, layDialogDownloadProgress, layDialogUpgradeBtn, llDialogDownload,
          llDialogUpgrade, pbDialogDownloadProgress, tvDialogDownloadFailed, tvDialogDownloadProgress,
          tvDialogUpgradeMessage, tvDialogUpgradeMessageDetail, tvDialogUpgradeMessageDetailTop,
          tvDialogUpgradeTitle, tvLine2, viewDialogDownloadLine);
    }
    // getResourceName returns the package:type/entry form, so a missing download retry button
    // produces a message ending in id/btn_dialog_download_retry, after its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
