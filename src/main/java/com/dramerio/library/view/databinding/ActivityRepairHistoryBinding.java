/*
 * Keeps typed references to nine views of R.layout.activity_repair_history: four LinearLayouts, a
 * refresh container, a pullable list and three TextViews. inflate either builds the tree with no
 * parent or uses the given parent and attaches by hand, then calls bind. bind searches the tree
 * for each ID in turn; the first absent ID ends the search with an exception naming it, and
 * otherwise the views and the root, cast to LinearLayout, go to the private constructor. Each
 * field is final and non-null from then on.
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
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableRecycleView;

public final class ActivityRepairHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Typed as PullableRecycleView, so a view of another class at prv_history makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final PullableRecycleView prvHistory;

  /**
   * Found by its own ID like every other field; bind does not check whether it contains
   * prv_history.
   */
  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only by bind once every one of the nine lookups has returned a view.
   */
  private ActivityRepairHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llStore, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llTop, @NonNull PullableRecycleView prvHistory,
      @NonNull PullToRefreshLayout refreshLayout, @NonNull TextView tvStatus,
      @NonNull TextView tvStore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llStatus = llStatus;
    this.llStore = llStore;
    this.llTime = llTime;
    this.llTop = llTop;
    this.prvHistory = prvHistory;
    this.refreshLayout = refreshLayout;
    this.tvStatus = tvStatus;
    this.tvStore = tvStore;
    this.tvTime = tvTime;
  }

  /**
   * Covariant override returning the LinearLayout root instead of a plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, and false keeps it from attaching, so
    // the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_repair_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // After a break, id still names the lookup that returned null, since it is set just before
    // each call and not changed after a failure.
    missingId: {
      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.prv_history;
      PullableRecycleView prvHistory = ViewBindings.findChildViewById(rootView, id);
      if (prvHistory == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The cast to PullToRefreshLayout happens when the generic result is assigned here, so a
      // mismatched class fails at this line.
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only if all nine lookups passed; the cast then requires a LinearLayout root.
      return new ActivityRepairHistoryBinding((LinearLayout) rootView, llStatus, llStore, llTime,
          llTop, prvHistory, refreshLayout, tvStatus, tvStore, tvTime);
    }
    // Example: if ll_time is absent, ll_status and ll_store are found, id is R.id.ll_time, and the
    // message carries its package:id/ll_time name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
