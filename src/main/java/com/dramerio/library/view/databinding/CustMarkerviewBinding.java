/*
 * Binds the cust_markerview layout: a LinearLayout root holding one TextView with ID marker_tv,
 * exposed as markerTv. inflate builds the view tree, and bind resolves the text view and throws if
 * it is missing. A returned binding therefore always has both references set.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class CustMarkerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView markerTv;

  private CustMarkerviewBinding(@NonNull LinearLayout rootView, @NonNull TextView markerTv) {
    this.rootView = rootView;
    this.markerTv = markerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustMarkerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustMarkerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cust_markerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustMarkerviewBinding bind(@NonNull View rootView) {
    // Breaks to missingId with the ID of the first required view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so the code after the block can name the missing view. Here
      // the one required view is marker_tv.
      id = R.id.marker_tv;
      TextView markerTv = ViewBindings.findChildViewById(rootView, id);
      if (markerTv == null) {
        break missingId;
      }

      return new CustMarkerviewBinding((LinearLayout) rootView, markerTv);
    }
    // Turns the numeric ID into its full resource name for the exception message, so the error
    // shows the name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
