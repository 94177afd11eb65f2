/*
 * Wraps the event_type layout, a RelativeLayout root holding an ExpandableListView, a confirm
 * Button, a CheckBox, a nested RelativeLayout and three TextViews, as typed public fields. Both
 * inflate overloads end by passing the layout's root to bind, which looks up all seven children by
 * id. If any child is absent, bind throws and no binding is built, so each field can be used
 * without a null check. getRoot returns the RelativeLayout so a caller can place the whole tree,
 * for example as the content view.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class EventTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView chooseEvent;

  @NonNull
  public final Button chooseEventConfirm;

  @NonNull
  public final TextView textview;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final CheckBox vrpChooseall;

  @NonNull
  public final TextView vrpTitle;

  @NonNull
  public final TextView vrpTitleLeft;

  /**
   * Private, so instances come only from bind after all seven lookups succeed.
   */
  private EventTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView chooseEvent, @NonNull Button chooseEventConfirm,
      @NonNull TextView textview, @NonNull RelativeLayout title, @NonNull CheckBox vrpChooseall,
      @NonNull TextView vrpTitle, @NonNull TextView vrpTitleLeft) {
    this.rootView = rootView;
    this.chooseEvent = chooseEvent;
    this.chooseEventConfirm = chooseEventConfirm;
    this.textview = textview;
    this.title = title;
    this.vrpChooseall = vrpChooseall;
    this.vrpTitle = vrpTitle;
    this.vrpTitleLeft = vrpTitleLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given attachToParent false, so it returns the layout root, which bind needs;
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.event_type, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when control breaks out of this block it still holds
    // the id of the view that was not found.
    missingId: {
      // Lookups run in the order chooseEvent, chooseEventConfirm, textview, title, vrp_chooseall,
      // vrp_title, vrp_titleLeft; only the first missing one is reported.
      id = R.id.chooseEvent;
      ExpandableListView chooseEvent = ViewBindings.findChildViewById(rootView, id);
      if (chooseEvent == null) {
        break missingId;
      }

      id = R.id.chooseEventConfirm;
      Button chooseEventConfirm = ViewBindings.findChildViewById(rootView, id);
      if (chooseEventConfirm == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vrp_chooseall;
      CheckBox vrpChooseall = ViewBindings.findChildViewById(rootView, id);
      if (vrpChooseall == null) {
        break missingId;
      }

      id = R.id.vrp_title;
      TextView vrpTitle = ViewBindings.findChildViewById(rootView, id);
      if (vrpTitle == null) {
        break missingId;
      }

      id = R.id.vrp_titleLeft;
      TextView vrpTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (vrpTitleLeft == null) {
        break missingId;
      }

      // This layout's root must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new EventTypeBinding((RelativeLayout) rootView, chooseEvent, chooseEventConfirm,
          textview, title, vrpChooseall, vrpTitle, vrpTitleLeft);
    }
    // The message names the missing view through its resource name, such as vrp_titleLeft, which
    // is more useful than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
