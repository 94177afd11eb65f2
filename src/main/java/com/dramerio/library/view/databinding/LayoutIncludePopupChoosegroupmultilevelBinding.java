/*
 * Inflates layout_include_popup_choosegroupmultilevel and binds three ListViews with ids
 * lv_city_listview_1 to _3 under a RelativeLayout root. Lookups and error handling follow the same
 * order as the city popup binding, but the root cast here is to RelativeLayout. The two layouts
 * therefore cannot be bound with each other's classes, even though their child ids match. bind
 * reports the first absent list by its resource name.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class LayoutIncludePopupChoosegroupmultilevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvCityListview1;

  @NonNull
  public final ListView lvCityListview2;

  @NonNull
  public final ListView lvCityListview3;

  private LayoutIncludePopupChoosegroupmultilevelBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvCityListview1, @NonNull ListView lvCityListview2,
      @NonNull ListView lvCityListview3) {
    this.rootView = rootView;
    this.lvCityListview1 = lvCityListview1;
    this.lvCityListview2 = lvCityListview2;
    this.lvCityListview3 = lvCityListview3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludePopupChoosegroupmultilevelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludePopupChoosegroupmultilevelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated RelativeLayout, and the parent, when given, only supplies
    // LayoutParams for it.
    View root = inflater.inflate(R.layout.layout_include_popup_choosegroupmultilevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludePopupChoosegroupmultilevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The constructor runs only inside this block after every check has passed, so an object is
    // never built with a null list.
    missingId: {
      id = R.id.lv_city_listview_1;
      ListView lvCityListview1 = ViewBindings.findChildViewById(rootView, id);
      if (lvCityListview1 == null) {
        break missingId;
      }

      id = R.id.lv_city_listview_2;
      ListView lvCityListview2 = ViewBindings.findChildViewById(rootView, id);
      if (lvCityListview2 == null) {
        break missingId;
      }

      id = R.id.lv_city_listview_3;
      ListView lvCityListview3 = ViewBindings.findChildViewById(rootView, id);
      if (lvCityListview3 == null) {
        break missingId;
      }

      return new LayoutIncludePopupChoosegroupmultilevelBinding((RelativeLayout) rootView,
          lvCityListview1, lvCityListview2, lvCityListview3);
    }
    // getResourceName gives the package:id/entry form, so a missing second list produces a message
    // ending in :id/lv_city_listview_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
