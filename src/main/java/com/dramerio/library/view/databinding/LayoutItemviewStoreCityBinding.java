/*
 * Wraps the layout_itemview_store_city tree, a LinearLayout root holding one StoreCityHotItemView
 * and one StoreCityListItemView, so callers reach both through fields. inflate builds the tree and
 * defers to bind. bind resolves the two ids in order and constructs the binding only when both are
 * found. A missing child ends in a NullPointerException that names it.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.view.itemview.StoreCityHotItemView;
import com.dramerio.view.itemview.StoreCityListItemView;

public final class LayoutItemviewStoreCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StoreCityHotItemView schivStoreCityHot;

  @NonNull
  public final StoreCityListItemView sclivStoreCityList;

  /**
   * Private so that an instance exists only after bind has found both child views.
   */
  private LayoutItemviewStoreCityBinding(@NonNull LinearLayout rootView,
      @NonNull StoreCityHotItemView schivStoreCityHot,
      @NonNull StoreCityListItemView sclivStoreCityList) {
    this.rootView = rootView;
    this.schivStoreCityHot = schivStoreCityHot;
    this.sclivStoreCityList = sclivStoreCityList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewStoreCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewStoreCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns the inflated root for bind while still
    // deriving layout parameters from parent when one is given.
    View root = inflater.inflate(R.layout.layout_itemview_store_city, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewStoreCityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // If the hot view is present but scliv_store_city_list is not, the second check breaks and the
    // exception names the list view's id.
    missingId: {
      id = R.id.schiv_store_city_hot;
      StoreCityHotItemView schivStoreCityHot = ViewBindings.findChildViewById(rootView, id);
      if (schivStoreCityHot == null) {
        break missingId;
      }

      id = R.id.scliv_store_city_list;
      StoreCityListItemView sclivStoreCityList = ViewBindings.findChildViewById(rootView, id);
      if (sclivStoreCityList == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; any other root type fails with ClassCastException.
      return new LayoutItemviewStoreCityBinding((LinearLayout) rootView, schivStoreCityHot,
          sclivStoreCityList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
