/*
 * Binds fragment_device_enter_connect_type, a LinearLayout root with the two text views
 * tv_device_neteork_lan and tv_device_neteork_wifi. inflate creates the tree and hands it to bind,
 * which finds both views in order. bind builds the instance only when both are present; otherwise
 * it throws, naming the first missing id.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentDeviceEnterConnectTypeBinding implements ViewBinding {
  /**
   * getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeviceNeteorkLan;

  @NonNull
  public final TextView tvDeviceNeteorkWifi;

  private FragmentDeviceEnterConnectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeviceNeteorkLan, @NonNull TextView tvDeviceNeteorkWifi) {
    this.rootView = rootView;
    this.tvDeviceNeteorkLan = tvDeviceNeteorkLan;
    this.tvDeviceNeteorkWifi = tvDeviceNeteorkWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceEnterConnectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is involved, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceEnterConnectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView attaches the root only after
    // it has been inflated unattached.
    View root = inflater.inflate(R.layout.fragment_device_enter_connect_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceEnterConnectTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_device_neteork_lan;
      TextView tvDeviceNeteorkLan = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNeteorkLan == null) {
        break missingId;
      }

      // Reached only after the lan view was found, so a failure here reports
      // tv_device_neteork_wifi.
      id = R.id.tv_device_neteork_wifi;
      TextView tvDeviceNeteorkWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNeteorkWifi == null) {
        break missingId;
      }

      return new FragmentDeviceEnterConnectTypeBinding((LinearLayout) rootView, tvDeviceNeteorkLan,
          tvDeviceNeteorkWifi);
    }
    // The exception carries the resource name, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
