/*
 * Binds the item_choujian_edit_danhang resource to typed references for its five child views: the
 * TextViews dhwb, dhwb_star and dhwb_tv, the ImageView dhwb_right and a plain View divider_id.
 * inflate inflates the layout and hands the root to bind. bind looks up each child by id in a
 * fixed order. A miss stops binding with a NullPointerException naming that id, so a caller never
 * gets a partly filled binding. getRoot returns the LinearLayout root that contains them all.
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

public final class ItemChoujianEditDanhangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dhwb;

  @NonNull
  public final ImageView dhwbRight;

  @NonNull
  public final TextView dhwbStar;

  @NonNull
  public final TextView dhwbTv;

  @NonNull
  public final View dividerId;

  private ItemChoujianEditDanhangBinding(@NonNull LinearLayout rootView, @NonNull TextView dhwb,
      @NonNull ImageView dhwbRight, @NonNull TextView dhwbStar, @NonNull TextView dhwbTv,
      @NonNull View dividerId) {
    this.rootView = rootView;
    this.dhwb = dhwb;
    this.dhwbRight = dhwbRight;
    this.dhwbStar = dhwbStar;
    this.dhwbTv = dhwbTv;
    this.dividerId = dividerId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoujianEditDanhangBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params, which the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoujianEditDanhangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attaching is left to the check below. Passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_choujian_edit_danhang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoujianEditDanhangBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dhwb;
      TextView dhwb = ViewBindings.findChildViewById(rootView, id);
      if (dhwb == null) {
        break missingId;
      }

      id = R.id.dhwb_right;
      ImageView dhwbRight = ViewBindings.findChildViewById(rootView, id);
      if (dhwbRight == null) {
        break missingId;
      }

      id = R.id.dhwb_star;
      TextView dhwbStar = ViewBindings.findChildViewById(rootView, id);
      if (dhwbStar == null) {
        break missingId;
      }

      id = R.id.dhwb_tv;
      TextView dhwbTv = ViewBindings.findChildViewById(rootView, id);
      if (dhwbTv == null) {
        break missingId;
      }

      id = R.id.divider_id;
      // divider_id is typed as a plain View, so whatever widget the layout places under that id is
      // accepted.
      View dividerId = ViewBindings.findChildViewById(rootView, id);
      if (dividerId == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, so no field of the binding is ever null.
      // The cast needs a LinearLayout root.
      return new ItemChoujianEditDanhangBinding((LinearLayout) rootView, dhwb, dhwbRight, dhwbStar,
          dhwbTv, dividerId);
    }
    // If dhwb_tv is the first id not found, id holds R.id.dhwb_tv and the exception message ends
    // with that resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
