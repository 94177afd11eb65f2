/*
 * Gives typed access to the event_dialog_failed layout under a RelativeLayout root: a
 * LinearLayout, two Buttons, a title TextView and a RecyclerView. inflate builds the tree and
 * passes it to bind. bind looks up the five ids in order and throws on the first one missing;
 * otherwise it returns a binding holding all of them.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class EventDialogFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a LinearLayout, not a Button, despite its name; the clickable Buttons are the
   * separate No and Yes fields below.
   */
  @NonNull
  public final LinearLayout customDialogButton;

  @NonNull
  public final Button customDialogButtonNo;

  @NonNull
  public final Button customDialogButtonYes;

  @NonNull
  public final TextView customDialogTitle;

  /**
   * A RecyclerView from androidx; it needs an adapter and layout manager set by the caller before
   * it shows anything.
   */
  @NonNull
  public final RecyclerView rvPic;

  /**
   * Private, so only bind creates instances, and only with every view found.
   */
  private EventDialogFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout customDialogButton, @NonNull Button customDialogButtonNo,
      @NonNull Button customDialogButtonYes, @NonNull TextView customDialogTitle,
      @NonNull RecyclerView rvPic) {
    this.rootView = rootView;
    this.customDialogButton = customDialogButton;
    this.customDialogButtonNo = customDialogButtonNo;
    this.customDialogButtonYes = customDialogButtonYes;
    this.customDialogTitle = customDialogTitle;
    this.rvPic = rvPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDialogFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventDialogFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false yields the layout's own root with
    // params suited to that parent; attaching happens only through addView.
    View root = inflater.inflate(R.layout.event_dialog_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDialogFailedBinding bind(@NonNull View rootView) {
    // Remains set to the last id tried, which on a break is the one whose view was absent.
    int id;
    missingId: {
      // Order matters for diagnostics: if custom_dialog_button and rv_pic are both missing, the
      // message names custom_dialog_button because it is checked first.
      id = R.id.custom_dialog_button;
      LinearLayout customDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (customDialogButton == null) {
        break missingId;
      }

      id = R.id.custom_dialog_button_no;
      Button customDialogButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (customDialogButtonNo == null) {
        break missingId;
      }

      id = R.id.custom_dialog_button_yes;
      Button customDialogButtonYes = ViewBindings.findChildViewById(rootView, id);
      if (customDialogButtonYes == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title;
      TextView customDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customDialogTitle == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens only after every lookup succeeds, so a wrong
      // root type shows up as ClassCastException here.
      return new EventDialogFailedBinding((RelativeLayout) rootView, customDialogButton,
          customDialogButtonNo, customDialogButtonYes, customDialogTitle, rvPic);
    }
    // getResourceName gives the id's full resource name for the message in place of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
