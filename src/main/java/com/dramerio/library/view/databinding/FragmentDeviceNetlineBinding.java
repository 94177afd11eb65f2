/*
 * Binds the small fragment_device_netline layout, a LinearLayout holding a button, an image and a
 * text view, to typed final fields. inflate creates the tree and calls bind. bind requires all
 * three children and throws, naming the first missing id, before any object is built.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentDeviceNetlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeviceNetworkLine;

  @NonNull
  public final ImageView ivDeviceNetline;

  @NonNull
  public final TextView tvDeviceNetline;

  /**
   * Takes only views that bind has already checked for null.
   */
  private FragmentDeviceNetlineBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeviceNetworkLine, @NonNull ImageView ivDeviceNetline,
      @NonNull TextView tvDeviceNetline) {
    this.rootView = rootView;
    this.btnDeviceNetworkLine = btnDeviceNetworkLine;
    this.ivDeviceNetline = ivDeviceNetline;
    this.tvDeviceNetline = tvDeviceNetline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceNetlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceNetlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_netline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceNetlineBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      // Children are looked up in field order, so the button is the first one reported missing.
      id = R.id.btn_device_network_line;
      Button btnDeviceNetworkLine = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceNetworkLine == null) {
        break missingId;
      }

      id = R.id.iv_device_netline;
      ImageView ivDeviceNetline = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceNetline == null) {
        break missingId;
      }

      id = R.id.tv_device_netline;
      TextView tvDeviceNetline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNetline == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentDeviceNetlineBinding((LinearLayout) rootView, btnDeviceNetworkLine,
          ivDeviceNetline, tvDeviceNetline);
    }
    // For example, with the button and image present but tv_device_netline absent, id is
    // R.id.tv_device_netline here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
