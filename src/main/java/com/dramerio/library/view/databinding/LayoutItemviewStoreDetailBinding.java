/*
 * Exposes the icon, click container and property text of the layout_itemview_store_detail tree,
 * whose root is a LinearLayout, as fields. Both inflate overloads inflate that layout and call
 * bind. bind checks the three child ids in a fixed order and builds the binding only when all
 * three exist. On the first absent id it throws a NullPointerException carrying that id's resource
 * name, so callers never receive a partly filled binding.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class LayoutItemviewStoreDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemviewStoreDetailIcon;

  @NonNull
  public final RelativeLayout rlItemviewStoreDetailClick;

  @NonNull
  public final TextView tvItemviewStoreDetailProperty;

  /**
   * Reached only from bind after every argument has been checked for null.
   */
  private LayoutItemviewStoreDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemviewStoreDetailIcon,
      @NonNull RelativeLayout rlItemviewStoreDetailClick,
      @NonNull TextView tvItemviewStoreDetailProperty) {
    this.rootView = rootView;
    this.ivItemviewStoreDetailIcon = ivItemviewStoreDetailIcon;
    this.rlItemviewStoreDetailClick = rlItemviewStoreDetailClick;
    this.tvItemviewStoreDetailProperty = tvItemviewStoreDetailProperty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflated root, not parent, is what bind receives; parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.layout_itemview_store_detail, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewStoreDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Lookups run icon, click container, then property text. If only the property TextView is
    // missing, the first two pass, the third breaks, and id holds
    // R.id.tv_itemview_store_detail_property for the message.
    missingId: {
      id = R.id.iv_itemview_store_detail_icon;
      ImageView ivItemviewStoreDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemviewStoreDetailIcon == null) {
        break missingId;
      }

      id = R.id.rl_itemview_store_detail_click;
      RelativeLayout rlItemviewStoreDetailClick = ViewBindings.findChildViewById(rootView, id);
      if (rlItemviewStoreDetailClick == null) {
        break missingId;
      }

      id = R.id.tv_itemview_store_detail_property;
      TextView tvItemviewStoreDetailProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewStoreDetailProperty == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException for any other root
      // type.
      return new LayoutItemviewStoreDetailBinding((LinearLayout) rootView, ivItemviewStoreDetailIcon,
          rlItemviewStoreDetailClick, tvItemviewStoreDetailProperty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message ends with the full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
