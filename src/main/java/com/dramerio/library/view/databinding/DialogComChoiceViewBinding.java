/*
 * Wraps the choice dialog layout so callers reach each view through a final field instead of
 * repeated id lookups. The root is a LinearLayout holding cancel and confirm text views, a
 * not-remind checkbox, a RelativeLayout button container and an info text view. Both inflate
 * overloads end in bind, which finds every child by id and is the only caller of the private
 * constructor, so any instance a caller receives has all five fields set. Nothing changes after
 * construction.
 */
package com.dramerio.library.view.databinding;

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

import com.dramerio.library.view.R;

public final class DialogComChoiceViewBinding implements ViewBinding {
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

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private DialogComChoiceViewBinding(@NonNull LinearLayout rootView,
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
  public static DialogComChoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComChoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type for the root,
    // while false leaves attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_com_choice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if btn_com_cancel and btn_com_not_remind are found but btn_com_sure is not, id holds
   * R.id.btn_com_sure when the block is left, so the exception names that id and the later ids are
   * never looked up.
   */
  @NonNull
  public static DialogComChoiceViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_com_cancel;
      TextView btnComCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnComCancel == null) {
        break missingId;
      }

      id = R.id.btn_com_not_remind;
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

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new DialogComChoiceViewBinding((LinearLayout) rootView, btnComCancel, btnComNotRemind,
          btnComSure, llBtnComContent, tvRemindInfo);
    }
    // Turns the numeric id into its full package:type/entry resource name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
