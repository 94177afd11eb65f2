/*
 * Binds the home_tab_store_item_store_content layout: a RelativeLayout root with twelve typed
 * children, made up of five image views, a plain View, a LinearLayout title row and five text
 * views. inflate creates the layout and hands it to bind, and bind can also be called on an
 * already inflated view. bind resolves the children in declaration order and stops at the first
 * one missing, so an instance exists only when all twelve were found.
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

public final class HomeTabStoreItemStoreContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View margin;

  /**
   * Typed LinearLayout, so the child with id rl_title must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTag;

  private HomeTabStoreItemStoreContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView ivCollect, @NonNull ImageView ivIcon,
      @NonNull ImageView ivPhone, @NonNull ImageView ivVideo, @NonNull View margin,
      @NonNull LinearLayout rlTitle, @NonNull TextView tvData, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvPercent, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.ivCollect = ivCollect;
    this.ivIcon = ivIcon;
    this.ivPhone = ivPhone;
    this.ivVideo = ivVideo;
    this.margin = margin;
    this.rlTitle = rlTitle;
    this.tvData = tvData;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPercent = tvPercent;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabStoreItemStoreContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabStoreItemStoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches to the parent itself, so bind always receives the inflated root.
    // The parent, when given, only contributes layout parameters.
    View root = inflater.inflate(R.layout.home_tab_store_item_store_content, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabStoreItemStoreContentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // Twelve lookups, each a possible exit. Example: if the five image views resolve but no child
    // has id margin, id is R.id.margin at the break, and the later lookups, from rl_title to
    // tv_tag, are never tried.
    missingId: {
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

      id = R.id.margin;
      // findChildViewById returns the generic result as the declared type, so for margin any view
      // class is accepted.
      View margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // All twelve children are present at this point. The cast requires the root passed to bind
      // to be a RelativeLayout.
      return new HomeTabStoreItemStoreContentBinding((RelativeLayout) rootView, arrow, ivCollect,
          ivIcon, ivPhone, ivVideo, margin, rlTitle, tvData, tvName, tvNum, tvPercent, tvTag);
    }
    // Resolves the failing id to its full resource name, so the exception says which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
