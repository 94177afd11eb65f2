/*
 * Binds the store tab layout, whose root must be a LinearLayout and which must contain two
 * RadioGroups, six RadioButtons, two ImageViews and the rightLl LinearLayout. Callers inflate
 * through either inflate overload or pass an existing view to bind, and every path ends in bind.
 * bind resolves the eleven child views by id in a fixed order and casts the root. The result
 * exposes each view as a final field and the root through getRoot, so callers use these references
 * instead of looking views up again.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class StoreNameAddressTabAllOnlineLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type before building the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnTabAllDevice;

  @NonNull
  public final RadioButton btnTabAllDeviceDetail;

  @NonNull
  public final RadioButton btnTabAudioDeviceDetail;

  @NonNull
  public final RadioButton btnTabCameraDeviceDetail;

  @NonNull
  public final RadioButton btnTabOfflineDevice;

  @NonNull
  public final RadioButton btnTabOnlineDevice;

  @NonNull
  public final RadioGroup deviceDetailRg;

  @NonNull
  public final RadioGroup deviceRg;

  @NonNull
  public final ImageView gridListIv;

  @NonNull
  public final LinearLayout rightLl;

  @NonNull
  public final ImageView shaixuanIv;

  private StoreNameAddressTabAllOnlineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnTabAllDevice, @NonNull RadioButton btnTabAllDeviceDetail,
      @NonNull RadioButton btnTabAudioDeviceDetail, @NonNull RadioButton btnTabCameraDeviceDetail,
      @NonNull RadioButton btnTabOfflineDevice, @NonNull RadioButton btnTabOnlineDevice,
      @NonNull RadioGroup deviceDetailRg, @NonNull RadioGroup deviceRg,
      @NonNull ImageView gridListIv, @NonNull LinearLayout rightLl, @NonNull ImageView shaixuanIv) {
    this.rootView = rootView;
    this.btnTabAllDevice = btnTabAllDevice;
    this.btnTabAllDeviceDetail = btnTabAllDeviceDetail;
    this.btnTabAudioDeviceDetail = btnTabAudioDeviceDetail;
    this.btnTabCameraDeviceDetail = btnTabCameraDeviceDetail;
    this.btnTabOfflineDevice = btnTabOfflineDevice;
    this.btnTabOnlineDevice = btnTabOnlineDevice;
    this.deviceDetailRg = deviceDetailRg;
    this.deviceRg = deviceRg;
    this.gridListIv = gridListIv;
    this.rightLl = rightLl;
    this.shaixuanIv = shaixuanIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static StoreNameAddressTabAllOnlineLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNameAddressTabAllOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching is done by hand below, which keeps the inflated LinearLayout as the
    // returned root rather than the parent.
    View root = inflater.inflate(R.layout.store_name_address_tab_all_online_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNameAddressTabAllOnlineLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The eleven lookups run in this order, and the first one that returns null ends the block
      // with id naming that view; a layout missing both device_rg and grid_list_iv reports
      // device_rg.
      id = R.id.btn_tab_all_device;
      RadioButton btnTabAllDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnTabAllDevice == null) {
        break missingId;
      }

      id = R.id.btn_tab_all_device_detail;
      RadioButton btnTabAllDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnTabAllDeviceDetail == null) {
        break missingId;
      }

      id = R.id.btn_tab_audio_device_detail;
      RadioButton btnTabAudioDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnTabAudioDeviceDetail == null) {
        break missingId;
      }

      id = R.id.btn_tab_camera_device_detail;
      RadioButton btnTabCameraDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnTabCameraDeviceDetail == null) {
        break missingId;
      }

      id = R.id.btn_tab_offline_device;
      RadioButton btnTabOfflineDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnTabOfflineDevice == null) {
        break missingId;
      }

      id = R.id.btn_tab_online_device;
      RadioButton btnTabOnlineDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnTabOnlineDevice == null) {
        break missingId;
      }

      id = R.id.device_detail_rg;
      RadioGroup deviceDetailRg = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailRg == null) {
        break missingId;
      }

      id = R.id.device_rg;
      RadioGroup deviceRg = ViewBindings.findChildViewById(rootView, id);
      if (deviceRg == null) {
        break missingId;
      }

      id = R.id.grid_list_iv;
      ImageView gridListIv = ViewBindings.findChildViewById(rootView, id);
      if (gridListIv == null) {
        break missingId;
      }

      id = R.id.right_ll;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.shaixuan_iv;
      ImageView shaixuanIv = ViewBindings.findChildViewById(rootView, id);
      if (shaixuanIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and it runs only
      // after all eleven lookups have succeeded.
      return new StoreNameAddressTabAllOnlineLayoutBinding((LinearLayout) rootView, btnTabAllDevice,
          btnTabAllDeviceDetail, btnTabAudioDeviceDetail, btnTabCameraDeviceDetail,
          btnTabOfflineDevice, btnTabOnlineDevice, deviceDetailRg, deviceRg, gridListIv, rightLl,
          shaixuanIv);
    }
    // Reached only through a break, with id set to the missing view's id; the message carries that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
