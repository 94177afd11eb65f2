/*
 * Holds only the LinearLayout root of home_tab_store_item_store and exposes no child views. bind
 * needs no id lookups, so it can fail only on a null root or on a root that is not a LinearLayout.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dramerio.library.view.R;

public final class HomeTabStoreItemStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeTabStoreItemStoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabStoreItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabStoreItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_tab_store_item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabStoreItemStoreBinding bind(@NonNull View rootView) {
    // Guards against a null root with a NullPointerException named after the parameter. The cast
    // below throws ClassCastException for any root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeTabStoreItemStoreBinding((LinearLayout) rootView);
  }
}
