/*
 * Holds the RelativeLayout root of the activity_store_baobeidetail layout together with its
 * groupname TextView and listview PullToRefreshListView. The inflate overloads produce the tree
 * and pass it to bind. bind looks both children up by ID, groupname first, and throws on the first
 * one missing.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class ActivityStoreBaobeidetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView groupname;

  @NonNull
  public final PullToRefreshListView listview;

  private ActivityStoreBaobeidetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView groupname, @NonNull PullToRefreshListView listview) {
    this.rootView = rootView;
    this.groupname = groupname;
    this.listview = listview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBaobeidetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBaobeidetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view to parent and makes it return the
    // layout root. A given parent is still used to generate layout parameters.
    View root = inflater.inflate(R.layout.activity_store_baobeidetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBaobeidetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.groupname;
      TextView groupname = ViewBindings.findChildViewById(rootView, id);
      if (groupname == null) {
        break missingId;
      }

      id = R.id.listview;
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a RelativeLayout; both children are already
      // known to be non-null when this runs.
      return new ActivityStoreBaobeidetailBinding((RelativeLayout) rootView, groupname, listview);
    }
    // id holds the ID of the lookup that broke out, so the message names groupname or listview
    // accordingly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
