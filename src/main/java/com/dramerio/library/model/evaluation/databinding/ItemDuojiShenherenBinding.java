/*
 * Gives typed access to the item_duoji_shenheren layout, whose root is a ConstraintLayout holding
 * three TextViews. Unlike the RelativeLayout-based bindings, getRoot returns a ConstraintLayout,
 * so callers that store the root keep that type. bind performs three ordered lookups and either
 * builds the holder or throws, naming the missing view.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ItemDuojiShenherenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDjshenheren;

  @NonNull
  public final TextView tvDjshenherenLeft;

  @NonNull
  public final TextView tvDjshowshenherenall;

  private ItemDuojiShenherenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDjshenheren, @NonNull TextView tvDjshenherenLeft,
      @NonNull TextView tvDjshowshenherenall) {
    this.rootView = rootView;
    this.tvDjshenheren = tvDjshenheren;
    this.tvDjshenherenLeft = tvDjshenherenLeft;
    this.tvDjshowshenherenall = tvDjshowshenherenall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDuojiShenherenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDuojiShenherenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attachment is left to the explicit addView below. This
    // avoids adding the view twice and keeps bind working on the inflated root.
    View root = inflater.inflate(R.layout.item_duoji_shenheren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDuojiShenherenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    // Each failed lookup exits the labeled block with id pointing at that view. The first of the
    // three missing ids is the one reported.
    missingId: {
      id = R.id.tv_djshenheren;
      TextView tvDjshenheren = ViewBindings.findChildViewById(rootView, id);
      if (tvDjshenheren == null) {
        break missingId;
      }

      // This id mixes an underscore with a capital letter; the field name tvDjshenherenLeft comes
      // from it.
      id = R.id.tv_djshenherenLeft;
      TextView tvDjshenherenLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDjshenherenLeft == null) {
        break missingId;
      }

      id = R.id.tv_djshowshenherenall;
      TextView tvDjshowshenherenall = ViewBindings.findChildViewById(rootView, id);
      if (tvDjshowshenherenall == null) {
        break missingId;
      }

      // If the layout's root were changed to another ViewGroup type, this cast would throw even
      // though all three children resolved.
      return new ItemDuojiShenherenBinding((ConstraintLayout) rootView, tvDjshenheren,
          tvDjshenherenLeft, tvDjshowshenherenall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
