/*
 * Wraps the views of the fragment_device_inputsn layout in one object, so callers reach each child
 * through a typed final field instead of repeated id lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds all six required children under that root and
 * only then calls the private constructor, so a binding never holds a null field. If any child is
 * missing, binding stops with an exception naming that child's id.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentDeviceInputsnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDeviceInputSn;

  @NonNull
  public final EditText etDeviceInputSn;

  @NonNull
  public final RelativeLayout inputRl;

  @NonNull
  public final TextView tvDeviceNeteorkLan;

  @NonNull
  public final TextView tvDeviceNeteorkLine;

  @NonNull
  public final TextView tvDeviceNeteorkWifi;

  /**
   * Private, so bind is the only way in, and bind has already found each argument.
   */
  private FragmentDeviceInputsnBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDeviceInputSn, @NonNull EditText etDeviceInputSn,
      @NonNull RelativeLayout inputRl, @NonNull TextView tvDeviceNeteorkLan,
      @NonNull TextView tvDeviceNeteorkLine, @NonNull TextView tvDeviceNeteorkWifi) {
    this.rootView = rootView;
    this.btnDeviceInputSn = btnDeviceInputSn;
    this.etDeviceInputSn = etDeviceInputSn;
    this.inputRl = inputRl;
    this.tvDeviceNeteorkLan = tvDeviceNeteorkLan;
    this.tvDeviceNeteorkLine = tvDeviceNeteorkLine;
    this.tvDeviceNeteorkWifi = tvDeviceNeteorkWifi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceInputsnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceInputsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root's layout params can be built from it. Attaching
    // is done by hand below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_device_inputsn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceInputsnBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.btn_device_input_sn;
      Button btnDeviceInputSn = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceInputSn == null) {
        break missingId;
      }

      id = R.id.et_device_input_sn;
      EditText etDeviceInputSn = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceInputSn == null) {
        break missingId;
      }

      id = R.id.input_rl;
      RelativeLayout inputRl = ViewBindings.findChildViewById(rootView, id);
      if (inputRl == null) {
        break missingId;
      }

      id = R.id.tv_device_neteork_lan;
      TextView tvDeviceNeteorkLan = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNeteorkLan == null) {
        break missingId;
      }

      id = R.id.tv_device_neteork_line;
      TextView tvDeviceNeteorkLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNeteorkLine == null) {
        break missingId;
      }

      id = R.id.tv_device_neteork_wifi;
      TextView tvDeviceNeteorkWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNeteorkWifi == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root view type throws
      // ClassCastException here.
      return new FragmentDeviceInputsnBinding((RelativeLayout) rootView, btnDeviceInputSn,
          etDeviceInputSn, inputRl, tvDeviceNeteorkLan, tvDeviceNeteorkLine, tvDeviceNeteorkWifi);
    }
    // Reached only through a break. For example, if the button is found but et_device_input_sn is
    // not, id still holds R.id.et_device_input_sn, and the message ends with that entry's resource
    // name. Later children are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
