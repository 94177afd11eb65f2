/*
 * Holds typed references to the views of the fragment_main_store layout: a LinearLayout root
 * carrying a LetterSideBarView, a PullAndSwipeListView and a PullToRefreshLayout. Callers either
 * inflate the layout through one of the two inflate overloads, both of which end in bind, or pass
 * an already inflated view straight to bind. bind looks up each required child by id and builds an
 * instance only once all three are found, so a binding never holds a null field. Otherwise it
 * throws, naming the first id that was not found.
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
import com.dramerio.model.thridpart.view.LetterSideBarView;
import com.dramerio.model.thridpart.view.refresh.PullAndSwipeListView;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;

public final class FragmentMainStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LetterSideBarView lsbvStoreSidebarview;

  @NonNull
  public final PullAndSwipeListView ptrlStoreListview;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  private FragmentMainStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LetterSideBarView lsbvStoreSidebarview,
      @NonNull PullAndSwipeListView ptrlStoreListview, @NonNull PullToRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.lsbvStoreSidebarview = lsbvStoreSidebarview;
    this.ptrlStoreListview = ptrlStoreListview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container. attachToRoot stays
    // false, so adding the view is left to the branch below and the result is the inflated view
    // itself, not parent.
    View root = inflater.inflate(R.layout.fragment_main_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainStoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.lsbv_store_sidebarview;
      LetterSideBarView lsbvStoreSidebarview = ViewBindings.findChildViewById(rootView, id);
      if (lsbvStoreSidebarview == null) {
        break missingId;
      }

      id = R.id.ptrl_store_listview;
      PullAndSwipeListView ptrlStoreListview = ViewBindings.findChildViewById(rootView, id);
      if (ptrlStoreListview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a LinearLayout; any other root type fails
      // here with a ClassCastException, after all three lookups have succeeded.
      return new FragmentMainStoreBinding((LinearLayout) rootView, lsbvStoreSidebarview,
          ptrlStoreListview, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
