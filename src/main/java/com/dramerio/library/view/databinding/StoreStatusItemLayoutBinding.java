/*
 * Binds a layout whose RelativeLayout root must contain a tvStoreStatusName TextView, giving
 * callers typed access to that text view and the root, whether they inflate the layout or bind an
 * existing view.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class StoreStatusItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvStoreStatusName;

  private StoreStatusItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvStoreStatusName) {
    this.rootView = rootView;
    this.tvStoreStatusName = tvStoreStatusName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreStatusItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only provides layout params. attachToParent true
   * then calls addView on parent, so parent must not be null in that case.
   */
  @NonNull
  public static StoreStatusItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_status_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreStatusItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup guards this block, so a break always means tvStoreStatusName was not found
    // below the root.
    missingId: {
      id = R.id.tvStoreStatusName;
      TextView tvStoreStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStatusName == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if the bound root is of any other
      // type.
      return new StoreStatusItemLayoutBinding((RelativeLayout) rootView, tvStoreStatusName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
