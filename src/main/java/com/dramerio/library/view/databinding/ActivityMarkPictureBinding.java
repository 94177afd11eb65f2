/*
 * Holds typed references to the views of the activity_mark_picture layout, so callers do not look
 * them up one at a time. An instance comes only from inflate or bind, and both inflate overloads
 * end in bind. bind resolves each required child by ID, and the resulting fields never change
 * afterwards. The root must be a LinearLayout, and getRoot hands it back to the caller, for
 * example for setContentView.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityMarkPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayoutList;

  @NonNull
  public final RadioButton radiobuttonLeft;

  @NonNull
  public final RadioButton radiobuttonRight;

  @NonNull
  public final RadioGroup radiogroupSelect;

  /**
   * Private, so every instance passes through the checks in bind, which make sure each argument is
   * non-null.
   */
  private ActivityMarkPictureBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayoutList, @NonNull RadioButton radiobuttonLeft,
      @NonNull RadioButton radiobuttonRight, @NonNull RadioGroup radiogroupSelect) {
    this.rootView = rootView;
    this.framelayoutList = framelayoutList;
    this.radiobuttonLeft = radiobuttonLeft;
    this.radiobuttonRight = radiobuttonRight;
    this.radiogroupSelect = radiogroupSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root gets no layout parameters from a parent;
    // the caller places it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned View is always the layout
    // root itself and not the parent. parent still supplies layout parameters, and the addView
    // below does the attaching. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mark_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in a fixed order, and id always holds the ID being tried. If radiobutton_left
    // and radiogroup_select are both missing, only radiobutton_left is reported.
    missingId: {
      id = R.id.framelayout_list;
      FrameLayout framelayoutList = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutList == null) {
        break missingId;
      }

      id = R.id.radiobutton_left;
      RadioButton radiobuttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonLeft == null) {
        break missingId;
      }

      id = R.id.radiobutton_right;
      RadioButton radiobuttonRight = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonRight == null) {
        break missingId;
      }

      id = R.id.radiogroup_select;
      RadioGroup radiogroupSelect = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupSelect == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the given root is not a
      // LinearLayout.
      return new ActivityMarkPictureBinding((LinearLayout) rootView, framelayoutList,
          radiobuttonLeft, radiobuttonRight, radiogroupSelect);
    }
    // getResourceName gives the full package:id/entry form, so the message ends with text such as
    // :id/framelayout_list rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
