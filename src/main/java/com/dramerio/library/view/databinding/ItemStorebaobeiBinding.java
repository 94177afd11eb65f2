/*
 * Gives typed access to the views of the item_storebaobei layout: a RecyclerView, a top
 * LinearLayout and five TextViews under a RelativeLayout root. Callers either use inflate, which
 * builds the view tree and hands it to bind, or call bind on a tree they already have. bind looks
 * up each child id in a fixed order and builds the object only when all seven are found. Otherwise
 * it throws a NullPointerException naming the first id it could not find.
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

public final class ItemStorebaobeiBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView imageRecycleview;

  @NonNull
  public final LinearLayout relTop;

  @NonNull
  public final TextView tvBaobeiindex;

  @NonNull
  public final TextView tvBaobeiren;

  @NonNull
  public final TextView tvBaobeitime;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvShengxiaoqi;

  private ItemStorebaobeiBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView imageRecycleview, @NonNull LinearLayout relTop,
      @NonNull TextView tvBaobeiindex, @NonNull TextView tvBaobeiren,
      @NonNull TextView tvBaobeitime, @NonNull TextView tvReason, @NonNull TextView tvShengxiaoqi) {
    this.rootView = rootView;
    this.imageRecycleview = imageRecycleview;
    this.relTop = relTop;
    this.tvBaobeiindex = tvBaobeiindex;
    this.tvBaobeiren = tvBaobeiren;
    this.tvBaobeitime = tvBaobeitime;
    this.tvReason = tvReason;
    this.tvShengxiaoqi = tvShengxiaoqi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorebaobeiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorebaobeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater derive layout params from
    // the parent but still return the layout's own root rather than the parent. The view is added
    // below only when asked.
    View root = inflater.inflate(R.layout.item_storebaobei, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorebaobeiBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. For example,
    // if rel_top is absent, the imageRecycleview check passes, id becomes R.id.rel_top, and that
    // name is the one reported.
    missingId: {
      id = R.id.imageRecycleview;
      RecyclerView imageRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycleview == null) {
        break missingId;
      }

      id = R.id.rel_top;
      LinearLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.tv_baobeiindex;
      TextView tvBaobeiindex = ViewBindings.findChildViewById(rootView, id);
      if (tvBaobeiindex == null) {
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

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemStorebaobeiBinding((RelativeLayout) rootView, imageRecycleview, relTop,
          tvBaobeiindex, tvBaobeiren, tvBaobeitime, tvReason, tvShengxiaoqi);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
