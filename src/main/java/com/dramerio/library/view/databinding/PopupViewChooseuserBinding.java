/*
 * Binds the popup_view_chooseuser layout, whose RelativeLayout root holds an ImageView, a ListView
 * and a TextView. Inflating through either inflate overload, or passing an existing root to bind,
 * yields one instance with all three children resolved. If any child cannot be found, bind throws
 * rather than returning a partly filled binding.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class PopupViewChooseuserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconUserLoginArrow1;

  @NonNull
  public final ListView lvChooseUserList;

  @NonNull
  public final TextView tvClickOutsideBg;

  /**
   * Private; bind is the only caller, and it calls only after all three lookups succeed.
   */
  private PopupViewChooseuserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconUserLoginArrow1, @NonNull ListView lvChooseUserList,
      @NonNull TextView tvClickOutsideBg) {
    this.rootView = rootView;
    this.iconUserLoginArrow1 = iconUserLoginArrow1;
    this.lvChooseUserList = lvChooseUserList;
    this.tvClickOutsideBg = tvClickOutsideBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewChooseuserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewChooseuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the parent's layout
    // params while controlling attachment here. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.popup_view_chooseuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewChooseuserBinding bind(@NonNull View rootView) {
    int id;
    // The three views are checked in order: icon_user_login_arrow1, then lv_choose_user_list, then
    // tv_click_outside_bg. If the first two are found and the third is not, id still equals
    // R.id.tv_click_outside_bg after the break, and that name goes into the exception.
    missingId: {
      id = R.id.icon_user_login_arrow1;
      ImageView iconUserLoginArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (iconUserLoginArrow1 == null) {
        break missingId;
      }

      id = R.id.lv_choose_user_list;
      ListView lvChooseUserList = ViewBindings.findChildViewById(rootView, id);
      if (lvChooseUserList == null) {
        break missingId;
      }

      id = R.id.tv_click_outside_bg;
      TextView tvClickOutsideBg = ViewBindings.findChildViewById(rootView, id);
      if (tvClickOutsideBg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new PopupViewChooseuserBinding((RelativeLayout) rootView, iconUserLoginArrow1,
          lvChooseUserList, tvClickOutsideBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
