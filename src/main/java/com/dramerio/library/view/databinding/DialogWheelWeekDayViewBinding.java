/*
 * Turns the dialog_wheel_week_day_view layout into a typed object holding its root LinearLayout,
 * six WheelView children (start and end variants of the week, hour and minu IDs) and three
 * TextViews. Both inflate overloads end in bind, which fetches each required child by ID in a
 * fixed order. It constructs the binding only once all nine are found, and otherwise throws.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.wheel.WheelView;

/**
 * All fields are final and set once in the private constructor, which only bind calls, so an
 * instance never holds a null view.
 */
public final class DialogWheelWeekDayViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the inflated root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final WheelView endHourWv;

  @NonNull
  public final WheelView endMinuWv;

  @NonNull
  public final WheelView endWeekWv;

  @NonNull
  public final WheelView startHourWv;

  @NonNull
  public final WheelView startMinuWv;

  @NonNull
  public final WheelView startWeekWv;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView toInterval;

  private DialogWheelWeekDayViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull WheelView endHourWv, @NonNull WheelView endMinuWv, @NonNull WheelView endWeekWv,
      @NonNull WheelView startHourWv, @NonNull WheelView startMinuWv,
      @NonNull WheelView startWeekWv, @NonNull TextView sureTv, @NonNull TextView toInterval) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.endHourWv = endHourWv;
    this.endMinuWv = endMinuWv;
    this.endWeekWv = endWeekWv;
    this.startHourWv = startHourWv;
    this.startMinuWv = startMinuWv;
    this.startWeekWv = startWeekWv;
    this.sureTv = sureTv;
    this.toInterval = toInterval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelWeekDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelWeekDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, which
    // bind needs; parent is still passed so the root's layout parameters suit that container.
    View root = inflater.inflate(R.layout.dialog_wheel_week_day_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelWeekDayViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it holding the first ID not found;
    // since the checks run in the order below, later missing views are not reported.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.end_hour_wv;
      WheelView endHourWv = ViewBindings.findChildViewById(rootView, id);
      if (endHourWv == null) {
        break missingId;
      }

      id = R.id.end_minu_wv;
      WheelView endMinuWv = ViewBindings.findChildViewById(rootView, id);
      if (endMinuWv == null) {
        break missingId;
      }

      id = R.id.end_week_wv;
      WheelView endWeekWv = ViewBindings.findChildViewById(rootView, id);
      if (endWeekWv == null) {
        break missingId;
      }

      id = R.id.start_hour_wv;
      WheelView startHourWv = ViewBindings.findChildViewById(rootView, id);
      if (startHourWv == null) {
        break missingId;
      }

      id = R.id.start_minu_wv;
      WheelView startMinuWv = ViewBindings.findChildViewById(rootView, id);
      if (startMinuWv == null) {
        break missingId;
      }

      id = R.id.start_week_wv;
      WheelView startWeekWv = ViewBindings.findChildViewById(rootView, id);
      if (startWeekWv == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.to_interval;
      TextView toInterval = ViewBindings.findChildViewById(rootView, id);
      if (toInterval == null) {
        break missingId;
      }

      return new DialogWheelWeekDayViewBinding((LinearLayout) rootView, cancelTv, endHourWv,
          endMinuWv, endWeekWv, startHourWv, startMinuWv, startWeekWv, sureTv, toInterval);
    }
    // Example: cancel_tv is found but end_hour_wv is not, so id is R.id.end_hour_wv and the
    // message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
