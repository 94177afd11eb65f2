/*
 * Binds the select_event_type layout, whose LinearLayout root contains an ImageView, three
 * RelativeLayouts and three TextViews, to typed fields. Callers use inflate to build the view tree
 * from the layout resource, or bind to wrap a tree that is already inflated. Both paths end in
 * bind, which resolves the seven children one after another and returns an instance only when
 * every one exists. The fields are final and set once in the private constructor, so a binding
 * stays tied to the views it was built from.
 */
package com.dramerio.model.event.databinding;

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

import com.dramerio.model.event.R;

public final class SelectEventTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackEvent;

  @NonNull
  public final RelativeLayout relAllEvent;

  @NonNull
  public final RelativeLayout relDel;

  @NonNull
  public final RelativeLayout relMyCreateEvent;

  @NonNull
  public final TextView tvAllEvent;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvMyCreateEvent;

  private SelectEventTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBackEvent,
      @NonNull RelativeLayout relAllEvent, @NonNull RelativeLayout relDel,
      @NonNull RelativeLayout relMyCreateEvent, @NonNull TextView tvAllEvent,
      @NonNull TextView tvDel, @NonNull TextView tvMyCreateEvent) {
    this.rootView = rootView;
    this.imgBackEvent = imgBackEvent;
    this.relAllEvent = relAllEvent;
    this.relDel = relDel;
    this.relMyCreateEvent = relMyCreateEvent;
    this.tvAllEvent = tvAllEvent;
    this.tvDel = tvDel;
    this.tvMyCreateEvent = tvMyCreateEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectEventTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_event_type, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null. The view is added
      // after inflation has already used parent for layout parameters.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectEventTypeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the message names the
      // earliest. For example, with imgBackEvent present and both relAllEvent and relDel absent,
      // id holds R.id.relAllEvent when the block is left.
      id = R.id.imgBackEvent;
      ImageView imgBackEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgBackEvent == null) {
        break missingId;
      }

      id = R.id.relAllEvent;
      RelativeLayout relAllEvent = ViewBindings.findChildViewById(rootView, id);
      if (relAllEvent == null) {
        break missingId;
      }

      id = R.id.relDel;
      RelativeLayout relDel = ViewBindings.findChildViewById(rootView, id);
      if (relDel == null) {
        break missingId;
      }

      id = R.id.relMyCreateEvent;
      RelativeLayout relMyCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (relMyCreateEvent == null) {
        break missingId;
      }

      id = R.id.tvAllEvent;
      TextView tvAllEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvAllEvent == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvMyCreateEvent;
      TextView tvMyCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCreateEvent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, even when all seven children
      // were found.
      return new SelectEventTypeBinding((LinearLayout) rootView, imgBackEvent, relAllEvent, relDel,
          relMyCreateEvent, tvAllEvent, tvDel, tvMyCreateEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
