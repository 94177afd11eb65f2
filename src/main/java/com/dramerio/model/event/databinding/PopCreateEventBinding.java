/*
 * Binds the pop_create_event layout: a RelativeLayout root holding a radio group, four radio
 * buttons, cancel and commit text views, a close image, two further text views and a progress bar.
 * Callers either inflate the layout through an inflate overload or call bind on a view already
 * holding it. Both paths end in bind, which resolves all eleven ids in a fixed order. The binding
 * is built only when every view is found, and from then on each final field refers to the same
 * view for the binding's lifetime.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class PopCreateEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton bjjRb;

  @NonNull
  public final TextView btnComCancel;

  @NonNull
  public final TextView btnComCommit;

  @NonNull
  public final TextView bzTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RadioButton jjRb;

  @NonNull
  public final ProgressBar pbViewstubCommonLoading;

  @NonNull
  public final RadioButton ybRb;

  @NonNull
  public final RadioGroup yxjRg;

  @NonNull
  public final RadioButton zcRb;

  @NonNull
  public final TextView zprTv;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view, so none of the
   * arguments is checked here.
   */
  private PopCreateEventBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton bjjRb,
      @NonNull TextView btnComCancel, @NonNull TextView btnComCommit, @NonNull TextView bzTv,
      @NonNull ImageView closeIv, @NonNull RadioButton jjRb,
      @NonNull ProgressBar pbViewstubCommonLoading, @NonNull RadioButton ybRb,
      @NonNull RadioGroup yxjRg, @NonNull RadioButton zcRb, @NonNull TextView zprTv) {
    this.rootView = rootView;
    this.bjjRb = bjjRb;
    this.btnComCancel = btnComCancel;
    this.btnComCommit = btnComCommit;
    this.bzTv = bzTv;
    this.closeIv = closeIv;
    this.jjRb = jjRb;
    this.pbViewstubCommonLoading = pbViewstubCommonLoading;
    this.ybRb = ybRb;
    this.yxjRg = yxjRg;
    this.zcRb = zcRb;
    this.zprTv = zprTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root itself, so bind always receives the layout's
   * RelativeLayout root rather than parent. parent still supplies layout parameters, and must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static PopCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_create_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id whose lookup returns null, so if both close_iv and zpr_tv are absent,
   * only close_iv is named in the exception.
   */
  @NonNull
  public static PopCreateEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bjj_rb;
      RadioButton bjjRb = ViewBindings.findChildViewById(rootView, id);
      if (bjjRb == null) {
        break missingId;
      }

      id = R.id.btn_com_cancel;
      TextView btnComCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnComCancel == null) {
        break missingId;
      }

      id = R.id.btn_com_commit;
      TextView btnComCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnComCommit == null) {
        break missingId;
      }

      id = R.id.bz_tv;
      TextView bzTv = ViewBindings.findChildViewById(rootView, id);
      if (bzTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.jj_rb;
      RadioButton jjRb = ViewBindings.findChildViewById(rootView, id);
      if (jjRb == null) {
        break missingId;
      }

      id = R.id.pb_viewstub_common_loading;
      ProgressBar pbViewstubCommonLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbViewstubCommonLoading == null) {
        break missingId;
      }

      id = R.id.yb_rb;
      RadioButton ybRb = ViewBindings.findChildViewById(rootView, id);
      if (ybRb == null) {
        break missingId;
      }

      id = R.id.yxj_rg;
      RadioGroup yxjRg = ViewBindings.findChildViewById(rootView, id);
      if (yxjRg == null) {
        break missingId;
      }

      id = R.id.zc_rb;
      RadioButton zcRb = ViewBindings.findChildViewById(rootView, id);
      if (zcRb == null) {
        break missingId;
      }

      id = R.id.zpr_tv;
      TextView zprTv = ViewBindings.findChildViewById(rootView, id);
      if (zprTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root of the bound view is a RelativeLayout.
      return new PopCreateEventBinding((RelativeLayout) rootView, bjjRb, btnComCancel, btnComCommit,
          bzTv, closeIv, jjRb, pbViewstubCommonLoading, ybRb, yxjRg, zcRb, zprTv);
    }
    // Converts the failing id to its resource name so the message identifies the view, for example
    // ending in id/yxj_rg when the radio group was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
