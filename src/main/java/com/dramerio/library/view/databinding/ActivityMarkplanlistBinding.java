/*
 * Binds the activity_markplanlist layout under a RelativeLayout root. The children are a
 * pull-to-refresh list from the dramerio third-party refresh package, a button, a text view and a
 * nested RelativeLayout. Instances come only from bind, called directly or through either inflate
 * overload, and every field is fixed once bind succeeds.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class ActivityMarkplanlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView markListPatrolsysRefresh;

  @NonNull
  public final Button markPatrolsysListAddevent;

  @NonNull
  public final TextView markPatrolsysListInfo;

  @NonNull
  public final RelativeLayout rlPatrolsysListNone;

  /**
   * Only bind calls this, and only after confirming that every view exists.
   */
  private ActivityMarkplanlistBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView markListPatrolsysRefresh,
      @NonNull Button markPatrolsysListAddevent, @NonNull TextView markPatrolsysListInfo,
      @NonNull RelativeLayout rlPatrolsysListNone) {
    this.rootView = rootView;
    this.markListPatrolsysRefresh = markListPatrolsysRefresh;
    this.markPatrolsysListAddevent = markPatrolsysListAddevent;
    this.markPatrolsysListInfo = markPatrolsysListInfo;
    this.rlPatrolsysListNone = rlPatrolsysListNone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkplanlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root has no parent layout parameters
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkplanlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, so the returned root is the layout's
    // own root view and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_markplanlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkplanlistBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Checks run in the order list, button, info text, container. id tracks the current check,
      // so the exception names the first gap in that order.
      id = R.id.mark_list_patrolsys_refresh;
      // findChildViewById is generic, so the declared type sets the expected class. A view with
      // this ID but of another class fails with ClassCastException, not with the missing-view
      // message.
      PullToRefreshListView markListPatrolsysRefresh = ViewBindings.findChildViewById(rootView, id);
      if (markListPatrolsysRefresh == null) {
        break missingId;
      }

      id = R.id.mark_patrolsys_list_addevent;
      Button markPatrolsysListAddevent = ViewBindings.findChildViewById(rootView, id);
      if (markPatrolsysListAddevent == null) {
        break missingId;
      }

      id = R.id.mark_patrolsys_list_info;
      TextView markPatrolsysListInfo = ViewBindings.findChildViewById(rootView, id);
      if (markPatrolsysListInfo == null) {
        break missingId;
      }

      id = R.id.rl_patrolsys_list_none;
      RelativeLayout rlPatrolsysListNone = ViewBindings.findChildViewById(rootView, id);
      if (rlPatrolsysListNone == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; the cast throws otherwise.
      return new ActivityMarkplanlistBinding((RelativeLayout) rootView, markListPatrolsysRefresh,
          markPatrolsysListAddevent, markPatrolsysListInfo, rlPatrolsysListNone);
    }
    // Turns the numeric ID back into its resource name, so the NullPointerException reports text
    // ending in, for example, :id/mark_patrolsys_list_info rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
