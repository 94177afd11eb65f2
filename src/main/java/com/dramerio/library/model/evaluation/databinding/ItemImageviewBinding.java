/*
 * Binds the item_imageview layout, a RelativeLayout root holding one CacheImageView and one
 * TextView. inflate builds the tree, and bind looks up both children by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.view.CacheImageView;

public final class ItemImageviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CacheImageView image;

  @NonNull
  public final TextView tvVideo;

  /**
   * Private, so bind is the only path, and it runs only after both views were found.
   */
  private ItemImageviewBinding(@NonNull RelativeLayout rootView, @NonNull CacheImageView image,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.image = image;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ItemImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemImageviewBinding bind(@NonNull View rootView) {
    int id;
    // If image is missing, id still holds R.id.image when the block is left, so the message names
    // image and tv_video is never looked up.
    missingId: {
      id = R.id.image;
      CacheImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      return new ItemImageviewBinding((RelativeLayout) rootView, image, tvVideo);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
