/*
 * Wraps the common_ymdhms_item layout, whose root LinearLayout is the only view it exposes. Both
 * inflate overloads end in bind, which needs no child lookups.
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

public final class CommonYmdhmsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonYmdhmsItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonYmdhmsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonYmdhmsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching, so the parent's layout params apply.
    // addView follows only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.common_ymdhms_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonYmdhmsItemBinding bind(@NonNull View rootView) {
    // With no IDs to look up, this null check is the only validation before the cast to
    // LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonYmdhmsItemBinding((LinearLayout) rootView);
  }
}
