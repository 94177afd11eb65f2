/*
 * Binds the popup_view_choosewifi layout: a RelativeLayout root with a ListView and a TextView.
 * The inflate overloads inflate the layout, attach it only on request, and pass the root to bind.
 * bind resolves both children by ID before building the object, so the fields are always non-null.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class PopupViewChoosewifiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvChooseWifiList;

  @NonNull
  public final TextView tvClickOutsideBg;

  /**
   * Only bind constructs this, after confirming that both children exist.
   */
  private PopupViewChoosewifiBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvChooseWifiList, @NonNull TextView tvClickOutsideBg) {
    this.rootView = rootView;
    this.lvChooseWifiList = lvChooseWifiList;
    this.tvClickOutsideBg = tvClickOutsideBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewChoosewifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewChoosewifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so addView below is the only attach step. That step
    // dereferences parent, which must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_view_choosewifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewChoosewifiBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds whichever of the two IDs failed first. If lv_choose_wifi_list is
    // missing, tv_click_outside_bg is never looked up.
    missingId: {
      id = R.id.lv_choose_wifi_list;
      ListView lvChooseWifiList = ViewBindings.findChildViewById(rootView, id);
      if (lvChooseWifiList == null) {
        break missingId;
      }

      id = R.id.tv_click_outside_bg;
      TextView tvClickOutsideBg = ViewBindings.findChildViewById(rootView, id);
      if (tvClickOutsideBg == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a RelativeLayout.
      return new PopupViewChoosewifiBinding((RelativeLayout) rootView, lvChooseWifiList,
          tvClickOutsideBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
