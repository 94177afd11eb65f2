/*
 * Inflates layout_include_popup_choosegroup and binds a single ListView, found by the id
 * lv_city_listview_1, under a LinearLayout root. It reuses the first list id of the city popup but
 * requires only that one. bind throws if it is missing and otherwise casts the root to
 * LinearLayout.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class LayoutIncludePopupChoosegroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvCityListview1;

  private LayoutIncludePopupChoosegroupBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvCityListview1) {
    this.rootView = rootView;
    this.lvCityListview1 = lvCityListview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludePopupChoosegroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludePopupChoosegroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_include_popup_choosegroup, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, after inflation
      // has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludePopupChoosegroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.lv_city_listview_1;
      ListView lvCityListview1 = ViewBindings.findChildViewById(rootView, id);
      if (lvCityListview1 == null) {
        break missingId;
      }

      // The root cast happens only after the lookup, so a root of the wrong type fails with a
      // ClassCastException rather than the missing-view error.
      return new LayoutIncludePopupChoosegroupBinding((LinearLayout) rootView, lvCityListview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
