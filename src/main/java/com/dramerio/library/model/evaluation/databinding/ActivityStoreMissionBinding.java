/*
 * Binds the activity_store_mission layout, a LinearLayout root with a PullToRefreshListView and
 * three TextViews, to typed fields. Both inflate overloads end in bind, which looks up the four
 * ids in the order pulllistview, tv_date, tv_filter, tv_store. It throws at the first one not
 * found, so a caller only ever gets an instance with all four set.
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
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class ActivityStoreMissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView pulllistview;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvStore;

  /**
   * The three TextView parameters share a type, so swapping tvDate, tvFilter or tvStore in the
   * call from bind would still compile; the order here must match the one used there.
   */
  private ActivityStoreMissionBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView pulllistview, @NonNull TextView tvDate,
      @NonNull TextView tvFilter, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.pulllistview = pulllistview;
    this.tvDate = tvDate;
    this.tvFilter = tvFilter;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreMissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: with tv_date present but tv_filter absent, id is R.id.tv_filter at the break, and
    // tv_store is never checked even if it is also missing.
    missingId: {
      id = R.id.pulllistview;
      PullToRefreshListView pulllistview = ViewBindings.findChildViewById(rootView, id);
      if (pulllistview == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      return new ActivityStoreMissionBinding((LinearLayout) rootView, pulllistview, tvDate,
          tvFilter, tvStore);
    }
    // getResourceName gives the full resource name of id, so the message shows which of the four
    // layout entries is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
