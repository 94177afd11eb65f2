/*
 * Binds a LinearLayout-rooted layout containing an inner LinearLayout, a PullToRefreshLayout and a
 * PullableScrollView. Both inflate overloads end in bind, which looks up the three children in
 * order and throws for the first one missing. Only after that does it cast the root and build the
 * binding. Fields are final and set once, so a returned binding always holds all three views.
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
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableScrollView;

public final class FragmentHometabIndexNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIndexLayout;

  /**
   * bind assigns the view found under refresh_layout to this type, so a view of another type with
   * that id fails at the assignment with ClassCastException.
   */
  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final PullableScrollView refreshScroll;

  private FragmentHometabIndexNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIndexLayout, @NonNull PullToRefreshLayout refreshLayout,
      @NonNull PullableScrollView refreshScroll) {
    this.rootView = rootView;
    this.llIndexLayout = llIndexLayout;
    this.refreshLayout = refreshLayout;
    this.refreshScroll = refreshScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHometabIndexNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHometabIndexNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps attaching in one place. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hometab_index_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHometabIndexNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_index_layout;
      LinearLayout llIndexLayout = ViewBindings.findChildViewById(rootView, id);
      if (llIndexLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_scroll;
      PullableScrollView refreshScroll = ViewBindings.findChildViewById(rootView, id);
      if (refreshScroll == null) {
        break missingId;
      }

      return new FragmentHometabIndexNewBinding((LinearLayout) rootView, llIndexLayout,
          refreshLayout, refreshScroll);
    }
    // When ll_index_layout exists but refresh_layout does not, refresh_scroll is never looked up,
    // and the message names package:id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
