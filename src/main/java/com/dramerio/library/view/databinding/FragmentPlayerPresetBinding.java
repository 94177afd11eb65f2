/*
 * Gives typed access to the fragment_player_preset layout: a LinearLayout root with two TextViews
 * around a ComGridView. Inflating goes through inflate, which leaves all lookups to bind. bind
 * checks the close view, then the grid, then the set view, and builds the binding only after all
 * three resolve. Code that inflated the same layout another way can call bind directly on that
 * root instead.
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
import com.dramerio.model.thridpart.view.ComGridView;

public final class FragmentPlayerPresetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playerV3FragmentPresetClose;

  @NonNull
  public final ComGridView playerV3FragmentPresetGridview;

  @NonNull
  public final TextView playerV3FragmentPresetSet;

  private FragmentPlayerPresetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView playerV3FragmentPresetClose,
      @NonNull ComGridView playerV3FragmentPresetGridview,
      @NonNull TextView playerV3FragmentPresetSet) {
    this.rootView = rootView;
    this.playerV3FragmentPresetClose = playerV3FragmentPresetClose;
    this.playerV3FragmentPresetGridview = playerV3FragmentPresetGridview;
    this.playerV3FragmentPresetSet = playerV3FragmentPresetSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so when attachToParent is true a failed lookup throws with
    // the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerPresetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.player_v3_fragment_preset_close;
      TextView playerV3FragmentPresetClose = ViewBindings.findChildViewById(rootView, id);
      if (playerV3FragmentPresetClose == null) {
        break missingId;
      }

      id = R.id.player_v3_fragment_preset_gridview;
      ComGridView playerV3FragmentPresetGridview = ViewBindings.findChildViewById(rootView, id);
      if (playerV3FragmentPresetGridview == null) {
        break missingId;
      }

      id = R.id.player_v3_fragment_preset_set;
      TextView playerV3FragmentPresetSet = ViewBindings.findChildViewById(rootView, id);
      if (playerV3FragmentPresetSet == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded. The order of the checks decides
      // which id the exception names when more than one view is missing: if close and grid are
      // both absent, only the close id is reported.
      return new FragmentPlayerPresetBinding((LinearLayout) rootView, playerV3FragmentPresetClose,
          playerV3FragmentPresetGridview, playerV3FragmentPresetSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
