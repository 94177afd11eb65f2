/*
 * Binds the item_user_detail_layout layout, a RelativeLayout root holding three TextViews and a
 * View, and exposes each as a final field. Inflation goes through inflate, which hands the root to
 * bind. bind also serves roots inflated elsewhere. It looks up date_id, gap_v, kp_count_id and
 * kp_store_id in that order and builds the holder only when all four are present.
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

public final class ItemUserDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateId;

  /**
   * Typed as plain View, so any view type under gap_v is accepted.
   */
  @NonNull
  public final View gapV;

  @NonNull
  public final TextView kpCountId;

  @NonNull
  public final TextView kpStoreId;

  /**
   * Private; the only caller is bind, after every lookup returned a view.
   */
  private ItemUserDetailLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateId,
      @NonNull View gapV, @NonNull TextView kpCountId, @NonNull TextView kpStoreId) {
    this.rootView = rootView;
    this.dateId = dateId;
    this.gapV = gapV;
    this.kpCountId = kpCountId;
    this.kpStoreId = kpStoreId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent just for layout parameters. The manual addView below needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDetailLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.date_id;
      TextView dateId = ViewBindings.findChildViewById(rootView, id);
      if (dateId == null) {
        break missingId;
      }

      id = R.id.gap_v;
      // Unlike the TextView lookups, this one cannot fail on type, only on absence.
      View gapV = ViewBindings.findChildViewById(rootView, id);
      if (gapV == null) {
        break missingId;
      }

      // Because id is overwritten before each lookup, the thrown message names the first absent
      // child. If only kp_count_id is absent, the message names kp_count_id and kp_store_id is not
      // looked up.
      id = R.id.kp_count_id;
      TextView kpCountId = ViewBindings.findChildViewById(rootView, id);
      if (kpCountId == null) {
        break missingId;
      }

      id = R.id.kp_store_id;
      TextView kpStoreId = ViewBindings.findChildViewById(rootView, id);
      if (kpStoreId == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups. Another root type throws
      // ClassCastException at this point.
      return new ItemUserDetailLayoutBinding((RelativeLayout) rootView, dateId, gapV, kpCountId,
          kpStoreId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
