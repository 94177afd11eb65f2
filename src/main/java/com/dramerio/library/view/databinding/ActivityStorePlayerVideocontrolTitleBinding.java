/*
 * Binds the activity_store_player_videocontrol_title layout, a RelativeLayout root with four
 * required children, to typed fields. The inflate overloads route through bind. bind looks up each
 * id in turn, throws naming the first absent one, and otherwise builds the instance through the
 * private constructor.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityStorePlayerVideocontrolTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView playSpeed;

  @NonNull
  public final ImageView playcontroltitleBack;

  @NonNull
  public final TextView playcontroltitleBefore;

  @NonNull
  public final TextView playcontroltitleName;

  /**
   * Stores the references without checks; bind is its only caller and calls it only after all four
   * lookups succeed.
   */
  private ActivityStorePlayerVideocontrolTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView playSpeed, @NonNull ImageView playcontroltitleBack,
      @NonNull TextView playcontroltitleBefore, @NonNull TextView playcontroltitleName) {
    this.rootView = rootView;
    this.playSpeed = playSpeed;
    this.playcontroltitleBack = playcontroltitleBack;
    this.playcontroltitleBefore = playcontroltitleBefore;
    this.playcontroltitleName = playcontroltitleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorePlayerVideocontrolTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind receives the layout root, not the parent. When
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static ActivityStorePlayerVideocontrolTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_player_videocontrol_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks playSpeed, playcontroltitle_back, playcontroltitle_before and playcontroltitle_name in
   * that order. If the first two exist and playcontroltitle_before does not, the exception names
   * playcontroltitle_before, and playcontroltitle_name is never looked up.
   */
  @NonNull
  public static ActivityStorePlayerVideocontrolTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.playSpeed;
      TextView playSpeed = ViewBindings.findChildViewById(rootView, id);
      if (playSpeed == null) {
        break missingId;
      }

      id = R.id.playcontroltitle_back;
      ImageView playcontroltitleBack = ViewBindings.findChildViewById(rootView, id);
      if (playcontroltitleBack == null) {
        break missingId;
      }

      id = R.id.playcontroltitle_before;
      TextView playcontroltitleBefore = ViewBindings.findChildViewById(rootView, id);
      if (playcontroltitleBefore == null) {
        break missingId;
      }

      id = R.id.playcontroltitle_name;
      TextView playcontroltitleName = ViewBindings.findChildViewById(rootView, id);
      if (playcontroltitleName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's top view is not a RelativeLayout,
      // even when all four children were found.
      return new ActivityStorePlayerVideocontrolTitleBinding((RelativeLayout) rootView, playSpeed,
          playcontroltitleBack, playcontroltitleBefore, playcontroltitleName);
    }
    // id still holds the value from the failed lookup, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
