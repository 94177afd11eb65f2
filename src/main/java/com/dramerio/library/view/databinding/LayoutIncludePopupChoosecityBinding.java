/*
 * Inflates layout_include_popup_choosecity and binds three ListViews under its LinearLayout root,
 * with ids lv_city_listview_1, _2 and _3. bind walks the ids in that order and keeps each view it
 * finds in a local. It builds the object only after all three exist, and any gap throws with the
 * name of the first missing id. The same three id constants also serve the multilevel group popup
 * binding, whose root is a RelativeLayout instead.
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

public final class LayoutIncludePopupChoosecityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvCityListview1;

  @NonNull
  public final ListView lvCityListview2;

  @NonNull
  public final ListView lvCityListview3;

  private LayoutIncludePopupChoosecityBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvCityListview1, @NonNull ListView lvCityListview2,
      @NonNull ListView lvCityListview3) {
    this.rootView = rootView;
    this.lvCityListview1 = lvCityListview1;
    this.lvCityListview2 = lvCityListview2;
    this.lvCityListview3 = lvCityListview3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludePopupChoosecityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludePopupChoosecityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root equal to the LinearLayout. With attachToRoot true the inflater
    // would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_include_popup_choosecity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludePopupChoosecityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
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

      return new LayoutIncludePopupChoosecityBinding((LinearLayout) rootView, lvCityListview1,
          lvCityListview2, lvCityListview3);
    }
    // If, say, lists 1 and 2 are found but 3 is not, id holds R.id.lv_city_listview_3 when control
    // arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
