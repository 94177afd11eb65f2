/*
 * Binds the activity_store_detail_new layout: a LinearLayout root with a PullToRefreshListView and
 * four TextViews. inflate builds the tree and hands its root to bind. bind resolves the five
 * children in the order the fields are declared and stops at the first absent one, throwing with
 * that id's resource name. Otherwise it returns a binding whose public fields give callers direct
 * access to each view.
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

public final class ActivityStoreDetailNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under ptrlv_channel_list must be a PullToRefreshListView or a subclass. Otherwise the
   * generic result of findChildViewById fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final PullToRefreshListView ptrlvChannelList;

  @NonNull
  public final TextView tvStoreDetailBack;

  @NonNull
  public final TextView tvStoreDetailCollect;

  @NonNull
  public final TextView tvStoreDetailDevice;

  @NonNull
  public final TextView tvStoreDetailName;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private ActivityStoreDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView ptrlvChannelList, @NonNull TextView tvStoreDetailBack,
      @NonNull TextView tvStoreDetailCollect, @NonNull TextView tvStoreDetailDevice,
      @NonNull TextView tvStoreDetailName) {
    this.rootView = rootView;
    this.ptrlvChannelList = ptrlvChannelList;
    this.tvStoreDetailBack = tvStoreDetailBack;
    this.tvStoreDetailCollect = tvStoreDetailCollect;
    this.tvStoreDetailDevice = tvStoreDetailDevice;
    this.tvStoreDetailName = tvStoreDetailName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so that bind always receives the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_store_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailNewBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    // Lookups run list, back, collect, device, name. If tv_store_detail_device is absent, id holds
    // that id when the block breaks, and tv_store_detail_name is never searched.
    missingId: {
      id = R.id.ptrlv_channel_list;
      PullToRefreshListView ptrlvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (ptrlvChannelList == null) {
        break missingId;
      }

      id = R.id.tv_store_detail_back;
      TextView tvStoreDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDetailBack == null) {
        break missingId;
      }

      id = R.id.tv_store_detail_collect;
      TextView tvStoreDetailCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDetailCollect == null) {
        break missingId;
      }

      id = R.id.tv_store_detail_device;
      TextView tvStoreDetailDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDetailDevice == null) {
        break missingId;
      }

      id = R.id.tv_store_detail_name;
      TextView tvStoreDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDetailName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityStoreDetailNewBinding((LinearLayout) rootView, ptrlvChannelList,
          tvStoreDetailBack, tvStoreDetailCollect, tvStoreDetailDevice, tvStoreDetailName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tv_store_detail_name gives a message ending in
    // ":id/tv_store_detail_name".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
