/*
 * Binds the dialog_audituserlist_evaluation layout, rooted at a RelativeLayout, to two TextViews
 * and a LinearLayout container. Either inflate overload builds the tree and returns bind applied
 * to its root. bind looks up btn_com_sure, lay_zhuojishenhe and tv_remind_info in that order. It
 * throws on the first one missing, so a returned instance always holds all three.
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

public final class DialogAudituserlistEvaluationBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a TextView, so only TextView and View methods are available through this field.
   */
  @NonNull
  public final TextView btnComSure;

  @NonNull
  public final LinearLayout layZhuojishenhe;

  @NonNull
  public final TextView tvRemindInfo;

  /**
   * Only bind calls this, once every lookup has returned non-null.
   */
  private DialogAudituserlistEvaluationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnComSure, @NonNull LinearLayout layZhuojishenhe,
      @NonNull TextView tvRemindInfo) {
    this.rootView = rootView;
    this.btnComSure = btnComSure;
    this.layZhuojishenhe = layZhuojishenhe;
    this.tvRemindInfo = tvRemindInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudituserlistEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudituserlistEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root correct layout params, and inflate then
    // returns the root itself; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audituserlist_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudituserlistEvaluationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits the labelled block with id unchanged, so the message names the first
    // missing view.
    missingId: {
      id = R.id.btn_com_sure;
      TextView btnComSure = ViewBindings.findChildViewById(rootView, id);
      if (btnComSure == null) {
        break missingId;
      }

      id = R.id.lay_zhuojishenhe;
      LinearLayout layZhuojishenhe = ViewBindings.findChildViewById(rootView, id);
      if (layZhuojishenhe == null) {
        break missingId;
      }

      id = R.id.tv_remind_info;
      TextView tvRemindInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogAudituserlistEvaluationBinding((RelativeLayout) rootView, btnComSure,
          layZhuojishenhe, tvRemindInfo);
    }
    // Looks up the resource name of the failing ID to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
