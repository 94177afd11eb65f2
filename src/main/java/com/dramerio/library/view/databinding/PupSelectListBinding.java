/*
 * Gives typed access to the pup_select_list layout: a dismiss LinearLayout, a ListView, and the
 * root LinearLayout, which is exposed both through getRoot and as popupWindow. inflate builds the
 * tree, and bind requires both ids, throwing with the first missing id's name.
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

public final class PupSelectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dismiss;

  /**
   * Only the view reference is held; no adapter or listener is set here.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout popupWindow;

  private PupSelectListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dismiss,
      @NonNull ListView listView, @NonNull LinearLayout popupWindow) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.listView = listView;
    this.popupWindow = popupWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PupSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PupSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the add is done by hand after
    // inflating.
    View root = inflater.inflate(R.layout.pup_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PupSelectListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dismiss;
      LinearLayout dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Taken from the root itself, so popupWindow and rootView are the same object.
      LinearLayout popupWindow = (LinearLayout) rootView;

      return new PupSelectListBinding((LinearLayout) rootView, dismiss, listView, popupWindow);
    }
    // Reached only by a break. For example, if list_view were absent, dismiss would already have
    // been found, id would be R.id.list_view, and the message would name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
