/*
 * Binds the activity_home_sort_senior layout, a LinearLayout root that holds a BannerViewPager and
 * a PagerSlidingTabStrip, and exposes both as final fields. inflate always ends in bind. bind
 * looks up child_vp first and tabs second, and throws NullPointerException naming the first id it
 * cannot find.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.PagerSlidingTabStrip;
import com.dramerio.model.view.viewpager.BannerViewPager;

public final class ActivityHomeSortSeniorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager childVp;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  private ActivityHomeSortSeniorBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager childVp, @NonNull PagerSlidingTabStrip tabs) {
    this.rootView = rootView;
    this.childVp = childVp;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSortSeniorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSortSeniorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. When attachToParent is true, the
    // root is added to parent by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_home_sort_senior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSortSeniorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.child_vp;
      BannerViewPager childVp = ViewBindings.findChildViewById(rootView, id);
      if (childVp == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only once both lookups succeed. The cast assumes a LinearLayout root and throws
      // ClassCastException otherwise.
      return new ActivityHomeSortSeniorBinding((LinearLayout) rootView, childVp, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
