/*
 * Binds wait_handle_item_layout, a RelativeLayout root with two TextViews, to typed fields.
 * inflate builds the views, and bind finds tvWaitHandleEventNum and then tvWaitHandleUser. bind
 * returns a binding when both exist and otherwise throws with the first absent id.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class WaitHandleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWaitHandleEventNum;

  @NonNull
  public final TextView tvWaitHandleUser;

  private WaitHandleItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvWaitHandleEventNum, @NonNull TextView tvWaitHandleUser) {
    this.rootView = rootView;
    this.tvWaitHandleEventNum = tvWaitHandleEventNum;
    this.tvWaitHandleUser = tvWaitHandleUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout the binding was built on; callers add this view, not a new
    // one, to a container.
    return rootView;
  }

  @NonNull
  public static WaitHandleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitHandleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout root for bind; parent, when given, only
    // supplies layout parameters until addView.
    View root = inflater.inflate(R.layout.wait_handle_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitHandleItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      // With only two lookups, if both views are absent the message names tvWaitHandleEventNum,
      // since the search stops at the first null.
      id = R.id.tvWaitHandleEventNum;
      TextView tvWaitHandleEventNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitHandleEventNum == null) {
        break missingId;
      }

      id = R.id.tvWaitHandleUser;
      TextView tvWaitHandleUser = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitHandleUser == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new WaitHandleItemLayoutBinding((RelativeLayout) rootView, tvWaitHandleEventNum,
          tvWaitHandleUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
