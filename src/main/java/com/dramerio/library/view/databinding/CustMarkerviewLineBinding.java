/*
 * Binds the cust_markerview_line layout, exposing its LinearLayout root and an ImageView under the
 * ID marker_tv. It shares that ID with the cust_markerview binding. Here, though, the view must be
 * an ImageView, because the typed lookup result is assigned to an ImageView.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class CustMarkerviewLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the field name, this is an ImageView. Code written against the cust_markerview binding
   * cannot call TextView methods on it.
   */
  @NonNull
  public final ImageView markerTv;

  private CustMarkerviewLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView markerTv) {
    this.rootView = rootView;
    this.markerTv = markerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustMarkerviewLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustMarkerviewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cust_markerview_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustMarkerviewLineBinding bind(@NonNull View rootView) {
    // Breaks to missingId with the ID of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.marker_tv;
      // If the marker_tv view in this layout has another type, the assignment to ImageView fails
      // at runtime with a ClassCastException. It does not break to missingId.
      ImageView markerTv = ViewBindings.findChildViewById(rootView, id);
      if (markerTv == null) {
        break missingId;
      }

      return new CustMarkerviewLineBinding((LinearLayout) rootView, markerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
