/*
 * Binds the fragment_renwudetail1child layout, whose root is a RelativeLayout. inflate creates the
 * tree and hands it to bind, which looks up laysearch, line and listview in that order and builds
 * the binding only when all three exist. A missing one stops the lookups and raises a
 * NullPointerException carrying that view's resource name.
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

public final class FragmentRenwudetail1childBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as plain View, so bind accepts a view of any type under the laysearch id; only listview
   * is narrowed to a specific class.
   */
  @NonNull
  public final View laysearch;

  @NonNull
  public final View line;

  @NonNull
  public final PullToRefreshListView listview;

  private FragmentRenwudetail1childBinding(@NonNull RelativeLayout rootView, @NonNull View laysearch,
      @NonNull View line, @NonNull PullToRefreshListView listview) {
    this.rootView = rootView;
    this.laysearch = laysearch;
    this.line = line;
    this.listview = listview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenwudetail1childBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null because addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentRenwudetail1childBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_renwudetail1child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenwudetail1childBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Example: if laysearch is found and line is missing, id is R.id.line at the break, listview
    // is never searched, and the error names line.
    missingId: {
      id = R.id.laysearch;
      View laysearch = ViewBindings.findChildViewById(rootView, id);
      if (laysearch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listview;
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentRenwudetail1childBinding((RelativeLayout) rootView, laysearch, line,
          listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
