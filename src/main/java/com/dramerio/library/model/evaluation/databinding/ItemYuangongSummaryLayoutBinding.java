/*
 * Binds the item_yuangong_summary_layout layout, a RelativeLayout root with four TextViews and one
 * plain View, into a holder of final fields. inflate creates the tree and optionally attaches it
 * before passing the root to bind. bind searches the five ids in a fixed order and either builds
 * the holder through the private constructor or throws, naming the first id it could not find.
 * gap_v and kp_count_id are also looked up for item_user_detail_layout, but each lookup searches
 * only the root it is given.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ItemYuangongSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailId;

  @NonNull
  public final View gapV;

  @NonNull
  public final TextView kpCountId;

  @NonNull
  public final TextView nameId;

  @NonNull
  public final TextView rankId;

  /**
   * Private; reached only from bind after all five children were found.
   */
  private ItemYuangongSummaryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailId, @NonNull View gapV, @NonNull TextView kpCountId,
      @NonNull TextView nameId, @NonNull TextView rankId) {
    this.rootView = rootView;
    this.detailId = detailId;
    this.gapV = gapV;
    this.kpCountId = kpCountId;
    this.nameId = nameId;
    this.rankId = rankId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYuangongSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuangongSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters because attach is false here. Attaching is done
    // by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_yuangong_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuangongSummaryLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Order of lookups: detail_id, gap_v, kp_count_id, name_id, rank_id. The first null ends the
      // search.
      id = R.id.detail_id;
      TextView detailId = ViewBindings.findChildViewById(rootView, id);
      if (detailId == null) {
        break missingId;
      }

      id = R.id.gap_v;
      // gap_v is typed as View, so only its absence can fail this step.
      View gapV = ViewBindings.findChildViewById(rootView, id);
      if (gapV == null) {
        break missingId;
      }

      id = R.id.kp_count_id;
      TextView kpCountId = ViewBindings.findChildViewById(rootView, id);
      if (kpCountId == null) {
        break missingId;
      }

      id = R.id.name_id;
      TextView nameId = ViewBindings.findChildViewById(rootView, id);
      if (nameId == null) {
        break missingId;
      }

      // Runs only after the first four lookups succeeded. If rank_id alone is missing, the message
      // names rank_id.
      id = R.id.rank_id;
      TextView rankId = ViewBindings.findChildViewById(rootView, id);
      if (rankId == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a wrong root type surfaces as
      // ClassCastException only once every child exists.
      return new ItemYuangongSummaryLayoutBinding((RelativeLayout) rootView, detailId, gapV,
          kpCountId, nameId, rankId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
