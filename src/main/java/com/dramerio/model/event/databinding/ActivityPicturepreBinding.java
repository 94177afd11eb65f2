/*
 * Gives typed access to the activity_picturepre layout: a RelativeLayout root and one required
 * zoomable image child. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up the child and wraps it with the root in an immutable holder, and it can also be called on a
 * tree inflated elsewhere.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.view.ZoomableImageViewNoCache;

public final class ActivityPicturepreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.civ_picture and typed as ZoomableImageViewNoCache, so the layout must
   * declare that class (or a subclass) under this id.
   */
  @NonNull
  public final ZoomableImageViewNoCache civPicture;

  private ActivityPicturepreBinding(@NonNull RelativeLayout rootView,
      @NonNull ZoomableImageViewNoCache civPicture) {
    this.rootView = rootView;
    this.civPicture = civPicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicturepreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturepreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets LayoutInflater take layout params from the
    // parent without adding the view, which is then added on the next line; attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_picturepre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturepreBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      int id;
      id = R.id.civ_picture;
      // findChildViewById searches below the root, so the image must be a descendant, not the root
      // itself.
      ZoomableImageViewNoCache civPicture = ViewBindings.findChildViewById(rootView, id);
      if (civPicture == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      // The cast throws ClassCastException if the inflated top view is not a RelativeLayout.
      return new ActivityPicturepreBinding((RelativeLayout) rootView, civPicture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
