/*
 * Wraps a popup row layout, whose root is a LinearLayout holding one required text view, in a
 * typed binding. Both inflate overloads end in bind. bind resolves the text view by id and throws
 * a NullPointerException naming the id if it is absent.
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

public final class LayoutItemviewStoreVideoratePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStoreVideoplayPopupName;

  /**
   * Private, so an instance is made only by bind, after the single child lookup has succeeded.
   */
  private LayoutItemviewStoreVideoratePopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStoreVideoplayPopupName) {
    this.rootView = rootView;
    this.tvStoreVideoplayPopupName = tvStoreVideoplayPopupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewStoreVideoratePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewStoreVideoratePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout params are resolved, but never attaches there. Adding is
    // done below so that bind gets the layout root rather than parent.
    View root = inflater.inflate(R.layout.layout_itemview_store_videorate_popup, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewStoreVideoratePopupBinding bind(@NonNull View rootView) {
    // With only one child, a single null check takes the place of the labeled loop the larger
    // bindings use, and the id is still at hand for the error message.
    int id = R.id.tv_store_videoplay_popup_name;
    TextView tvStoreVideoplayPopupName = ViewBindings.findChildViewById(rootView, id);
    if (tvStoreVideoplayPopupName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top element to be a LinearLayout.
    return new LayoutItemviewStoreVideoratePopupBinding((LinearLayout) rootView,
        tvStoreVideoplayPopupName);
  }
}
