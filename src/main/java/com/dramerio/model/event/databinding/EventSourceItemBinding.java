/*
 * Wraps the event_source_item layout, whose root is a LinearLayout, and holds typed references to
 * its check box, clickable RelativeLayout and name TextView. Both inflate overloads inflate the
 * layout and then hand its root to bind. bind looks up each child by id, and the private
 * constructor is reached only from there, so every public field is non-null once an instance
 * exists.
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

public final class EventSourceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox createCheck;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final TextView tvEventName;

  private EventSourceItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox createCheck,
      @NonNull RelativeLayout rlClick, @NonNull TextView tvEventName) {
    this.rootView = rootView;
    this.createCheck = createCheck;
    this.rlClick = rlClick;
    this.tvEventName = tvEventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root rather than
    // the parent; parent still supplies the root's layout params, and any attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.event_source_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventSourceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being looked up, so breaking out leaves it set to the first missing view;
    // the order is createCheck, rl_click, tvEventName.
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

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EventSourceItemBinding((LinearLayout) rootView, createCheck, rlClick, tvEventName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
