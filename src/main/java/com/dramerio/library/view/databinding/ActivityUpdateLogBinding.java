/*
 * Binds activity_update_log, a LinearLayout root with an empty-state TextView and a
 * PullToRefreshListView, to two final fields. Both inflate overloads build the tree and pass its
 * root to bind, which resolves the two views in order and fails fast on the first missing one. The
 * binding only holds references; showing or hiding the empty text against the list is left to
 * callers.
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
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class ActivityUpdateLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final PullToRefreshListView pulltorefreshListview;

  private ActivityUpdateLogBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyTv,
      @NonNull PullToRefreshListView pulltorefreshListview) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.pulltorefreshListview = pulltorefreshListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing the parent lets the root pick up layout params, while attachment happens through
    // addView below. A true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_update_log, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateLogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      // Reached only when empty_tv was found; a missing list therefore reports
      // pulltorefresh_listview.
      id = R.id.pulltorefresh_listview;
      PullToRefreshListView pulltorefreshListview = ViewBindings.findChildViewById(rootView, id);
      if (pulltorefreshListview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException
      // after both lookups passed.
      return new ActivityUpdateLogBinding((LinearLayout) rootView, emptyTv, pulltorefreshListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName maps the stored id to its full name so the NullPointerException says which
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
