/*
 * Wraps the event_detail_preview layout, whose RelativeLayout root holds an ImageView bound as
 * civPicture. inflate builds the tree and hands it to bind, which looks up only civ_picture and
 * otherwise reuses the root itself.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class EventDetailPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView civPicture;

  @NonNull
  public final RelativeLayout relRoot;

  /**
   * relRoot and rootView receive the same object from bind, so relRoot and getRoot() refer to one
   * view.
   */
  private EventDetailPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView civPicture, @NonNull RelativeLayout relRoot) {
    this.rootView = rootView;
    this.civPicture = civPicture;
    this.relRoot = relRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDetailPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventDetailPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so the layout's own root
    // comes back and addView attaches it only on request.
    View root = inflater.inflate(R.layout.event_detail_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDetailPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_picture;
      ImageView civPicture = ViewBindings.findChildViewById(rootView, id);
      if (civPicture == null) {
        break missingId;
      }

      // The root is reused here with a cast, not searched for, so this step cannot break out; a
      // root that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout relRoot = (RelativeLayout) rootView;

      return new EventDetailPreviewBinding((RelativeLayout) rootView, civPicture, relRoot);
    }
    // Reached only when civ_picture is missing, since that is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
