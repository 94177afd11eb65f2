/*
 * Holds typed references to the views of the recheck-time dialog layout, so that callers need no
 * id lookups. inflate inflates the layout, attaches it to the parent only when asked, and hands
 * the root to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when all eight views are found. The root must be a RelativeLayout, because bind
 * casts it.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.qqtheme.framework.widget.WheelView;

import com.dramerio.model.event.R;

/**
 * Binding for R.layout.dialog_recheck_time, whose root is a RelativeLayout: the area above the
 * panel (v_top), the close icon, the year, month and day wheels, the time text and the cancel and
 * commit buttons.
 */
public final class DialogRecheckTimeBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnComCancel;

  @NonNull
  public final TextView btnComCommit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vTop;

  /**
   * The day, month and year wheels are WheelView instances from the qqtheme picker library; the
   * values they show are set by the code that uses this binding.
   */
  @NonNull
  public final WheelView wvPopupTimeDay;

  @NonNull
  public final WheelView wvPopupTimeMonth;

  @NonNull
  public final WheelView wvPopupTimeYear;

  /**
   * Private, so every instance comes from bind, which has checked each view before building it.
   */
  private DialogRecheckTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnComCancel, @NonNull TextView btnComCommit, @NonNull ImageView ivClose,
      @NonNull TextView tvTime, @NonNull View vTop, @NonNull WheelView wvPopupTimeDay,
      @NonNull WheelView wvPopupTimeMonth, @NonNull WheelView wvPopupTimeYear) {
    this.rootView = rootView;
    this.btnComCancel = btnComCancel;
    this.btnComCommit = btnComCommit;
    this.ivClose = ivClose;
    this.tvTime = tvTime;
    this.vTop = vTop;
    this.wvPopupTimeDay = wvPopupTimeDay;
    this.wvPopupTimeMonth = wvPopupTimeMonth;
    this.wvPopupTimeYear = wvPopupTimeYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecheckTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root in the XML are not applied, since the
    // inflater needs a parent to create them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecheckTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false: inflating with true would return the parent instead of
    // the layout root, and bind needs the layout root. Passing the parent still lets its layout
    // params be applied.
    View root = inflater.inflate(R.layout.dialog_recheck_time, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id; a partial binding is never returned.
   */
  @NonNull
  public static DialogRecheckTimeBinding bind(@NonNull View rootView) {
    // Set just before each break, so the exception names the view that was not found.
    String missingId;
    // Labelled block: a break jumps past the return to the throw, and the return leaves the method
    // only when every lookup succeeded.
    missingId: {
      int id;
      // id is reused for each lookup so that the failure branch can resolve the name of the id
      // that failed.
      id = R.id.btn_com_cancel;
      // Searches the root's child views for the id; null means the inflated layout has no view
      // with it.
      TextView btnComCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnComCancel == null) {
        // getResourceName gives the full name in package:id/entry form, for example ending in
        // id/btn_com_cancel.
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.btn_com_commit;
      TextView btnComCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnComCommit == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.wv_popup_time_day;
      WheelView wvPopupTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (wvPopupTimeDay == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.wv_popup_time_month;
      WheelView wvPopupTimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvPopupTimeMonth == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.wv_popup_time_year;
      WheelView wvPopupTimeYear = ViewBindings.findChildViewById(rootView, id);
      if (wvPopupTimeYear == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new DialogRecheckTimeBinding((RelativeLayout) rootView, btnComCancel, btnComCommit,
          ivClose, tvTime, vTop, wvPopupTimeDay, wvPopupTimeMonth, wvPopupTimeYear);
    }
    // Reached only through a break, after one lookup has failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
