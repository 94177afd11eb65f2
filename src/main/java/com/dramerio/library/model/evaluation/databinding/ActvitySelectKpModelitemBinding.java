/*
 * Binds the actvity_select_kp_modelitem layout, rooted at a LinearLayout, to a generic view and a
 * PullToRefreshListView. Both inflate overloads inflate the tree and return bind applied to its
 * root. bind resolves the two IDs in order and throws for the first one it cannot find.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class ActvitySelectKpModelitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, so any view class under this ID is accepted; callers must cast it
   * themselves to reach anything more specific.
   */
  @NonNull
  public final View kplocationCommsearch;

  /**
   * Pull-to-refresh list view from the project's thridpart view package.
   */
  @NonNull
  public final PullToRefreshListView pulllistview;

  /**
   * Only bind calls this, after both lookups have returned non-null.
   */
  private ActvitySelectKpModelitemBinding(@NonNull LinearLayout rootView,
      @NonNull View kplocationCommsearch, @NonNull PullToRefreshListView pulllistview) {
    this.rootView = rootView;
    this.kplocationCommsearch = kplocationCommsearch;
    this.pulllistview = pulllistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvitySelectKpModelitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvitySelectKpModelitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching with addView below keeps the value passed to
    // bind equal to the layout root.
    View root = inflater.inflate(R.layout.actvity_select_kp_modelitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvitySelectKpModelitemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to the failing ID.
    missingId: {
      id = R.id.kplocation_commsearch;
      View kplocationCommsearch = ViewBindings.findChildViewById(rootView, id);
      if (kplocationCommsearch == null) {
        break missingId;
      }

      id = R.id.pulllistview;
      PullToRefreshListView pulllistview = ViewBindings.findChildViewById(rootView, id);
      if (pulllistview == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new ActvitySelectKpModelitemBinding((LinearLayout) rootView, kplocationCommsearch,
          pulllistview);
    }
    // Resolves the ID into its resource name to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
