/*
 * Exposes five child views of the layout_itemview_store_follow tree, whose root is a LinearLayout,
 * as fields: an icon, a RelativeLayout container, name and time texts, and a CacheImageView
 * picture. inflate builds the tree and calls bind. bind resolves the five ids in order and
 * constructs the binding only when each is present. On the first absent id it throws a
 * NullPointerException carrying that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.CacheImageView;

public final class LayoutItemviewStoreFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemviewStoreFollowIcon;

  @NonNull
  public final RelativeLayout rlItemviewStoreFollow;

  @NonNull
  public final TextView tvItemviewStoreFollowName;

  @NonNull
  public final TextView tvItemviewStoreFollowTime;

  @NonNull
  public final CacheImageView uivItemviewStoreFollowPic;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private LayoutItemviewStoreFollowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemviewStoreFollowIcon, @NonNull RelativeLayout rlItemviewStoreFollow,
      @NonNull TextView tvItemviewStoreFollowName, @NonNull TextView tvItemviewStoreFollowTime,
      @NonNull CacheImageView uivItemviewStoreFollowPic) {
    this.rootView = rootView;
    this.ivItemviewStoreFollowIcon = ivItemviewStoreFollowIcon;
    this.rlItemviewStoreFollow = rlItemviewStoreFollow;
    this.tvItemviewStoreFollowName = tvItemviewStoreFollowName;
    this.tvItemviewStoreFollowTime = tvItemviewStoreFollowTime;
    this.uivItemviewStoreFollowPic = uivItemviewStoreFollowPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewStoreFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewStoreFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root is returned for bind while parent, when non-null,
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_itemview_store_follow, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewStoreFollowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each null result breaks out with id holding the id just searched. For example, if the icon
    // and container are found but tv_itemview_store_follow_name is not, the third check breaks and
    // that name id is reported.
    missingId: {
      id = R.id.iv_itemview_store_follow_icon;
      ImageView ivItemviewStoreFollowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemviewStoreFollowIcon == null) {
        break missingId;
      }

      id = R.id.rl_itemview_store_follow;
      RelativeLayout rlItemviewStoreFollow = ViewBindings.findChildViewById(rootView, id);
      if (rlItemviewStoreFollow == null) {
        break missingId;
      }

      id = R.id.tv_itemview_store_follow_name;
      TextView tvItemviewStoreFollowName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewStoreFollowName == null) {
        break missingId;
      }

      id = R.id.tv_itemview_store_follow_time;
      TextView tvItemviewStoreFollowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewStoreFollowTime == null) {
        break missingId;
      }

      id = R.id.uiv_itemview_store_follow_pic;
      CacheImageView uivItemviewStoreFollowPic = ViewBindings.findChildViewById(rootView, id);
      if (uivItemviewStoreFollowPic == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; a different root type throws ClassCastException
      // after the lookups succeed.
      return new LayoutItemviewStoreFollowBinding((LinearLayout) rootView, ivItemviewStoreFollowIcon,
          rlItemviewStoreFollow, tvItemviewStoreFollowName, tvItemviewStoreFollowTime,
          uivItemviewStoreFollowPic);
    }
    // Resolves the failing id to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
