/*
 * Binds a CoordinatorLayout-rooted layout holding an AppBarLayout, a CollapsingToolbarLayout, a
 * Toolbar, a title TextView, an ImageView, an ExamineDetailTopView, a LinearLayout, a TabLayout
 * and a ViewPager. inflate loads the layout and passes its root to bind. bind finds each child by
 * ID in order and stops at the first missing one, throwing with its resource name. The coordinator
 * field is the root itself, so it is never looked up and cannot be missing.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dramerio.evaluation.view.ExamineDetailTopView;
import com.dramerio.library.model.evaluation.R;

public final class ActivityEvaluationDetailNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as the private rootView, exposed publicly under this name.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ExamineDetailTopView examineDetailTopView;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * An ImageView, not a TextView.
   */
  @NonNull
  public final ImageView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  private ActivityEvaluationDetailNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull ExamineDetailTopView examineDetailTopView, @NonNull LinearLayout layoutTab,
      @NonNull TabLayout tablayout, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ImageView tvRight,
      @NonNull TextView tvTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.examineDetailTopView = examineDetailTopView;
    this.layoutTab = layoutTab;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view this layout's root instead of parent. The add below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_evaluation_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationDetailNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. The
    // block's only normal exit is the return.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The coordinator is cast, not looked up. A root of another class fails here with
      // ClassCastException, after app_bar was already found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.examineDetailTopView;
      // The result is assigned to the ExamineDetailTopView type, so a view with this ID of another
      // class fails with ClassCastException rather than a missing-view error.
      ExamineDetailTopView examineDetailTopView = ViewBindings.findChildViewById(rootView, id);
      if (examineDetailTopView == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_right;
      ImageView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView and coordinator are passed as the same object.
      return new ActivityEvaluationDetailNewBinding((CoordinatorLayout) rootView, appBar,
          coordinator, examineDetailTopView, layoutTab, tablayout, toolbar, toolbarLayout, tvRight,
          tvTitle, viewpager);
    }
    // Suppose app_bar, examineDetailTopView, layout_tab and tablayout are present but toolbar is
    // missing. The message then ends with toolbar's ID name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
