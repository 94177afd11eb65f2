/*
 * Gives typed access to an arrow ImageView and date and name TextViews in the
 * item_update_log_layout layout, whose root is a LinearLayout. inflate creates the tree and hands
 * it to bind, which finds the three children by id. If one is absent, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemUpdateLogLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; bind casts the root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemName;

  private ItemUpdateLogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowRight,
      @NonNull TextView itemDate, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.itemDate = itemDate;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot false keeps the result as the layout's
    // own root.
    View root = inflater.inflate(R.layout.item_update_log_layout, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateLogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is arrow, date, name. For example, with arrow_right present but item_date absent,
    // id ends as R.id.item_date and item_name is never searched.
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemUpdateLogLayoutBinding((LinearLayout) rootView, arrowRight, itemDate,
          itemName);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
