/*
 * Binds the fragment_player_preset_select layout, a LinearLayout root holding a back TextView and
 * a ComGridView, into two public final fields. Both inflate overloads end in bind, which looks up
 * the back view first and the grid second and constructs the binding only when both exist. A
 * missing view stops the lookups and raises a NullPointerException carrying that view's resource
 * name.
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

public final class FragmentPlayerPresetSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playerV3FragmentPresetSelectBack;

  @NonNull
  public final ComGridView playerV3FragmentPresetSelectGridview;

  private FragmentPlayerPresetSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView playerV3FragmentPresetSelectBack,
      @NonNull ComGridView playerV3FragmentPresetSelectGridview) {
    this.rootView = rootView;
    this.playerV3FragmentPresetSelectBack = playerV3FragmentPresetSelectBack;
    this.playerV3FragmentPresetSelectGridview = playerV3FragmentPresetSelectGridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerPresetSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerPresetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind gets the inflated view; inflating with
    // attachToRoot true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_player_preset_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerPresetSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.player_v3_fragment_preset_select_back;
      TextView playerV3FragmentPresetSelectBack = ViewBindings.findChildViewById(rootView, id);
      if (playerV3FragmentPresetSelectBack == null) {
        break missingId;
      }

      id = R.id.player_v3_fragment_preset_select_gridview;
      ComGridView playerV3FragmentPresetSelectGridview = ViewBindings.findChildViewById(rootView, id);
      if (playerV3FragmentPresetSelectGridview == null) {
        break missingId;
      }

      // The back view and the grid go to the constructor in declaration order. The root must be a
      // LinearLayout, or the cast throws a ClassCastException.
      return new FragmentPlayerPresetSelectBinding((LinearLayout) rootView,
          playerV3FragmentPresetSelectBack, playerV3FragmentPresetSelectGridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
