/*
 * Binds a layout consisting of one CheckedTextView and nothing else. bind does no ID search; it
 * casts the given root and keeps that one view both as the root and as the text1 field. The
 * inflate overloads only produce that root and hand it to bind.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dramerio.library.view.R;

public final class LayoutItemviewDeviceSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private LayoutItemviewDeviceSpinnerDropdownBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewDeviceSpinnerDropdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a view with no parent, so layout parameters from a container are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewDeviceSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true the code adds the
    // view itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_itemview_device_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewDeviceSpinnerDropdownBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, since the annotation alone does not stop a null argument at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so text1 is this same CheckedTextView; any other view type fails
    // the cast.
    CheckedTextView textView = (CheckedTextView) rootView;

    return new LayoutItemviewDeviceSpinnerDropdownBinding((CheckedTextView) rootView, textView);
  }
}
