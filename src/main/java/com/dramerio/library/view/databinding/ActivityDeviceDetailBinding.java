/*
 * Binds the activity_device_detail layout, a ScrollView root holding six DeviceSettingView rows
 * under dsv_device_ip, dsv_device_mac, dsv_device_sn, dsv_device_type, dsv_device_version and
 * dsv_device_wifi. Callers get a binding from inflate, which builds the tree, or from bind, which
 * wraps a tree that already exists. bind looks up the six rows in that fixed order and builds the
 * binding only if all are present; the first missing row ends the search and its resource name
 * goes into a NullPointerException. Each field is final and public, so callers read the rows
 * directly after binding.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.view.view.DeviceSettingView;

public final class ActivityDeviceDetailBinding implements ViewBinding {
  /**
   * Private and returned through getRoot typed as ScrollView, the layout's root element.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DeviceSettingView dsvDeviceIp;

  @NonNull
  public final DeviceSettingView dsvDeviceMac;

  @NonNull
  public final DeviceSettingView dsvDeviceSn;

  @NonNull
  public final DeviceSettingView dsvDeviceType;

  @NonNull
  public final DeviceSettingView dsvDeviceVersion;

  @NonNull
  public final DeviceSettingView dsvDeviceWifi;

  /**
   * Private, so every instance comes from bind after all six rows have been checked against null.
   */
  private ActivityDeviceDetailBinding(@NonNull ScrollView rootView,
      @NonNull DeviceSettingView dsvDeviceIp, @NonNull DeviceSettingView dsvDeviceMac,
      @NonNull DeviceSettingView dsvDeviceSn, @NonNull DeviceSettingView dsvDeviceType,
      @NonNull DeviceSettingView dsvDeviceVersion, @NonNull DeviceSettingView dsvDeviceWifi) {
    this.rootView = rootView;
    this.dsvDeviceIp = dsvDeviceIp;
    this.dsvDeviceMac = dsvDeviceMac;
    this.dsvDeviceSn = dsvDeviceSn;
    this.dsvDeviceType = dsvDeviceType;
    this.dsvDeviceVersion = dsvDeviceVersion;
    this.dsvDeviceWifi = dsvDeviceWifi;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form; layout parameters on the ScrollView root are then not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the ScrollView root instead of the parent;
    // attaching is handled on the next lines.
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the failing ID after a break.
    int id;
    // Each of the six lookups reassigns id first; if only dsv_device_version is absent, the first
    // four succeed, the fifth breaks out, and id names dsv_device_version.
    missingId: {
      id = R.id.dsv_device_ip;
      DeviceSettingView dsvDeviceIp = ViewBindings.findChildViewById(rootView, id);
      if (dsvDeviceIp == null) {
        break missingId;
      }

      id = R.id.dsv_device_mac;
      DeviceSettingView dsvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (dsvDeviceMac == null) {
        break missingId;
      }

      id = R.id.dsv_device_sn;
      DeviceSettingView dsvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (dsvDeviceSn == null) {
        break missingId;
      }

      id = R.id.dsv_device_type;
      DeviceSettingView dsvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (dsvDeviceType == null) {
        break missingId;
      }

      id = R.id.dsv_device_version;
      DeviceSettingView dsvDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (dsvDeviceVersion == null) {
        break missingId;
      }

      id = R.id.dsv_device_wifi;
      DeviceSettingView dsvDeviceWifi = ViewBindings.findChildViewById(rootView, id);
      if (dsvDeviceWifi == null) {
        break missingId;
      }

      // The cast requires a ScrollView root element; a different root type throws a
      // ClassCastException here.
      return new ActivityDeviceDetailBinding((ScrollView) rootView, dsvDeviceIp, dsvDeviceMac,
          dsvDeviceSn, dsvDeviceType, dsvDeviceVersion, dsvDeviceWifi);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // which row is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
