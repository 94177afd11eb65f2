/*
 * Binds the item_player_preset layout: a RelativeLayout root holding a TextView, two ImageViews
 * and a further RelativeLayout reached by its own id. Both inflate overloads end in bind, and
 * callers with an inflated view can call bind directly. bind looks up the four ids one after
 * another, stops with a NullPointerException naming the first id it cannot find, and otherwise
 * passes all four views and the cast root to the private constructor.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemPlayerPresetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemPreset;

  @NonNull
  public final ImageView itemPresetDefaultLogo;

  @NonNull
  public final ImageView itemPresetImage;

  @NonNull
  public final RelativeLayout itemPresetLy;

  private ItemPlayerPresetBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemPreset,
      @NonNull ImageView itemPresetDefaultLogo, @NonNull ImageView itemPresetImage,
      @NonNull RelativeLayout itemPresetLy) {
    this.rootView = rootView;
    this.itemPreset = itemPreset;
    this.itemPresetDefaultLogo = itemPresetDefaultLogo;
    this.itemPresetImage = itemPresetImage;
    this.itemPresetLy = itemPresetLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerPresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, which suits callers that will place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return this layout's root, which bind needs, while
    // the parent argument still lets the root get the container's LayoutParams. Attaching happens
    // afterwards through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_player_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerPresetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // The order is item_preset, item_preset_default_logo, item_preset_image, item_preset_ly, and
    // the first null ends the search. For example, with both image ids missing, the message names
    // item_preset_default_logo.
    missingId: {
      id = R.id.item_preset;
      TextView itemPreset = ViewBindings.findChildViewById(rootView, id);
      if (itemPreset == null) {
        break missingId;
      }

      id = R.id.item_preset_default_logo;
      ImageView itemPresetDefaultLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemPresetDefaultLogo == null) {
        break missingId;
      }

      id = R.id.item_preset_image;
      ImageView itemPresetImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPresetImage == null) {
        break missingId;
      }

      // This RelativeLayout is found by the item_preset_ly id below the root; it is a separate
      // field from the root returned by getRoot.
      id = R.id.item_preset_ly;
      RelativeLayout itemPresetLy = ViewBindings.findChildViewById(rootView, id);
      if (itemPresetLy == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemPlayerPresetBinding((RelativeLayout) rootView, itemPreset,
          itemPresetDefaultLogo, itemPresetImage, itemPresetLy);
    }
    // The id left in place by the failing lookup becomes a name such as
    // package:id/item_preset_image for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
