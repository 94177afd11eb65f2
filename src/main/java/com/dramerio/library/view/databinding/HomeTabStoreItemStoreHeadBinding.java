/*
 * Binds the home_tab_store_item_store_head layout, a LinearLayout root with three numbered sets of
 * container, percent text and total text, to final fields. The inflate overloads build the tree
 * and hand it to bind, which may also be given a tree inflated elsewhere. Lookups run containers
 * first, then percent texts, then total texts. The first child missing stops the rest and raises
 * an exception that names it.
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

public final class HomeTabStoreItemStoreHeadBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root has no public field of its own, so callers reach it through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTotal1;

  @NonNull
  public final LinearLayout llTotal2;

  @NonNull
  public final LinearLayout llTotal3;

  @NonNull
  public final TextView tvPercent1;

  @NonNull
  public final TextView tvPercent2;

  @NonNull
  public final TextView tvPercent3;

  @NonNull
  public final TextView tvTotal1;

  @NonNull
  public final TextView tvTotal2;

  @NonNull
  public final TextView tvTotal3;

  private HomeTabStoreItemStoreHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTotal1, @NonNull LinearLayout llTotal2, @NonNull LinearLayout llTotal3,
      @NonNull TextView tvPercent1, @NonNull TextView tvPercent2, @NonNull TextView tvPercent3,
      @NonNull TextView tvTotal1, @NonNull TextView tvTotal2, @NonNull TextView tvTotal3) {
    this.rootView = rootView;
    this.llTotal1 = llTotal1;
    this.llTotal2 = llTotal2;
    this.llTotal3 = llTotal3;
    this.tvPercent1 = tvPercent1;
    this.tvPercent2 = tvPercent2;
    this.tvPercent3 = tvPercent3;
    this.tvTotal1 = tvTotal1;
    this.tvTotal2 = tvTotal2;
    this.tvTotal3 = tvTotal3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabStoreItemStoreHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root's layout attributes get no LayoutParams, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabStoreItemStoreHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with true returns the parent instead of
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.home_tab_store_item_store_head, parent, false);
    if (attachToParent) {
      // This is valid only with a non-null parent, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabStoreItemStoreHeadBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still names the view whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.ll_total1;
      LinearLayout llTotal1 = ViewBindings.findChildViewById(rootView, id);
      if (llTotal1 == null) {
        break missingId;
      }

      id = R.id.ll_total2;
      LinearLayout llTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (llTotal2 == null) {
        break missingId;
      }

      id = R.id.ll_total3;
      LinearLayout llTotal3 = ViewBindings.findChildViewById(rootView, id);
      if (llTotal3 == null) {
        break missingId;
      }

      id = R.id.tv_percent1;
      TextView tvPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent1 == null) {
        break missingId;
      }

      id = R.id.tv_percent2;
      TextView tvPercent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent2 == null) {
        break missingId;
      }

      id = R.id.tv_percent3;
      TextView tvPercent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent3 == null) {
        break missingId;
      }

      id = R.id.tv_total1;
      TextView tvTotal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal1 == null) {
        break missingId;
      }

      id = R.id.tv_total2;
      TextView tvTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal2 == null) {
        break missingId;
      }

      id = R.id.tv_total3;
      TextView tvTotal3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal3 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new HomeTabStoreItemStoreHeadBinding((LinearLayout) rootView, llTotal1, llTotal2,
          llTotal3, tvPercent1, tvPercent2, tvPercent3, tvTotal1, tvTotal2, tvTotal3);
    }
    // For example, if tv_percent2 is absent, then ll_total1 to ll_total3 and tv_percent1 are found
    // and id is R.id.tv_percent2. getResourceName gives a name of the form package:id/tv_percent2,
    // and tv_percent3 and the three total texts are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
