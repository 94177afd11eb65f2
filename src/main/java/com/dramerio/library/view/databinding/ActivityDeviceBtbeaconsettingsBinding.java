/*
 * Binds the activity_device_btbeaconsettings layout: a ScrollView root with two UserListItemView
 * rows under uciv_change_device and uciv_device_unused. The inflate methods build the tree and
 * pass it to bind, which checks both rows in that order and throws a NullPointerException naming
 * the first missing one. The binding keeps the root privately and hands it out through getRoot.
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

public final class ActivityDeviceBtbeaconsettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final UserListItemView ucivChangeDevice;

  @NonNull
  public final UserListItemView ucivDeviceUnused;

  private ActivityDeviceBtbeaconsettingsBinding(@NonNull ScrollView rootView,
      @NonNull UserListItemView ucivChangeDevice, @NonNull UserListItemView ucivDeviceUnused) {
    this.rootView = rootView;
    this.ucivChangeDevice = ucivChangeDevice;
    this.ucivDeviceUnused = ucivDeviceUnused;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBtbeaconsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form; root layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBtbeaconsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the ScrollView root, which bind casts,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_device_btbeaconsettings, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBtbeaconsettingsBinding bind(@NonNull View rootView) {
    int id;
    // uciv_change_device is checked first, so it is the one reported when both rows are missing.
    missingId: {
      id = R.id.uciv_change_device;
      UserListItemView ucivChangeDevice = ViewBindings.findChildViewById(rootView, id);
      if (ucivChangeDevice == null) {
        break missingId;
      }

      id = R.id.uciv_device_unused;
      UserListItemView ucivDeviceUnused = ViewBindings.findChildViewById(rootView, id);
      if (ucivDeviceUnused == null) {
        break missingId;
      }

      // The cast requires a ScrollView root element; another root type throws a ClassCastException
      // here.
      return new ActivityDeviceBtbeaconsettingsBinding((ScrollView) rootView, ucivChangeDevice,
          ucivDeviceUnused);
    }
    // The resource name of the failing id goes into the exception message in place of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
