/*
 * Binds a LinearLayout row to two TextViews located by ID. inflate creates the row, adds it to the
 * parent only on request, and passes it to bind. bind looks up the line view first and then the
 * name view. It returns a binding only when both exist and otherwise throws with the resource name
 * of the first one missing.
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

public final class LayoutItemviewDeviceWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemviewWifiLine;

  @NonNull
  public final TextView tvItemviewWifiName;

  private LayoutItemviewDeviceWifiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemviewWifiLine, @NonNull TextView tvItemviewWifiName) {
    this.rootView = rootView;
    this.tvItemviewWifiLine = tvItemviewWifiLine;
    this.tvItemviewWifiName = tvItemviewWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewDeviceWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row; nothing is shown until the caller places getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attaching is a separate
    // explicit step.
    View root = inflater.inflate(R.layout.layout_itemview_device_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewDeviceWifiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early means one lookup returned null, and id names that view; with the
    // line view present and the name view absent, id ends as tv_itemview_wifi_name.
    missingId: {
      id = R.id.tv_itemview_wifi_line;
      TextView tvItemviewWifiLine = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewWifiLine == null) {
        break missingId;
      }

      id = R.id.tv_itemview_wifi_name;
      TextView tvItemviewWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewWifiName == null) {
        break missingId;
      }

      // Needs both TextViews and a LinearLayout root; a root of another type throws
      // ClassCastException instead.
      return new LayoutItemviewDeviceWifiBinding((LinearLayout) rootView, tvItemviewWifiLine,
          tvItemviewWifiName);
    }
    // The numeric ID is converted to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
