/*
 * Gives typed access to the item_tf_storage_time layout: start and end TextViews plus a
 * RelativeLayout and a LinearLayout, all under a RelativeLayout root. inflate creates the tree and
 * delegates to bind, which finds all four children by id. If one is absent, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemTfStorageTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView timeEndTv;

  /**
   * Found by its own id like the other children, so the layout must contain a view with id
   * time_parent_rl.
   */
  @NonNull
  public final RelativeLayout timeParentRl;

  @NonNull
  public final LinearLayout timeRl;

  @NonNull
  public final TextView timeStartTv;

  private ItemTfStorageTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView timeEndTv,
      @NonNull RelativeLayout timeParentRl, @NonNull LinearLayout timeRl,
      @NonNull TextView timeStartTv) {
    this.rootView = rootView;
    this.timeEndTv = timeEndTv;
    this.timeParentRl = timeParentRl;
    this.timeRl = timeRl;
    this.timeStartTv = timeStartTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTfStorageTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTfStorageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, not the parent, and bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.item_tf_storage_time, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTfStorageTimeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run end, parent layout, inner layout, then start. If both TextViews are missing,
    // time_end_tv is reported, because its check runs first.
    missingId: {
      id = R.id.time_end_tv;
      TextView timeEndTv = ViewBindings.findChildViewById(rootView, id);
      if (timeEndTv == null) {
        break missingId;
      }

      id = R.id.time_parent_rl;
      RelativeLayout timeParentRl = ViewBindings.findChildViewById(rootView, id);
      if (timeParentRl == null) {
        break missingId;
      }

      id = R.id.time_rl;
      LinearLayout timeRl = ViewBindings.findChildViewById(rootView, id);
      if (timeRl == null) {
        break missingId;
      }

      id = R.id.time_start_tv;
      TextView timeStartTv = ViewBindings.findChildViewById(rootView, id);
      if (timeStartTv == null) {
        break missingId;
      }

      // All four children were found; the cast still throws ClassCastException if the root is not
      // a RelativeLayout.
      return new ItemTfStorageTimeBinding((RelativeLayout) rootView, timeEndTv, timeParentRl,
          timeRl, timeStartTv);
    }
    // id holds the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
