/*
 * Inflates layer_home_message_guide into a RelativeLayout root and binds the ImageView with id
 * icon_next under it. The icon_next id constant is the same one the collect-store guide binding
 * uses, but each binding searches only beneath its own root. A missing icon_next makes bind throw,
 * and a root that is not a RelativeLayout makes the cast fail.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class LayerHomeMessageGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconNext;

  private LayerHomeMessageGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconNext) {
    this.rootView = rootView;
    this.iconNext = iconNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerHomeMessageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: there is no parent to take LayoutParams from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerHomeMessageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layer_home_message_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerHomeMessageGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.icon_next;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      return new LayerHomeMessageGuideBinding((RelativeLayout) rootView, iconNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
