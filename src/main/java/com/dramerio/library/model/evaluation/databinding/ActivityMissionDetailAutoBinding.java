/*
 * Binds activity_mission_detail_auto: a LinearLayout root holding a PullToRefreshListView, a plain
 * View named tip and three TextViews. The inflate overloads produce the tree and pass its root to
 * bind. bind fetches each required child in a fixed sequence. It either returns a fully populated
 * instance or throws NullPointerException naming the first missing ID.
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

public final class ActivityMissionDetailAutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PullToRefreshListView, so the view under this ID must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView pulllistview;

  /**
   * Bound as a bare View, so any widget class is accepted under this ID.
   */
  @NonNull
  public final View tip;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvMissionName;

  @NonNull
  public final TextView tvStore;

  /**
   * Private; every argument has already passed a null check in bind.
   */
  private ActivityMissionDetailAutoBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView pulllistview, @NonNull View tip, @NonNull TextView tvFilter,
      @NonNull TextView tvMissionName, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.pulllistview = pulllistview;
    this.tip = tip;
    this.tvFilter = tvFilter;
    this.tvMissionName = tvMissionName;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ActivityMissionDetailAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissionDetailAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; the separate addView keeps root as the
    // returned layout root, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_mission_detail_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout because of the cast on return.
   */
  @NonNull
  public static ActivityMissionDetailAutoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pulllistview;
      PullToRefreshListView pulllistview = ViewBindings.findChildViewById(rootView, id);
      if (pulllistview == null) {
        break missingId;
      }

      // Setting id first keeps the later error message accurate for whichever lookup fails.
      id = R.id.tip;
      View tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_mission_name;
      TextView tvMissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionName == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      return new ActivityMissionDetailAutoBinding((LinearLayout) rootView, pulllistview, tip,
          tvFilter, tvMissionName, tvStore);
    }
    // Translates the numeric ID left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
