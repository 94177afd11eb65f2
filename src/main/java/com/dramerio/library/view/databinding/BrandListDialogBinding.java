/*
 * Inflates or wraps the brand_list_dialog layout and returns typed references to its root
 * LinearLayout and the MaxHeightListView inside it. Both inflate overloads end in bind. bind looks
 * up the list view by ID and throws if it is absent, so a caller gets either a complete binding or
 * an exception.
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
import com.dramerio.model.thridpart.view.MaxHeightListView;

public final class BrandListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final MaxHeightListView brandListView;

  @NonNull
  public final LinearLayout rootView;

  private BrandListDialogBinding(@NonNull LinearLayout rootView_,
      @NonNull MaxHeightListView brandListView, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.brandListView = brandListView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BrandListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so its layout params still apply, and addView
    // then attaches the view by hand. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.brand_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandListDialogBinding bind(@NonNull View rootView) {
    // Breaks to missingId with the ID of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.brandListView;
      MaxHeightListView brandListView = ViewBindings.findChildViewById(rootView, id);
      if (brandListView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new BrandListDialogBinding((LinearLayout) rootView, brandListView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
