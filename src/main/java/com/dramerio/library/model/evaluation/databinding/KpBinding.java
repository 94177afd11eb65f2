/*
 * Binds a LinearLayout root holding a title bar, a PagerSlidingTabStrip, a left title text and a
 * ViewPager. inflate builds the tree from the kp layout and delegates to bind. bind resolves all
 * four children before the private constructor runs and throws, naming the first missing ID.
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
import androidx.viewpager.widget.ViewPager;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.view.PagerSlidingTabStrip;

public final class KpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relTitlebar;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final TextView tvTitlebarLeft;

  @NonNull
  public final ViewPager viewpager;

  private KpBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout relTitlebar,
      @NonNull PagerSlidingTabStrip tabs, @NonNull TextView tvTitlebarLeft,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.relTitlebar = relTitlebar;
    this.tabs = tabs;
    this.tvTitlebarLeft = tvTitlebarLeft;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so attaching is left to the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so leaving the block keeps it on the failing view. If
    // rel_titlebar and tabs resolve but tv_titlebar_left does not, viewpager is never searched and
    // the message names tv_titlebar_left.
    missingId: {
      id = R.id.rel_titlebar;
      RelativeLayout relTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (relTitlebar == null) {
        break missingId;
      }

      id = R.id.tabs;
      // tabs must be declared as the PagerSlidingTabStrip class from
      // com.dramerio.model.thridpart.view or a subclass, or the typed lookup throws
      // ClassCastException.
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_left;
      TextView tvTitlebarLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarLeft == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout.
      return new KpBinding((LinearLayout) rootView, relTitlebar, tabs, tvTitlebarLeft, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
