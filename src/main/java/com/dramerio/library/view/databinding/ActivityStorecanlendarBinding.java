/*
 * Binds activity_storecanlendar to a CalendarView, a centre TextView, left and right ImageButtons
 * and a RelativeLayout, all under a LinearLayout root. Either inflate overload builds the tree and
 * passes its root to bind. bind resolves the five views one after another and wraps them in an
 * immutable binding. If any view is absent, it throws a NullPointerException that carries the
 * resource name of the first missing one. Nothing here wires clicks or calendar state; callers
 * work on the exposed fields.
 */
package com.dramerio.library.view.databinding;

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

import com.dramerio.library.view.R;
import com.dramerio.view.view.CalendarView;

public final class ActivityStorecanlendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ActivityStorecanlendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendar, @NonNull TextView calendarCenter,
      @NonNull ImageButton calendarLeft, @NonNull ImageButton calendarRight,
      @NonNull RelativeLayout layoutCalendar) {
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
  public static ActivityStorecanlendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorecanlendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent supplies layout params while attachment is deferred to addView below. Passing
    // attachToRoot true without a parent throws there.
    View root = inflater.inflate(R.layout.activity_storecanlendar, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorecanlendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id is reassigned before every lookup, so at any break it names the view just tried. For
    // example, if calendarLeft is missing, id equals R.id.calendarLeft when control leaves the
    // block, and calendarRight and layout_calendar are never searched.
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

      // The cast demands a LinearLayout root; a layout whose root is another type fails with a
      // ClassCastException after all five lookups passed.
      return new ActivityStorecanlendarBinding((LinearLayout) rootView, calendar, calendarCenter,
          calendarLeft, calendarRight, layoutCalendar);
    }
    // Converts the failing id to its resource name for the exception text; the exception type is
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
