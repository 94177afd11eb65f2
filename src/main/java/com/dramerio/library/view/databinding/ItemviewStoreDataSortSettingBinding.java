/*
 * Binds the itemview_store_data_sort_setting layout: a RelativeLayout root with three TextViews,
 * the ImageView options_iv and the LinearLayout text_ll. inflate turns the layout resource into
 * views, optionally adds them to a parent, and passes the root to bind. bind finds the five
 * children by ID and builds the binding through the private constructor, which is the only place
 * the fields are set. A layout lacking text_ll is rejected here with an exception rather than
 * bound with a null field.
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

public final class ItemviewStoreDataSortSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemCountTv;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final TextView itemPercentTv;

  @NonNull
  public final ImageView optionsIv;

  @NonNull
  public final LinearLayout textLl;

  private ItemviewStoreDataSortSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemCountTv, @NonNull TextView itemNameTv,
      @NonNull TextView itemPercentTv, @NonNull ImageView optionsIv,
      @NonNull LinearLayout textLl) {
    this.rootView = rootView;
    this.itemCountTv = itemCountTv;
    this.itemNameTv = itemNameTv;
    this.itemPercentTv = itemPercentTv;
    this.optionsIv = optionsIv;
    // textLl is required like the other fields, so bind fails if the layout drops text_ll.
    this.textLl = textLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewStoreDataSortSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewStoreDataSortSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view is added to a parent at most once,
    // through addView below.
    View root = inflater.inflate(R.layout.itemview_store_data_sort_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewStoreDataSortSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The IDs are checked in the same order as the fields. Since text_ll is checked last, it is
    // reported only when the four earlier views are all present.
    missingId: {
      id = R.id.item_count_tv;
      TextView itemCountTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCountTv == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.item_percent_tv;
      TextView itemPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPercentTv == null) {
        break missingId;
      }

      id = R.id.options_iv;
      ImageView optionsIv = ViewBindings.findChildViewById(rootView, id);
      if (optionsIv == null) {
        break missingId;
      }

      id = R.id.text_ll;
      LinearLayout textLl = ViewBindings.findChildViewById(rootView, id);
      if (textLl == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws.
      return new ItemviewStoreDataSortSettingBinding((RelativeLayout) rootView, itemCountTv,
          itemNameTv, itemPercentTv, optionsIv, textLl);
    }
    // The failing ID is turned into its resource name for the NullPointerException message. If the
    // ID is not a valid resource, getResourceName throws its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
