/*
 * Binds the item_store_collect_camera layout to its root LinearLayout and two children: an
 * ImageView held as tvCameraIcon and a TextView held as tvCameraName. The inflate overloads
 * inflate and then call bind. bind looks both children up by ID and fails with a
 * NullPointerException naming the first one missing.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemStoreCollectCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tvCameraIcon;

  @NonNull
  public final TextView tvCameraName;

  private ItemStoreCollectCameraBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tvCameraIcon, @NonNull TextView tvCameraName) {
    this.rootView = rootView;
    this.tvCameraIcon = tvCameraIcon;
    this.tvCameraName = tvCameraName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreCollectCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCollectCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. addView below attaches
    // only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_store_collect_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCollectCameraBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // If tvCameraIcon is missing, id stays R.id.tvCameraIcon and the tvCameraName lookup never
    // runs.
    missingId: {
      id = R.id.tvCameraIcon;
      ImageView tvCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraIcon == null) {
        break missingId;
      }

      id = R.id.tvCameraName;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemStoreCollectCameraBinding((LinearLayout) rootView, tvCameraIcon, tvCameraName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
