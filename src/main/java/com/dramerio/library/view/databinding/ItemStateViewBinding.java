/*
 * Binds the state-item layout, which is inflated straight into a parent supplied by the caller.
 * The binding's root is that parent, typed only as View, and the icon and text children are found
 * under it.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemStateViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvText;

  private ItemStateViewBinding(@NonNull View rootView, @NonNull ImageView ivState,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added to it and it then serves as the
    // binding root, so there is no detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. The
    // return value is not kept because bind searches parent directly, and calling this twice on
    // one parent adds the views twice.
    inflater.inflate(R.layout.item_state_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemStateViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // No cast is made, so rootView is stored as given.
      return new ItemStateViewBinding(rootView, ivState, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
