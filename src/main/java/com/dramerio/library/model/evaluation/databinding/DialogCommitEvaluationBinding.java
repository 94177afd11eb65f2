/*
 * Holds typed references to the ten child views of dialog_commit_evaluation under a RelativeLayout
 * root: four text buttons, a check-row layout, a button container and four text views. Callers get
 * an instance from inflate, which inflates the layout and passes its root to bind, or they call
 * bind directly on a view already inflated from this layout. bind checks the children in
 * declaration order and builds the holder only when all ten exist. The first absent child stops it
 * with a NullPointerException carrying that ID's resource name.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class DialogCommitEvaluationBinding implements ViewBinding {
  /**
   * The layout root, which getRoot returns. bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnComCancel;

  @NonNull
  public final TextView btnComCheck;

  @NonNull
  public final TextView btnComSure;

  @NonNull
  public final TextView btnInfo;

  @NonNull
  public final RelativeLayout layComCheck;

  @NonNull
  public final LinearLayout llBtnComContent;

  @NonNull
  public final TextView tvAllfenshu;

  @NonNull
  public final TextView tvFenshu;

  @NonNull
  public final TextView tvHegefenshu;

  @NonNull
  public final TextView tvRemindInfo;

  private DialogCommitEvaluationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnComCancel, @NonNull TextView btnComCheck, @NonNull TextView btnComSure,
      @NonNull TextView btnInfo, @NonNull RelativeLayout layComCheck,
      @NonNull LinearLayout llBtnComContent, @NonNull TextView tvAllfenshu,
      @NonNull TextView tvFenshu, @NonNull TextView tvHegefenshu, @NonNull TextView tvRemindInfo) {
    this.rootView = rootView;
    this.btnComCancel = btnComCancel;
    this.btnComCheck = btnComCheck;
    this.btnComSure = btnComSure;
    this.btnInfo = btnInfo;
    this.layComCheck = layComCheck;
    this.llBtnComContent = llBtnComContent;
    this.tvAllfenshu = tvAllfenshu;
    this.tvFenshu = tvFenshu;
    this.tvHegefenshu = tvHegefenshu;
    this.tvRemindInfo = tvRemindInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommitEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommitEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return this layout's root, so bind receives it
    // directly instead of the parent.
    View root = inflater.inflate(R.layout.dialog_commit_evaluation, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommitEvaluationBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so the error path knows which one failed.
    int id;
    // Each null result breaks out of this labeled block and skips the constructor call at its end.
    missingId: {
      id = R.id.btn_com_cancel;
      TextView btnComCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnComCancel == null) {
        break missingId;
      }

      id = R.id.btn_com_check;
      TextView btnComCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnComCheck == null) {
        break missingId;
      }

      id = R.id.btn_com_sure;
      TextView btnComSure = ViewBindings.findChildViewById(rootView, id);
      if (btnComSure == null) {
        break missingId;
      }

      id = R.id.btn_info;
      TextView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.lay_com_check;
      RelativeLayout layComCheck = ViewBindings.findChildViewById(rootView, id);
      if (layComCheck == null) {
        break missingId;
      }

      id = R.id.ll_btn_com_content;
      LinearLayout llBtnComContent = ViewBindings.findChildViewById(rootView, id);
      if (llBtnComContent == null) {
        break missingId;
      }

      // The order decides which ID is reported. If both tv_allfenshu and tv_fenshu are missing,
      // the message names tv_allfenshu, because it is checked first.
      id = R.id.tv_allfenshu;
      TextView tvAllfenshu = ViewBindings.findChildViewById(rootView, id);
      if (tvAllfenshu == null) {
        break missingId;
      }

      id = R.id.tv_fenshu;
      TextView tvFenshu = ViewBindings.findChildViewById(rootView, id);
      if (tvFenshu == null) {
        break missingId;
      }

      id = R.id.tv_hegefenshu;
      TextView tvHegefenshu = ViewBindings.findChildViewById(rootView, id);
      if (tvHegefenshu == null) {
        break missingId;
      }

      id = R.id.tv_remind_info;
      TextView tvRemindInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindInfo == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null views. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new DialogCommitEvaluationBinding((RelativeLayout) rootView, btnComCancel, btnComCheck,
          btnComSure, btnInfo, layComCheck, llBtnComContent, tvAllfenshu, tvFenshu, tvHegefenshu,
          tvRemindInfo);
    }
    // The int ID is converted to its resource name, such as package:id/tv_remind_info, so the
    // message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
