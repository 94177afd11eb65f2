/*
 * Holds typed references to the fifteen TextViews of the layout_event_detail layout, whose root is
 * a LinearLayout. Either inflate overload builds the tree and hands its root to bind, which looks
 * the fifteen children up one by one and builds the holder through the private constructor only
 * when all were found. A failed lookup ends bind with a NullPointerException naming that view, so
 * no partly filled holder is returned. The fields are final and public, so callers reach the views
 * directly.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class LayoutEventDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvEventAssign;

  @NonNull
  public final TextView tvEventCopy;

  @NonNull
  public final TextView tvEventDesc;

  @NonNull
  public final TextView tvEventPriority;

  @NonNull
  public final TextView tvEventScore;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private, so a holder comes only from bind with all fifteen views present.
   */
  private LayoutEventDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull TextView tvEventAssign, @NonNull TextView tvEventCopy, @NonNull TextView tvEventDesc,
      @NonNull TextView tvEventPriority, @NonNull TextView tvEventScore,
      @NonNull TextView tvEventType, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvEventAssign = tvEventAssign;
    this.tvEventCopy = tvEventCopy;
    this.tvEventDesc = tvEventDesc;
    this.tvEventPriority = tvEventPriority;
    this.tvEventScore = tvEventScore;
    this.tvEventType = tvEventType;
    this.tvStoreName = tvStoreName;
  }

  /**
   * Returns the LinearLayout passed to bind, typed more narrowly than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, since with attaching LayoutInflater would return parent and bind
    // would take parent as the root; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.layout_event_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, tv1 to tv8 first and then the named event fields, and the
      // first absent one decides the error message even if later ones are also missing.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_event_assign;
      TextView tvEventAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvEventAssign == null) {
        break missingId;
      }

      id = R.id.tv_event_copy;
      TextView tvEventCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvEventCopy == null) {
        break missingId;
      }

      id = R.id.tv_event_desc;
      TextView tvEventDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDesc == null) {
        break missingId;
      }

      id = R.id.tv_event_priority;
      TextView tvEventPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvEventPriority == null) {
        break missingId;
      }

      id = R.id.tv_event_score;
      TextView tvEventScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEventScore == null) {
        break missingId;
      }

      id = R.id.tv_event_type;
      TextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        break missingId;
      }

      // Last lookup; passing it means all fifteen children exist.
      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The root is cast, not looked up, since findChildViewById only searches below the given
      // view; a root that is not a LinearLayout throws ClassCastException here.
      return new LayoutEventDetailBinding((LinearLayout) rootView, tv1, tv2, tv3, tv4, tv5, tv6,
          tv7, tv8, tvEventAssign, tvEventCopy, tvEventDesc, tvEventPriority, tvEventScore,
          tvEventType, tvStoreName);
    }
    // Example: if tv1 to tv7 are found and tv8 is not, id still holds the tv8 id and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
