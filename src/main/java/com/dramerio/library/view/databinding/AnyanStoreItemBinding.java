/*
 * Gives typed access to the four views of the anyan_store_item layout under a LinearLayout root.
 * inflate creates the tree and passes it to bind, which checks the views in field order. bind
 * throws on the first missing view, or returns a holder with every view set.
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

public final class AnyanStoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final TextView tvAddressAnyan;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStoreAnyan;

  /**
   * Private; instances come only from bind after each view was confirmed non-null.
   */
  private AnyanStoreItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNotice,
      @NonNull TextView tvAddressAnyan, @NonNull TextView tvPhone, @NonNull TextView tvStoreAnyan) {
    this.rootView = rootView;
    this.imgNotice = imgNotice;
    this.tvAddressAnyan = tvAddressAnyan;
    this.tvPhone = tvPhone;
    this.tvStoreAnyan = tvStoreAnyan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnyanStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnyanStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attach false gives the root layout params from that parent while
    // leaving it unattached, which is what a containing list expects for a row.
    View root = inflater.inflate(R.layout.anyan_store_item, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnyanStoreItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view and skips
    // the rest.
    missingId: {
      id = R.id.imgNotice;
      ImageView imgNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgNotice == null) {
        break missingId;
      }

      id = R.id.tvAddressAnyan;
      TextView tvAddressAnyan = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressAnyan == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStoreAnyan;
      TextView tvStoreAnyan = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAnyan == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires a LinearLayout root.
      return new AnyanStoreItemBinding((LinearLayout) rootView, imgNotice, tvAddressAnyan, tvPhone,
          tvStoreAnyan);
    }
    // Example: if tvPhone is absent, the message ends with its full package:id/tvPhone resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
