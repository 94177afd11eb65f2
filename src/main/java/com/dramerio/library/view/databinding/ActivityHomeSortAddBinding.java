/*
 * Wraps the activity_home_sort_add layout, whose root is a NestedScrollView, and exposes two
 * RecyclerViews, a RelativeLayout and a TextView as final fields. Both inflate overloads inflate
 * the layout detached and hand the root to bind. bind looks the four children up in order and
 * throws on the first one missing. The scroll view itself is not looked up: bind casts the root
 * and stores it twice, as rootView and as mNestedScrollView.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityHomeSortAddBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView, not a separate child. It is public, so callers reach the scroll view
   * without calling getRoot.
   */
  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView mOtherView;

  @NonNull
  public final RecyclerView mShowView;

  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final TextView seniorSettingTv;

  private ActivityHomeSortAddBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView mNestedScrollView, @NonNull RecyclerView mOtherView,
      @NonNull RecyclerView mShowView, @NonNull RelativeLayout moreLayout,
      @NonNull TextView seniorSettingTv) {
    this.rootView = rootView;
    this.mNestedScrollView = mNestedScrollView;
    this.mOtherView = mOtherView;
    this.mShowView = mShowView;
    this.moreLayout = moreLayout;
    this.seniorSettingTv = seniorSettingTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSortAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSortAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attaching is always false here. If asked,
    // attaching follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_sort_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSortAddBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A cast rather than a lookup, because the scroll view is the root itself. A root of any
      // other type throws ClassCastException here, before any child is checked.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.mOtherView;
      RecyclerView mOtherView = ViewBindings.findChildViewById(rootView, id);
      if (mOtherView == null) {
        break missingId;
      }

      id = R.id.mShowView;
      RecyclerView mShowView = ViewBindings.findChildViewById(rootView, id);
      if (mShowView == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      RelativeLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.seniorSetting_tv;
      TextView seniorSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (seniorSettingTv == null) {
        break missingId;
      }

      return new ActivityHomeSortAddBinding((NestedScrollView) rootView, nestedScrollView,
          mOtherView, mShowView, moreLayout, seniorSettingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
