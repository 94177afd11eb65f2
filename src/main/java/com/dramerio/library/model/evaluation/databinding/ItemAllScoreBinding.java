/*
 * Holds typed references to the two score TextViews of the item_all_score layout under a
 * RelativeLayout root. The inflate overloads create the view tree and hand it to bind. Callers can
 * also call bind directly on an already inflated row, for example when reusing a recycled view.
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

public final class ItemAllScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvScore1;

  @NonNull
  public final TextView tvScore2;

  private ItemAllScoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvScore1,
      @NonNull TextView tvScore2) {
    this.rootView = rootView;
    this.tvScore1 = tvScore1;
    this.tvScore2 = tvScore2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to derive layout params, so the
    // root's own layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment happens below only when requested, so bind
    // always receives the inflated layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_all_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllScoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    // A break skips the constructor and lands on the error path with id set to the failed lookup.
    // When both views exist, the method returns from inside the block.
    missingId: {
      id = R.id.tv_score1;
      TextView tvScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore1 == null) {
        break missingId;
      }

      id = R.id.tv_score2;
      TextView tvScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore2 == null) {
        break missingId;
      }

      return new ItemAllScoreBinding((RelativeLayout) rootView, tvScore1, tvScore2);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
