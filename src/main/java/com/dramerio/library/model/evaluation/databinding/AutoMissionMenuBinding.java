/*
 * Binds the auto_mission_menu layout, rooted at a RelativeLayout, to a LinearLayout container and
 * four TextViews. The inflate overloads create the view tree, optionally attach it and then call
 * bind. bind looks up lay_pop, tv_all, tv_dsh, tv_wtg and tv_ytg in that order. It returns an
 * instance only when all five are present and otherwise throws for the first one missing.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class AutoMissionMenuBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; getRoot returns the same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container view found by lay_pop; no behaviour is attached here.
   */
  @NonNull
  public final LinearLayout layPop;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDsh;

  @NonNull
  public final TextView tvWtg;

  @NonNull
  public final TextView tvYtg;

  /**
   * Private; bind is the only caller, after each of the five lookups has succeeded.
   */
  private AutoMissionMenuBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layPop,
      @NonNull TextView tvAll, @NonNull TextView tvDsh, @NonNull TextView tvWtg,
      @NonNull TextView tvYtg) {
    this.rootView = rootView;
    this.layPop = layPop;
    this.tvAll = tvAll;
    this.tvDsh = tvDsh;
    this.tvWtg = tvWtg;
    this.tvYtg = tvYtg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoMissionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoMissionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attachment, which needs a non-null parent,
    // is done afterwards.
    View root = inflater.inflate(R.layout.auto_mission_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoMissionMenuBinding bind(@NonNull View rootView) {
    int id;
    // Example: with tv_all and tv_dsh present and tv_wtg absent, the break leaves id at
    // R.id.tv_wtg, and tv_ytg is not looked up.
    missingId: {
      id = R.id.lay_pop;
      // The lookup is generic, so a view with this ID of a different class fails at the assignment
      // with ClassCastException.
      LinearLayout layPop = ViewBindings.findChildViewById(rootView, id);
      if (layPop == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_dsh;
      TextView tvDsh = ViewBindings.findChildViewById(rootView, id);
      if (tvDsh == null) {
        break missingId;
      }

      id = R.id.tv_wtg;
      TextView tvWtg = ViewBindings.findChildViewById(rootView, id);
      if (tvWtg == null) {
        break missingId;
      }

      id = R.id.tv_ytg;
      TextView tvYtg = ViewBindings.findChildViewById(rootView, id);
      if (tvYtg == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new AutoMissionMenuBinding((RelativeLayout) rootView, layPop, tvAll, tvDsh, tvWtg,
          tvYtg);
    }
    // Only reached by a break, so id always refers to a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
