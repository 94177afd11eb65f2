/*
 * Exposes the views of item_discover_set_item through public final fields: two ImageViews, a
 * nested LinearLayout and two TextViews under a LinearLayout root. inflate creates the view and
 * hands it to bind. bind resolves the five children one by one, in the same order as the
 * constructor parameters. A returned binding has every field set, and a layout lacking any of the
 * five makes bind throw instead.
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

public final class ItemDiscoverSetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageModule;

  /**
   * A child LinearLayout found by ID, distinct from the private root of the same type.
   */
  @NonNull
  public final LinearLayout layOption;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvWeikaitong;

  private ItemDiscoverSetItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAdd,
      @NonNull ImageView imageModule, @NonNull LinearLayout layOption, @NonNull TextView tvOption,
      @NonNull TextView tvWeikaitong) {
    this.rootView = rootView;
    this.imageAdd = imageAdd;
    this.imageModule = imageModule;
    this.layOption = layOption;
    this.tvOption = tvOption;
    this.tvWeikaitong = tvWeikaitong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout params from it, while attachToRoot false keeps
    // the return value the item root. The manual addView below then does the attaching.
    View root = inflater.inflate(R.layout.item_discover_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverSetItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // Lookups run image_add, image_module, lay_option, tv_option, tv_weikaitong. With both
    // image_module and tv_option missing, only image_module is reported.
    missingId: {
      id = R.id.image_add;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.image_module;
      ImageView imageModule = ViewBindings.findChildViewById(rootView, id);
      if (imageModule == null) {
        break missingId;
      }

      id = R.id.lay_option;
      // The generic return type is inferred from this declaration, so a lay_option that is not a
      // LinearLayout fails with ClassCastException here rather than with the missing-view error.
      LinearLayout layOption = ViewBindings.findChildViewById(rootView, id);
      if (layOption == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_weikaitong;
      TextView tvWeikaitong = ViewBindings.findChildViewById(rootView, id);
      if (tvWeikaitong == null) {
        break missingId;
      }

      // Reached only after all five checks pass.
      return new ItemDiscoverSetItemBinding((LinearLayout) rootView, imageAdd, imageModule,
          layOption, tvOption, tvWeikaitong);
    }
    // getResourceName turns the int ID into a readable name such as a package prefix followed by
    // id/tv_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
