/*
 * Gives typed access to the event_group_item_layout layout, whose LinearLayout root contains a
 * CheckBox, a RelativeLayout and a TextView. inflate builds the tree and passes it to bind. bind
 * finds the three children in order, reuses the root itself as llLayout, and throws naming the
 * first missing id.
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

public final class EventGroupItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox createCheck;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final TextView tvSelectEventName;

  /**
   * rootView and llLayout receive the same object from bind, so they and getRoot() all refer to
   * one view.
   */
  private EventGroupItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox createCheck, @NonNull LinearLayout llLayout,
      @NonNull RelativeLayout rlClick, @NonNull TextView tvSelectEventName) {
    this.rootView = rootView;
    this.createCheck = createCheck;
    this.llLayout = llLayout;
    this.rlClick = rlClick;
    this.tvSelectEventName = tvSelectEventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params while attachToRoot false returns the root itself;
    // addView attaches it only when asked.
    View root = inflater.inflate(R.layout.event_group_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventGroupItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so it is the id named when it and later ids are all missing.
      id = R.id.createCheck;
      CheckBox createCheck = ViewBindings.findChildViewById(rootView, id);
      if (createCheck == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so it never breaks out; a non-LinearLayout root
      // fails here with ClassCastException once createCheck has been found.
      LinearLayout llLayout = (LinearLayout) rootView;

      id = R.id.rl_click;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      id = R.id.tvSelectEventName;
      TextView tvSelectEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEventName == null) {
        break missingId;
      }

      return new EventGroupItemLayoutBinding((LinearLayout) rootView, createCheck, llLayout,
          rlClick, tvSelectEventName);
    }
    // Only the three searched ids can reach this line, since the root itself is never searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
