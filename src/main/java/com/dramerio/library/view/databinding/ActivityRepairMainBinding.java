/*
 * Keeps typed references to three LinearLayouts under the R.layout.activity_repair_main root.
 * Callers get an instance from inflate, which inflates and then calls bind, or from bind on an
 * existing tree. bind looks up ll_bxjl, ll_wxrx and ll_zxbx in that order and throws on the first
 * one absent, so a finished binding always holds all three.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityRepairMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBxjl;

  @NonNull
  public final LinearLayout llWxrx;

  @NonNull
  public final LinearLayout llZxbx;

  /**
   * Private, so bind's lookups are the only route to an instance.
   */
  private ActivityRepairMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBxjl,
      @NonNull LinearLayout llWxrx, @NonNull LinearLayout llZxbx) {
    this.rootView = rootView;
    this.llBxjl = llBxjl;
    this.llWxrx = llWxrx;
    this.llZxbx = llZxbx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens afterwards so bind gets the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_repair_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's ID.
    missingId: {
      id = R.id.ll_bxjl;
      LinearLayout llBxjl = ViewBindings.findChildViewById(rootView, id);
      if (llBxjl == null) {
        break missingId;
      }

      id = R.id.ll_wxrx;
      LinearLayout llWxrx = ViewBindings.findChildViewById(rootView, id);
      if (llWxrx == null) {
        break missingId;
      }

      id = R.id.ll_zxbx;
      LinearLayout llZxbx = ViewBindings.findChildViewById(rootView, id);
      if (llZxbx == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ActivityRepairMainBinding((LinearLayout) rootView, llBxjl, llWxrx, llZxbx);
    }
    // Example: if ll_wxrx is absent, ll_bxjl is found first, id is R.id.ll_wxrx, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
