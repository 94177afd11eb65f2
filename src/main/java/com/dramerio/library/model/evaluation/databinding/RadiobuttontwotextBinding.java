/*
 * Binds the views of layout radiobuttontwotext to typed fields. inflate builds the tree
 * unattached, adds it to the parent on request and passes it to bind. bind finds the radio button
 * and the text view by ID and builds an instance around the root.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class RadiobuttontwotextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout radioTwoLl;

  @NonNull
  public final RadioButton radioTwoRb;

  @NonNull
  public final TextView radioTwoTv;

  private RadiobuttontwotextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout radioTwoLl, @NonNull RadioButton radioTwoRb,
      @NonNull TextView radioTwoTv) {
    this.rootView = rootView;
    this.radioTwoLl = radioTwoLl;
    this.radioTwoRb = radioTwoRb;
    this.radioTwoTv = radioTwoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiobuttontwotextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiobuttontwotextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radiobuttontwotext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiobuttontwotextBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID for the error message.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only descendants, not the view it starts from, so
      // the root is cast directly instead. A root that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout radioTwoLl = (LinearLayout) rootView;

      id = R.id.radioTwo_rb;
      RadioButton radioTwoRb = ViewBindings.findChildViewById(rootView, id);
      if (radioTwoRb == null) {
        break missingId;
      }

      id = R.id.radioTwo_tv;
      TextView radioTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (radioTwoTv == null) {
        break missingId;
      }

      return new RadiobuttontwotextBinding((LinearLayout) rootView, radioTwoLl, radioTwoRb,
          radioTwoTv);
    }
    // Reached only through a break, so id names the first missing view. If both children are
    // absent it is radioTwo_rb, since that one is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
