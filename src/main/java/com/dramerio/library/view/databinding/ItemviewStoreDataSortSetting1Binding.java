/*
 * Binds the itemview_store_data_sort_setting1 layout, whose root is a RelativeLayout holding three
 * TextViews and the ImageView options_iv. inflate creates the tree, attaches it only when asked,
 * then delegates to bind. bind looks up the four children, returns a binding when every one is
 * present, and otherwise throws with the missing ID's name. Unlike the sort_setting binding, it
 * has no text_ll container, so a layout without one still binds here.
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

public final class ItemviewStoreDataSortSetting1Binding implements ViewBinding {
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

  private ItemviewStoreDataSortSetting1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemCountTv, @NonNull TextView itemNameTv,
      @NonNull TextView itemPercentTv, @NonNull ImageView optionsIv) {
    this.rootView = rootView;
    this.itemCountTv = itemCountTv;
    this.itemNameTv = itemNameTv;
    this.itemPercentTv = itemPercentTv;
    this.optionsIv = optionsIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is typed as RelativeLayout here, so callers need no cast to use RelativeLayout
    // methods.
    return rootView;
  }

  @NonNull
  public static ItemviewStoreDataSortSetting1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewStoreDataSortSetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_store_data_sort_setting1, parent, false);
    // Passing true with a null parent fails on addView, because the parent is only checked by its
    // @Nullable annotation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewStoreDataSortSetting1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to that view's ID. If options_iv alone is missing,
    // the three TextViews are found first and the message names options_iv.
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

      // The cast succeeds only for a RelativeLayout root; a LinearLayout root from another item
      // layout would throw ClassCastException.
      return new ItemviewStoreDataSortSetting1Binding((RelativeLayout) rootView, itemCountTv,
          itemNameTv, itemPercentTv, optionsIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
