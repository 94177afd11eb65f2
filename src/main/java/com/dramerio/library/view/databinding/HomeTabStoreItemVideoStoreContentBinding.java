/*
 * Binds the home_tab_store_item_video_store_content layout, a LinearLayout root with a title
 * container, several icons, a more container with its text, a name text and a RecyclerView, each
 * kept as a final field. inflate builds the tree and defers to bind, which can also take a tree
 * inflated elsewhere. bind looks up all eleven children in a fixed order and returns the holder
 * only when none is missing. The first absent id ends the lookups and appears in the exception
 * message.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class HomeTabStoreItemVideoStoreContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Found by id like the other children. Nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  private HomeTabStoreItemVideoStoreContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView ivCollect, @NonNull ImageView ivIcon,
      @NonNull ImageView ivMore, @NonNull ImageView ivPhone, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llMore, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
      @NonNull TextView tvMore, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.ivCollect = ivCollect;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.ivPhone = ivPhone;
    this.ivVideo = ivVideo;
    this.llMore = llMore;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabStoreItemVideoStoreContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are dropped and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabStoreItemVideoStoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag, because inflate with true returns the parent, not
    // the layout root that bind must receive.
    View root = inflater.inflate(R.layout.home_tab_store_item_video_store_content, parent, false);
    // When true, a non-null parent is required, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabStoreItemVideoStoreContentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the child that was not found.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing, since the
      // earliest one in this sequence wins.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new HomeTabStoreItemVideoStoreContentBinding((LinearLayout) rootView, arrow, ivCollect,
          ivIcon, ivMore, ivPhone, ivVideo, llMore, rlTitle, rvList, tvMore, tvName);
    }
    // For example, with rl_title missing, arrow through ll_more are found and id is R.id.rl_title,
    // so the message ends in id/rl_title. rv_list, tv_more and tv_name are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
