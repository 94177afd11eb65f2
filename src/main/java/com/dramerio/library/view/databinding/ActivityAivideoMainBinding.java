/*
 * Holds the ten required child views of the activity_aivideo_main layout next to its LinearLayout
 * root, so callers reach them through fields instead of repeated lookups. Either inflate overload
 * builds the tree and hands the root to bind. bind is also the entry point for a tree that already
 * exists. bind fetches each child by id in one fixed order and stops at the first one that is
 * absent, so a holder is created only when every view is present. All fields are final and set
 * once by the private constructor, which only bind calls.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class ActivityAivideoMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout laySelectdate;

  @NonNull
  public final LinearLayout laySelectstore;

  @NonNull
  public final LinearLayout layState;

  @NonNull
  public final PullToRefreshListView listview;

  @NonNull
  public final RelativeLayout reltitlebarLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStorenum;

  @NonNull
  public final EditText tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that no
   * argument is null.
   */
  private ActivityAivideoMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout laySelectdate, @NonNull LinearLayout laySelectstore,
      @NonNull LinearLayout layState, @NonNull PullToRefreshListView listview,
      @NonNull RelativeLayout reltitlebarLayout, @NonNull TextView tvDate, @NonNull TextView tvLeft,
      @NonNull TextView tvState, @NonNull TextView tvStorenum, @NonNull EditText tvTitle) {
    this.rootView = rootView;
    this.laySelectdate = laySelectdate;
    this.laySelectstore = laySelectstore;
    this.layState = layState;
    this.listview = listview;
    this.reltitlebarLayout = reltitlebarLayout;
    this.tvDate = tvDate;
    this.tvLeft = tvLeft;
    this.tvState = tvState;
    this.tvStorenum = tvStorenum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAivideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false: the root stays detached and
    // has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAivideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false keeps the inflater returning the new root
    // itself. The addView below does the attaching, and it throws if parent is null.
    View root = inflater.inflate(R.layout.activity_aivideo_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAivideoMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      // Lookups run in the order the constructor takes its views, and the first id not found wins.
      // If both tv_date and tv_title are absent, the error names tv_date and tv_title is never
      // searched.
      id = R.id.lay_selectdate;
      LinearLayout laySelectdate = ViewBindings.findChildViewById(rootView, id);
      if (laySelectdate == null) {
        break missingId;
      }

      id = R.id.lay_selectstore;
      LinearLayout laySelectstore = ViewBindings.findChildViewById(rootView, id);
      if (laySelectstore == null) {
        break missingId;
      }

      id = R.id.lay_state;
      LinearLayout layState = ViewBindings.findChildViewById(rootView, id);
      if (layState == null) {
        break missingId;
      }

      id = R.id.listview;
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.reltitlebar_layout;
      RelativeLayout reltitlebarLayout = ViewBindings.findChildViewById(rootView, id);
      if (reltitlebarLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_storenum;
      TextView tvStorenum = ViewBindings.findChildViewById(rootView, id);
      if (tvStorenum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // This view is stored as an EditText despite its prefix. A view of another class under
      // tv_title makes the typed assignment throw ClassCastException before the null check.
      EditText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new ActivityAivideoMainBinding((LinearLayout) rootView, laySelectdate, laySelectstore,
          layState, listview, reltitlebarLayout, tvDate, tvLeft, tvState, tvStorenum, tvTitle);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName gives
    // the full package:type/entry form, which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
