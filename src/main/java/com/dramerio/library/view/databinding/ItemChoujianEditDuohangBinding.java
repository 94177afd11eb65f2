/*
 * Binds the item_choujian_edit_duohang resource to typed references for a plain View divider_id,
 * the TextViews duohwb, duohwb_star and duohwb_tv, and the ImageView duohwb_right. inflate
 * inflates the layout and forwards its root to bind. bind can also wrap a root that another
 * inflater produced. bind checks the children one by one in field order and fails on the first
 * missing id rather than returning a binding with null fields. The same binding keeps the root for
 * getRoot.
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

public final class ItemChoujianEditDuohangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerId;

  @NonNull
  public final TextView duohwb;

  @NonNull
  public final ImageView duohwbRight;

  @NonNull
  public final TextView duohwbStar;

  @NonNull
  public final TextView duohwbTv;

  private ItemChoujianEditDuohangBinding(@NonNull LinearLayout rootView, @NonNull View dividerId,
      @NonNull TextView duohwb, @NonNull ImageView duohwbRight, @NonNull TextView duohwbStar,
      @NonNull TextView duohwbTv) {
    this.rootView = rootView;
    this.dividerId = dividerId;
    this.duohwb = duohwb;
    this.duohwbRight = duohwbRight;
    this.duohwbStar = duohwbStar;
    this.duohwbTv = duohwbTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoujianEditDuohangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving layout params to whoever later adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoujianEditDuohangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches the view itself; attaching
    // happens below only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choujian_edit_duohang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoujianEditDuohangBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // divider_id is checked first, so it is the id reported when several views are absent.
      id = R.id.divider_id;
      // A plain View type here accepts any widget carrying this id.
      View dividerId = ViewBindings.findChildViewById(rootView, id);
      if (dividerId == null) {
        break missingId;
      }

      id = R.id.duohwb;
      TextView duohwb = ViewBindings.findChildViewById(rootView, id);
      if (duohwb == null) {
        break missingId;
      }

      id = R.id.duohwb_right;
      ImageView duohwbRight = ViewBindings.findChildViewById(rootView, id);
      if (duohwbRight == null) {
        break missingId;
      }

      id = R.id.duohwb_star;
      TextView duohwbStar = ViewBindings.findChildViewById(rootView, id);
      if (duohwbStar == null) {
        break missingId;
      }

      id = R.id.duohwb_tv;
      TextView duohwbTv = ViewBindings.findChildViewById(rootView, id);
      if (duohwbTv == null) {
        break missingId;
      }

      // The cast to LinearLayout holds only if the layout's root is a LinearLayout; otherwise
      // ClassCastException is thrown instead of the NullPointerException below.
      return new ItemChoujianEditDuohangBinding((LinearLayout) rootView, dividerId, duohwb,
          duohwbRight, duohwbStar, duohwbTv);
    }
    // Example: if duohwb_right cannot be found, the block exits with id equal to
    // R.id.duohwb_right, and getResourceName turns it into the full package:type/entry name shown
    // in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
