/*
 * Holds four DeviceSettingView children of the activity_anyan_device_detail layout together with
 * its ScrollView root. inflate builds the tree from the layout and defers to bind. bind looks up
 * the four ids in turn and either returns a complete holder or throws, naming the first id it
 * could not find.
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

public final class ActivityAnyanDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DeviceSettingView dsvDeviceAnyanIp;

  @NonNull
  public final DeviceSettingView dsvDeviceAnyanMac;

  @NonNull
  public final DeviceSettingView dsvDeviceAnyanSn;

  @NonNull
  public final DeviceSettingView dsvDeviceAnyanVersion;

  private ActivityAnyanDeviceDetailBinding(@NonNull ScrollView rootView,
      @NonNull DeviceSettingView dsvDeviceAnyanIp, @NonNull DeviceSettingView dsvDeviceAnyanMac,
      @NonNull DeviceSettingView dsvDeviceAnyanSn,
      @NonNull DeviceSettingView dsvDeviceAnyanVersion) {
    this.rootView = rootView;
    this.dsvDeviceAnyanIp = dsvDeviceAnyanIp;
    this.dsvDeviceAnyanMac = dsvDeviceAnyanMac;
    this.dsvDeviceAnyanSn = dsvDeviceAnyanSn;
    this.dsvDeviceAnyanVersion = dsvDeviceAnyanVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnyanDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built without a container's layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnyanDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new root rather than the parent, so bind searches and
    // casts the right view. The addView below attaches it when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_anyan_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnyanDeviceDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so these ids must
      // sit on views inside the ScrollView.
      id = R.id.dsv_device_anyan_ip;
      DeviceSettingView dsvDeviceAnyanIp = ViewBindings.findChildViewById(rootView, id);
      if (dsvDeviceAnyanIp == null) {
        break missingId;
      }

      id = R.id.dsv_device_anyan_mac;
      DeviceSettingView dsvDeviceAnyanMac = ViewBindings.findChildViewById(rootView, id);
      if (dsvDeviceAnyanMac == null) {
        break missingId;
      }

      id = R.id.dsv_device_anyan_sn;
      DeviceSettingView dsvDeviceAnyanSn = ViewBindings.findChildViewById(rootView, id);
      if (dsvDeviceAnyanSn == null) {
        break missingId;
      }

      id = R.id.dsv_device_anyan_version;
      DeviceSettingView dsvDeviceAnyanVersion = ViewBindings.findChildViewById(rootView, id);
      if (dsvDeviceAnyanVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView. Any other root type fails here
      // with ClassCastException.
      return new ActivityAnyanDeviceDetailBinding((ScrollView) rootView, dsvDeviceAnyanIp,
          dsvDeviceAnyanMac, dsvDeviceAnyanSn, dsvDeviceAnyanVersion);
    }
    // id still holds the lookup that failed. For example, if dsv_device_anyan_sn is missing, the
    // search stops after ip and mac were found, and the message names dsv_device_anyan_sn while
    // version is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
