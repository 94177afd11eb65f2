/*
 * Binds the dialog_eval_canlendar layout: a CalendarView, a centre TextView, left and right
 * ImageButtons, and a RelativeLayout, all under a LinearLayout root. inflate produces the root
 * view and hands it to bind. bind looks up the five children in order and creates the holder only
 * when all are found. Otherwise it throws a NullPointerException that names the first missing ID.
 * The children are exposed as final public fields, and the root is exposed through getRoot.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.evaluation.dialog.CalendarView;
import com.dramerio.library.model.evaluation.R;

public final class DialogEvalCanlendarBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * CalendarView is the type imported from com.dramerio.evaluation.dialog. The view with ID
   * calendar must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final TextView calendarCenter;

  @NonNull
  public final ImageButton calendarLeft;

  @NonNull
  public final ImageButton calendarRight;

  @NonNull
  public final RelativeLayout layoutCalendar;

  private DialogEvalCanlendarBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendar,
      @NonNull TextView calendarCenter, @NonNull ImageButton calendarLeft,
      @NonNull ImageButton calendarRight, @NonNull RelativeLayout layoutCalendar) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.calendarCenter = calendarCenter;
    this.calendarLeft = calendarLeft;
    this.calendarRight = calendarRight;
    this.layoutCalendar = layoutCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvalCanlendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvalCanlendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so that the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_eval_canlendar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvalCanlendarBinding bind(@NonNull View rootView) {
    // Updated before each search, so that after a break it names the child that was not found.
    int id;
    missingId: {
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.calendarCenter;
      TextView calendarCenter = ViewBindings.findChildViewById(rootView, id);
      if (calendarCenter == null) {
        break missingId;
      }

      id = R.id.calendarLeft;
      ImageButton calendarLeft = ViewBindings.findChildViewById(rootView, id);
      if (calendarLeft == null) {
        break missingId;
      }

      id = R.id.calendarRight;
      ImageButton calendarRight = ViewBindings.findChildViewById(rootView, id);
      if (calendarRight == null) {
        break missingId;
      }

      id = R.id.layout_calendar;
      RelativeLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      // Reached only when all five children were found.
      return new DialogEvalCanlendarBinding((LinearLayout) rootView, calendar, calendarCenter,
          calendarLeft, calendarRight, layoutCalendar);
    }
    // For example, if calendarLeft is missing, id is R.id.calendarLeft, and the message ends with
    // id/calendarLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
