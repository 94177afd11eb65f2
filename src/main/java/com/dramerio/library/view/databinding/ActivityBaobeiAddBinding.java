/*
 * Holds the eleven required child views of the activity_baobei_add layout under a RelativeLayout
 * root: a RecyclerView, a LinearLayout, two RelativeLayouts and seven TextViews. Both inflate
 * overloads build the tree and pass the inflated root to bind, which looks up each id in
 * constructor order. Any id without a matching descendant ends the lookups and raises a
 * NullPointerException naming it, so callers never see a holder with a null field. The fields are
 * final and public, so callers can read the views directly but cannot replace them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityBaobeiAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView imageRecycleview;

  @NonNull
  public final LinearLayout laybottom;

  @NonNull
  public final RelativeLayout relSelectdate;

  @NonNull
  public final RelativeLayout relSelectstore;

  @NonNull
  public final TextView tvBaobeiReason;

  @NonNull
  public final TextView tvSelectdate;

  @NonNull
  public final TextView tvSelectdateLeft;

  @NonNull
  public final TextView tvSelectstore;

  @NonNull
  public final TextView tvSelectstoreLeft;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvXinghao;

  /**
   * Private, so only bind creates instances, and only after all eleven lookups have succeeded.
   */
  private ActivityBaobeiAddBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView imageRecycleview, @NonNull LinearLayout laybottom,
      @NonNull RelativeLayout relSelectdate, @NonNull RelativeLayout relSelectstore,
      @NonNull TextView tvBaobeiReason, @NonNull TextView tvSelectdate,
      @NonNull TextView tvSelectdateLeft, @NonNull TextView tvSelectstore,
      @NonNull TextView tvSelectstoreLeft, @NonNull TextView tvSure, @NonNull TextView tvXinghao) {
    this.rootView = rootView;
    this.imageRecycleview = imageRecycleview;
    this.laybottom = laybottom;
    this.relSelectdate = relSelectdate;
    this.relSelectstore = relSelectstore;
    this.tvBaobeiReason = tvBaobeiReason;
    this.tvSelectdate = tvSelectdate;
    this.tvSelectdateLeft = tvSelectdateLeft;
    this.tvSelectstore = tvSelectstore;
    this.tvSelectstoreLeft = tvSelectstoreLeft;
    this.tvSure = tvSure;
    this.tvXinghao = tvXinghao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaobeiAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaobeiAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true, the inflater would return parent rather than the new root. Passing false and
    // calling addView keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.activity_baobei_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaobeiAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      // The same id constant is used in the activity_baobei_detail binding. Lookups are scoped to
      // the tree passed in, so each binding finds only the view in its own tree.
      id = R.id.imageRecycleview;
      RecyclerView imageRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycleview == null) {
        break missingId;
      }

      id = R.id.laybottom;
      LinearLayout laybottom = ViewBindings.findChildViewById(rootView, id);
      if (laybottom == null) {
        break missingId;
      }

      id = R.id.rel_selectdate;
      RelativeLayout relSelectdate = ViewBindings.findChildViewById(rootView, id);
      if (relSelectdate == null) {
        break missingId;
      }

      id = R.id.rel_selectstore;
      RelativeLayout relSelectstore = ViewBindings.findChildViewById(rootView, id);
      if (relSelectstore == null) {
        break missingId;
      }

      id = R.id.tv_baobei_reason;
      TextView tvBaobeiReason = ViewBindings.findChildViewById(rootView, id);
      if (tvBaobeiReason == null) {
        break missingId;
      }

      id = R.id.tv_selectdate;
      TextView tvSelectdate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectdate == null) {
        break missingId;
      }

      id = R.id.tv_selectdate_left;
      TextView tvSelectdateLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectdateLeft == null) {
        break missingId;
      }

      id = R.id.tv_selectstore;
      TextView tvSelectstore = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectstore == null) {
        break missingId;
      }

      id = R.id.tv_selectstore_left;
      TextView tvSelectstoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectstoreLeft == null) {
        break missingId;
      }

      // If the layout lacks only tv_sure, the nine lookups before it succeed and the block breaks
      // here. The error then names tv_sure, and tv_xinghao is never checked.
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_xinghao;
      TextView tvXinghao = ViewBindings.findChildViewById(rootView, id);
      if (tvXinghao == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root class throws ClassCastException
      // after all lookups have passed.
      return new ActivityBaobeiAddBinding((RelativeLayout) rootView, imageRecycleview, laybottom,
          relSelectdate, relSelectstore, tvBaobeiReason, tvSelectdate, tvSelectdateLeft,
          tvSelectstore, tvSelectstoreLeft, tvSure, tvXinghao);
    }
    // id holds whichever lookup broke out of the block. The resource name it gives is the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
