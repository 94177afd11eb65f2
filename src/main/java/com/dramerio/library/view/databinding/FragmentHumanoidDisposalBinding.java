/*
 * Binds the fragment_humanoid_disposal layout: a RelativeLayout root with three TextViews looked
 * up by id. inflate creates the tree, and bind resolves note, time and title in that order,
 * building the binding only if all three exist.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentHumanoidDisposalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView humanoidEventNote;

  @NonNull
  public final TextView humanoidEventTime;

  @NonNull
  public final TextView humanoidEventTitle;

  /**
   * Private; bind is its only caller, and it runs only after bind has checked that no argument is
   * null.
   */
  private FragmentHumanoidDisposalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView humanoidEventNote, @NonNull TextView humanoidEventTime,
      @NonNull TextView humanoidEventTitle) {
    this.rootView = rootView;
    this.humanoidEventNote = humanoidEventNote;
    this.humanoidEventTime = humanoidEventTime;
    this.humanoidEventTitle = humanoidEventTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHumanoidDisposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHumanoidDisposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, if given, only supplies matching layout params,
    // and attaching is done by addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_humanoid_disposal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHumanoidDisposalBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control leaves this block with id holding the failing id; if only
    // humanoid_event_title is missing, id is R.id.humanoid_event_title when the exception message
    // is built.
    missingId: {
      id = R.id.humanoid_event_note;
      TextView humanoidEventNote = ViewBindings.findChildViewById(rootView, id);
      if (humanoidEventNote == null) {
        break missingId;
      }

      id = R.id.humanoid_event_time;
      TextView humanoidEventTime = ViewBindings.findChildViewById(rootView, id);
      if (humanoidEventTime == null) {
        break missingId;
      }

      id = R.id.humanoid_event_title;
      TextView humanoidEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (humanoidEventTitle == null) {
        break missingId;
      }

      return new FragmentHumanoidDisposalBinding((RelativeLayout) rootView, humanoidEventNote,
          humanoidEventTime, humanoidEventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
