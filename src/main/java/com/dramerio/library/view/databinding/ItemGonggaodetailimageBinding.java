/*
 * Binds item_gonggaodetailimage, whose root is itself an ImageView. The layout has no children to
 * search, so bind performs no ID lookups; it only casts the root. Both rootView and imageview
 * refer to that one ImageView.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dramerio.library.view.R;

public final class ItemGonggaodetailimageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, exposed publicly.
   */
  @NonNull
  public final ImageView imageview;

  private ItemGonggaodetailimageBinding(@NonNull ImageView rootView, @NonNull ImageView imageview) {
    this.rootView = rootView;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGonggaodetailimageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGonggaodetailimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind still gets the ImageView root, not the parent.
    View root = inflater.inflate(R.layout.item_gonggaodetailimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGonggaodetailimageBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView instead of reaching the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not an ImageView.
    ImageView imageview = (ImageView) rootView;

    return new ItemGonggaodetailimageBinding((ImageView) rootView, imageview);
  }
}
