/*
 * Binds the activity_self_check layout, a LinearLayout root with one PullToRefreshListView, to a
 * typed field. Both inflate overloads end in bind, which checks that the single id is present and
 * throws, naming it, when it is not.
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

public final class ActivitySelfCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView pulllistview;

  private ActivitySelfCheckBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView pulllistview) {
    this.rootView = rootView;
    this.pulllistview = pulllistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not taken from any container,
    // and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_self_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.pulllistview;
      // With only one lookup, the block can be left only with id equal to R.id.pulllistview, so
      // that is the only name the exception can carry.
      PullToRefreshListView pulllistview = ViewBindings.findChildViewById(rootView, id);
      if (pulllistview == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the passed root to be of that type; any other root throws
      // ClassCastException here.
      return new ActivitySelfCheckBinding((LinearLayout) rootView, pulllistview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
