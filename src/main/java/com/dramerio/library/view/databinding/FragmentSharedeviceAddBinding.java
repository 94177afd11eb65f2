/*
 * Wires the fragment_sharedevice_add layout, a LinearLayout root holding one Button and two
 * EditText fields. inflate builds the tree and calls bind, which finds btn_device_input_alias,
 * et_device_input_alias and et_device_input_sn in that order. The first one not found stops
 * binding with a NullPointerException naming its id; otherwise all three are stored in final
 * public fields.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentSharedeviceAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeviceInputAlias;

  @NonNull
  public final EditText etDeviceInputAlias;

  @NonNull
  public final EditText etDeviceInputSn;

  private FragmentSharedeviceAddBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeviceInputAlias, @NonNull EditText etDeviceInputAlias,
      @NonNull EditText etDeviceInputSn) {
    this.rootView = rootView;
    this.btnDeviceInputAlias = btnDeviceInputAlias;
    this.etDeviceInputAlias = etDeviceInputAlias;
    this.etDeviceInputSn = etDeviceInputSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView; with false the root stays
   * detached and the caller adds it.
   */
  @NonNull
  public static FragmentSharedeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sharedevice_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedeviceAddBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each lookup's declared type is checked at the assignment, so a view with one of these ids
    // but a different class throws ClassCastException rather than breaking out to the missing-view
    // error.
    missingId: {
      id = R.id.btn_device_input_alias;
      Button btnDeviceInputAlias = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceInputAlias == null) {
        break missingId;
      }

      id = R.id.et_device_input_alias;
      EditText etDeviceInputAlias = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceInputAlias == null) {
        break missingId;
      }

      id = R.id.et_device_input_sn;
      EditText etDeviceInputSn = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceInputSn == null) {
        break missingId;
      }

      return new FragmentSharedeviceAddBinding((LinearLayout) rootView, btnDeviceInputAlias,
          etDeviceInputAlias, etDeviceInputSn);
    }
    // Reached only by a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
