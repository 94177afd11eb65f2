/*
 * Wraps the row_item_pic layout, whose RelativeLayout root holds a CheckBox, an ImageView and a
 * TextView, so callers reach those children through typed fields instead of repeated lookups. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order and builds the
 * object only when all three are present; otherwise it throws, naming the first id it could not
 * find.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class RowItemPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbPic;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private, so instances come only from bind, which passes views it has already found and checked
   * for null.
   */
  private RowItemPicBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbPic,
      @NonNull ImageView ivDetail, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.cbPic = cbPic;
    this.ivDetail = ivDetail;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view; attaching
    // happens just below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemPicBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.cb_pic;
      CheckBox cbPic = ViewBindings.findChildViewById(rootView, id);
      if (cbPic == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new RowItemPicBinding((RelativeLayout) rootView, cbPic, ivDetail, tvNumber);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_number is reported
    // as "Missing required view with ID: <package>:id/tv_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
