/*
 * Gives typed access to a RelativeLayout-rooted share layout with five buttons, several wrapping
 * layouts and two text views. Each inflate overload builds the tree from
 * R.layout.layout_share_picture_wheelview and passes it to bind. bind resolves eleven children by
 * id in a fixed order and returns them together in one binding. If any child is missing, bind
 * stops at the first missing id and throws a NullPointerException that names it, so an instance
 * never has a null field. Callers take the views from the public final fields and the root from
 * getRoot().
 */
package com.dramerio.library.view.databinding;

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

import com.dramerio.library.view.R;

public final class LayoutSharePictureWheelviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPopupWheelQq;

  @NonNull
  public final Button btnPopupWheelQrcode;

  @NonNull
  public final Button btnPopupWheelQzone;

  @NonNull
  public final Button btnPopupWheelWx;

  @NonNull
  public final Button btnPopupWheelWxfriend;

  @NonNull
  public final LinearLayout llPopupWheelView;

  @NonNull
  public final RelativeLayout relPopupWheelWx;

  @NonNull
  public final RelativeLayout relPopupWheelWxfriend;

  @NonNull
  public final LinearLayout rlPopupWheelButton;

  @NonNull
  public final TextView tvPopupWheelCacel;

  @NonNull
  public final TextView tvPopupWheelOutside;

  /**
   * Private, so an instance can only come from bind, which guarantees that every argument was
   * found under the same root.
   */
  private LayoutSharePictureWheelviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPopupWheelQq, @NonNull Button btnPopupWheelQrcode,
      @NonNull Button btnPopupWheelQzone, @NonNull Button btnPopupWheelWx,
      @NonNull Button btnPopupWheelWxfriend, @NonNull LinearLayout llPopupWheelView,
      @NonNull RelativeLayout relPopupWheelWx, @NonNull RelativeLayout relPopupWheelWxfriend,
      @NonNull LinearLayout rlPopupWheelButton, @NonNull TextView tvPopupWheelCacel,
      @NonNull TextView tvPopupWheelOutside) {
    this.rootView = rootView;
    this.btnPopupWheelQq = btnPopupWheelQq;
    this.btnPopupWheelQrcode = btnPopupWheelQrcode;
    this.btnPopupWheelQzone = btnPopupWheelQzone;
    this.btnPopupWheelWx = btnPopupWheelWx;
    this.btnPopupWheelWxfriend = btnPopupWheelWxfriend;
    this.llPopupWheelView = llPopupWheelView;
    this.relPopupWheelWx = relPopupWheelWx;
    this.relPopupWheelWxfriend = relPopupWheelWxfriend;
    this.rlPopupWheelButton = rlPopupWheelButton;
    this.tvPopupWheelCacel = tvPopupWheelCacel;
    this.tvPopupWheelOutside = tvPopupWheelOutside;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePictureWheelviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePictureWheelviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so even with a parent the inflater only uses it for layout params.
    // The root is attached on the next lines, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_picture_wheelview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePictureWheelviewBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run top to bottom, each reusing id before its search. When several ids
    // are absent, only the first one in this order is reported. For example, a layout missing both
    // btn_popup_wheel_qzone and tv_popup_wheel_outside reports the qzone button.
    missingId: {
      id = R.id.btn_popup_wheel_qq;
      // findChildViewById searches the descendants of the root's children, never the root itself.
      // A root that is not a ViewGroup makes this first lookup fail and report btn_popup_wheel_qq.
      Button btnPopupWheelQq = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupWheelQq == null) {
        break missingId;
      }

      id = R.id.btn_popup_wheel_qrcode;
      Button btnPopupWheelQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupWheelQrcode == null) {
        break missingId;
      }

      id = R.id.btn_popup_wheel_qzone;
      Button btnPopupWheelQzone = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupWheelQzone == null) {
        break missingId;
      }

      id = R.id.btn_popup_wheel_wx;
      Button btnPopupWheelWx = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupWheelWx == null) {
        break missingId;
      }

      id = R.id.btn_popup_wheel_wxfriend;
      Button btnPopupWheelWxfriend = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupWheelWxfriend == null) {
        break missingId;
      }

      // The wrapping layouts are looked up independently of the buttons they contain, so a button
      // found here is not confirmed to sit inside any particular wrapper.
      id = R.id.ll_popup_wheel_view;
      LinearLayout llPopupWheelView = ViewBindings.findChildViewById(rootView, id);
      if (llPopupWheelView == null) {
        break missingId;
      }

      id = R.id.rel_popup_wheel_wx;
      RelativeLayout relPopupWheelWx = ViewBindings.findChildViewById(rootView, id);
      if (relPopupWheelWx == null) {
        break missingId;
      }

      id = R.id.rel_popup_wheel_wxfriend;
      RelativeLayout relPopupWheelWxfriend = ViewBindings.findChildViewById(rootView, id);
      if (relPopupWheelWxfriend == null) {
        break missingId;
      }

      id = R.id.rl_popup_wheel_button;
      LinearLayout rlPopupWheelButton = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupWheelButton == null) {
        break missingId;
      }

      id = R.id.tv_popup_wheel_cacel;
      TextView tvPopupWheelCacel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupWheelCacel == null) {
        break missingId;
      }

      id = R.id.tv_popup_wheel_outside;
      TextView tvPopupWheelOutside = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupWheelOutside == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds. A root of another
      // type therefore passes all id checks and then fails here with ClassCastException.
      return new LayoutSharePictureWheelviewBinding((RelativeLayout) rootView, btnPopupWheelQq,
          btnPopupWheelQrcode, btnPopupWheelQzone, btnPopupWheelWx, btnPopupWheelWxfriend,
          llPopupWheelView, relPopupWheelWx, relPopupWheelWxfriend, rlPopupWheelButton,
          tvPopupWheelCacel, tvPopupWheelOutside);
    }
    // Reached only by a break. At that point id holds the id whose lookup returned null, and its
    // full resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
