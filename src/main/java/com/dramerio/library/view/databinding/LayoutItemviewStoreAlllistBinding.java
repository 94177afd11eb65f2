/*
 * Holds direct references to the seven child views of the layout_itemview_store_alllist tree,
 * whose root is a LinearLayout, so callers read them as fields instead of searching by id each
 * time. Both inflate overloads build the tree from that layout and pass the new root to bind. bind
 * resolves every child id once and hands the results to the private constructor. A binding
 * therefore exists only when every child was found; otherwise bind throws, naming the first id it
 * could not resolve.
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

public final class LayoutItemviewStoreAlllistBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemviewStoreAllListAllow;

  @NonNull
  public final RelativeLayout rlItemviewStoreAllListClick;

  @NonNull
  public final TextView tvItemviewStoreAllListLine;

  @NonNull
  public final TextView tvItemviewStoreAllListName;

  @NonNull
  public final TextView tvItemviewStoreAllListTime;

  @NonNull
  public final TextView tvItemviewStoreAllListTitle;

  @NonNull
  public final CacheImageView uivItemviewStoreAllListPic;

  private LayoutItemviewStoreAlllistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemviewStoreAllListAllow,
      @NonNull RelativeLayout rlItemviewStoreAllListClick, @NonNull TextView tvItemviewStoreAllListLine,
      @NonNull TextView tvItemviewStoreAllListName, @NonNull TextView tvItemviewStoreAllListTime,
      @NonNull TextView tvItemviewStoreAllListTitle, @NonNull CacheImageView uivItemviewStoreAllListPic) {
    this.rootView = rootView;
    this.ivItemviewStoreAllListAllow = ivItemviewStoreAllListAllow;
    this.rlItemviewStoreAllListClick = rlItemviewStoreAllListClick;
    this.tvItemviewStoreAllListLine = tvItemviewStoreAllListLine;
    this.tvItemviewStoreAllListName = tvItemviewStoreAllListName;
    this.tvItemviewStoreAllListTime = tvItemviewStoreAllListTime;
    this.tvItemviewStoreAllListTitle = tvItemviewStoreAllListTitle;
    this.uivItemviewStoreAllListPic = uivItemviewStoreAllListPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewStoreAlllistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build LayoutParams for the root,
    // so the root arrives without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewStoreAlllistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout parameters from parent.
    // The inflater then returns the inflated root itself rather than parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.layout_itemview_store_alllist, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewStoreAlllistBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id just tried.
    // For example, if the allow image and the click container resolve but
    // tv_itemview_store_all_list_line is absent, the third check breaks and id names that
    // TextView.
    missingId: {
      id = R.id.iv_itemview_store_all_list_allow;
      ImageView ivItemviewStoreAllListAllow = ViewBindings.findChildViewById(rootView, id);
      if (ivItemviewStoreAllListAllow == null) {
        break missingId;
      }

      id = R.id.rl_itemview_store_all_list_click;
      RelativeLayout rlItemviewStoreAllListClick = ViewBindings.findChildViewById(rootView, id);
      if (rlItemviewStoreAllListClick == null) {
        break missingId;
      }

      id = R.id.tv_itemview_store_all_list_line;
      TextView tvItemviewStoreAllListLine = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewStoreAllListLine == null) {
        break missingId;
      }

      id = R.id.tv_itemview_store_all_list_name;
      TextView tvItemviewStoreAllListName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewStoreAllListName == null) {
        break missingId;
      }

      id = R.id.tv_itemview_store_all_list_time;
      TextView tvItemviewStoreAllListTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewStoreAllListTime == null) {
        break missingId;
      }

      id = R.id.tv_itemview_store_all_list_title;
      TextView tvItemviewStoreAllListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewStoreAllListTitle == null) {
        break missingId;
      }

      id = R.id.uiv_itemview_store_all_list_pic;
      CacheImageView uivItemviewStoreAllListPic = ViewBindings.findChildViewById(rootView, id);
      if (uivItemviewStoreAllListPic == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; a root of any other type throws
      // ClassCastException here, even after all seven lookups succeed.
      return new LayoutItemviewStoreAlllistBinding((LinearLayout) rootView, ivItemviewStoreAllListAllow,
          rlItemviewStoreAllListClick, tvItemviewStoreAllListLine, tvItemviewStoreAllListName,
          tvItemviewStoreAllListTime, tvItemviewStoreAllListTitle, uivItemviewStoreAllListPic);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
