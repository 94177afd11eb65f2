/*
 * Binds a share popup layout with a RelativeLayout root containing six ShareActionView items,
 * several image and text views, a scroll container, a LinearLayout, a RelativeLayout and two
 * WheelView widgets. inflate creates the views from the layout resource and passes the root to
 * bind. bind looks up all eighteen children by ID in a fixed order, stopping with a
 * NullPointerException that names the first absent one. Only a complete set yields a holder, so
 * every public field is non-null afterward. No text, listeners or data are set here; the code
 * showing the popup wires them through these fields.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.qqtheme.framework.widget.WheelView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.ShareActionView;

public final class PlayerV3PopupSharevideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the layDiss fields in the other popups, this container is looked up as a child by ID,
   * not taken from the root, so it can be reported missing.
   */
  @NonNull
  public final RelativeLayout llPopupWheelView;

  /**
   * Each of the six ShareActionView fields is a separate lookup by its own ID. bind only checks
   * that a view exists under that ID, not its content or state.
   */
  @NonNull
  public final ShareActionView playerV3PopupShareVideoDingding;

  @NonNull
  public final ShareActionView playerV3PopupShareVideoQq;

  @NonNull
  public final ShareActionView playerV3PopupShareVideoQrcode;

  /**
   * The QR image, info text and close button are looked up independently of the QR container
   * field; bind does not check that they actually sit inside that container.
   */
  @NonNull
  public final ImageView playerV3PopupShareVideoQrcodeClose;

  @NonNull
  public final ImageView playerV3PopupShareVideoQrcodeImg;

  @NonNull
  public final TextView playerV3PopupShareVideoQrcodeInfo;

  @NonNull
  public final RelativeLayout playerV3PopupShareVideoQrcodeLayout;

  @NonNull
  public final ShareActionView playerV3PopupShareVideoQzone;

  @NonNull
  public final TextView playerV3PopupShareVideoShareTo;

  /**
   * A LinearLayout that, like every field here, is required: its absence makes bind throw even if
   * the rest of the popup is present.
   */
  @NonNull
  public final LinearLayout playerV3PopupShareVideoTimeLayout;

  @NonNull
  public final ShareActionView playerV3PopupShareVideoWx;

  @NonNull
  public final ShareActionView playerV3PopupShareVideoWxfriend;

  /**
   * The scroll container, the two text views and the two WheelView fields are found the same way.
   * findChildViewById casts without checking, so a layout that declares another class under one of
   * these IDs fails with ClassCastException at the assignment, not with the missing-view message.
   */
  @NonNull
  public final HorizontalScrollView rlPopupWheelScroll;

  @NonNull
  public final TextView tvPopupWheelCacel;

  @NonNull
  public final TextView tvPopupWheelOutside;

  @NonNull
  public final WheelView wvPopupTimeHour;

  @NonNull
  public final WheelView wvPopupTimeMinute;

  /**
   * Nineteen parameters in field order. bind passes them positionally, so reordering parameters
   * without updating that call would compile and silently swap same-typed views, such as two of
   * the six ShareActionView arguments or two of the text views.
   */
  private PlayerV3PopupSharevideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llPopupWheelView,
      @NonNull ShareActionView playerV3PopupShareVideoDingding,
      @NonNull ShareActionView playerV3PopupShareVideoQq,
      @NonNull ShareActionView playerV3PopupShareVideoQrcode,
      @NonNull ImageView playerV3PopupShareVideoQrcodeClose,
      @NonNull ImageView playerV3PopupShareVideoQrcodeImg,
      @NonNull TextView playerV3PopupShareVideoQrcodeInfo,
      @NonNull RelativeLayout playerV3PopupShareVideoQrcodeLayout,
      @NonNull ShareActionView playerV3PopupShareVideoQzone,
      @NonNull TextView playerV3PopupShareVideoShareTo,
      @NonNull LinearLayout playerV3PopupShareVideoTimeLayout,
      @NonNull ShareActionView playerV3PopupShareVideoWx,
      @NonNull ShareActionView playerV3PopupShareVideoWxfriend,
      @NonNull HorizontalScrollView rlPopupWheelScroll, @NonNull TextView tvPopupWheelCacel,
      @NonNull TextView tvPopupWheelOutside, @NonNull WheelView wvPopupTimeHour,
      @NonNull WheelView wvPopupTimeMinute) {
    this.rootView = rootView;
    this.llPopupWheelView = llPopupWheelView;
    this.playerV3PopupShareVideoDingding = playerV3PopupShareVideoDingding;
    this.playerV3PopupShareVideoQq = playerV3PopupShareVideoQq;
    this.playerV3PopupShareVideoQrcode = playerV3PopupShareVideoQrcode;
    this.playerV3PopupShareVideoQrcodeClose = playerV3PopupShareVideoQrcodeClose;
    this.playerV3PopupShareVideoQrcodeImg = playerV3PopupShareVideoQrcodeImg;
    this.playerV3PopupShareVideoQrcodeInfo = playerV3PopupShareVideoQrcodeInfo;
    this.playerV3PopupShareVideoQrcodeLayout = playerV3PopupShareVideoQrcodeLayout;
    this.playerV3PopupShareVideoQzone = playerV3PopupShareVideoQzone;
    this.playerV3PopupShareVideoShareTo = playerV3PopupShareVideoShareTo;
    this.playerV3PopupShareVideoTimeLayout = playerV3PopupShareVideoTimeLayout;
    this.playerV3PopupShareVideoWx = playerV3PopupShareVideoWx;
    this.playerV3PopupShareVideoWxfriend = playerV3PopupShareVideoWxfriend;
    this.rlPopupWheelScroll = rlPopupWheelScroll;
    this.tvPopupWheelCacel = tvPopupWheelCacel;
    this.tvPopupWheelOutside = tvPopupWheelOutside;
    this.wvPopupTimeHour = wvPopupTimeHour;
    this.wvPopupTimeMinute = wvPopupTimeMinute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root bind received, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static PlayerV3PopupSharevideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerV3PopupSharevideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; attaching,
    // when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.player_v3_popup_sharevideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerV3PopupSharevideoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID names. For example, if wv_popup_time_minute is the
      // only missing view, all seventeen earlier lookups succeed and the message names it; if
      // ll_popup_wheel_view is missing, nothing after it is searched.
      id = R.id.ll_popup_wheel_view;
      RelativeLayout llPopupWheelView = ViewBindings.findChildViewById(rootView, id);
      if (llPopupWheelView == null) {
        break missingId;
      }

      id = R.id.player_v3_popup_share_video_dingding;
      ShareActionView playerV3PopupShareVideoDingding = ViewBindings.findChildViewById(rootView, id);
      if (playerV3PopupShareVideoDingding == null) {
        break missingId;
      }

      id = R.id.player_v3_popup_share_video_qq;
      ShareActionView playerV3PopupShareVideoQq = ViewBindings.findChildViewById(rootView, id);
      if (playerV3PopupShareVideoQq == null) {
        break missingId;
      }

      id = R.id.player_v3_popup_share_video_qrcode;
      ShareActionView playerV3PopupShareVideoQrcode = ViewBindings.findChildViewById(rootView, id);
      if (playerV3PopupShareVideoQrcode == null) {
        break missingId;
      }

      id = R.id.player_v3_popup_share_video_qrcode_close;
      ImageView playerV3PopupShareVideoQrcodeClose = ViewBindings.findChildViewById(rootView, id);
      if (playerV3PopupShareVideoQrcodeClose == null) {
        break missingId;
      }

      id = R.id.player_v3_popup_share_video_qrcode_img;
      ImageView playerV3PopupShareVideoQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (playerV3PopupShareVideoQrcodeImg == null) {
        break missingId;
      }

      id = R.id.player_v3_popup_share_video_qrcode_info;
      TextView playerV3PopupShareVideoQrcodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (playerV3PopupShareVideoQrcodeInfo == null) {
        break missingId;
      }

      id = R.id.player_v3_popup_share_video_qrcode_layout;
      RelativeLayout playerV3PopupShareVideoQrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerV3PopupShareVideoQrcodeLayout == null) {
        break missingId;
      }

      id = R.id.player_v3_popup_share_video_qzone;
      ShareActionView playerV3PopupShareVideoQzone = ViewBindings.findChildViewById(rootView, id);
      if (playerV3PopupShareVideoQzone == null) {
        break missingId;
      }

      id = R.id.player_v3_popup_share_video_share_to;
      TextView playerV3PopupShareVideoShareTo = ViewBindings.findChildViewById(rootView, id);
      if (playerV3PopupShareVideoShareTo == null) {
        break missingId;
      }

      id = R.id.player_v3_popup_share_video_time_layout;
      LinearLayout playerV3PopupShareVideoTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerV3PopupShareVideoTimeLayout == null) {
        break missingId;
      }

      id = R.id.player_v3_popup_share_video_wx;
      ShareActionView playerV3PopupShareVideoWx = ViewBindings.findChildViewById(rootView, id);
      if (playerV3PopupShareVideoWx == null) {
        break missingId;
      }

      id = R.id.player_v3_popup_share_video_wxfriend;
      ShareActionView playerV3PopupShareVideoWxfriend = ViewBindings.findChildViewById(rootView, id);
      if (playerV3PopupShareVideoWxfriend == null) {
        break missingId;
      }

      id = R.id.rl_popup_wheel_scroll;
      HorizontalScrollView rlPopupWheelScroll = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupWheelScroll == null) {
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

      id = R.id.wv_popup_time_hour;
      WheelView wvPopupTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (wvPopupTimeHour == null) {
        break missingId;
      }

      id = R.id.wv_popup_time_minute;
      WheelView wvPopupTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (wvPopupTimeMinute == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new PlayerV3PopupSharevideoBinding((RelativeLayout) rootView, llPopupWheelView,
          playerV3PopupShareVideoDingding, playerV3PopupShareVideoQq, playerV3PopupShareVideoQrcode,
          playerV3PopupShareVideoQrcodeClose, playerV3PopupShareVideoQrcodeImg,
          playerV3PopupShareVideoQrcodeInfo, playerV3PopupShareVideoQrcodeLayout,
          playerV3PopupShareVideoQzone, playerV3PopupShareVideoShareTo,
          playerV3PopupShareVideoTimeLayout, playerV3PopupShareVideoWx,
          playerV3PopupShareVideoWxfriend, rlPopupWheelScroll, tvPopupWheelCacel,
          tvPopupWheelOutside, wvPopupTimeHour, wvPopupTimeMinute);
    }
    // getResourceName turns the stored ID into its package:type/entry name. The exception reports
    // a single view even when several are absent, so fixing one may reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
