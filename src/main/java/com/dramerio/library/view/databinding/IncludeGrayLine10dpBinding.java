/*
 * Wraps the include_gray_line_10dp layout, whose LinearLayout root has no children bound by id, so
 * the holder exposes only that root.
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

public final class IncludeGrayLine10dpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeGrayLine10dpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGrayLine10dpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGrayLine10dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_gray_line_10dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGrayLine10dpBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks left are this null test, which throws with the
    // message rootView, and the cast below, which throws ClassCastException for a root that is not
    // a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeGrayLine10dpBinding((LinearLayout) rootView);
  }
}
