/*
 * Binds the fragment_humanoid layout: inflate builds the view tree, and bind looks up a
 * FrameLayout, an ImageView and a TextView beneath the LinearLayout root, in that order, throwing
 * on the first one that is absent.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentHumanoidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flayoutHumanoid;

  @NonNull
  public final ImageView humanoidImg;

  @NonNull
  public final TextView humanoidTxtTime;

  private FragmentHumanoidBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flayoutHumanoid, @NonNull ImageView humanoidImg,
      @NonNull TextView humanoidTxtTime) {
    this.rootView = rootView;
    this.flayoutHumanoid = flayoutHumanoid;
    this.humanoidImg = humanoidImg;
    this.humanoidTxtTime = humanoidTxtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHumanoidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHumanoidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only shapes the layout params; a true attachToParent then
    // calls addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_humanoid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHumanoidBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the failing id; if flayout_humanoid and
    // humanoid_img resolve but humanoid_txt_time does not, the message carries the resource name
    // of humanoid_txt_time.
    missingId: {
      id = R.id.flayout_humanoid;
      FrameLayout flayoutHumanoid = ViewBindings.findChildViewById(rootView, id);
      if (flayoutHumanoid == null) {
        break missingId;
      }

      id = R.id.humanoid_img;
      ImageView humanoidImg = ViewBindings.findChildViewById(rootView, id);
      if (humanoidImg == null) {
        break missingId;
      }

      id = R.id.humanoid_txt_time;
      TextView humanoidTxtTime = ViewBindings.findChildViewById(rootView, id);
      if (humanoidTxtTime == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new FragmentHumanoidBinding((LinearLayout) rootView, flayoutHumanoid, humanoidImg,
          humanoidTxtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
