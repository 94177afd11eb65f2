/*
 * Gives typed access to the four TextViews of the fragment_device_network layout, whose root is a
 * LinearLayout. The inflate overloads create the layout and pass its root to bind. bind looks up
 * each view by id and either builds the binding or throws for the first view it cannot find.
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

public final class FragmentDeviceNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeviceNeteorkLan;

  @NonNull
  public final TextView tvDeviceNeteorkLine;

  @NonNull
  public final TextView tvDeviceNeteorkWifi;

  @NonNull
  public final TextView tvSn;

  private FragmentDeviceNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeviceNeteorkLan, @NonNull TextView tvDeviceNeteorkLine,
      @NonNull TextView tvDeviceNeteorkWifi, @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.tvDeviceNeteorkLan = tvDeviceNeteorkLan;
    this.tvDeviceNeteorkLine = tvDeviceNeteorkLine;
    this.tvDeviceNeteorkWifi = tvDeviceNeteorkWifi;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the inflater always returns the layout's own root,
    // which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.fragment_device_network, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceNetworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and the first null ends the block: with tv_device_neteork_wifi
    // and tv_sn both absent, the message names tv_device_neteork_wifi.
    missingId: {
      id = R.id.tv_device_neteork_lan;
      TextView tvDeviceNeteorkLan = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNeteorkLan == null) {
        break missingId;
      }

      id = R.id.tv_device_neteork_line;
      TextView tvDeviceNeteorkLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNeteorkLine == null) {
        break missingId;
      }

      id = R.id.tv_device_neteork_wifi;
      TextView tvDeviceNeteorkWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNeteorkWifi == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentDeviceNetworkBinding((LinearLayout) rootView, tvDeviceNeteorkLan,
          tvDeviceNeteorkLine, tvDeviceNeteorkWifi, tvSn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
