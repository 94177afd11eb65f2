/*
 * Gives typed access to the views of the fragment_store_data_collect layout: three filter text
 * views with matching image views, two filter rows and a RecyclerView under a LinearLayout root.
 * Both inflate overloads build the view tree and hand it to bind. bind resolves each child by id
 * and only then calls the private constructor, so every public field of a returned instance refers
 * to a view that was found.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentStoreDataCollectBinding implements ViewBinding {
  /**
   * Same object bind received; getRoot returns it so the caller can place it in its own hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFilter1;

  @NonNull
  public final TextView btnFilter2;

  @NonNull
  public final TextView btnFilter3;

  @NonNull
  public final ImageView ivFilter1;

  @NonNull
  public final ImageView ivFilter2;

  @NonNull
  public final ImageView ivFilter3;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFilter1;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Only bind calls this, after all nine lookups succeed, so no argument reaches it null.
   */
  private FragmentStoreDataCollectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFilter1, @NonNull TextView btnFilter2, @NonNull TextView btnFilter3,
      @NonNull ImageView ivFilter1, @NonNull ImageView ivFilter2, @NonNull ImageView ivFilter3,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llFilter1,
      @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.btnFilter1 = btnFilter1;
    this.btnFilter2 = btnFilter2;
    this.btnFilter3 = btnFilter3;
    this.ivFilter1 = ivFilter1;
    this.ivFilter2 = ivFilter2;
    this.ivFilter3 = ivFilter3;
    this.llFilter = llFilter;
    this.llFilter1 = llFilter1;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreDataCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDataCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it only supplies layout params
    // for the root. Attaching, if asked, is done by addView below. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_store_data_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreDataCollectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup skip past the constructor call to the error path
    // below, so only a complete set of views reaches the return. Lookups run in field order. With
    // btn_filter1 and btn_filter2 found but btn_filter3 absent, id still holds R.id.btn_filter3 at
    // the break, and that name is reported even if later views are missing too.
    missingId: {
      id = R.id.btn_filter1;
      TextView btnFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter1 == null) {
        break missingId;
      }

      id = R.id.btn_filter2;
      TextView btnFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter2 == null) {
        break missingId;
      }

      id = R.id.btn_filter3;
      TextView btnFilter3 = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter3 == null) {
        break missingId;
      }

      id = R.id.iv_filter1;
      ImageView ivFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter1 == null) {
        break missingId;
      }

      id = R.id.iv_filter2;
      ImageView ivFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter2 == null) {
        break missingId;
      }

      id = R.id.iv_filter3;
      ImageView ivFilter3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter3 == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter1;
      LinearLayout llFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (llFilter1 == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound view is not a LinearLayout, after all
      // child lookups have already passed.
      return new FragmentStoreDataCollectBinding((LinearLayout) rootView, btnFilter1, btnFilter2,
          btnFilter3, ivFilter1, ivFilter2, ivFilter3, llFilter, llFilter1, rvData);
    }
    // getResourceName turns the integer id into its package:type/entry form, ending for example in
    // id/rv_data, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
