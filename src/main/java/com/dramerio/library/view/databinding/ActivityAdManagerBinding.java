/*
 * Binds the ad-management layout, a FrameLayout root holding a SlipButton and a label, so callers
 * get both views as fields after one lookup pass. Inflation always goes through bind, which throws
 * a NullPointerException naming the first absent child ID.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.SlipButton;

public final class ActivityAdManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SlipButton sAdManager;

  @NonNull
  public final TextView tvShowPersonalAd;

  private ActivityAdManagerBinding(@NonNull FrameLayout rootView, @NonNull SlipButton sAdManager,
      @NonNull TextView tvShowPersonalAd) {
    this.rootView = rootView;
    this.sAdManager = sAdManager;
    this.tvShowPersonalAd = tvShowPersonalAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout parameters. attachToParent
    // true then adds the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ad_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdManagerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the ID that was just looked up, and the code after the block turns it
    // into a resource name for the message. For example, if s_ad_manager is found but
    // tv_show_personal_ad is not, the message names tv_show_personal_ad.
    missingId: {
      id = R.id.s_ad_manager;
      SlipButton sAdManager = ViewBindings.findChildViewById(rootView, id);
      if (sAdManager == null) {
        break missingId;
      }

      id = R.id.tv_show_personal_ad;
      TextView tvShowPersonalAd = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPersonalAd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or it throws ClassCastException.
      return new ActivityAdManagerBinding((FrameLayout) rootView, sAdManager, tvShowPersonalAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
