/*
 * Binds the fragment_device_netjoin layout to an object with one public final field per required
 * child: fourteen views of text, button, image and layout types under a RelativeLayout root.
 * Either inflate overload creates the tree and hands its root to bind. bind looks each child up in
 * the same order as the fields and builds the binding only after all are found. The first absent
 * child ends the lookup with an exception that names its id. Callers keep the returned object and
 * read its fields; getRoot gives back the inflated root.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentDeviceNetjoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioDeviceTip;

  @NonNull
  public final TextView audioDeviceTip1;

  @NonNull
  public final Button btnDeviceNetworkJoin;

  @NonNull
  public final ImageView errorRemindImg;

  @NonNull
  public final ImageView ivDeviceNetworkJoin;

  @NonNull
  public final TextView lanRemind;

  @NonNull
  public final LinearLayout layJoin;

  @NonNull
  public final RelativeLayout layJoinError;

  @NonNull
  public final TextView tvCallphone;

  @NonNull
  public final TextView tvChaoshiInfo;

  @NonNull
  public final TextView tvDeviceNetworkJoin;

  @NonNull
  public final TextView tvDeviceNetworkJoin2;

  @NonNull
  public final TextView tvJoinInfo;

  @NonNull
  public final TextView tvinfoinfo;

  /**
   * The constructor only stores what bind has already found, so each field refers to a child of
   * rootView, not a copy.
   */
  private FragmentDeviceNetjoinBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView audioDeviceTip, @NonNull TextView audioDeviceTip1,
      @NonNull Button btnDeviceNetworkJoin, @NonNull ImageView errorRemindImg,
      @NonNull ImageView ivDeviceNetworkJoin, @NonNull TextView lanRemind,
      @NonNull LinearLayout layJoin, @NonNull RelativeLayout layJoinError,
      @NonNull TextView tvCallphone, @NonNull TextView tvChaoshiInfo,
      @NonNull TextView tvDeviceNetworkJoin, @NonNull TextView tvDeviceNetworkJoin2,
      @NonNull TextView tvJoinInfo, @NonNull TextView tvinfoinfo) {
    this.rootView = rootView;
    this.audioDeviceTip = audioDeviceTip;
    this.audioDeviceTip1 = audioDeviceTip1;
    this.btnDeviceNetworkJoin = btnDeviceNetworkJoin;
    this.errorRemindImg = errorRemindImg;
    this.ivDeviceNetworkJoin = ivDeviceNetworkJoin;
    this.lanRemind = lanRemind;
    this.layJoin = layJoin;
    this.layJoinError = layJoinError;
    this.tvCallphone = tvCallphone;
    this.tvChaoshiInfo = tvChaoshiInfo;
    this.tvDeviceNetworkJoin = tvDeviceNetworkJoin;
    this.tvDeviceNetworkJoin2 = tvDeviceNetworkJoin2;
    this.tvJoinInfo = tvJoinInfo;
    this.tvinfoinfo = tvinfoinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceNetjoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root then gets no layout params from any
    // container, so a host that adds it elsewhere must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceNetjoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only shapes
    // the root's layout params, and the explicit addView below does the attaching. Passing true
    // with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.fragment_device_netjoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceNetjoinBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    // The labeled block makes each failed lookup jump past the return to the shared error path.
    // That avoids repeating the throw fourteen times and keeps one id variable recording which
    // lookup failed.
    missingId: {
      id = R.id.audio_device_tip;
      // The generic lookup returns whatever view type the assignment asks for. If the layout gives
      // this id a view that is not a TextView, the implicit cast throws ClassCastException rather
      // than returning null.
      TextView audioDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (audioDeviceTip == null) {
        break missingId;
      }

      id = R.id.audio_device_tip1;
      TextView audioDeviceTip1 = ViewBindings.findChildViewById(rootView, id);
      if (audioDeviceTip1 == null) {
        break missingId;
      }

      id = R.id.btn_device_network_join;
      Button btnDeviceNetworkJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceNetworkJoin == null) {
        break missingId;
      }

      id = R.id.error_remind_img;
      ImageView errorRemindImg = ViewBindings.findChildViewById(rootView, id);
      if (errorRemindImg == null) {
        break missingId;
      }

      id = R.id.iv_device_network_join;
      ImageView ivDeviceNetworkJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceNetworkJoin == null) {
        break missingId;
      }

      id = R.id.lan_remind;
      TextView lanRemind = ViewBindings.findChildViewById(rootView, id);
      if (lanRemind == null) {
        break missingId;
      }

      id = R.id.lay_join;
      LinearLayout layJoin = ViewBindings.findChildViewById(rootView, id);
      if (layJoin == null) {
        break missingId;
      }

      id = R.id.lay_join_error;
      RelativeLayout layJoinError = ViewBindings.findChildViewById(rootView, id);
      if (layJoinError == null) {
        break missingId;
      }

      id = R.id.tv_callphone;
      TextView tvCallphone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallphone == null) {
        break missingId;
      }

      id = R.id.tv_chaoshi_info;
      TextView tvChaoshiInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChaoshiInfo == null) {
        break missingId;
      }

      id = R.id.tv_device_network_join;
      TextView tvDeviceNetworkJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNetworkJoin == null) {
        break missingId;
      }

      id = R.id.tv_device_network_join2;
      TextView tvDeviceNetworkJoin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNetworkJoin2 == null) {
        break missingId;
      }

      id = R.id.tv_join_info;
      TextView tvJoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinInfo == null) {
        break missingId;
      }

      id = R.id.tvinfoinfo;
      TextView tvinfoinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvinfoinfo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast requires the layout's
      // root element to be a RelativeLayout, matching getRoot's return type.
      return new FragmentDeviceNetjoinBinding((RelativeLayout) rootView, audioDeviceTip,
          audioDeviceTip1, btnDeviceNetworkJoin, errorRemindImg, ivDeviceNetworkJoin, lanRemind,
          layJoin, layJoinError, tvCallphone, tvChaoshiInfo, tvDeviceNetworkJoin,
          tvDeviceNetworkJoin2, tvJoinInfo, tvinfoinfo);
    }
    // Here id holds the first id that was not found; for instance, if only tv_join_info is absent,
    // the name comes from R.id.tv_join_info. The resource name carries the package and the id type
    // as well as the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
