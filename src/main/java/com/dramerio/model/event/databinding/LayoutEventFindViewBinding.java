/*
 * Wraps the layout_event_find_view layout, whose root is a LinearLayout, without exposing any
 * child views, so the holder only gives access to that root.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dramerio.model.event.R;

public final class LayoutEventFindViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEventFindViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventFindViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventFindViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_event_find_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventFindViewBinding bind(@NonNull View rootView) {
    // The single check bind makes, as there are no children to look up; a non-null root that is
    // not a LinearLayout instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEventFindViewBinding((LinearLayout) rootView);
  }
}
