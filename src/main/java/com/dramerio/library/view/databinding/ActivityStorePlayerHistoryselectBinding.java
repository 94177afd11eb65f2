/*
 * Binds the activity_store_player_historyselect layout: a LinearLayout root holding four required
 * Buttons. inflate builds the tree and passes its root to bind. bind looks up the buttons in a
 * fixed order, all, cloud, nvr, sd. It returns a binding only when all four exist, and otherwise
 * throws with the resource name of the first absent one.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityStorePlayerHistoryselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button storePlayerHistoryAll;

  @NonNull
  public final Button storePlayerHistoryCloud;

  @NonNull
  public final Button storePlayerHistoryNvr;

  @NonNull
  public final Button storePlayerHistorySd;

  /**
   * Private, so only bind creates instances, and every instance holds four found buttons.
   */
  private ActivityStorePlayerHistoryselectBinding(@NonNull LinearLayout rootView,
      @NonNull Button storePlayerHistoryAll, @NonNull Button storePlayerHistoryCloud,
      @NonNull Button storePlayerHistoryNvr, @NonNull Button storePlayerHistorySd) {
    this.rootView = rootView;
    this.storePlayerHistoryAll = storePlayerHistoryAll;
    this.storePlayerHistoryCloud = storePlayerHistoryCloud;
    this.storePlayerHistoryNvr = storePlayerHistoryNvr;
    this.storePlayerHistorySd = storePlayerHistorySd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorePlayerHistoryselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorePlayerHistoryselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the check below rather than by the inflater, so the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_store_player_historyselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorePlayerHistoryselectBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    // id is assigned before each lookup, so the catch-all throw after the block reports the one
    // that failed. For example, with store_player_history_nvr absent, the block breaks there,
    // store_player_history_sd is not searched, and the message names the nvr id.
    missingId: {
      id = R.id.store_player_history_all;
      Button storePlayerHistoryAll = ViewBindings.findChildViewById(rootView, id);
      if (storePlayerHistoryAll == null) {
        break missingId;
      }

      id = R.id.store_player_history_cloud;
      Button storePlayerHistoryCloud = ViewBindings.findChildViewById(rootView, id);
      if (storePlayerHistoryCloud == null) {
        break missingId;
      }

      id = R.id.store_player_history_nvr;
      Button storePlayerHistoryNvr = ViewBindings.findChildViewById(rootView, id);
      if (storePlayerHistoryNvr == null) {
        break missingId;
      }

      id = R.id.store_player_history_sd;
      Button storePlayerHistorySd = ViewBindings.findChildViewById(rootView, id);
      if (storePlayerHistorySd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityStorePlayerHistoryselectBinding((LinearLayout) rootView,
          storePlayerHistoryAll, storePlayerHistoryCloud, storePlayerHistoryNvr,
          storePlayerHistorySd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the entry name, e.g. ":id/store_player_history_cloud" when that button
    // is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
