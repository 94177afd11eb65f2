/*
 * Binds the layout_low_score_item layout: a LinearLayout root with four TextViews, exposed as
 * tvAllSrore, tvName, tvRate and tvScore. Both inflate overloads build the tree and pass its root
 * to bind. bind finds each TextView by ID in that order and creates the instance only when all
 * four are present; the first missing one ends binding with a NullPointerException naming its
 * resource.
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

public final class LayoutLowScoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllSrore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvScore;

  private LayoutLowScoreItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAllSrore,
      @NonNull TextView tvName, @NonNull TextView tvRate, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.tvAllSrore = tvAllSrore;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLowScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLowScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the root is attached below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_low_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLowScoreItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // id tracks the lookup in progress, so a break reports the exact view that failed; with tvRate
    // missing, tvAllSrore and tvName succeed first, and the message names tvRate.
    missingId: {
      id = R.id.tvAllSrore;
      TextView tvAllSrore = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSrore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a root of any other type throws
      // ClassCastException.
      return new LayoutLowScoreItemBinding((LinearLayout) rootView, tvAllSrore, tvName, tvRate,
          tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
