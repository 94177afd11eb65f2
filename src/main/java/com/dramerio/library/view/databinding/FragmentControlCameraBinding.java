/*
 * Holds typed references to the fragment_control_camera layout under a RelativeLayout root: a
 * PlayerPTZControlView, text labels, a preset frame, two buttons, a close image, four line
 * containers and five step labels. inflate builds the tree and passes it to bind. bind looks the
 * children up one by one and throws at the first one that is absent, naming its id. The root fills
 * two fields, so getRoot and playControlLinea return the same view. All fields are final and are
 * set once by the private constructor.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.uikit.PlayerPTZControlView;

public final class FragmentControlCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerPTZControlView cloud;

  @NonNull
  public final TextView controller;

  @NonNull
  public final FrameLayout flayoutPtzPreset;

  @NonNull
  public final Button playAdd;

  @NonNull
  public final ImageView playClose;

  /**
   * Taken from the root rather than looked up among its children, so bind never fails on it for a
   * missing id.
   */
  @NonNull
  public final RelativeLayout playControlLinea;

  @NonNull
  public final Button playReduced;

  @NonNull
  public final TextView playerV3PtzFragmentPresetNotice;

  @NonNull
  public final LinearLayout tvLine12;

  @NonNull
  public final LinearLayout tvLine23;

  @NonNull
  public final LinearLayout tvLine34;

  @NonNull
  public final LinearLayout tvLine45;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep4;

  @NonNull
  public final TextView tvStep5;

  private FragmentControlCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerPTZControlView cloud, @NonNull TextView controller,
      @NonNull FrameLayout flayoutPtzPreset, @NonNull Button playAdd, @NonNull ImageView playClose,
      @NonNull RelativeLayout playControlLinea, @NonNull Button playReduced,
      @NonNull TextView playerV3PtzFragmentPresetNotice, @NonNull LinearLayout tvLine12,
      @NonNull LinearLayout tvLine23, @NonNull LinearLayout tvLine34,
      @NonNull LinearLayout tvLine45, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvStep4, @NonNull TextView tvStep5) {
    this.rootView = rootView;
    this.cloud = cloud;
    this.controller = controller;
    this.flayoutPtzPreset = flayoutPtzPreset;
    this.playAdd = playAdd;
    this.playClose = playClose;
    this.playControlLinea = playControlLinea;
    this.playReduced = playReduced;
    this.playerV3PtzFragmentPresetNotice = playerV3PtzFragmentPresetNotice;
    this.tvLine12 = tvLine12;
    this.tvLine23 = tvLine23;
    this.tvLine34 = tvLine34;
    this.tvLine45 = tvLine45;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvStep5 = tvStep5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching. bind therefore receives the layout's own root, not parent.
    View root = inflater.inflate(R.layout.fragment_control_camera, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // Example: if cloud, controller and flayout_ptz_preset are found but play_add is absent, id
    // holds R.id.play_add at the break and that name goes into the message; the views after it are
    // not searched.
    missingId: {
      id = R.id.cloud;
      PlayerPTZControlView cloud = ViewBindings.findChildViewById(rootView, id);
      if (cloud == null) {
        break missingId;
      }

      id = R.id.controller;
      TextView controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.flayout_ptz_preset;
      FrameLayout flayoutPtzPreset = ViewBindings.findChildViewById(rootView, id);
      if (flayoutPtzPreset == null) {
        break missingId;
      }

      id = R.id.play_add;
      Button playAdd = ViewBindings.findChildViewById(rootView, id);
      if (playAdd == null) {
        break missingId;
      }

      id = R.id.play_close;
      ImageView playClose = ViewBindings.findChildViewById(rootView, id);
      if (playClose == null) {
        break missingId;
      }

      // No lookup and no null check: the field refers to the root itself, so it is cast directly.
      // A root that is not a RelativeLayout throws ClassCastException here, before the remaining
      // lookups run.
      RelativeLayout playControlLinea = (RelativeLayout) rootView;

      id = R.id.play_reduced;
      Button playReduced = ViewBindings.findChildViewById(rootView, id);
      if (playReduced == null) {
        break missingId;
      }

      id = R.id.player_v3_ptz_fragment_preset_notice;
      TextView playerV3PtzFragmentPresetNotice = ViewBindings.findChildViewById(rootView, id);
      if (playerV3PtzFragmentPresetNotice == null) {
        break missingId;
      }

      // Four connector containers, 1-2 through 4-5, followed by five step labels; all nine must be
      // present.
      id = R.id.tv_line_1_2;
      LinearLayout tvLine12 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine12 == null) {
        break missingId;
      }

      id = R.id.tv_line_2_3;
      LinearLayout tvLine23 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine23 == null) {
        break missingId;
      }

      id = R.id.tv_line_3_4;
      LinearLayout tvLine34 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine34 == null) {
        break missingId;
      }

      id = R.id.tv_line_4_5;
      LinearLayout tvLine45 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine45 == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step4;
      TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      id = R.id.tv_step5;
      TextView tvStep5 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep5 == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups succeeded. rootView is cast again for the root
      // field, which gives the same object as playControlLinea.
      return new FragmentControlCameraBinding((RelativeLayout) rootView, cloud, controller,
          flayoutPtzPreset, playAdd, playClose, playControlLinea, playReduced,
          playerV3PtzFragmentPresetNotice, tvLine12, tvLine23, tvLine34, tvLine45, tvStep1, tvStep2,
          tvStep3, tvStep4, tvStep5);
    }
    // Names the first missing id in package:type/entry form; throws Resources.NotFoundException if
    // the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
