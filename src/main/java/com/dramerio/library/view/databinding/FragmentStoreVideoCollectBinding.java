/*
 * Gives typed access to the fragment_store_video_collect layout: a RelativeLayout root with a
 * filter row, three radio buttons and a RecyclerView. inflate builds the view tree and passes it
 * to bind. bind finds the five children by id in order and builds the binding only when all exist;
 * otherwise it throws, naming the first id not found.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentStoreVideoCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbOffline;

  @NonNull
  public final RadioButton rbOnline;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after every lookup returned a view.
   */
  private FragmentStoreVideoCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFilter, @NonNull RadioButton rbAll, @NonNull RadioButton rbOffline,
      @NonNull RadioButton rbOnline, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llFilter = llFilter;
    this.rbAll = rbAll;
    this.rbOffline = rbOffline;
    this.rbOnline = rbOnline;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreVideoCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreVideoCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_store_video_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreVideoCollectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss. If ll_filter and rb_all are found but
    // rb_offline is absent, id holds R.id.rb_offline at the break, and rb_online and recycler_view
    // are not checked.
    missingId: {
      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_offline;
      RadioButton rbOffline = ViewBindings.findChildViewById(rootView, id);
      if (rbOffline == null) {
        break missingId;
      }

      id = R.id.rb_online;
      RadioButton rbOnline = ViewBindings.findChildViewById(rootView, id);
      if (rbOnline == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentStoreVideoCollectBinding((RelativeLayout) rootView, llFilter, rbAll,
          rbOffline, rbOnline, recyclerView);
    }
    // The integer id is turned into its package:type/entry name so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
