/*
 * Holds typed references to the fragment_device_alias layout under a RelativeLayout root: a
 * button, a label, an EditText, a container and a count label. inflate builds the tree and passes
 * it to bind. bind looks up the five children in order and throws NullPointerException naming the
 * first one that is absent. Otherwise it builds the binding through the private constructor.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentDeviceAliasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDeviceInputAlias;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final EditText etDeviceInputAlias;

  @NonNull
  public final LinearLayout layEdit;

  @NonNull
  public final TextView tvNum;

  private FragmentDeviceAliasBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDeviceInputAlias, @NonNull TextView deviceNameTv,
      @NonNull EditText etDeviceInputAlias, @NonNull LinearLayout layEdit,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnDeviceInputAlias = btnDeviceInputAlias;
    this.deviceNameTv = deviceNameTv;
    this.etDeviceInputAlias = etDeviceInputAlias;
    this.layEdit = layEdit;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceAliasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind searches the layout root rather than parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_device_alias, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceAliasBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      // Example: with btn_device_input_alias and device_name_tv present but et_device_input_alias
      // missing, id is R.id.et_device_input_alias when the block is left and the message names it.
      id = R.id.btn_device_input_alias;
      Button btnDeviceInputAlias = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceInputAlias == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.et_device_input_alias;
      EditText etDeviceInputAlias = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceInputAlias == null) {
        break missingId;
      }

      id = R.id.lay_edit;
      LinearLayout layEdit = ViewBindings.findChildViewById(rootView, id);
      if (layEdit == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only after all five lookups have succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentDeviceAliasBinding((RelativeLayout) rootView, btnDeviceInputAlias,
          deviceNameTv, etDeviceInputAlias, layEdit, tvNum);
    }
    // Gives the missing id's name in package:type/entry form; throws Resources.NotFoundException
    // if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
