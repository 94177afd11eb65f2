/*
 * Binds the priority_item layout: a LinearLayout root with a check box, a RelativeLayout and a
 * text view. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * createCheck, rl_click and tvPriorityName in that order and throws a NullPointerException naming
 * the first one not found.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class PriorityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox createCheck;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final TextView tvPriorityName;

  private PriorityItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox createCheck,
      @NonNull RelativeLayout rlClick, @NonNull TextView tvPriorityName) {
    this.rootView = rootView;
    this.createCheck = createCheck;
    this.rlClick = rlClick;
    this.tvPriorityName = tvPriorityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriorityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriorityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind receives the item root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.priority_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriorityItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.createCheck;
      CheckBox createCheck = ViewBindings.findChildViewById(rootView, id);
      if (createCheck == null) {
        break missingId;
      }

      id = R.id.rl_click;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      id = R.id.tvPriorityName;
      TextView tvPriorityName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new PriorityItemBinding((LinearLayout) rootView, createCheck, rlClick, tvPriorityName);
    }
    // For example, if rl_click is missing, id still holds R.id.rl_click here, so the message names
    // it even though createCheck was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
