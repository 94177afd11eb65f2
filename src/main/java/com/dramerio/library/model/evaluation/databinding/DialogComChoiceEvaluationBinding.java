/*
 * Gives typed access to the views of dialog_com_choice_evaluation: two text buttons, a not-remind
 * check box, a content RelativeLayout and a remind text. Inflation goes through the three-argument
 * inflate, which passes the new root to bind. bind resolves the five children one at a time and
 * either builds the holder or reports the first missing ID. The fields are final and set only in
 * the private constructor, so a holder that exists has every view.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class DialogComChoiceEvaluationBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout must start with a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnComCancel;

  @NonNull
  public final CheckBox btnComNotRemind;

  @NonNull
  public final TextView btnComSure;

  @NonNull
  public final RelativeLayout llBtnComContent;

  @NonNull
  public final TextView tvRemindInfo;

  private DialogComChoiceEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnComCancel, @NonNull CheckBox btnComNotRemind,
      @NonNull TextView btnComSure, @NonNull RelativeLayout llBtnComContent,
      @NonNull TextView tvRemindInfo) {
    this.rootView = rootView;
    this.btnComCancel = btnComCancel;
    this.btnComNotRemind = btnComNotRemind;
    this.btnComSure = btnComSure;
    this.llBtnComContent = llBtnComContent;
    this.tvRemindInfo = tvRemindInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComChoiceEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComChoiceEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. Passing false keeps the returned view as
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_com_choice_evaluation, parent, false);
    if (attachToParent) {
      // Fails on a null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComChoiceEvaluationBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skipping construction and landing on the error
    // path with id still set.
    missingId: {
      id = R.id.btn_com_cancel;
      TextView btnComCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnComCancel == null) {
        break missingId;
      }

      id = R.id.btn_com_not_remind;
      // The result is assigned to a CheckBox, so a view of another type with this ID fails with
      // ClassCastException at this assignment.
      CheckBox btnComNotRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnComNotRemind == null) {
        break missingId;
      }

      id = R.id.btn_com_sure;
      TextView btnComSure = ViewBindings.findChildViewById(rootView, id);
      if (btnComSure == null) {
        break missingId;
      }

      id = R.id.ll_btn_com_content;
      RelativeLayout llBtnComContent = ViewBindings.findChildViewById(rootView, id);
      if (llBtnComContent == null) {
        break missingId;
      }

      id = R.id.tv_remind_info;
      TextView tvRemindInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindInfo == null) {
        break missingId;
      }

      return new DialogComChoiceEvaluationBinding((LinearLayout) rootView, btnComCancel,
          btnComNotRemind, btnComSure, llBtnComContent, tvRemindInfo);
    }
    // getResourceName turns the int ID into its readable name so the exception points at the
    // layout entry. For example, a missing tv_remind_info gives a message ending in
    // id/tv_remind_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
