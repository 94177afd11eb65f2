/*
 * Binds the itemview_store_data_overview_display layout, a LinearLayout row with three TextViews
 * and a hellocharts CircleView. inflate builds the view tree from the layout resource, adds it to
 * a parent if asked, and hands the root to bind. bind can also be called alone on a row that is
 * already inflated, such as a reused item view. The four child fields are assigned once in the
 * private constructor, so a binding never changes which views it points to.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

import lecho.lib.hellocharts.view.CircleView;

public final class ItemviewStoreDataOverviewDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCountTv;

  @NonNull
  public final CircleView itemNameColor;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final TextView itemPercentTv;

  private ItemviewStoreDataOverviewDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCountTv, @NonNull CircleView itemNameColor,
      @NonNull TextView itemNameTv, @NonNull TextView itemPercentTv) {
    this.rootView = rootView;
    this.itemCountTv = itemCountTv;
    this.itemNameColor = itemNameColor;
    this.itemNameTv = itemNameTv;
    this.itemPercentTv = itemPercentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewStoreDataOverviewDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container takes part in inflation or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewStoreDataOverviewDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_store_data_overview_display, parent, false);
    // parent is marked @Nullable but is used here, so a caller that passes true must also supply a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewStoreDataOverviewDisplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order item_count_tv, item_name_color, item_name_tv, item_percent_tv. The
    // first null jumps past the return to the throw below, with id still holding that view's ID.
    missingId: {
      id = R.id.item_count_tv;
      TextView itemCountTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCountTv == null) {
        break missingId;
      }

      id = R.id.item_name_color;
      CircleView itemNameColor = ViewBindings.findChildViewById(rootView, id);
      if (itemNameColor == null) {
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

      // rootView must be a LinearLayout for this cast to succeed.
      return new ItemviewStoreDataOverviewDisplayBinding((LinearLayout) rootView, itemCountTv,
          itemNameColor, itemNameTv, itemPercentTv);
    }
    // getResourceName turns the int ID into its full resource name, so the message tells which
    // layout entry is absent. The error is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
