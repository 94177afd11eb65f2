/*
 * Gives typed access to the itemview_store_data_rank layout: a LinearLayout root holding a
 * CircleView, an ImageView and three TextViews. The static inflate overloads create the view tree
 * and pass its root to bind. bind finds each child by ID and returns a binding only when all five
 * are found; otherwise it throws. getRoot returns the same root view that bind received, so that
 * is the view to hand to a list or container.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

import lecho.lib.hellocharts.view.CircleView;

public final class ItemviewStoreDataRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleView colorIndicate;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final ImageView itemRankIv;

  @NonNull
  public final TextView itemRankTv;

  @NonNull
  public final TextView itemSummaryTv;

  private ItemviewStoreDataRankBinding(@NonNull LinearLayout rootView,
      @NonNull CircleView colorIndicate, @NonNull TextView itemNameTv,
      @NonNull ImageView itemRankIv, @NonNull TextView itemRankTv,
      @NonNull TextView itemSummaryTv) {
    this.rootView = rootView;
    this.colorIndicate = colorIndicate;
    this.itemNameTv = itemNameTv;
    this.itemRankIv = itemRankIv;
    this.itemRankTv = itemRankTv;
    this.itemSummaryTv = itemSummaryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewStoreDataRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: the returned root is not in any hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewStoreDataRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater produce layout params for the root without attaching it.
    // Attaching happens only through addView on the next lines.
    View root = inflater.inflate(R.layout.itemview_store_data_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewStoreDataRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in order, each storing its ID in id before the search. If item_rank_iv is
    // missing, the break comes after color_indicate and item_name_tv succeeded, and the error
    // names item_rank_iv, never a later ID.
    missingId: {
      id = R.id.color_indicate;
      CircleView colorIndicate = ViewBindings.findChildViewById(rootView, id);
      if (colorIndicate == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.item_rank_iv;
      ImageView itemRankIv = ViewBindings.findChildViewById(rootView, id);
      if (itemRankIv == null) {
        break missingId;
      }

      id = R.id.item_rank_tv;
      TextView itemRankTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRankTv == null) {
        break missingId;
      }

      id = R.id.item_summary_tv;
      TextView itemSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSummaryTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what keeps the @NonNull
      // fields true. The cast requires the root to be a LinearLayout.
      return new ItemviewStoreDataRankBinding((LinearLayout) rootView, colorIndicate, itemNameTv,
          itemRankIv, itemRankTv, itemSummaryTv);
    }
    // Resolves the failing ID to its resource name, which becomes part of the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
