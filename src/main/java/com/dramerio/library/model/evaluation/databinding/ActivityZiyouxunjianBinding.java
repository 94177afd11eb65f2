/*
 * Binds the activity_ziyouxunjian layout, whose root is a FrameLayout, to typed references for its
 * tab strip, text view and view pager. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child in a fixed order and builds the instance only
 * when all three are found. bind also works on a tree inflated by other code, and the fields never
 * change after construction.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.view.PagerSlidingTabStrip;

public final class ActivityZiyouxunjianBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed as FrameLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final TextView tvWeikaitong;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so every instance comes from bind, which has already checked that each reference is
   * non-null.
   */
  private ActivityZiyouxunjianBinding(@NonNull FrameLayout rootView,
      @NonNull PagerSlidingTabStrip tabs, @NonNull TextView tvWeikaitong,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.tvWeikaitong = tvWeikaitong;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZiyouxunjianBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZiyouxunjianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root, and false makes inflate
    // return the layout root rather than the parent; attachToParent is handled separately below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ziyouxunjian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZiyouxunjianBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block while id still holds that view's ID, so the
    // exception names the first missing child in lookup order.
    missingId: {
      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_weikaitong;
      TextView tvWeikaitong = ViewBindings.findChildViewById(rootView, id);
      if (tvWeikaitong == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ActivityZiyouxunjianBinding((FrameLayout) rootView, tabs, tvWeikaitong, viewpager);
    }
    // Converts the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
