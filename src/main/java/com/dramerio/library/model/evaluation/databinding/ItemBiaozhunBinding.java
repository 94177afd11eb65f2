/*
 * Binds the item_biaozhun layout: a RelativeLayout root with one required ImageView. inflate
 * builds the tree, and bind checks for the image child before wrapping root and child in a holder
 * whose getRoot returns the root.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ItemBiaozhunBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView detailImg;

  private ItemBiaozhunBinding(@NonNull RelativeLayout rootView, @NonNull ImageView detailImg) {
    this.rootView = rootView;
    this.detailImg = detailImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiaozhunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiaozhunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the view happens separately below, and only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.item_biaozhun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiaozhunBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    // With a single lookup, the error path can only ever report R.id.detailImg.
    missingId: {
      id = R.id.detailImg;
      ImageView detailImg = ViewBindings.findChildViewById(rootView, id);
      if (detailImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type fails this cast after the child
      // lookup has succeeded.
      return new ItemBiaozhunBinding((RelativeLayout) rootView, detailImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
