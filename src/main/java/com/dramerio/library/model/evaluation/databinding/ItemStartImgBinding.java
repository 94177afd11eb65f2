/*
 * Binds the item_start_img layout, a RelativeLayout root with a delete ImageView, a CacheImageView
 * and a second ImageView. inflate produces the views and passes the root to bind. bind resolves
 * the three children in order and builds the holder only if all exist, or throws naming the first
 * absent id. The ids match those looked up for item_pictureselect, but here the view under
 * check_rv_iv is typed as a CacheImageView.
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
import com.dramerio.model.thridpart.view.CacheImageView;

public final class ItemStartImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkRvDelIv;

  @NonNull
  public final CacheImageView checkRvIv;

  @NonNull
  public final ImageView tvVideo;

  /**
   * Private; bind reaches it only after all three lookups succeed.
   */
  private ItemStartImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkRvDelIv,
      @NonNull CacheImageView checkRvIv, @NonNull ImageView tvVideo) {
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
  public static ItemStartImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters and attached by hand below. attachToParent
    // true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_start_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartImgBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.check_rv_del_iv;
      ImageView checkRvDelIv = ViewBindings.findChildViewById(rootView, id);
      if (checkRvDelIv == null) {
        break missingId;
      }

      id = R.id.check_rv_iv;
      // The assignment casts to CacheImageView, so a plain ImageView under check_rv_iv fails with
      // ClassCastException instead of being reported as missing.
      CacheImageView checkRvIv = ViewBindings.findChildViewById(rootView, id);
      if (checkRvIv == null) {
        break missingId;
      }

      // Reached only when both earlier lookups succeeded. id is reassigned so a failure here
      // reports tv_video.
      id = R.id.tv_video;
      ImageView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The root cast happens last, so a non-RelativeLayout root is detected only after all
      // children are found.
      return new ItemStartImgBinding((RelativeLayout) rootView, checkRvDelIv, checkRvIv, tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
