/*
 * Binds the fragment_humanoid_event layout, which uses the same note, time and title TextView ids
 * as the disposal layout plus a Button. inflate builds the tree from the resource, and bind finds
 * the Button first, then the three TextViews, throwing on the first id it cannot find. The result
 * exposes each view through a final field and the RelativeLayout root through getRoot.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentHumanoidEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up before the TextViews, so a layout missing both this and a TextView reports this id.
   */
  @NonNull
  public final Button humanoidEventInfo;

  @NonNull
  public final TextView humanoidEventNote;

  @NonNull
  public final TextView humanoidEventTime;

  @NonNull
  public final TextView humanoidEventTitle;

  private FragmentHumanoidEventBinding(@NonNull RelativeLayout rootView,
      @NonNull Button humanoidEventInfo, @NonNull TextView humanoidEventNote,
      @NonNull TextView humanoidEventTime, @NonNull TextView humanoidEventTitle) {
    this.rootView = rootView;
    this.humanoidEventInfo = humanoidEventInfo;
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
  public static FragmentHumanoidEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHumanoidEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to addView below, which
    // runs only when attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_humanoid_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHumanoidEventBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks to the throw with id still naming the failed lookup; the later lookups
    // do not run, so only the first missing id is reported.
    missingId: {
      id = R.id.humanoid_event_info;
      Button humanoidEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (humanoidEventInfo == null) {
        break missingId;
      }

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

      return new FragmentHumanoidEventBinding((RelativeLayout) rootView, humanoidEventInfo,
          humanoidEventNote, humanoidEventTime, humanoidEventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
