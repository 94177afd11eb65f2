/*
 * Binds the six child views of the layout_itemview_store_detail_new tree to fields; unlike the
 * list-item bindings, its root is a RelativeLayout. inflate builds the tree and passes its root to
 * bind. bind resolves the picture, path icon, settings icon, history icon, name text and online
 * text in that order. It constructs the binding only when all six are found, and otherwise throws
 * with the first missing id.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.CacheImageView;

public final class LayoutItemviewStoreDetailNewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind, which also sets the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CacheImageView civItemviewDetailPicture;

  @NonNull
  public final ImageView ivItemviewDetailPath;

  @NonNull
  public final ImageView ivItemviewDetailSettings;

  /**
   * Declared and looked up as an ImageView, so callers must treat it as an image despite its
   * prefix.
   */
  @NonNull
  public final ImageView tvItemviewDetailHistory;

  @NonNull
  public final TextView tvItemviewDetailName;

  @NonNull
  public final TextView tvItemviewDetailOnline;

  /**
   * Private; bind is the only path in, so all six fields are non-null once an instance exists.
   */
  private LayoutItemviewStoreDetailNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CacheImageView civItemviewDetailPicture, @NonNull ImageView ivItemviewDetailPath,
      @NonNull ImageView ivItemviewDetailSettings, @NonNull ImageView tvItemviewDetailHistory,
      @NonNull TextView tvItemviewDetailName, @NonNull TextView tvItemviewDetailOnline) {
    this.rootView = rootView;
    this.civItemviewDetailPicture = civItemviewDetailPicture;
    this.ivItemviewDetailPath = ivItemviewDetailPath;
    this.ivItemviewDetailSettings = ivItemviewDetailSettings;
    this.tvItemviewDetailHistory = tvItemviewDetailHistory;
    this.tvItemviewDetailName = tvItemviewDetailName;
    this.tvItemviewDetailOnline = tvItemviewDetailOnline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewStoreDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewStoreDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's own root, letting bind cast and search it,
    // while parent, if given, supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_itemview_store_detail_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewStoreDetailNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each lookup that returns null breaks here with id set to the id just tried. For example, if
    // the picture, path and settings views resolve but tv_itemview_detail_history does not, the
    // fourth check breaks and that id is reported.
    missingId: {
      id = R.id.civ_itemview_detail_picture;
      CacheImageView civItemviewDetailPicture = ViewBindings.findChildViewById(rootView, id);
      if (civItemviewDetailPicture == null) {
        break missingId;
      }

      id = R.id.iv_itemview_detail_path;
      ImageView ivItemviewDetailPath = ViewBindings.findChildViewById(rootView, id);
      if (ivItemviewDetailPath == null) {
        break missingId;
      }

      id = R.id.iv_itemview_detail_settings;
      ImageView ivItemviewDetailSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivItemviewDetailSettings == null) {
        break missingId;
      }

      id = R.id.tv_itemview_detail_history;
      ImageView tvItemviewDetailHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewDetailHistory == null) {
        break missingId;
      }

      id = R.id.tv_itemview_detail_name;
      TextView tvItemviewDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewDetailName == null) {
        break missingId;
      }

      id = R.id.tv_itemview_detail_online;
      TextView tvItemviewDetailOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewDetailOnline == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException after the six
      // lookups.
      return new LayoutItemviewStoreDetailNewBinding((RelativeLayout) rootView,
          civItemviewDetailPicture, ivItemviewDetailPath, ivItemviewDetailSettings,
          tvItemviewDetailHistory, tvItemviewDetailName, tvItemviewDetailOnline);
    }
    // Converts the last attempted id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
