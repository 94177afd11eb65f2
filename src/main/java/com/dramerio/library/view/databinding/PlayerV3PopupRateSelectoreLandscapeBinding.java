/*
 * Binds a popup layout whose RelativeLayout root holds a close image, a list and two
 * RelativeLayout containers. inflate builds the views from the layout resource and hands the root
 * to bind. bind looks up the four children in a fixed order and either builds the holder or throws
 * a NullPointerException naming the first absent ID. The holder only stores references; adapters,
 * listeners and visibility are set by the code that uses it.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class PlayerV3PopupRateSelectoreLandscapeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playerV3PopupSelectorRateLandscapeClose;

  @NonNull
  public final RelativeLayout playerV3PopupSelectorRateLandscapeLeftRly;

  @NonNull
  public final ListView playerV3PopupSelectorRateLandscapeListview;

  @NonNull
  public final RelativeLayout playerV3PopupSelectorRateLandscapeRightRly;

  /**
   * Only bind calls this, after every lookup has returned a view, so all four public fields are
   * non-null for the life of the holder.
   */
  private PlayerV3PopupRateSelectoreLandscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView playerV3PopupSelectorRateLandscapeClose,
      @NonNull RelativeLayout playerV3PopupSelectorRateLandscapeLeftRly,
      @NonNull ListView playerV3PopupSelectorRateLandscapeListview,
      @NonNull RelativeLayout playerV3PopupSelectorRateLandscapeRightRly) {
    this.rootView = rootView;
    this.playerV3PopupSelectorRateLandscapeClose = playerV3PopupSelectorRateLandscapeClose;
    this.playerV3PopupSelectorRateLandscapeLeftRly = playerV3PopupSelectorRateLandscapeLeftRly;
    this.playerV3PopupSelectorRateLandscapeListview = playerV3PopupSelectorRateLandscapeListview;
    this.playerV3PopupSelectorRateLandscapeRightRly = playerV3PopupSelectorRateLandscapeRightRly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same view that was passed to bind, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static PlayerV3PopupRateSelectoreLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached, and the caller must add it to a container or
    // window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerV3PopupRateSelectoreLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent, which bind needs;
    // when attachToParent is true the root is added by hand after inflation.
    View root = inflater.inflate(R.layout.player_v3_popup_rate_selectore_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerV3PopupRateSelectoreLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Order matters for error reporting: if both the close image and the list are missing, the
      // message names the close image, because the search stops at the first null.
      id = R.id.player_v3_popup_selector_rate_landscape_close;
      ImageView playerV3PopupSelectorRateLandscapeClose = ViewBindings.findChildViewById(rootView, id);
      if (playerV3PopupSelectorRateLandscapeClose == null) {
        break missingId;
      }

      id = R.id.player_v3_popup_selector_rate_landscape_left_rly;
      RelativeLayout playerV3PopupSelectorRateLandscapeLeftRly = ViewBindings.findChildViewById(rootView, id);
      if (playerV3PopupSelectorRateLandscapeLeftRly == null) {
        break missingId;
      }

      id = R.id.player_v3_popup_selector_rate_landscape_listview;
      ListView playerV3PopupSelectorRateLandscapeListview = ViewBindings.findChildViewById(rootView, id);
      if (playerV3PopupSelectorRateLandscapeListview == null) {
        break missingId;
      }

      id = R.id.player_v3_popup_selector_rate_landscape_right_rly;
      RelativeLayout playerV3PopupSelectorRateLandscapeRightRly = ViewBindings.findChildViewById(rootView, id);
      if (playerV3PopupSelectorRateLandscapeRightRly == null) {
        break missingId;
      }

      // If the layout's root is not a RelativeLayout, this cast throws ClassCastException rather
      // than the missing-view exception.
      return new PlayerV3PopupRateSelectoreLandscapeBinding((RelativeLayout) rootView,
          playerV3PopupSelectorRateLandscapeClose, playerV3PopupSelectorRateLandscapeLeftRly,
          playerV3PopupSelectorRateLandscapeListview, playerV3PopupSelectorRateLandscapeRightRly);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable; only one ID is reported even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
