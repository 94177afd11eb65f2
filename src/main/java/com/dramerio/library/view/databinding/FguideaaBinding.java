/*
 * Binds the fguideaa layout: a FrameLayout root with one ImageView, img_fguidea. Callers inflate
 * or bind an existing view, then use imgFguidea and getRoot.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

/**
 * Holds exactly one child reference, set once in the private constructor.
 */
public final class FguideaaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFguidea;

  private FguideaaBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFguidea) {
    this.rootView = rootView;
    this.imgFguidea = imgFguidea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FguideaaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FguideaaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so the FrameLayout itself comes back; attaching, if asked,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fguideaa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FguideaaBinding bind(@NonNull View rootView) {
    int id;
    // If img_fguidea is not under rootView, the block is exited and the exception reports that
    // ID's resource name; a non-FrameLayout root fails at the cast instead.
    missingId: {
      id = R.id.img_fguidea;
      ImageView imgFguidea = ViewBindings.findChildViewById(rootView, id);
      if (imgFguidea == null) {
        break missingId;
      }

      return new FguideaaBinding((FrameLayout) rootView, imgFguidea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
