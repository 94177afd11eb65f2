/*
 * Gives typed access to the views of the acvivity_renwu layout: a LinearLayout root, two
 * ImageViews, a RelativeLayout, a TextView, a PagerSlidingTabStrip and a ViewPager. Both inflate
 * overloads inflate the layout and pass its root to bind. bind resolves the six children by id and
 * builds the binding only when all of them exist.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.PagerSlidingTabStrip;

public final class AcvivityRenwuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageadd;

  @NonNull
  public final ImageView imagesearch;

  @NonNull
  public final RelativeLayout relTitlebar;

  /**
   * This binding does not link tabs to viewpager; it only holds a reference to each.
   */
  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final TextView tvTitlebarLeft;

  @NonNull
  public final ViewPager viewpager;

  private AcvivityRenwuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageadd,
      @NonNull ImageView imagesearch, @NonNull RelativeLayout relTitlebar,
      @NonNull PagerSlidingTabStrip tabs, @NonNull TextView tvTitlebarLeft,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imageadd = imageadd;
    this.imagesearch = imagesearch;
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
  public static AcvivityRenwuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcvivityRenwuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root rather than parent, which bind
    // needs so it can cast to LinearLayout. addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.acvivity_renwu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcvivityRenwuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageadd;
      ImageView imageadd = ViewBindings.findChildViewById(rootView, id);
      if (imageadd == null) {
        break missingId;
      }

      id = R.id.imagesearch;
      ImageView imagesearch = ViewBindings.findChildViewById(rootView, id);
      if (imagesearch == null) {
        break missingId;
      }

      id = R.id.rel_titlebar;
      RelativeLayout relTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (relTitlebar == null) {
        break missingId;
      }

      id = R.id.tabs;
      // Lookups run in the order the fields are declared, so a layout missing both tabs and
      // viewpager reports tabs.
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

      // Reached only with all six views non-null. The cast holds only when rootView is the
      // layout's LinearLayout root.
      return new AcvivityRenwuBinding((LinearLayout) rootView, imageadd, imagesearch, relTitlebar,
          tabs, tvTitlebarLeft, viewpager);
    }
    // The labelled block is left only by break, so id here is the one whose lookup returned null.
    // It is turned into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
