/*
 * Binds the popup_view_player_camera_switch layout, a RelativeLayout root with one ListView child,
 * to a typed field. inflate creates the tree and calls bind, which checks that single child and
 * throws a NullPointerException with its resource name if it is absent.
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

public final class PopupViewPlayerCameraSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView popupViewPlayerCameraSwitchListview;

  private PopupViewPlayerCameraSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView popupViewPlayerCameraSwitchListview) {
    this.rootView = rootView;
    this.popupViewPlayerCameraSwitchListview = popupViewPlayerCameraSwitchListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewPlayerCameraSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewPlayerCameraSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root itself; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_view_player_camera_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewPlayerCameraSwitchBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; it is read only when the labeled block is left by break.
    int id;
    missingId: {
      id = R.id.popup_view_player_camera_switch_listview;
      // This also returns null when the root is not a ViewGroup, since there are then no children
      // to search.
      ListView popupViewPlayerCameraSwitchListview = ViewBindings.findChildViewById(rootView, id);
      if (popupViewPlayerCameraSwitchListview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even though the
      // ListView was found.
      return new PopupViewPlayerCameraSwitchBinding((RelativeLayout) rootView,
          popupViewPlayerCameraSwitchListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
