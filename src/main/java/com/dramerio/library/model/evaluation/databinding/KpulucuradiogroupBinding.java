/*
 * Wraps a two-text layout. The static inflate overloads build the root view and pass it to bind,
 * which looks up both required children by id and creates the binding, or throws an exception
 * naming the first id it could not find. The binding keeps only final references, so it never
 * searches the view tree again.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class KpulucuradiogroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ulucuradiogroupLeft;

  @NonNull
  public final TextView ulucuradiogroupRight;

  private KpulucuradiogroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ulucuradiogroupLeft, @NonNull TextView ulucuradiogroupRight) {
    this.rootView = rootView;
    this.ulucuradiogroupLeft = ulucuradiogroupLeft;
    this.ulucuradiogroupRight = ulucuradiogroupRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpulucuradiogroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpulucuradiogroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.kpulucuradiogroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpulucuradiogroupBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Lookups run in field order, and id always holds the id being tried, so after a break it
    // names the missing view. For example, a missing right view leaves id at
    // R.id.ulucuradiogroup_right.
    missingId: {
      id = R.id.ulucuradiogroup_left;
      TextView ulucuradiogroupLeft = ViewBindings.findChildViewById(rootView, id);
      if (ulucuradiogroupLeft == null) {
        break missingId;
      }

      id = R.id.ulucuradiogroup_right;
      TextView ulucuradiogroupRight = ViewBindings.findChildViewById(rootView, id);
      if (ulucuradiogroupRight == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout, even when both
      // children were found.
      return new KpulucuradiogroupBinding((RelativeLayout) rootView, ulucuradiogroupLeft,
          ulucuradiogroupRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
