/*
 * Binds a layout whose root is itself a single TextView, so there is no child lookup: bind casts
 * the root and stores it twice, once as the root and once as text1. inflate builds the view and
 * then delegates to bind.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dramerio.library.view.R;

public final class LayoutItemviewDeviceSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private LayoutItemviewDeviceSpinnerBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewDeviceSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached TextView with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewDeviceSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_itemview_device_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewDeviceSpinnerBinding bind(@NonNull View rootView) {
    // Guards against null at run time even though the parameter is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and the root end up as the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView textView = (TextView) rootView;

    return new LayoutItemviewDeviceSpinnerBinding((TextView) rootView, textView);
  }
}
