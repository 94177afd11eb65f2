/*
 * Binds a layout whose only bound view is its LinearLayout root: inflate inflates it and hands the
 * root to bind, which wraps it.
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

/**
 * Binds R.layout.kp_text, the included statistic tile of fragment_xdt_1. It has no views with ids
 * of its own, so only its LinearLayout root is held.
 */
public final class KpTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from bind, directly or through inflate.
   */
  private KpTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kp_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpTextBinding bind(@NonNull View rootView) {
    // A null root fails here with a plain message instead of failing in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
    return new KpTextBinding((LinearLayout) rootView);
  }
}
