/*
 * Maps the dialog_wheel_ymdhms_view layout onto fields: a LinearLayout root, six WheelViews with
 * year, month, day, hour, minute and second IDs, and the cancel, sure and title TextViews. inflate
 * creates the view tree and hands it to bind. bind checks every required child and either returns
 * a fully populated binding or throws, naming the first absent ID.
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
 * Instances come only from bind through the private constructor; the views are fixed for the
 * binding's lifetime.
 */
public final class DialogWheelYmdhmsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final WheelView dayWv;

  @NonNull
  public final WheelView hourWv;

  @NonNull
  public final WheelView minuteWv;

  @NonNull
  public final WheelView monthWv;

  @NonNull
  public final WheelView secondWv;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WheelView yearWv;

  private DialogWheelYmdhmsViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull WheelView dayWv, @NonNull WheelView hourWv, @NonNull WheelView minuteWv,
      @NonNull WheelView monthWv, @NonNull WheelView secondWv, @NonNull TextView sureTv,
      @NonNull TextView titleTv, @NonNull WheelView yearWv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.dayWv = dayWv;
    this.hourWv = hourWv;
    this.minuteWv = minuteWv;
    this.monthWv = monthWv;
    this.secondWv = secondWv;
    this.sureTv = sureTv;
    this.titleTv = titleTv;
    this.yearWv = yearWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelYmdhmsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelYmdhmsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root that bind
    // casts, instead of the parent.
    View root = inflater.inflate(R.layout.dialog_wheel_ymdhms_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelYmdhmsViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run alphabetically by field (cancel, day, hour, minute, month, second, sure, title,
    // year), not in date order; if both day_wv and year_wv are absent, the exception names day_wv
    // because its check comes first.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.day_wv;
      WheelView dayWv = ViewBindings.findChildViewById(rootView, id);
      if (dayWv == null) {
        break missingId;
      }

      id = R.id.hour_wv;
      WheelView hourWv = ViewBindings.findChildViewById(rootView, id);
      if (hourWv == null) {
        break missingId;
      }

      id = R.id.minute_wv;
      WheelView minuteWv = ViewBindings.findChildViewById(rootView, id);
      if (minuteWv == null) {
        break missingId;
      }

      id = R.id.month_wv;
      WheelView monthWv = ViewBindings.findChildViewById(rootView, id);
      if (monthWv == null) {
        break missingId;
      }

      id = R.id.second_wv;
      WheelView secondWv = ViewBindings.findChildViewById(rootView, id);
      if (secondWv == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.year_wv;
      WheelView yearWv = ViewBindings.findChildViewById(rootView, id);
      if (yearWv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogWheelYmdhmsViewBinding((LinearLayout) rootView, cancelTv, dayWv, hourWv,
          minuteWv, monthWv, secondWv, sureTv, titleTv, yearWv);
    }
    // getResourceName converts the int ID left by the break into its readable package, type and
    // entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
