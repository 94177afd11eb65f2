/*
 * Binds the activity_user_history layout, exposing a PullToRefreshListView and a RelativeLayout
 * alongside the RelativeLayout root. The inflate overloads build the layout and pass its root to
 * bind, which looks up both children by id in a fixed order. The first child not found stops
 * binding with a NullPointerException naming its resource, so an instance always holds both views.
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

public final class ActivityUserHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView ptrlvStoreHistory;

  @NonNull
  public final RelativeLayout rlStoreNothistory;

  private ActivityUserHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView ptrlvStoreHistory,
      @NonNull RelativeLayout rlStoreNothistory) {
    this.rootView = rootView;
    this.ptrlvStoreHistory = ptrlvStoreHistory;
    this.rlStoreNothistory = rlStoreNothistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it shape the layout parameters while still
    // returning the inflated root for bind.
    View root = inflater.inflate(R.layout.activity_user_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.ptrlv_store_history;
      // findChildViewById returns whatever type the caller assigns it to, so a view with this id
      // but of another class fails with ClassCastException rather than taking the null path.
      PullToRefreshListView ptrlvStoreHistory = ViewBindings.findChildViewById(rootView, id);
      if (ptrlvStoreHistory == null) {
        break missingId;
      }

      id = R.id.rl_store_nothistory;
      RelativeLayout rlStoreNothistory = ViewBindings.findChildViewById(rootView, id);
      if (rlStoreNothistory == null) {
        break missingId;
      }

      return new ActivityUserHistoryBinding((RelativeLayout) rootView, ptrlvStoreHistory,
          rlStoreNothistory);
    }
    // If both children are missing, id still names ptrlv_store_history, since the block stops at
    // the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
