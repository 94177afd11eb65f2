/*
 * Wraps the views of the fragment_device_netwifi layout so callers can reach them through typed
 * final fields instead of repeated id lookups. Either inflate overload builds the layout and hands
 * its root to bind. bind finds each of the twelve child views by id and throws on the first one
 * that is absent; the private constructor only stores what bind found. The RelativeLayout root is
 * returned by getRoot, and since every field is final, a binding stays tied to the single view
 * tree it was built from.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentDeviceNetwifiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDeviceNetworkWifi;

  @NonNull
  public final EditText etDeviceNetworkWordCenter;

  @NonNull
  public final ImageView imgRemeberPassword;

  @NonNull
  public final ImageView ivDeviceNetworkNameEditRight;

  @NonNull
  public final ImageView ivDeviceNetworkNameLeft;

  @NonNull
  public final ImageView ivDeviceNetworkNameRight;

  @NonNull
  public final ImageView ivDeviceNetworkWordLeft;

  @NonNull
  public final ImageView ivDeviceNetworkWordRight;

  @NonNull
  public final TextView remidTip;

  @NonNull
  public final RelativeLayout rlDeviceNewworkWifiLayout;

  @NonNull
  public final TextView tvDeviceNetworkNameCenter;

  @NonNull
  public final TextView tvTishi;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentDeviceNetwifiBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDeviceNetworkWifi, @NonNull EditText etDeviceNetworkWordCenter,
      @NonNull ImageView imgRemeberPassword, @NonNull ImageView ivDeviceNetworkNameEditRight,
      @NonNull ImageView ivDeviceNetworkNameLeft, @NonNull ImageView ivDeviceNetworkNameRight,
      @NonNull ImageView ivDeviceNetworkWordLeft, @NonNull ImageView ivDeviceNetworkWordRight,
      @NonNull TextView remidTip, @NonNull RelativeLayout rlDeviceNewworkWifiLayout,
      @NonNull TextView tvDeviceNetworkNameCenter, @NonNull TextView tvTishi) {
    this.rootView = rootView;
    this.btnDeviceNetworkWifi = btnDeviceNetworkWifi;
    this.etDeviceNetworkWordCenter = etDeviceNetworkWordCenter;
    this.imgRemeberPassword = imgRemeberPassword;
    this.ivDeviceNetworkNameEditRight = ivDeviceNetworkNameEditRight;
    this.ivDeviceNetworkNameLeft = ivDeviceNetworkNameLeft;
    this.ivDeviceNetworkNameRight = ivDeviceNetworkNameRight;
    this.ivDeviceNetworkWordLeft = ivDeviceNetworkWordLeft;
    this.ivDeviceNetworkWordRight = ivDeviceNetworkWordRight;
    this.remidTip = remidTip;
    this.rlDeviceNewworkWifiLayout = rlDeviceNewworkWifiLayout;
    this.tvDeviceNetworkNameCenter = tvDeviceNetworkNameCenter;
    this.tvTishi = tvTishi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceNetwifiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's parent-dependent layout attributes are not turned into
    // LayoutParams, and the tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceNetwifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached but still passes parent, so the inflater can build the root's
    // LayoutParams; with attachToParent forwarded, the inflater would return parent instead of the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_device_netwifi, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view still throws even though root may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceNetwifiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so on a break id still names the view that failed.
    // Lookups run in this fixed order and only the first absent one is reported: if both remid_tip
    // and tv_tishi are missing, the message names remid_tip.
    missingId: {
      id = R.id.btn_device_network_wifi;
      // findChildViewById is generic, so the Button type here is a cast. A view with this id but
      // of another class throws ClassCastException rather than breaking out of the block.
      Button btnDeviceNetworkWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceNetworkWifi == null) {
        break missingId;
      }

      id = R.id.et_device_network_word_center;
      EditText etDeviceNetworkWordCenter = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceNetworkWordCenter == null) {
        break missingId;
      }

      id = R.id.img_remeber_password;
      ImageView imgRemeberPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgRemeberPassword == null) {
        break missingId;
      }

      id = R.id.iv_device_network_name_edit_right;
      ImageView ivDeviceNetworkNameEditRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceNetworkNameEditRight == null) {
        break missingId;
      }

      id = R.id.iv_device_network_name_left;
      ImageView ivDeviceNetworkNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceNetworkNameLeft == null) {
        break missingId;
      }

      id = R.id.iv_device_network_name_right;
      ImageView ivDeviceNetworkNameRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceNetworkNameRight == null) {
        break missingId;
      }

      id = R.id.iv_device_network_word_left;
      ImageView ivDeviceNetworkWordLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceNetworkWordLeft == null) {
        break missingId;
      }

      id = R.id.iv_device_network_word_right;
      ImageView ivDeviceNetworkWordRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceNetworkWordRight == null) {
        break missingId;
      }

      id = R.id.remid_tip;
      TextView remidTip = ViewBindings.findChildViewById(rootView, id);
      if (remidTip == null) {
        break missingId;
      }

      id = R.id.rl_device_newwork_wifi_layout;
      RelativeLayout rlDeviceNewworkWifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceNewworkWifiLayout == null) {
        break missingId;
      }

      id = R.id.tv_device_network_name_center;
      TextView tvDeviceNetworkNameCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNetworkNameCenter == null) {
        break missingId;
      }

      id = R.id.tv_tishi;
      TextView tvTishi = ViewBindings.findChildViewById(rootView, id);
      if (tvTishi == null) {
        break missingId;
      }

      // Requires the layout's top view to be a RelativeLayout; any other root throws
      // ClassCastException here, after all twelve lookups have succeeded.
      return new FragmentDeviceNetwifiBinding((RelativeLayout) rootView, btnDeviceNetworkWifi,
          etDeviceNetworkWordCenter, imgRemeberPassword, ivDeviceNetworkNameEditRight,
          ivDeviceNetworkNameLeft, ivDeviceNetworkNameRight, ivDeviceNetworkWordLeft,
          ivDeviceNetworkWordRight, remidTip, rlDeviceNewworkWifiLayout, tvDeviceNetworkNameCenter,
          tvTishi);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception, not a null return, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
