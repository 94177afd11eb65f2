/*
 * Binds the widget_choose_icon_tab_bg layout. It exposes an inner LinearLayout, a plain View used
 * as tab_item_indicator, and two text views for name and number. Both inflate overloads go through
 * bind, which resolves the four ids in order and returns a binding only when all are present.
 * Otherwise it throws with the first missing id's resource name.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class WidgetChooseIconTabBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view whose id is R.id.layout. The field is named layout_2 while bind's local is
   * layout2, so searching for either name alone misses the other.
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * Typed only as View, so the layout may use any view class for this id without changing this
   * field.
   */
  @NonNull
  public final View tabItemIndicator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private WidgetChooseIconTabBgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout_2, @NonNull View tabItemIndicator, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.tabItemIndicator = tabItemIndicator;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChooseIconTabBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChooseIconTabBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so root is this layout's LinearLayout; the addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_choose_icon_tab_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChooseIconTabBgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order is layout, tab_item_indicator, tv_name, tv_num. If tv_name is missing, id names
    // tv_name and tv_num is not checked.
    missingId: {
      id = R.id.layout;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.tab_item_indicator;
      View tabItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabItemIndicator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element.
      return new WidgetChooseIconTabBgBinding((LinearLayout) rootView, layout2, tabItemIndicator,
          tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
