/*
 * Binds the R.layout.kpitem layout, whose root is a LinearLayout, to five typed child fields. Both
 * inflate overloads finish in bind, which looks up each id in turn. It either returns the full
 * binding or throws a NullPointerException naming the first id not found.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class KpitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout relItem;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRankRanking;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvrate;

  private KpitemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout relItem,
      @NonNull TextView tvCount, @NonNull TextView tvRankRanking, @NonNull TextView tvStoreName,
      @NonNull TextView tvrate) {
    this.rootView = rootView;
    this.relItem = relItem;
    this.tvCount = tvCount;
    this.tvRankRanking = tvRankRanking;
    this.tvStoreName = tvStoreName;
    this.tvrate = tvrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root rather than parent, which is
    // what bind needs. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.kpitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run relItem, tvCount, tv_rank_ranking, tvStoreName, tvrate. With relItem and
      // tvCount present but tv_rank_ranking absent, the break leaves id at R.id.tv_rank_ranking.
      id = R.id.relItem;
      LinearLayout relItem = ViewBindings.findChildViewById(rootView, id);
      if (relItem == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_rank_ranking;
      TextView tvRankRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRankRanking == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvrate;
      TextView tvrate = ViewBindings.findChildViewById(rootView, id);
      if (tvrate == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded. A missing child is therefore
      // reported by the NullPointerException below even when the root is not a LinearLayout, and a
      // ClassCastException appears only when all five children exist.
      return new KpitemBinding((LinearLayout) rootView, relItem, tvCount, tvRankRanking,
          tvStoreName, tvrate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
