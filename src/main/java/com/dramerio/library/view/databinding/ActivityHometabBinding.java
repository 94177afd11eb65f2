/*
 * Binds the activity_hometab layout: a RelativeLayout root with a FrameLayout, a RelativeLayout
 * and a TextView, each kept as a final field. Views come either from inflate, which inflates
 * detached and can then add the root to a parent, or from bind applied to a root the caller
 * already has. bind checks fl_hometab_content, rel_hometab_bottom and tv_home_line in that order
 * and stops at the first one absent.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityHometabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flHometabContent;

  @NonNull
  public final RelativeLayout relHometabBottom;

  @NonNull
  public final TextView tvHomeLine;

  private ActivityHometabBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flHometabContent, @NonNull RelativeLayout relHometabBottom,
      @NonNull TextView tvHomeLine) {
    this.rootView = rootView;
    this.flHometabContent = flHometabContent;
    this.relHometabBottom = relHometabBottom;
    this.tvHomeLine = tvHomeLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHometabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHometabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hometab, parent, false);
    if (attachToParent) {
      // Done after inflating rather than by the inflater, so the returned root is the layout's own
      // view. parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHometabBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If rel_hometab_bottom is absent, the block breaks with id set to it and the tv_home_line
    // lookup never runs.
    missingId: {
      id = R.id.fl_hometab_content;
      FrameLayout flHometabContent = ViewBindings.findChildViewById(rootView, id);
      if (flHometabContent == null) {
        break missingId;
      }

      id = R.id.rel_hometab_bottom;
      RelativeLayout relHometabBottom = ViewBindings.findChildViewById(rootView, id);
      if (relHometabBottom == null) {
        break missingId;
      }

      id = R.id.tv_home_line;
      TextView tvHomeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLine == null) {
        break missingId;
      }

      // All three children were already found here, so only a root that is not a RelativeLayout
      // can fail, through the cast.
      return new ActivityHometabBinding((RelativeLayout) rootView, flHometabContent,
          relHometabBottom, tvHomeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
