/*
 * Binds the four child views of the fragment_device_reset layout (one Button, one ImageView and
 * two TextViews) under a RelativeLayout root. Both inflate overloads end in bind, which resolves
 * each id in turn. bind throws NullPointerException naming the first missing view; otherwise the
 * private constructor stores the results in final fields.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentDeviceResetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDeviceNetworkReset;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final TextView resetInfo;

  /**
   * Looked up by R.id.tv_tishi, the same id the netwifi binding uses; lookups are made within one
   * view tree, so the two bindings do not interfere.
   */
  @NonNull
  public final TextView tvTishi;

  private FragmentDeviceResetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDeviceNetworkReset, @NonNull ImageView imgReset,
      @NonNull TextView resetInfo, @NonNull TextView tvTishi) {
    this.rootView = rootView;
    this.btnDeviceNetworkReset = btnDeviceNetworkReset;
    this.imgReset = imgReset;
    this.resetInfo = resetInfo;
    this.tvTishi = tvTishi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceResetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root that bind expects; attaching, if
    // asked for, happens just below.
    View root = inflater.inflate(R.layout.fragment_device_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceResetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being checked when the break
      // fires.
      id = R.id.btn_device_network_reset;
      Button btnDeviceNetworkReset = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceNetworkReset == null) {
        break missingId;
      }

      id = R.id.img_reset;
      ImageView imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.reset_info;
      TextView resetInfo = ViewBindings.findChildViewById(rootView, id);
      if (resetInfo == null) {
        break missingId;
      }

      id = R.id.tv_tishi;
      TextView tvTishi = ViewBindings.findChildViewById(rootView, id);
      if (tvTishi == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentDeviceResetBinding((RelativeLayout) rootView, btnDeviceNetworkReset,
          imgReset, resetInfo, tvTishi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
