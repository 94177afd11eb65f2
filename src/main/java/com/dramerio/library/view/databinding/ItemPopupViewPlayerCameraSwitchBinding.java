/*
 * Holds the views of the item_popup_view_player_camera_switch layout under a LinearLayout root: a
 * plain View, two ImageViews, a TextView and a nested LinearLayout. bind fills these fields by
 * looking up one id at a time, and both inflate overloads route through bind. The private
 * constructor runs only after all five lookups succeed, so each public field refers to a view that
 * was present in the layout.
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

public final class ItemPopupViewPlayerCameraSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget with the divide_view id satisfies the lookup.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView itemPopupViewPlayerCameraSwitchName;

  @NonNull
  public final ImageView itemPopupViewPlayerCameraSwitchNameOnlineIcon;

  @NonNull
  public final LinearLayout layItem;

  private ItemPopupViewPlayerCameraSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull View divideView, @NonNull ImageView imageView,
      @NonNull TextView itemPopupViewPlayerCameraSwitchName,
      @NonNull ImageView itemPopupViewPlayerCameraSwitchNameOnlineIcon,
      @NonNull LinearLayout layItem) {
    this.rootView = rootView;
    this.divideView = divideView;
    this.imageView = imageView;
    this.itemPopupViewPlayerCameraSwitchName = itemPopupViewPlayerCameraSwitchName;
    this.itemPopupViewPlayerCameraSwitchNameOnlineIcon = itemPopupViewPlayerCameraSwitchNameOnlineIcon;
    this.layItem = layItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupViewPlayerCameraSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupViewPlayerCameraSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own LinearLayout root for bind rather
    // than the parent. The parent is still used to create the root's LayoutParams, and addView
    // attaches it only on request.
    View root = inflater.inflate(R.layout.item_popup_view_player_camera_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupViewPlayerCameraSwitchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Lookups follow the order divide_view, imageView, item_popup_view_player_camera_switch_name,
    // its online-icon id, lay_item. For example, if the name TextView and lay_item are both
    // missing, the exception reports the name id because it is checked first.
    missingId: {
      id = R.id.divide_view;
      // The lookup asks only for a View, so the type of the widget under divide_view is not
      // checked here.
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      // The resource id here is literally named imageView, unlike the underscore-style ids around
      // it.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_popup_view_player_camera_switch_name;
      TextView itemPopupViewPlayerCameraSwitchName = ViewBindings.findChildViewById(rootView, id);
      if (itemPopupViewPlayerCameraSwitchName == null) {
        break missingId;
      }

      id = R.id.item_popup_view_player_camera_switch_name_online_icon;
      ImageView itemPopupViewPlayerCameraSwitchNameOnlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPopupViewPlayerCameraSwitchNameOnlineIcon == null) {
        break missingId;
      }

      id = R.id.lay_item;
      LinearLayout layItem = ViewBindings.findChildViewById(rootView, id);
      if (layItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ItemPopupViewPlayerCameraSwitchBinding((LinearLayout) rootView, divideView,
          imageView, itemPopupViewPlayerCameraSwitchName, itemPopupViewPlayerCameraSwitchNameOnlineIcon,
          layItem);
    }
    // The failing id is turned back into a name such as package:id/lay_item, so the message says
    // which of the five views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
