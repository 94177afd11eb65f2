/*
 * Binds a list item layout with a LinearLayout root that holds a checkbox, a RelativeLayout
 * container and a text view. Inflate produces the view tree from the layout resource and always
 * finishes in bind. Bind resolves the three children by id in a fixed order. When one is absent,
 * bind throws a NullPointerException that carries its resource name, so the public fields are
 * filled only when every child is found.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class LayoutItemviewCashaddPosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cashregistersettingsItemsCbxSelectPos;

  @NonNull
  public final RelativeLayout cashregistersettingsItemsRlSelectPos;

  @NonNull
  public final TextView cashregistersettingsItemsTxtSelectPos;

  private LayoutItemviewCashaddPosBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cashregistersettingsItemsCbxSelectPos,
      @NonNull RelativeLayout cashregistersettingsItemsRlSelectPos,
      @NonNull TextView cashregistersettingsItemsTxtSelectPos) {
    this.rootView = rootView;
    this.cashregistersettingsItemsCbxSelectPos = cashregistersettingsItemsCbxSelectPos;
    this.cashregistersettingsItemsRlSelectPos = cashregistersettingsItemsRlSelectPos;
    this.cashregistersettingsItemsTxtSelectPos = cashregistersettingsItemsTxtSelectPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewCashaddPosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root keeps default layout params until it
    // is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewCashaddPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent shape the layout params without attaching; the
    // explicit addView below does the attaching and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_itemview_cashadd_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewCashaddPosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run checkbox, container, text; the first absent one ends the block with id left at
    // its value, for example R.id.cashregistersettings_items_rl_select_pos if only the container
    // is missing.
    missingId: {
      id = R.id.cashregistersettings_items_cbx_select_pos;
      CheckBox cashregistersettingsItemsCbxSelectPos = ViewBindings.findChildViewById(rootView, id);
      if (cashregistersettingsItemsCbxSelectPos == null) {
        break missingId;
      }

      id = R.id.cashregistersettings_items_rl_select_pos;
      RelativeLayout cashregistersettingsItemsRlSelectPos = ViewBindings.findChildViewById(rootView, id);
      if (cashregistersettingsItemsRlSelectPos == null) {
        break missingId;
      }

      id = R.id.cashregistersettings_items_txt_select_pos;
      TextView cashregistersettingsItemsTxtSelectPos = ViewBindings.findChildViewById(rootView, id);
      if (cashregistersettingsItemsTxtSelectPos == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException rather than
      // reaching the error below.
      return new LayoutItemviewCashaddPosBinding((LinearLayout) rootView,
          cashregistersettingsItemsCbxSelectPos, cashregistersettingsItemsRlSelectPos,
          cashregistersettingsItemsTxtSelectPos);
    }
    // The numeric id is converted to its resource name so the thrown message identifies which
    // child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
