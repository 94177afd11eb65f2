/*
 * Wraps the item_yuqi_status_layout view tree in an object whose public fields hold its name text,
 * its select image and its RelativeLayout root. Both inflate overloads build the tree and pass it
 * to bind, which finds each child by id and fails at once if one is absent. bind can also be
 * called on a tree that already exists, and getRoot later returns the same root.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemYuqiStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemSelect;

  /**
   * This is the same object as rootView, because bind takes it from the root instead of looking it
   * up among the children.
   */
  @NonNull
  public final RelativeLayout relItem;

  private ItemYuqiStatusLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemName,
      @NonNull ImageView itemSelect, @NonNull RelativeLayout relItem) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemSelect = itemSelect;
    this.relItem = relItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYuqiStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuqiStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params apply to the root, but attaching is always
    // left false here and done by hand below. Passing attachToParent as true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_yuqi_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuqiStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the constructor. id keeps the last id
    // tried, so if item_name is found and item_select is not, the error names item_select.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_select;
      ImageView itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      RelativeLayout relItem = (RelativeLayout) rootView;

      return new ItemYuqiStatusLayoutBinding((RelativeLayout) rootView, itemName, itemSelect,
          relItem);
    }
    // This is reached only through a break, when id holds the first required view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
