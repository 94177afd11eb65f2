/*
 * Binds the layout_itemview_store_history layout to four typed child views. Both inflate overloads
 * end in bind, which resolves the children in a fixed order and constructs the binding only once
 * all four are found. If any child is missing, no binding is returned and bind throws, naming the
 * first id that failed.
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
import com.dramerio.model.thridpart.view.CacheImageView;

public final class LayoutItemviewStoreHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemviewStoreHistoryIcon;

  @NonNull
  public final RelativeLayout rlItemviewStoreHistory;

  @NonNull
  public final TextView tvItemviewStoreHistoryName;

  @NonNull
  public final CacheImageView uivItemviewStoreHistoryPic;

  /**
   * Private, so a binding can only come from bind, with every argument already checked for null.
   */
  private LayoutItemviewStoreHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemviewStoreHistoryIcon,
      @NonNull RelativeLayout rlItemviewStoreHistory,
      @NonNull TextView tvItemviewStoreHistoryName,
      @NonNull CacheImageView uivItemviewStoreHistoryPic) {
    this.rootView = rootView;
    this.ivItemviewStoreHistoryIcon = ivItemviewStoreHistoryIcon;
    this.rlItemviewStoreHistory = rlItemviewStoreHistory;
    this.tvItemviewStoreHistoryName = tvItemviewStoreHistoryName;
    this.uivItemviewStoreHistoryPic = uivItemviewStoreHistoryPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewStoreHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewStoreHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; if attachToParent is true, the
    // explicit addView puts that same root into parent.
    View root = inflater.inflate(R.layout.layout_itemview_store_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewStoreHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // The checks run in this order, so when several views are missing, only the first one is
      // reported. For example, if both the icon and the name are absent, the error names
      // iv_itemview_store_history_icon.
      id = R.id.iv_itemview_store_history_icon;
      ImageView ivItemviewStoreHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemviewStoreHistoryIcon == null) {
        break missingId;
      }

      id = R.id.rl_itemview_store_history;
      RelativeLayout rlItemviewStoreHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlItemviewStoreHistory == null) {
        break missingId;
      }

      id = R.id.tv_itemview_store_history_name;
      TextView tvItemviewStoreHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewStoreHistoryName == null) {
        break missingId;
      }

      id = R.id.uiv_itemview_store_history_pic;
      // The generic lookup result is cast on assignment, so a view of another class at this id
      // throws ClassCastException instead of returning null.
      CacheImageView uivItemviewStoreHistoryPic = ViewBindings.findChildViewById(rootView, id);
      if (uivItemviewStoreHistoryPic == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root has another type fails here.
      return new LayoutItemviewStoreHistoryBinding((LinearLayout) rootView,
          ivItemviewStoreHistoryIcon, rlItemviewStoreHistory, tvItemviewStoreHistoryName,
          uivItemviewStoreHistoryPic);
    }
    // getResourceName turns the integer id left by the failed step into a readable package:id/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
