/*
 * Binds a one-row item layout with a LinearLayout root and a single required text view. Inflate
 * builds the tree and calls bind. Bind looks up the text view and throws a NullPointerException
 * naming its resource if it is absent.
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

public final class LayoutItemviewChoosecityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemviewChooseCity;

  private LayoutItemviewChoosecityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemviewChooseCity) {
    this.rootView = rootView;
    this.tvItemviewChooseCity = tvItemviewChooseCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewChoosecityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewChoosecityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_itemview_choosecity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewChoosecityBinding bind(@NonNull View rootView) {
    int id;
    // With a single child, the only id that can reach the error path is
    // R.id.tv_itemview_choose_city.
    missingId: {
      id = R.id.tv_itemview_choose_city;
      TextView tvItemviewChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewChooseCity == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutItemviewChoosecityBinding((LinearLayout) rootView, tvItemviewChooseCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
