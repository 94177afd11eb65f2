/*
 * Binds the fguidea layout, a FrameLayout root holding a single ViewPager with ID
 * whatsnew_viewpager. inflate creates the tree and calls bind, which returns the binding if the
 * pager is found and throws otherwise.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.library.view.R;

public final class FguideaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager whatsnewViewpager;

  private FguideaBinding(@NonNull FrameLayout rootView, @NonNull ViewPager whatsnewViewpager) {
    this.rootView = rootView;
    this.whatsnewViewpager = whatsnewViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FguideaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FguideaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the FrameLayout root as the returned View; a null parent with
    // attachToParent true then fails at addView.
    View root = inflater.inflate(R.layout.fguidea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FguideaBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup, so a throw always names whatsnew_viewpager; the root must be a FrameLayout
    // or the cast fails with ClassCastException.
    missingId: {
      id = R.id.whatsnew_viewpager;
      ViewPager whatsnewViewpager = ViewBindings.findChildViewById(rootView, id);
      if (whatsnewViewpager == null) {
        break missingId;
      }

      return new FguideaBinding((FrameLayout) rootView, whatsnewViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
