/*
 * Provides typed access to the views of kp_header_layout for callers that inflate it or bind an
 * existing tree. The inflate overloads build the tree and pass its root to bind. bind resolves
 * each child in a fixed order and calls the private constructor only when every lookup succeeded.
 * A missing child stops bind with a NullPointerException carrying that ID's resource name, so a
 * caller holding an instance can use every field without null checks.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.evaluation.view.KpDramerioRadioGroup;
import com.dramerio.library.model.evaluation.R;

/**
 * Binding for kp_header_layout. Five required children, including a KpDramerioRadioGroup, sit under a
 * LinearLayout root.
 */
public final class KpHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView kpstartTaskIm;

  @NonNull
  public final RelativeLayout kpstartTaskRl;

  @NonNull
  public final TextView kpstartTaskTv;

  /**
   * Held with its concrete type so callers can use KpDramerioRadioGroup members without casting.
   */
  @NonNull
  public final KpDramerioRadioGroup kpstartUluRadio;

  @NonNull
  public final TextView templateName;

  private KpHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView kpstartTaskIm,
      @NonNull RelativeLayout kpstartTaskRl, @NonNull TextView kpstartTaskTv,
      @NonNull KpDramerioRadioGroup kpstartUluRadio, @NonNull TextView templateName) {
    this.rootView = rootView;
    this.kpstartTaskIm = kpstartTaskIm;
    this.kpstartTaskRl = kpstartTaskRl;
    this.kpstartTaskTv = kpstartTaskTv;
    this.kpstartUluRadio = kpstartUluRadio;
    this.templateName = templateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent supplies layout params only. Attaching is done by
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kp_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpHeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so the failing ID survives the break. Example: with
    // kpstart_taskIm and kpstart_taskRl present and kpstart_taskTv absent, kpstart_uluRadio and
    // template_name are never looked up and the message names kpstart_taskTv.
    missingId: {
      id = R.id.kpstart_taskIm;
      ImageView kpstartTaskIm = ViewBindings.findChildViewById(rootView, id);
      if (kpstartTaskIm == null) {
        break missingId;
      }

      id = R.id.kpstart_taskRl;
      RelativeLayout kpstartTaskRl = ViewBindings.findChildViewById(rootView, id);
      if (kpstartTaskRl == null) {
        break missingId;
      }

      id = R.id.kpstart_taskTv;
      TextView kpstartTaskTv = ViewBindings.findChildViewById(rootView, id);
      if (kpstartTaskTv == null) {
        break missingId;
      }

      id = R.id.kpstart_uluRadio;
      // The layout must declare kpstart_uluRadio as KpDramerioRadioGroup or a subclass. A plain
      // RadioGroup there would throw ClassCastException.
      KpDramerioRadioGroup kpstartUluRadio = ViewBindings.findChildViewById(rootView, id);
      if (kpstartUluRadio == null) {
        break missingId;
      }

      id = R.id.template_name;
      TextView templateName = ViewBindings.findChildViewById(rootView, id);
      if (templateName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new KpHeaderLayoutBinding((LinearLayout) rootView, kpstartTaskIm, kpstartTaskRl,
          kpstartTaskTv, kpstartUluRadio, templateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
