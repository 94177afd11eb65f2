/*
 * Binds the popup_view_picture layout, a RelativeLayout root with three ImageView children and one
 * nested RelativeLayout, to typed fields. inflate creates the tree and passes the root to bind.
 * bind finds each child by ID in a fixed order, throws on the first one missing, and only then
 * builds the instance through the private constructor.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class PopupViewPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView picturePopDownload;

  @NonNull
  public final ImageView picturePopPic;

  @NonNull
  public final RelativeLayout picturePopPicLy;

  @NonNull
  public final ImageView picturePopShare;

  private PopupViewPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView picturePopDownload, @NonNull ImageView picturePopPic,
      @NonNull RelativeLayout picturePopPicLy, @NonNull ImageView picturePopShare) {
    this.rootView = rootView;
    this.picturePopDownload = picturePopDownload;
    this.picturePopPic = picturePopPic;
    this.picturePopPicLy = picturePopPicLy;
    this.picturePopShare = picturePopShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated root as the return value; attachToParent is honoured
    // by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_view_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewPictureBinding bind(@NonNull View rootView) {
    // id holds the first required view ID that was not found.
    int id;
    // Example: if picture_pop_pic_ly is missing, the first two lookups succeed, id holds
    // R.id.picture_pop_pic_ly at the break, and picture_pop_share is never searched.
    missingId: {
      id = R.id.picture_pop_download;
      ImageView picturePopDownload = ViewBindings.findChildViewById(rootView, id);
      if (picturePopDownload == null) {
        break missingId;
      }

      id = R.id.picture_pop_pic;
      // Each child of the root is searched through its whole subtree, so a view nested inside
      // another child, such as picture_pop_pic_ly, is still found.
      ImageView picturePopPic = ViewBindings.findChildViewById(rootView, id);
      if (picturePopPic == null) {
        break missingId;
      }

      id = R.id.picture_pop_pic_ly;
      RelativeLayout picturePopPicLy = ViewBindings.findChildViewById(rootView, id);
      if (picturePopPicLy == null) {
        break missingId;
      }

      id = R.id.picture_pop_share;
      ImageView picturePopShare = ViewBindings.findChildViewById(rootView, id);
      if (picturePopShare == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four
      // children were found.
      return new PopupViewPictureBinding((RelativeLayout) rootView, picturePopDownload,
          picturePopPic, picturePopPicLy, picturePopShare);
    }
    // Reached only through a break, so id is always the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
