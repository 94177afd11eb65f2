/*
 * Binds fragment_device_enter, whose LinearLayout root holds the two text views exposed here. Both
 * inflate overloads end in bind, which looks up each child by id and throws if either is absent.
 * Code using the fields therefore need not null-check them.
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

public final class FragmentDeviceEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeviceEnterIpc;

  @NonNull
  public final TextView tvDeviceEnterNvr;

  private FragmentDeviceEnterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeviceEnterIpc, @NonNull TextView tvDeviceEnterNvr) {
    this.rootView = rootView;
    this.tvDeviceEnterIpc = tvDeviceEnterIpc;
    this.tvDeviceEnterNvr = tvDeviceEnterNvr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes layout params here; attaching happens separately, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_device_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceEnterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_device_enter_ipc;
      TextView tvDeviceEnterIpc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceEnterIpc == null) {
        break missingId;
      }

      id = R.id.tv_device_enter_nvr;
      TextView tvDeviceEnterNvr = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceEnterNvr == null) {
        break missingId;
      }

      // ClassCastException follows if rootView is not a LinearLayout, even when both children were
      // found.
      return new FragmentDeviceEnterBinding((LinearLayout) rootView, tvDeviceEnterIpc,
          tvDeviceEnterNvr);
    }
    // For example, if only tv_device_enter_nvr is absent, id still holds its value and the message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
