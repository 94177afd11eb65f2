/*
 * Inflates layer_home_collectstore_guide and binds its one required child, the ImageView with id
 * icon_next, keeping it alongside the RelativeLayout root. Both inflate overloads route to bind.
 * bind throws a NullPointerException naming icon_next if that view is absent, and otherwise casts
 * the root to RelativeLayout.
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

public final class LayerHomeCollectstoreGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconNext;

  private LayerHomeCollectstoreGuideBinding(@NonNull RelativeLayout rootView,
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
  public static LayerHomeCollectstoreGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerHomeCollectstoreGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated RelativeLayout itself, not the parent, and
    // that is the view bind must receive.
    View root = inflater.inflate(R.layout.layer_home_collectstore_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerHomeCollectstoreGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.icon_next;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      return new LayerHomeCollectstoreGuideBinding((RelativeLayout) rootView, iconNext);
    }
    // Only reached when icon_next is missing, so id always holds R.id.icon_next here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
