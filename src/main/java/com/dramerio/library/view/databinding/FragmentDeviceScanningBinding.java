/*
 * Holds typed references to the six child views of the fragment_device_scanning layout, whose root
 * is a RelativeLayout. A caller gets an instance through inflate, which creates the tree and then
 * calls bind, or by calling bind directly on an existing tree. bind checks each id in a fixed
 * order and throws on the first one missing. The fields are final, so a binding always refers to
 * the views of the tree it was made from.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentDeviceScanningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flZxingContainer;

  @NonNull
  public final ImageView ivDeviceEnterBackScan;

  /**
   * Declared as TextView, and bind assigns the view with id iv_device_enter_right_scan to that
   * type, so the layout must define it as a TextView or a subclass.
   */
  @NonNull
  public final TextView ivDeviceEnterRightScan;

  @NonNull
  public final RelativeLayout relTitleScan;

  @NonNull
  public final TextView tvDeviceScanInfo;

  @NonNull
  public final TextView tvTitle;

  private FragmentDeviceScanningBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flZxingContainer, @NonNull ImageView ivDeviceEnterBackScan,
      @NonNull TextView ivDeviceEnterRightScan, @NonNull RelativeLayout relTitleScan,
      @NonNull TextView tvDeviceScanInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flZxingContainer = flZxingContainer;
    this.ivDeviceEnterBackScan = ivDeviceEnterBackScan;
    this.ivDeviceEnterRightScan = ivDeviceEnterRightScan;
    this.relTitleScan = relTitleScan;
    this.tvDeviceScanInfo = tvDeviceScanInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held back so the inflater returns the layout root rather than parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_device_scanning, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceScanningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_zxing_container;
      FrameLayout flZxingContainer = ViewBindings.findChildViewById(rootView, id);
      if (flZxingContainer == null) {
        break missingId;
      }

      id = R.id.iv_device_enter_back_scan;
      ImageView ivDeviceEnterBackScan = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceEnterBackScan == null) {
        break missingId;
      }

      id = R.id.iv_device_enter_right_scan;
      // If this id resolves to a view that is not a TextView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      TextView ivDeviceEnterRightScan = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceEnterRightScan == null) {
        break missingId;
      }

      id = R.id.rel_title_scan;
      RelativeLayout relTitleScan = ViewBindings.findChildViewById(rootView, id);
      if (relTitleScan == null) {
        break missingId;
      }

      id = R.id.tv_device_scan_info;
      TextView tvDeviceScanInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceScanInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new FragmentDeviceScanningBinding((RelativeLayout) rootView, flZxingContainer,
          ivDeviceEnterBackScan, ivDeviceEnterRightScan, relTitleScan, tvDeviceScanInfo, tvTitle);
    }
    // Reached only through a break, and each break follows an assignment to id, so id always holds
    // the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
