/*
 * Maps the activity_mission_detail layout to an object holding its LinearLayout root, a
 * PullToRefreshListView and three TextViews. inflate creates the views and forwards the root to
 * bind, which checks each required ID in turn. Success yields an immutable instance. The first
 * missing ID ends binding with a NullPointerException that names it.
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

/**
 * No field can be reassigned, and bind never returns a partially filled instance.
 */
public final class ActivityMissionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView pulllistview;

  /**
   * The three TextViews are looked up by tv_mission_name, tv_store_name and tv_template_name.
   */
  @NonNull
  public final TextView tvMissionName;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTemplateName;

  private ActivityMissionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView pulllistview, @NonNull TextView tvMissionName,
      @NonNull TextView tvStoreName, @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.pulllistview = pulllistview;
    this.tvMissionName = tvMissionName;
    this.tvStoreName = tvStoreName;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root carries no container layout parameters and must be attached by the
   * caller.
   */
  @NonNull
  public static ActivityMissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning the parent; attaching is done by addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_mission_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView. If pulllistview and tv_store_name are both absent,
   * pulllistview is checked first and is the one reported.
   */
  @NonNull
  public static ActivityMissionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pulllistview;
      PullToRefreshListView pulllistview = ViewBindings.findChildViewById(rootView, id);
      if (pulllistview == null) {
        break missingId;
      }

      id = R.id.tv_mission_name;
      TextView tvMissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionName == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout root is another class.
      return new ActivityMissionDetailBinding((LinearLayout) rootView, pulllistview, tvMissionName,
          tvStoreName, tvTemplateName);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
