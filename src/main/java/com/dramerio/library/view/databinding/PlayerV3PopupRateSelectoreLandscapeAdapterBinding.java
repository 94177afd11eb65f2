/*
 * Binds a row layout made of a LinearLayout root and one text view. Both inflate overloads end in
 * bind. bind finds the text view among the root's descendants and wraps the two references in an
 * immutable holder, or throws a NullPointerException naming the text view's resource ID if it is
 * absent. The holder sets no text or listeners; callers use the public field for that.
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

public final class PlayerV3PopupRateSelectoreLandscapeAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playerV3PopupRateSelectoreLandscapeAdapterName;

  /**
   * Private, so instances exist only after bind has found the text view, and the field is
   * therefore never null.
   */
  private PlayerV3PopupRateSelectoreLandscapeAdapterBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView playerV3PopupRateSelectoreLandscapeAdapterName) {
    this.rootView = rootView;
    this.playerV3PopupRateSelectoreLandscapeAdapterName = playerV3PopupRateSelectoreLandscapeAdapterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerV3PopupRateSelectoreLandscapeAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerV3PopupRateSelectoreLandscapeAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent;
    // parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.player_v3_popup_rate_selectore_landscape_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerV3PopupRateSelectoreLandscapeAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.player_v3_popup_rate_selectore_landscape_adapter_name;
      TextView playerV3PopupRateSelectoreLandscapeAdapterName = ViewBindings.findChildViewById(rootView, id);
      if (playerV3PopupRateSelectoreLandscapeAdapterName == null) {
        break missingId;
      }

      return new PlayerV3PopupRateSelectoreLandscapeAdapterBinding((LinearLayout) rootView,
          playerV3PopupRateSelectoreLandscapeAdapterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
