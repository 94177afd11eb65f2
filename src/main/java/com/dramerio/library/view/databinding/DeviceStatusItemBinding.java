/*
 * Binds the device_status_item layout: a LinearLayout root and a single TextView found by the ID
 * tv_itemview_choose_city. Both inflate overloads end in bind, so an instance exists only when
 * that text view is present.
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

public final class DeviceStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemviewChooseCity;

  private DeviceStatusItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemviewChooseCity) {
    this.rootView = rootView;
    this.tvItemviewChooseCity = tvItemviewChooseCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. addView below attaches the view when asked,
    // and a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.device_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceStatusItemBinding bind(@NonNull View rootView) {
    // Breaks to missingId with the ID of the first required view that is not found.
    int id;
    missingId: {
      // This is the only required child. When it is missing, control leaves the block with this
      // ID, and its name is looked up for the exception.
      id = R.id.tv_itemview_choose_city;
      TextView tvItemviewChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewChooseCity == null) {
        break missingId;
      }

      return new DeviceStatusItemBinding((LinearLayout) rootView, tvItemviewChooseCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
