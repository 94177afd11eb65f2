/*
 * Wraps the include_gray_line layout, exposing only its LinearLayout root, since no child views
 * are bound by id.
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

public final class IncludeGrayLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeGrayLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGrayLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGrayLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the layout root is returned. When attachToParent is true,
    // the next line adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_gray_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGrayLineBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeGrayLineBinding((LinearLayout) rootView);
  }
}
