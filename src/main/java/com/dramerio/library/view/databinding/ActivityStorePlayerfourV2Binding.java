/*
 * Binds the activity_store_playerfour_v2 layout to typed fields for its back image and its
 * NoScrollViewPager. Both inflate overloads build the view tree and hand its root to bind. bind
 * can also be called directly on a tree inflated elsewhere, and it either returns one object
 * holding the two views plus the RelativeLayout root or throws naming the view it could not find.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.NoScrollViewPager;

public final class ActivityStorePlayerfourV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final NoScrollViewPager viewpager;

  private ActivityStorePlayerfourV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorePlayerfourV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorePlayerfourV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is passed so the root can take layout params from it, but attaching is left false
    // here and done below with addView. A true attachToRoot therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_playerfour_v2, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorePlayerfourV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ActivityStorePlayerfourV2Binding((RelativeLayout) rootView, imgBack, viewpager);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // whose lookup returned null, for example the imgBack id when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
