/*
 * Holds the six required children of the activity_baobei_detail layout under its RelativeLayout
 * root: a RecyclerView and five TextViews. inflate builds the tree and calls bind, which checks
 * each id in turn. bind either returns a holder with all six views or throws naming the first id
 * it could not find, so no field is ever null.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityBaobeiDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView imageRecycleview;

  @NonNull
  public final TextView tvBaobeiren;

  @NonNull
  public final TextView tvBaobeitime;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvShengxiaoqi;

  @NonNull
  public final TextView tvStore;

  /**
   * Only bind calls this, after each argument has been found non-null.
   */
  private ActivityBaobeiDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView imageRecycleview, @NonNull TextView tvBaobeiren,
      @NonNull TextView tvBaobeitime, @NonNull TextView tvReason, @NonNull TextView tvShengxiaoqi,
      @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.imageRecycleview = imageRecycleview;
    this.tvBaobeiren = tvBaobeiren;
    this.tvBaobeitime = tvBaobeitime;
    this.tvReason = tvReason;
    this.tvShengxiaoqi = tvShengxiaoqi;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaobeiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no parent layout params, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaobeiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning this layout's root instead of parent, which bind needs
    // for its search and cast. addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_baobei_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaobeiDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself. A view under this
      // id that is not a RecyclerView throws ClassCastException on assignment.
      id = R.id.imageRecycleview;
      RecyclerView imageRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycleview == null) {
        break missingId;
      }

      id = R.id.tv_baobeiren;
      TextView tvBaobeiren = ViewBindings.findChildViewById(rootView, id);
      if (tvBaobeiren == null) {
        break missingId;
      }

      id = R.id.tv_baobeitime;
      TextView tvBaobeitime = ViewBindings.findChildViewById(rootView, id);
      if (tvBaobeitime == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_shengxiaoqi;
      TextView tvShengxiaoqi = ViewBindings.findChildViewById(rootView, id);
      if (tvShengxiaoqi == null) {
        break missingId;
      }

      // This is the last lookup, so a missing tv_store is only reported after the five views
      // before it have been found.
      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a RelativeLayout.
      return new ActivityBaobeiDetailBinding((RelativeLayout) rootView, imageRecycleview,
          tvBaobeiren, tvBaobeitime, tvReason, tvShengxiaoqi, tvStore);
    }
    // Reached only through a break, with id set to the failed lookup, for example tv_reason when
    // the three earlier views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
