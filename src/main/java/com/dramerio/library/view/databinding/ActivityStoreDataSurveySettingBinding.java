/*
 * Wraps the activity_store_data_survey_setting layout, whose root is a NestedScrollView, and
 * exposes three RecyclerViews and two RelativeLayouts as public fields. inflate creates the tree
 * and calls bind. bind looks the five children up by ID and either returns a fully populated
 * binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityStoreDataSurveySettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView mManageView;

  @NonNull
  public final RecyclerView mProfitView;

  @NonNull
  public final RecyclerView mShowView;

  @NonNull
  public final RelativeLayout manageLayout;

  @NonNull
  public final RelativeLayout profitLayout;

  private ActivityStoreDataSurveySettingBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView mManageView, @NonNull RecyclerView mProfitView,
      @NonNull RecyclerView mShowView, @NonNull RelativeLayout manageLayout,
      @NonNull RelativeLayout profitLayout) {
    this.rootView = rootView;
    this.mManageView = mManageView;
    this.mProfitView = mProfitView;
    this.mShowView = mShowView;
    this.manageLayout = manageLayout;
    this.profitLayout = profitLayout;
  }

  /**
   * The return type is narrowed to NestedScrollView, so callers get the scroll container without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDataSurveySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDataSurveySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the NestedScrollView root itself. A true attachToParent then
    // adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.activity_store_data_survey_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDataSurveySettingBinding bind(@NonNull View rootView) {
    int id;
    // The three RecyclerViews are checked before the two RelativeLayouts. With mManageView and
    // mProfitView found but mShowView missing, id stays R.id.mShowView, and manageLayout and
    // profitLayout are never looked up.
    missingId: {
      id = R.id.mManageView;
      RecyclerView mManageView = ViewBindings.findChildViewById(rootView, id);
      if (mManageView == null) {
        break missingId;
      }

      id = R.id.mProfitView;
      RecyclerView mProfitView = ViewBindings.findChildViewById(rootView, id);
      if (mProfitView == null) {
        break missingId;
      }

      id = R.id.mShowView;
      RecyclerView mShowView = ViewBindings.findChildViewById(rootView, id);
      if (mShowView == null) {
        break missingId;
      }

      id = R.id.manageLayout;
      RelativeLayout manageLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageLayout == null) {
        break missingId;
      }

      id = R.id.profitLayout;
      RelativeLayout profitLayout = ViewBindings.findChildViewById(rootView, id);
      if (profitLayout == null) {
        break missingId;
      }

      // This cast requires the root to be a NestedScrollView; other root types throw a
      // ClassCastException here.
      return new ActivityStoreDataSurveySettingBinding((NestedScrollView) rootView, mManageView,
          mProfitView, mShowView, manageLayout, profitLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
