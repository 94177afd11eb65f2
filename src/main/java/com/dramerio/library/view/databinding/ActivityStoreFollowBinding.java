/*
 * Binds the activity_store_follow layout: a RelativeLayout root holding one required
 * PullToRefreshListView. inflate creates the tree and hands its root to bind. bind looks the list
 * up and returns the binding, or throws with the missing id's resource name.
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

public final class ActivityStoreFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under lv_store_follow_list must be a PullToRefreshListView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView lvStoreFollowList;

  private ActivityStoreFollowBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView lvStoreFollowList) {
    this.rootView = rootView;
    this.lvStoreFollowList = lvStoreFollowList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so bind gets the inflated root and attaching is done
    // by hand.
    View root = inflater.inflate(R.layout.activity_store_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreFollowBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.lv_store_follow_list;
      PullToRefreshListView lvStoreFollowList = ViewBindings.findChildViewById(rootView, id);
      if (lvStoreFollowList == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new ActivityStoreFollowBinding((RelativeLayout) rootView, lvStoreFollowList);
    }
    // getResourceName gives the package:type/entry form, so the message ends in
    // ":id/lv_store_follow_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
