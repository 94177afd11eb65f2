/*
 * Gives typed access to a popup layout whose LinearLayout root is also exposed as the container,
 * together with a ListView. inflate builds the tree from R.layout.layout_store_videoplay_popup and
 * passes it to bind. bind finds the list by id and returns a complete binding, or throws a
 * NullPointerException that names the missing list id.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class LayoutStoreVideoplayPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStoreVideoplayPopup;

  @NonNull
  public final ListView lvStoreVideoplayPopup;

  private LayoutStoreVideoplayPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStoreVideoplayPopup, @NonNull ListView lvStoreVideoplayPopup) {
    this.rootView = rootView;
    this.llStoreVideoplayPopup = llStoreVideoplayPopup;
    this.lvStoreVideoplayPopup = lvStoreVideoplayPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreVideoplayPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreVideoplayPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the parent only shapes the layout params. The root is attached below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_store_videoplay_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreVideoplayPopupBinding bind(@NonNull View rootView) {
    // The container field and getRoot() return the same root object. This cast runs first, so a
    // root that is not a LinearLayout fails with ClassCastException before the list is looked up.
    LinearLayout llStoreVideoplayPopup = (LinearLayout) rootView;

    int id;
    // There is only one lookup, and it searches below the root. A list view placed as the root
    // itself would not be found, and the binding would throw.
    missingId: {
      id = R.id.lv_store_videoplay_popup;
      ListView lvStoreVideoplayPopup = ViewBindings.findChildViewById(rootView, id);
      if (lvStoreVideoplayPopup == null) {
        break missingId;
      }

      return new LayoutStoreVideoplayPopupBinding((LinearLayout) rootView, llStoreVideoplayPopup,
          lvStoreVideoplayPopup);
    }
    // Builds the message from the full resource name of lv_store_videoplay_popup, the only id that
    // can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
