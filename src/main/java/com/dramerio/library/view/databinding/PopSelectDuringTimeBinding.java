/*
 * Binds the duration-selection popup layout, a LinearLayout root. It holds start and end time
 * inputs, a RadioGroup with three RadioButtons, and cancel and confirm labels. bind resolves all
 * eight children by ID in one pass and keeps them in final fields. The group and its three buttons
 * are separate fields, so a selection can be read from either.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class PopSelectDuringTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEndTime;

  @NonNull
  public final EditText etStartTime;

  @NonNull
  public final RadioButton rbTimeAll;

  @NonNull
  public final RadioButton rbTimeOne;

  @NonNull
  public final RadioButton rbTimeTwo;

  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private PopSelectDuringTimeBinding(@NonNull LinearLayout rootView, @NonNull EditText etEndTime,
      @NonNull EditText etStartTime, @NonNull RadioButton rbTimeAll, @NonNull RadioButton rbTimeOne,
      @NonNull RadioButton rbTimeTwo, @NonNull RadioGroup rgTime, @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etEndTime = etEndTime;
    this.etStartTime = etStartTime;
    this.rbTimeAll = rbTimeAll;
    this.rbTimeOne = rbTimeOne;
    this.rbTimeTwo = rbTimeTwo;
    this.rgTime = rgTime;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectDuringTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and its own layout dimensions get no
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectDuringTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies LayoutParams during inflation. attachToParent true then adds
    // the root and requires that parent to be non-null.
    View root = inflater.inflate(R.layout.pop_select_during_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectDuringTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from et_end_time to tv_sure, and id is reassigned before each, so
    // the first null leaves id on that ID. For example, a layout with both time inputs but no
    // rb_time_all breaks with id equal to R.id.rb_time_all, and the message ends with that
    // resource's name.
    missingId: {
      id = R.id.et_end_time;
      EditText etEndTime = ViewBindings.findChildViewById(rootView, id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.et_start_time;
      EditText etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
        break missingId;
      }

      id = R.id.rb_time_all;
      RadioButton rbTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeAll == null) {
        break missingId;
      }

      id = R.id.rb_time_one;
      RadioButton rbTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeOne == null) {
        break missingId;
      }

      id = R.id.rb_time_two;
      RadioButton rbTimeTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeTwo == null) {
        break missingId;
      }

      // The group is resolved after its three buttons, so a missing group is reported only if all
      // three buttons were found.
      id = R.id.rg_time;
      RadioGroup rgTime = ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, and all eight children are non-null by this point.
      return new PopSelectDuringTimeBinding((LinearLayout) rootView, etEndTime, etStartTime,
          rbTimeAll, rbTimeOne, rbTimeTwo, rgTime, tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
