/*
 * Binds the create_event_item_preview layout, a RelativeLayout root holding one required image
 * child. Both inflate overloads funnel into bind, which looks up the image by id and stores it
 * alongside the root. The relRoot field and getRoot() hand back the same object.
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

public final class CreateEventItemPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a plain ImageView, while ActivityPicturepreBinding binds the same civ_picture id name
   * as a ZoomableImageViewNoCache; each layout's XML decides the concrete class.
   */
  @NonNull
  public final ImageView civPicture;

  @NonNull
  public final RelativeLayout relRoot;

  private CreateEventItemPreviewBinding(@NonNull RelativeLayout rootView,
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
  public static CreateEventItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateEventItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.create_event_item_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateEventItemPreviewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      int id;
      id = R.id.civ_picture;
      ImageView civPicture = ViewBindings.findChildViewById(rootView, id);
      if (civPicture == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      // relRoot is the root itself rather than a lookup result, because findChildViewById only
      // searches below the root; the cast fails with ClassCastException for any other root type.
      RelativeLayout relRoot = (RelativeLayout) rootView;

      return new CreateEventItemPreviewBinding((RelativeLayout) rootView, civPicture, relRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
