/*
 * Wraps a LinearLayout root that exposes no child views, so bind does no lookups and only checks
 * and casts the root.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dramerio.library.model.evaluation.R;

public final class KpFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private KpFooterLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kp_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpFooterLayoutBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null argument would yield a binding
    // whose getRoot returns null. The explicit NullPointerException carries the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    return new KpFooterLayoutBinding((LinearLayout) rootView);
  }
}
