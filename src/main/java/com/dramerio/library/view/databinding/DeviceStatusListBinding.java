/*
 * Binds the device_status_list layout, exposing the root LinearLayout and the ListView with ID
 * deviceStatusList. inflate builds the views, and bind checks for the list. When the list is
 * absent, bind throws NullPointerException with the ID's resource name.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class DeviceStatusListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A platform ListView found through a typed lookup. A view of another type under this ID fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final ListView deviceStatusList;

  private DeviceStatusListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView deviceStatusList) {
    this.rootView = rootView;
    this.deviceStatusList = deviceStatusList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params still apply. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.device_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceStatusListBinding bind(@NonNull View rootView) {
    // Breaks to missingId with the ID of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.deviceStatusList;
      ListView deviceStatusList = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusList == null) {
        break missingId;
      }

      // The root cast happens only after the list is found, so a missing child is reported before
      // a wrong root type.
      return new DeviceStatusListBinding((LinearLayout) rootView, deviceStatusList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
