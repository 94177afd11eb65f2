/*
 * Wraps the account_manager layout so callers reach its pull-to-refresh list through a field
 * instead of looking it up themselves. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up the one required child and returns a holder only if that child
 * exists; otherwise it throws. The root must be a RelativeLayout, because bind casts it.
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

public final class AccountManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView pullToRefreshListView;

  private AccountManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView pullToRefreshListView) {
    this.rootView = rootView;
    this.pullToRefreshListView = pullToRefreshListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false because with true it would return the parent rather than the
    // new root, and bind would then search and cast the wrong view. Attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.pullToRefreshListView;
      PullToRefreshListView pullToRefreshListView = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshListView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new AccountManagerBinding((RelativeLayout) rootView, pullToRefreshListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
