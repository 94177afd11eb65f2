/*
 * Binds activity_store_search to fields for a history ListView, its PullToRefreshView, a
 * SearchEditText and a cancel TextView under a LinearLayout root. Both inflate overloads funnel
 * into bind, which looks the four views up in a fixed order. It either builds the binding or
 * throws a NullPointerException naming the first view it could not find. The fields are final and
 * set once by the private constructor, so a binding keeps pointing at the views of the tree it was
 * built from.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.PullToRefreshView;
import com.dramerio.view.view.SearchEditText;

public final class ActivityStoreSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvStoreSearchHistory;

  @NonNull
  public final PullToRefreshView ptrvStoreSearchHistory;

  @NonNull
  public final SearchEditText setHometabStoreSearch;

  @NonNull
  public final TextView tvStoreSearchCancel;

  private ActivityStoreSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvStoreSearchHistory, @NonNull PullToRefreshView ptrvStoreSearchHistory,
      @NonNull SearchEditText setHometabStoreSearch, @NonNull TextView tvStoreSearchCancel) {
    this.rootView = rootView;
    this.lvStoreSearchHistory = lvStoreSearchHistory;
    this.ptrvStoreSearchHistory = ptrvStoreSearchHistory;
    this.setHometabStoreSearch = setHometabStoreSearch;
    this.tvStoreSearchCancel = tvStoreSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is passed as false to the inflater and honoured by addView below, so a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_store_search, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. If both the history list and
      // the cancel text were absent, the message would name lv_store_search_history, the first one
      // tried.
      id = R.id.lv_store_search_history;
      ListView lvStoreSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvStoreSearchHistory == null) {
        break missingId;
      }

      id = R.id.ptrv_store_search_history;
      PullToRefreshView ptrvStoreSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (ptrvStoreSearchHistory == null) {
        break missingId;
      }

      id = R.id.set_hometab_store_search;
      SearchEditText setHometabStoreSearch = ViewBindings.findChildViewById(rootView, id);
      if (setHometabStoreSearch == null) {
        break missingId;
      }

      id = R.id.tv_store_search_cancel;
      TextView tvStoreSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreSearchCancel == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityStoreSearchBinding((LinearLayout) rootView, lvStoreSearchHistory,
          ptrvStoreSearchHistory, setHometabStoreSearch, tvStoreSearchCancel);
    }
    // id still holds the value assigned just before the failed lookup, which getResourceName turns
    // into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
