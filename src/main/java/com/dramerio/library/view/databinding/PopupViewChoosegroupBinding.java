/*
 * Binds the popup_view_choosegroup layout: a LinearLayout root holding two required TextViews.
 * Either inflate overload creates the views and hands the root to bind. bind looks up each child
 * by ID and throws if any is missing, so callers can use the public fields without null checks.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class PopupViewChoosegroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClickOutsideBg;

  @NonNull
  public final TextView tvClickOutsideDown;

  /**
   * Reached only from bind, once both views are known to be non-null.
   */
  private PopupViewChoosegroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClickOutsideBg, @NonNull TextView tvClickOutsideDown) {
    this.rootView = rootView;
    this.tvClickOutsideBg = tvClickOutsideBg;
    this.tvClickOutsideDown = tvClickOutsideDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewChoosegroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewChoosegroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach. Attaching is left to addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_view_choosegroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewChoosegroupBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null breaks out with id still set to that
    // view's ID. getResourceName then turns that ID into the name shown in the message.
    missingId: {
      id = R.id.tv_click_outside_bg;
      TextView tvClickOutsideBg = ViewBindings.findChildViewById(rootView, id);
      if (tvClickOutsideBg == null) {
        break missingId;
      }

      id = R.id.tv_click_outside_down;
      TextView tvClickOutsideDown = ViewBindings.findChildViewById(rootView, id);
      if (tvClickOutsideDown == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new PopupViewChoosegroupBinding((LinearLayout) rootView, tvClickOutsideBg,
          tvClickOutsideDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
