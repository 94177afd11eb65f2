/*
 * Gives typed access to the anyan_store layout: a RelativeLayout root with one
 * PullToRefreshListView. inflate builds the tree and hands it to bind, which throws if that list
 * view cannot be found.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class AnyanStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView pullToRefreshListViewStore;

  private AnyanStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView pullToRefreshListViewStore) {
    this.rootView = rootView;
    this.pullToRefreshListViewStore = pullToRefreshListViewStore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnyanStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnyanStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; a supplied parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.anyan_store, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnyanStoreBinding bind(@NonNull View rootView) {
    // Only one view is required, so a single check suffices.
    int id = R.id.pullToRefreshListViewStore;
    PullToRefreshListView pullToRefreshListViewStore = ViewBindings.findChildViewById(rootView, id);
    if (pullToRefreshListViewStore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout root is a RelativeLayout.
    return new AnyanStoreBinding((RelativeLayout) rootView, pullToRefreshListViewStore);
  }
}
