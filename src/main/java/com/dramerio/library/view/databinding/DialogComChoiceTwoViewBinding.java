/*
 * Binds the dialog_com_choice_two_view layout. It exposes a LinearLayout root, TextViews with the
 * IDs btn_com_cancel and btn_com_sure, a RelativeLayout container and a tv_remind_info TextView.
 * inflate builds the tree, and bind resolves the four children by ID in order. The first one
 * missing stops binding with a NullPointerException that names it.
 */
package com.dramerio.library.view.databinding;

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

import com.dramerio.library.view.R;

public final class DialogComChoiceTwoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView even though its ID has a btn prefix. bind's typed lookup throws
   * ClassCastException if the view under this ID is not a TextView.
   */
  @NonNull
  public final TextView btnComCancel;

  @NonNull
  public final TextView btnComSure;

  @NonNull
  public final RelativeLayout llBtnComContent;

  @NonNull
  public final TextView tvRemindInfo;

  private DialogComChoiceTwoViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnComCancel, @NonNull TextView btnComSure,
      @NonNull RelativeLayout llBtnComContent, @NonNull TextView tvRemindInfo) {
    this.rootView = rootView;
    this.btnComCancel = btnComCancel;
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
  public static DialogComChoiceTwoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComChoiceTwoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for its layout params but not attached. addView runs only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_com_choice_two_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComChoiceTwoViewBinding bind(@NonNull View rootView) {
    // Breaks to missingId with the ID of the first required view that is not found.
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

      // Built only after all four lookups succeed. The root cast to LinearLayout comes last, so
      // missing IDs are reported before a wrong root type.
      return new DialogComChoiceTwoViewBinding((LinearLayout) rootView, btnComCancel, btnComSure,
          llBtnComContent, tvRemindInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
