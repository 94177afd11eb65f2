/*
 * Gives typed access to a popup layout whose RelativeLayout root is also exposed as the container,
 * together with a ListView. inflate builds the tree from R.layout.layout_store_videorate_popup and
 * passes it to bind. bind finds the list by id and returns a binding with every field non-null, or
 * throws a NullPointerException that names the missing id.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class LayoutStoreVideoratePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvStoreVideoplayPopup;

  @NonNull
  public final RelativeLayout rlStoreVideoplayPopup;

  private LayoutStoreVideoratePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvStoreVideoplayPopup, @NonNull RelativeLayout rlStoreVideoplayPopup) {
    this.rootView = rootView;
    this.lvStoreVideoplayPopup = lvStoreVideoplayPopup;
    this.rlStoreVideoplayPopup = rlStoreVideoplayPopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreVideoratePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreVideoratePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params because attachToRoot is false. The root is
    // added to the parent below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_store_videorate_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreVideoratePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up first. A missing list is therefore reported before the root type is
      // ever checked.
      id = R.id.lv_store_videoplay_popup;
      ListView lvStoreVideoplayPopup = ViewBindings.findChildViewById(rootView, id);
      if (lvStoreVideoplayPopup == null) {
        break missingId;
      }

      // The container is the root itself, so this field and getRoot() refer to the same object. A
      // root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlStoreVideoplayPopup = (RelativeLayout) rootView;

      return new LayoutStoreVideoratePopupBinding((RelativeLayout) rootView, lvStoreVideoplayPopup,
          rlStoreVideoplayPopup);
    }
    // Only the list lookup can break out of the block, so this message always names
    // lv_store_videoplay_popup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
