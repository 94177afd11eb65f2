/*
 * Wraps the not-supported Wi-Fi fragment layout, which has no child views with IDs, so the binding
 * holds only its LinearLayout root.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dramerio.library.view.R;

public final class FragmentDeviceEnterNotSupportWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentDeviceEnterNotSupportWifiBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceEnterNotSupportWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceEnterNotSupportWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, parent only lends LayoutParams unless attachToParent adds the
    // view, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_enter_not_support_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceEnterNotSupportWifiBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null rootView would produce a
    // binding with a null root. Here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new FragmentDeviceEnterNotSupportWifiBinding((LinearLayout) rootView);
  }
}
