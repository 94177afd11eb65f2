/*
 * Binds the fragment_store_data layout: three TextViews named as filter buttons, three ImageViews,
 * two LinearLayouts and a RecyclerView, all under a LinearLayout root. Both inflate overloads hand
 * off to bind, which finds the nine views in a fixed order and passes them to the private
 * constructor. The first lookup that finds nothing stops the rest and throws a
 * NullPointerException with that id's resource name. Callers read the resulting public final
 * fields directly.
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

public final class FragmentStoreDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the btn_filter1 view can be a TextView or any subclass such as
   * Button, but nothing outside that hierarchy.
   */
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

  /**
   * The binding only holds this reference; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvData;

  private FragmentStoreDataBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFilter1,
      @NonNull TextView btnFilter2, @NonNull TextView btnFilter3, @NonNull ImageView ivFilter1,
      @NonNull ImageView ivFilter2, @NonNull ImageView ivFilter3, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llFilter1, @NonNull RecyclerView rvData) {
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
  public static FragmentStoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null for the addView call; the inflate call
   * always passes false, so the inflater itself never attaches the root.
   */
  @NonNull
  public static FragmentStoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreDataBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Order decides which view is reported when several are missing: with rv_data and iv_filter2
    // both absent, the walk stops at iv_filter2, the fifth lookup, and rv_data is never checked.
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

      // rootView must be a LinearLayout, else this cast throws ClassCastException.
      return new FragmentStoreDataBinding((LinearLayout) rootView, btnFilter1, btnFilter2,
          btnFilter3, ivFilter1, ivFilter2, ivFilter3, llFilter, llFilter1, rvData);
    }
    // getResourceName converts the int id left by the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
