/*
 * Binds the fragment_renwudetail1 layout: inflate builds the tree, and bind finds the
 * PagerSlidingTabStrip and BannerViewPager beneath the LinearLayout root. bind throws a
 * NullPointerException naming the first id it cannot find, so a returned instance always holds
 * both views.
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

public final class FragmentRenwudetail1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip childtab;

  @NonNull
  public final BannerViewPager childviewpager;

  private FragmentRenwudetail1Binding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip childtab, @NonNull BannerViewPager childviewpager) {
    this.rootView = rootView;
    this.childtab = childtab;
    this.childviewpager = childviewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenwudetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only supplies layout parameters; when attachToParent is
   * true the root is added by hand, which needs a non-null parent.
   */
  @NonNull
  public static FragmentRenwudetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_renwudetail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenwudetail1Binding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // childtab is checked before childviewpager, so if both are missing the message names
    // childtab.
    missingId: {
      id = R.id.childtab;
      PagerSlidingTabStrip childtab = ViewBindings.findChildViewById(rootView, id);
      if (childtab == null) {
        break missingId;
      }

      id = R.id.childviewpager;
      BannerViewPager childviewpager = ViewBindings.findChildViewById(rootView, id);
      if (childviewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentRenwudetail1Binding((LinearLayout) rootView, childtab, childviewpager);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
