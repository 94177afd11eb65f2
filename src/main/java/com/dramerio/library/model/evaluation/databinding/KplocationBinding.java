/*
 * Binds the R.layout.kplocation layout, a LinearLayout root with one FrameLayout child at
 * locationFragment. Both inflate overloads end in bind, which returns the binding or throws a
 * NullPointerException naming locationFragment when it is absent.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class KplocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout locationFragment;

  private KplocationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout locationFragment) {
    this.rootView = rootView;
    this.locationFragment = locationFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KplocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KplocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root, not parent. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.kplocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KplocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.locationFragment;
      FrameLayout locationFragment = ViewBindings.findChildViewById(rootView, id);
      if (locationFragment == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a missing child is reported before a wrong root
      // type would be.
      return new KplocationBinding((LinearLayout) rootView, locationFragment);
    }
    // id can only be R.id.locationFragment here, because that is the one lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
