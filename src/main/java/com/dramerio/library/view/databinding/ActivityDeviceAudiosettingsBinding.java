/*
 * Binds the activity_device_audiosettings layout, a ScrollView root holding three UserListItemView
 * rows found under uciv_device_name, uciv_device_unused and uciv_device_wifi. The inflate methods
 * create the tree and hand it to bind, which resolves the three rows in that order and either
 * builds the binding or throws a NullPointerException naming the first missing ID. The
 * uciv_device_unused ID is also looked up by the btbeacon settings binding, each in its own
 * layout.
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
import com.dramerio.model.thridpart.view.UserListItemView;

public final class ActivityDeviceAudiosettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final UserListItemView ucivDeviceName;

  @NonNull
  public final UserListItemView ucivDeviceUnused;

  @NonNull
  public final UserListItemView ucivDeviceWifi;

  private ActivityDeviceAudiosettingsBinding(@NonNull ScrollView rootView,
      @NonNull UserListItemView ucivDeviceName, @NonNull UserListItemView ucivDeviceUnused,
      @NonNull UserListItemView ucivDeviceWifi) {
    this.rootView = rootView;
    this.ucivDeviceName = ucivDeviceName;
    this.ucivDeviceUnused = ucivDeviceUnused;
    this.ucivDeviceWifi = ucivDeviceWifi;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAudiosettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the ScrollView root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAudiosettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done separately so the
    // returned view stays the ScrollView root.
    View root = inflater.inflate(R.layout.activity_device_audiosettings, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAudiosettingsBinding bind(@NonNull View rootView) {
    int id;
    // If uciv_device_name resolves but uciv_device_unused does not, the loop leaves with id still
    // set to uciv_device_unused, and that is the name reported.
    missingId: {
      id = R.id.uciv_device_name;
      UserListItemView ucivDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (ucivDeviceName == null) {
        break missingId;
      }

      id = R.id.uciv_device_unused;
      UserListItemView ucivDeviceUnused = ViewBindings.findChildViewById(rootView, id);
      if (ucivDeviceUnused == null) {
        break missingId;
      }

      id = R.id.uciv_device_wifi;
      UserListItemView ucivDeviceWifi = ViewBindings.findChildViewById(rootView, id);
      if (ucivDeviceWifi == null) {
        break missingId;
      }

      // Requires the root element to be a ScrollView; otherwise the cast throws a
      // ClassCastException.
      return new ActivityDeviceAudiosettingsBinding((ScrollView) rootView, ucivDeviceName,
          ucivDeviceUnused, ucivDeviceWifi);
    }
    // getResourceName maps the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
