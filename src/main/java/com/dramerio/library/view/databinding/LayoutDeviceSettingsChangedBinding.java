/*
 * Inflates layout_device_settings_changed and keeps typed references to three TextViews under its
 * LinearLayout root, with ids tv_settings_info, tv_settings_line and tv_settings_name. The fields
 * are public and final, so after bind returns they always point at the views found at bind time.
 * bind checks the ids in the order info, line, name and reports only the first absent one.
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

public final class LayoutDeviceSettingsChangedBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it typed as LinearLayout
   * rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSettingsInfo;

  @NonNull
  public final TextView tvSettingsLine;

  @NonNull
  public final TextView tvSettingsName;

  private LayoutDeviceSettingsChangedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSettingsInfo, @NonNull TextView tvSettingsLine,
      @NonNull TextView tvSettingsName) {
    this.rootView = rootView;
    this.tvSettingsInfo = tvSettingsInfo;
    this.tvSettingsLine = tvSettingsLine;
    this.tvSettingsName = tvSettingsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceSettingsChangedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceSettingsChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device_settings_changed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceSettingsChangedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break out of the block leaves id set to the
    // view that was not found.
    missingId: {
      id = R.id.tv_settings_info;
      TextView tvSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsInfo == null) {
        break missingId;
      }

      id = R.id.tv_settings_line;
      TextView tvSettingsLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsLine == null) {
        break missingId;
      }

      id = R.id.tv_settings_name;
      TextView tvSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsName == null) {
        break missingId;
      }

      return new LayoutDeviceSettingsChangedBinding((LinearLayout) rootView, tvSettingsInfo,
          tvSettingsLine, tvSettingsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
