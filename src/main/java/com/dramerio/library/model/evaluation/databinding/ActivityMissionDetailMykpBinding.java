/*
 * Binds activity_mission_detail_mykp, whose LinearLayout root must contain a PullToRefreshListView
 * under kpmana_refresh, a plain View under tip and two TextViews. inflate builds the tree and
 * defers to bind. bind resolves the four children in order and returns an instance only if all of
 * them exist; otherwise it throws, naming the first missing ID.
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

public final class ActivityMissionDetailMykpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after the kpmana_refresh ID, unlike the pulllistview field of
   * ActivityMissionDetailAutoBinding, even though both hold a PullToRefreshListView.
   */
  @NonNull
  public final PullToRefreshListView kpmanaRefresh;

  /**
   * Plain View type, so the layout may put any widget under the tip ID.
   */
  @NonNull
  public final View tip;

  @NonNull
  public final TextView tvMissionName;

  @NonNull
  public final TextView tvStore;

  /**
   * Called only by bind once every view has been found.
   */
  private ActivityMissionDetailMykpBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView kpmanaRefresh, @NonNull View tip,
      @NonNull TextView tvMissionName, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.kpmanaRefresh = kpmanaRefresh;
    this.tip = tip;
    this.tvMissionName = tvMissionName;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMissionDetailMykpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissionDetailMykpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the result is the layout root rather than the parent; the
    // optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mission_detail_mykp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the return statement casts it.
   */
  @NonNull
  public static ActivityMissionDetailMykpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each search is what lets the error path report the exact missing view.
      id = R.id.kpmana_refresh;
      PullToRefreshListView kpmanaRefresh = ViewBindings.findChildViewById(rootView, id);
      if (kpmanaRefresh == null) {
        break missingId;
      }

      id = R.id.tip;
      View tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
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

      return new ActivityMissionDetailMykpBinding((LinearLayout) rootView, kpmanaRefresh, tip,
          tvMissionName, tvStore);
    }
    // Reached only through a break; turns id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
