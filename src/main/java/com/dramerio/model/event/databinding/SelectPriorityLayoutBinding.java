/*
 * Binds the select_priority_layout layout, a LinearLayout root holding a Button, a ListView, four
 * RadioButtons and four RelativeLayouts, to typed fields. inflate creates the tree from the layout
 * resource and passes it to bind; bind can also wrap a tree inflated elsewhere. bind resolves the
 * ten children by id one at a time, in field order, and returns a binding only when all ten are
 * found. The first absent child stops the search and is reported by its resource name. The binding
 * only holds the RadioButtons; it neither groups them nor tracks which one is checked.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class SelectPriorityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ListView listview;

  @NonNull
  public final RadioButton radBjj15Day;

  @NonNull
  public final RadioButton radYb7Day;

  @NonNull
  public final RadioButton radjj24Hour;

  @NonNull
  public final RadioButton radzc3Day;

  @NonNull
  public final RelativeLayout relBjj15Day;

  @NonNull
  public final RelativeLayout relJJ24Hour;

  @NonNull
  public final RelativeLayout relYB7Day;

  @NonNull
  public final RelativeLayout relZC3Day;

  /**
   * The ten views are passed in the order they were found. Swapping two arguments of the same
   * type, such as two RadioButtons, would still compile but bind the wrong view, so keep this list
   * in step with the fields.
   */
  private SelectPriorityLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull ListView listview, @NonNull RadioButton radBjj15Day, @NonNull RadioButton radYb7Day,
      @NonNull RadioButton radjj24Hour, @NonNull RadioButton radzc3Day,
      @NonNull RelativeLayout relBjj15Day, @NonNull RelativeLayout relJJ24Hour,
      @NonNull RelativeLayout relYB7Day, @NonNull RelativeLayout relZC3Day) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.listview = listview;
    this.radBjj15Day = radBjj15Day;
    this.radYb7Day = radYb7Day;
    this.radjj24Hour = radjj24Hour;
    this.radzc3Day = radzc3Day;
    this.relBjj15Day = relBjj15Day;
    this.relJJ24Hour = relJJ24Hour;
    this.relYB7Day = relYB7Day;
    this.relZC3Day = relZC3Day;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPriorityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false, so the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPriorityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this call returns the layout's own root rather than the
    // parent. If the inflater attached the view, it would return parent instead, and bind would be
    // handed the wrong view.
    View root = inflater.inflate(R.layout.select_priority_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPriorityLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      // Ten lookups follow. If btnSure and listview are present but radBjj15Day is absent, the
      // break leaves id set to R.id.radBjj15Day and the remaining seven lookups are never tried.
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.radBjj15Day;
      RadioButton radBjj15Day = ViewBindings.findChildViewById(rootView, id);
      if (radBjj15Day == null) {
        break missingId;
      }

      id = R.id.radYb7Day;
      RadioButton radYb7Day = ViewBindings.findChildViewById(rootView, id);
      if (radYb7Day == null) {
        break missingId;
      }

      id = R.id.radjj24Hour;
      RadioButton radjj24Hour = ViewBindings.findChildViewById(rootView, id);
      if (radjj24Hour == null) {
        break missingId;
      }

      id = R.id.radzc3Day;
      RadioButton radzc3Day = ViewBindings.findChildViewById(rootView, id);
      if (radzc3Day == null) {
        break missingId;
      }

      id = R.id.relBjj15Day;
      RelativeLayout relBjj15Day = ViewBindings.findChildViewById(rootView, id);
      if (relBjj15Day == null) {
        break missingId;
      }

      id = R.id.relJJ24Hour;
      RelativeLayout relJJ24Hour = ViewBindings.findChildViewById(rootView, id);
      if (relJJ24Hour == null) {
        break missingId;
      }

      id = R.id.relYB7Day;
      RelativeLayout relYB7Day = ViewBindings.findChildViewById(rootView, id);
      if (relYB7Day == null) {
        break missingId;
      }

      id = R.id.relZC3Day;
      RelativeLayout relZC3Day = ViewBindings.findChildViewById(rootView, id);
      if (relZC3Day == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast fails otherwise, even when all ten children
      // exist.
      return new SelectPriorityLayoutBinding((LinearLayout) rootView, btnSure, listview, radBjj15Day,
          radYb7Day, radjj24Hour, radzc3Day, relBjj15Day, relJJ24Hour, relYB7Day, relZC3Day);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
