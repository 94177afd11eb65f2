/*
 * Binds the item_pictureselect layout, a RelativeLayout root with three ImageView children, into
 * one holder with a field per child. The inflate overloads inflate the layout, optionally add it
 * to a parent, and pass the root to bind. bind finds the children in a fixed order and builds the
 * holder only when all three exist.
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

public final class ItemPictureselectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkRvDelIv;

  @NonNull
  public final ImageView checkRvIv;

  @NonNull
  public final ImageView tvVideo;

  /**
   * Private; bind reaches it only once all three lookups have returned a view.
   */
  private ItemPictureselectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkRvDelIv, @NonNull ImageView checkRvIv, @NonNull ImageView tvVideo) {
    this.rootView = rootView;
    this.checkRvDelIv = checkRvDelIv;
    this.checkRvIv = checkRvIv;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pictureselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureselectBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in the order check_rv_del_iv, check_rv_iv, tv_video, and the first absent one
      // ends the search.
      id = R.id.check_rv_del_iv;
      ImageView checkRvDelIv = ViewBindings.findChildViewById(rootView, id);
      if (checkRvDelIv == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so it always holds the id that failed. If check_rv_iv
      // is absent, the message names check_rv_iv and tv_video is never searched.
      id = R.id.check_rv_iv;
      ImageView checkRvIv = ViewBindings.findChildViewById(rootView, id);
      if (checkRvIv == null) {
        break missingId;
      }

      id = R.id.tv_video;
      ImageView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The root is cast only after the children are found. A root that is not a RelativeLayout
      // therefore passes all three lookups and then throws ClassCastException.
      return new ItemPictureselectBinding((RelativeLayout) rootView, checkRvDelIv, checkRvIv,
          tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
