/*
 * Binds the fragment_device_netnear layout, a LinearLayout root with one button and one image, to
 * public final fields. inflate builds the tree and passes its root to bind. bind checks both
 * children before constructing the binding.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentDeviceNetnearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeviceNetworkNear;

  @NonNull
  public final ImageView imgDeviceNear;

  private FragmentDeviceNetnearBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeviceNetworkNear, @NonNull ImageView imgDeviceNear) {
    this.rootView = rootView;
    this.btnDeviceNetworkNear = btnDeviceNetworkNear;
    this.imgDeviceNear = imgDeviceNear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceNetnearBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceNetnearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it. That call needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_netnear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceNetnearBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      // If this lookup fails, id already holds the button's id for the error path.
      id = R.id.btn_device_network_near;
      Button btnDeviceNetworkNear = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceNetworkNear == null) {
        break missingId;
      }

      id = R.id.img_device_near;
      ImageView imgDeviceNear = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceNear == null) {
        break missingId;
      }

      // Runs only when both children exist. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentDeviceNetnearBinding((LinearLayout) rootView, btnDeviceNetworkNear,
          imgDeviceNear);
    }
    // The resource name of the first missing child goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
