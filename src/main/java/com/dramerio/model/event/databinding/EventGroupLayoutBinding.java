/*
 * Gives typed access to the event_group_layout layout: a CheckBox and a TextView under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind looks up checkbox, then
 * tvGroup, and either returns a binding with both or throws naming the first one missing.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class EventGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvGroup;

  /**
   * Private, so a binding exists only after bind has found both children non-null.
   */
  private EventGroupLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root suitable layout params, while attachToRoot false keeps the
    // returned view as the layout root; addView attaches it on request.
    View root = inflater.inflate(R.layout.event_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before tvGroup, so if both are absent the message names checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass; any other root type raises
      // ClassCastException here.
      return new EventGroupLayoutBinding((LinearLayout) rootView, checkbox, tvGroup);
    }
    // Turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
