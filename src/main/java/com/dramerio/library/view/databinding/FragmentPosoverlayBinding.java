/*
 * Binds the fragment_posoverlay layout: a LinearLayout root with a RelativeLayout control area,
 * loop and pause Buttons, a num TextView and a LinearLayout named tradelayout. inflate builds the
 * view tree and hands it to bind, which resolves the five ids in a fixed order and creates the
 * binding only when every lookup succeeds. Callers keep the returned instance to reach these views
 * without repeated lookups, and getRoot returns the LinearLayout to place in a container.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentPosoverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout viewPosoverlayFragmentControlRly;

  /**
   * The Button type is enforced by the assignment in bind, so a view of another class under this
   * id fails there with a ClassCastException instead of returning null.
   */
  @NonNull
  public final Button viewPosoverlayFragmentLoop;

  @NonNull
  public final TextView viewPosoverlayFragmentNum;

  @NonNull
  public final Button viewPosoverlayFragmentPause;

  @NonNull
  public final LinearLayout viewPosoverlayFragmentTradelayout;

  private FragmentPosoverlayBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout viewPosoverlayFragmentControlRly,
      @NonNull Button viewPosoverlayFragmentLoop, @NonNull TextView viewPosoverlayFragmentNum,
      @NonNull Button viewPosoverlayFragmentPause,
      @NonNull LinearLayout viewPosoverlayFragmentTradelayout) {
    this.rootView = rootView;
    this.viewPosoverlayFragmentControlRly = viewPosoverlayFragmentControlRly;
    this.viewPosoverlayFragmentLoop = viewPosoverlayFragmentLoop;
    this.viewPosoverlayFragmentNum = viewPosoverlayFragmentNum;
    this.viewPosoverlayFragmentPause = viewPosoverlayFragmentPause;
    this.viewPosoverlayFragmentTradelayout = viewPosoverlayFragmentTradelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosoverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated overlay detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosoverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_posoverlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosoverlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.view_posoverlay_fragment_control_rly;
      RelativeLayout viewPosoverlayFragmentControlRly = ViewBindings.findChildViewById(rootView, id);
      if (viewPosoverlayFragmentControlRly == null) {
        break missingId;
      }

      id = R.id.view_posoverlay_fragment_loop;
      Button viewPosoverlayFragmentLoop = ViewBindings.findChildViewById(rootView, id);
      if (viewPosoverlayFragmentLoop == null) {
        break missingId;
      }

      id = R.id.view_posoverlay_fragment_num;
      TextView viewPosoverlayFragmentNum = ViewBindings.findChildViewById(rootView, id);
      if (viewPosoverlayFragmentNum == null) {
        break missingId;
      }

      id = R.id.view_posoverlay_fragment_pause;
      Button viewPosoverlayFragmentPause = ViewBindings.findChildViewById(rootView, id);
      if (viewPosoverlayFragmentPause == null) {
        break missingId;
      }

      id = R.id.view_posoverlay_fragment_tradelayout;
      LinearLayout viewPosoverlayFragmentTradelayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPosoverlayFragmentTradelayout == null) {
        break missingId;
      }

      return new FragmentPosoverlayBinding((LinearLayout) rootView,
          viewPosoverlayFragmentControlRly, viewPosoverlayFragmentLoop,
          viewPosoverlayFragmentNum, viewPosoverlayFragmentPause,
          viewPosoverlayFragmentTradelayout);
    }
    // If getResourceName cannot resolve id, it throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resolved name; for example, a missing pause button
    // yields the prefix followed by the package:id/view_posoverlay_fragment_pause name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
