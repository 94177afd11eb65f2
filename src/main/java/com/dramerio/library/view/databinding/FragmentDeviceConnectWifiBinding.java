/*
 * Binds the device Wi-Fi connection fragment layout, a FrameLayout root. It holds a next button,
 * an error row with its text, a Wi-Fi name label, and two StateView instances for the connect and
 * transfer steps. Both inflate overloads feed bind, which resolves all six children once and stops
 * at the first absent one. The fields are final, so a binding always refers to the views found at
 * bind time.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.view.view.StateView;

public final class FragmentDeviceConnectWifiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final StateView svConnectWifi;

  @NonNull
  public final StateView svTransferInfoToDevice;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvWifiName;

  private FragmentDeviceConnectWifiBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull LinearLayout llError, @NonNull StateView svConnectWifi,
      @NonNull StateView svTransferInfoToDevice, @NonNull TextView tvError,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llError = llError;
    this.svConnectWifi = svConnectWifi;
    this.svTransferInfoToDevice = svTransferInfoToDevice;
    this.tvError = tvError;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceConnectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent LayoutParams; attaching getRoot is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceConnectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater never adds the view itself. Attachment happens
    // only through the addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_device_connect_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceConnectWifiBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out leaves it on the ID that failed. Since
    // lookups follow field order, a missing sv_connect_wifi is reported even if tv_error is also
    // absent.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.sv_connect_wifi;
      // The generic lookup result is cast to StateView on assignment, so a view with this ID of
      // another class throws ClassCastException here.
      StateView svConnectWifi = ViewBindings.findChildViewById(rootView, id);
      if (svConnectWifi == null) {
        break missingId;
      }

      id = R.id.sv_transfer_info_to_device;
      StateView svTransferInfoToDevice = ViewBindings.findChildViewById(rootView, id);
      if (svTransferInfoToDevice == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      return new FragmentDeviceConnectWifiBinding((FrameLayout) rootView, btnNext, llError,
          svConnectWifi, svTransferInfoToDevice, tvError, tvWifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
