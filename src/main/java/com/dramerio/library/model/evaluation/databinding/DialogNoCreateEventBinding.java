/*
 * Binds the three child views of dialog_no_create_event, a cancel text, a confirm text and a
 * remind text, under a RelativeLayout root. inflate creates the root and passes it to bind. bind
 * finds the children in that order and throws a NullPointerException with the name of the first
 * one missing.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class DialogNoCreateEventBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnComCancel;

  @NonNull
  public final TextView btnComSure;

  @NonNull
  public final TextView tvRemindInfo;

  private DialogNoCreateEventBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnComCancel, @NonNull TextView btnComSure,
      @NonNull TextView tvRemindInfo) {
    this.rootView = rootView;
    this.btnComCancel = btnComCancel;
    this.btnComSure = btnComSure;
    this.tvRemindInfo = tvRemindInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root comes back for bind; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_no_create_event, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoCreateEventBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. On a break, it still points at the failed one.
    int id;
    missingId: {
      id = R.id.btn_com_cancel;
      TextView btnComCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnComCancel == null) {
        break missingId;
      }

      id = R.id.btn_com_sure;
      TextView btnComSure = ViewBindings.findChildViewById(rootView, id);
      if (btnComSure == null) {
        break missingId;
      }

      id = R.id.tv_remind_info;
      TextView tvRemindInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindInfo == null) {
        break missingId;
      }

      // All three lookups succeeded. A non-RelativeLayout root throws ClassCastException here.
      return new DialogNoCreateEventBinding((RelativeLayout) rootView, btnComCancel, btnComSure,
          tvRemindInfo);
    }
    // For example, if btn_com_sure is missing, the message ends with id/btn_com_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
