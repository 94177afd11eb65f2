/*
 * Holds the two text views, path and uri, of the uri_item layout under a LinearLayout root.
 * inflate produces the root and bind fills the fields. bind returns a complete binding or throws,
 * so callers never see a null field.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class UriItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView path;

  @NonNull
  public final TextView uri;

  private UriItemBinding(@NonNull LinearLayout rootView, @NonNull TextView path, @NonNull TextView uri) {
    this.rootView = rootView;
    this.path = path;
    this.uri = uri;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UriItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UriItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root, so bind searches
    // inside it; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.uri_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UriItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // path is checked before uri. If both are absent, only path is named in the exception.
    missingId: {
      id = R.id.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.uri;
      TextView uri = ViewBindings.findChildViewById(rootView, id);
      if (uri == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new UriItemBinding((LinearLayout) rootView, path, uri);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
