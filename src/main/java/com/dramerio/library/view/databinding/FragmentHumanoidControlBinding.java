/*
 * Binds the fragment_humanoid_control layout, whose root is a RelativeLayout, to nine typed child
 * fields: four Buttons, four RelativeLayouts and a WaveView from another package. inflate produces
 * the tree and passes it to bind. bind checks the ids in the same order as the fields and stops at
 * the first one missing, throwing with that id's resource name. Instances are built only by bind
 * and hold the views for as long as the caller keeps the binding.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.WaveView;

public final class FragmentHumanoidControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button humanoidAlarm;

  @NonNull
  public final Button humanoidControlCreateEvent;

  @NonNull
  public final RelativeLayout humanoidControlMiddle;

  @NonNull
  public final Button humanoidControlOfflineDisposal;

  @NonNull
  public final Button humanoidControlSiri;

  /**
   * The only field whose type is not a platform widget; bind assigns it from whatever view has the
   * matching id, so that view must be a WaveView.
   */
  @NonNull
  public final WaveView humanoidControlSiriAnim;

  @NonNull
  public final RelativeLayout humanoidControlSiriLayout;

  /**
   * Field names drop the underscore of their ids: this one maps to R.id.relativeLayout4 and the
   * next to R.id.relativeLayout_5.
   */
  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  private FragmentHumanoidControlBinding(@NonNull RelativeLayout rootView,
      @NonNull Button humanoidAlarm, @NonNull Button humanoidControlCreateEvent,
      @NonNull RelativeLayout humanoidControlMiddle, @NonNull Button humanoidControlOfflineDisposal,
      @NonNull Button humanoidControlSiri, @NonNull WaveView humanoidControlSiriAnim,
      @NonNull RelativeLayout humanoidControlSiriLayout, @NonNull RelativeLayout relativeLayout4,
      @NonNull RelativeLayout relativeLayout5) {
    this.rootView = rootView;
    this.humanoidAlarm = humanoidAlarm;
    this.humanoidControlCreateEvent = humanoidControlCreateEvent;
    this.humanoidControlMiddle = humanoidControlMiddle;
    this.humanoidControlOfflineDisposal = humanoidControlOfflineDisposal;
    this.humanoidControlSiri = humanoidControlSiri;
    this.humanoidControlSiriAnim = humanoidControlSiriAnim;
    this.humanoidControlSiriLayout = humanoidControlSiriLayout;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHumanoidControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHumanoidControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent's type without adding it; attaching, if asked for, happens below and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_humanoid_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHumanoidControlBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps out of this block to the throw, and because id is reassigned right
    // before each lookup, it names the view that failed. For example, if the six views through
    // humanoid_control_siri_anim resolve but humanoid_control_siri_layout does not, the message
    // names humanoid_control_siri_layout and nothing is constructed.
    missingId: {
      id = R.id.humanoid_alarm;
      Button humanoidAlarm = ViewBindings.findChildViewById(rootView, id);
      if (humanoidAlarm == null) {
        break missingId;
      }

      id = R.id.humanoid_control_create_event;
      Button humanoidControlCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (humanoidControlCreateEvent == null) {
        break missingId;
      }

      id = R.id.humanoid_control_middle;
      RelativeLayout humanoidControlMiddle = ViewBindings.findChildViewById(rootView, id);
      if (humanoidControlMiddle == null) {
        break missingId;
      }

      id = R.id.humanoid_control_offline_disposal;
      Button humanoidControlOfflineDisposal = ViewBindings.findChildViewById(rootView, id);
      if (humanoidControlOfflineDisposal == null) {
        break missingId;
      }

      id = R.id.humanoid_control_siri;
      Button humanoidControlSiri = ViewBindings.findChildViewById(rootView, id);
      if (humanoidControlSiri == null) {
        break missingId;
      }

      id = R.id.humanoid_control_siri_anim;
      WaveView humanoidControlSiriAnim = ViewBindings.findChildViewById(rootView, id);
      if (humanoidControlSiriAnim == null) {
        break missingId;
      }

      id = R.id.humanoid_control_siri_layout;
      RelativeLayout humanoidControlSiriLayout = ViewBindings.findChildViewById(rootView, id);
      if (humanoidControlSiriLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.relativeLayout_5;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      // Reached only with all nine views non-null; the cast throws ClassCastException unless the
      // root view is a RelativeLayout.
      return new FragmentHumanoidControlBinding((RelativeLayout) rootView, humanoidAlarm,
          humanoidControlCreateEvent, humanoidControlMiddle, humanoidControlOfflineDisposal,
          humanoidControlSiri, humanoidControlSiriAnim, humanoidControlSiriLayout, relativeLayout4,
          relativeLayout5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
