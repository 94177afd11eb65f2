/*
 * Binds the AP-device Wi-Fi selection fragment layout, a LinearLayout root with a content text and
 * a next button. bind finds both children under the root and stores them with the root. Any absent
 * child aborts with a NullPointerException naming its resource.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentDeviceEnterSelectApDeviceWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView tvContent;

  private FragmentDeviceEnterSelectApDeviceWifiBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceEnterSelectApDeviceWifiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceEnterSelectApDeviceWifiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps a single path into bind(root). bind must
    // receive the inflated root, not the parent, because its cast expects this layout's
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_device_enter_select_ap_device_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceEnterSelectApDeviceWifiBinding bind(@NonNull View rootView) {
    int id;
    // btn_next is checked before tv_content, so if both are absent only btn_next is named.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new FragmentDeviceEnterSelectApDeviceWifiBinding((LinearLayout) rootView, btnNext,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
