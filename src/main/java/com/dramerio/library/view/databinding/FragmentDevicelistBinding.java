/*
 * Wraps the fragment_devicelist layout, a LinearLayout root with one PullToRefreshListView child,
 * so callers can reach that list without an id lookup. inflate builds the tree and delegates to
 * bind, which throws NullPointerException naming ptrlv_channel_list if the child is absent.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class FragmentDevicelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView ptrlvChannelList;

  private FragmentDevicelistBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView ptrlvChannelList) {
    this.rootView = rootView;
    this.ptrlvChannelList = ptrlvChannelList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on, so the inflater returns the layout root that bind expects
    // instead of parent.
    View root = inflater.inflate(R.layout.fragment_devicelist, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicelistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ptrlv_channel_list;
      // There is only one lookup, so ptrlv_channel_list is the only id the exception message can
      // ever name.
      PullToRefreshListView ptrlvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (ptrlvChannelList == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new FragmentDevicelistBinding((LinearLayout) rootView, ptrlvChannelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
