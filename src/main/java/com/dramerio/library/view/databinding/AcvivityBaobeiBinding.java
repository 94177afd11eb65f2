/*
 * Gives typed access to the views of the acvivity_baobei layout: a LinearLayout root, three
 * LinearLayouts, a PullToRefreshListView and three TextViews. Both inflate overloads inflate the
 * layout and hand its root to bind. bind resolves the seven children by id in a fixed order and
 * builds the binding only when all of them are found; otherwise it throws. Callers reach the views
 * through the public final fields and reach the root through getRoot.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class AcvivityBaobeiBinding implements ViewBinding {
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
  public final TextView tvDate;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStorenum;

  private AcvivityBaobeiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout laySelectdate, @NonNull LinearLayout laySelectstore,
      @NonNull LinearLayout layState, @NonNull PullToRefreshListView listview,
      @NonNull TextView tvDate, @NonNull TextView tvState, @NonNull TextView tvStorenum) {
    this.rootView = rootView;
    this.laySelectdate = laySelectdate;
    this.laySelectstore = laySelectstore;
    this.layState = layState;
    this.listview = listview;
    this.tvDate = tvDate;
    this.tvState = tvState;
    this.tvStorenum = tvStorenum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcvivityBaobeiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcvivityBaobeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root, not parent. addView
    // below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.acvivity_baobei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcvivityBaobeiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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
      // The result is assigned as the requested type, so a view of another class under the id
      // listview fails with ClassCastException instead of reaching the null check.
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      // All seven views were found, so the constructor gets no nulls. rootView must be the
      // layout's LinearLayout root for the cast to hold.
      return new AcvivityBaobeiBinding((LinearLayout) rootView, laySelectdate, laySelectstore,
          layState, listview, tvDate, tvState, tvStorenum);
    }
    // id still holds the id that failed. If only lay_state is absent, the message names it in
    // package:id/lay_state form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
