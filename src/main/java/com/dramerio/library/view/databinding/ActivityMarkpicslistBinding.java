/*
 * Binds the activity_markpicslist layout, whose only required child is framelayout_list, under a
 * LinearLayout root. Both inflate overloads end in bind, and bind is the only way to build an
 * instance.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityMarkpicslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayoutList;

  private ActivityMarkpicslistBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayoutList) {
    this.rootView = rootView;
    this.framelayoutList = framelayoutList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkpicslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkpicslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent only lends layout parameters and the
    // addView below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_markpicslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkpicslistBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // With a single lookup, a missing framelayout_list is the only way this block is left by
      // break.
      id = R.id.framelayout_list;
      FrameLayout framelayoutList = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutList == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails here with ClassCastException instead of
      // the missing-view error.
      return new ActivityMarkpicslistBinding((LinearLayout) rootView, framelayoutList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
