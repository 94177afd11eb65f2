/*
 * Binds the activity_store_layer layout, which has no required child views; bind only checks the
 * given root and casts it to LinearLayout.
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

public final class ActivityStoreLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same LinearLayout object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final LinearLayout root;

  private ActivityStoreLayerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the manual addView below lets bind receive the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_store_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreLayerBinding bind(@NonNull View rootView) {
    // With no child lookups in this bind, this check is what rejects a null root; the message is
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout root = (LinearLayout) rootView;

    return new ActivityStoreLayerBinding((LinearLayout) rootView, root);
  }
}
