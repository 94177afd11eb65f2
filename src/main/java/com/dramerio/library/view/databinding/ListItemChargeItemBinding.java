/*
 * Gives typed access to a list row rooted at a LinearLayout that holds three text views: an
 * account title, a number and a recharge text. inflate builds the row from
 * R.layout.list_item_charge_item, optionally adds it to the parent, and passes it to bind. bind
 * finds the three text views by id and returns one binding, or throws a NullPointerException that
 * names the first missing id, so every field of an instance is non-null.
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

public final class ListItemChargeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRecharge;

  private ListItemChargeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccountTitle, @NonNull TextView tvNumber, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.tvAccountTitle = tvAccountTitle;
    this.tvNumber = tvNumber;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater produce matching layout params without
    // attaching. Attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.list_item_charge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChargeItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: account title, number, recharge. id tracks the last one tried. For
    // example, a row that lacks only tv_recharge passes two checks and then reports tv_recharge.
    missingId: {
      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three text views were found. A root of
      // another type fails here with ClassCastException.
      return new ListItemChargeItemBinding((LinearLayout) rootView, tvAccountTitle, tvNumber,
          tvRecharge);
    }
    // Reached only through a break. At that point id holds the first id whose lookup returned
    // null, and the message gets its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
