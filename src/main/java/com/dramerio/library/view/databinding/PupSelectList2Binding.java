/*
 * Gives typed access to the views of the pup_select_list_2 layout: cancel and ok text views, a
 * dismiss layout, two LineWrapRadioGroup containers, and six RadioButtons under each of the data
 * and time ids. The inflate methods build the view tree from the layout resource and pass its root
 * to bind. bind looks up every child by id and returns a binding only when all are present;
 * otherwise it throws with the first missing id's name. The fields are final, so a binding never
 * changes once built.
 */
package com.dramerio.library.view.databinding;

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

import com.dramerio.library.view.R;
import com.dramerio.model.view.LineWrapRadioGroup;

public final class PupSelectList2Binding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, so the layout's top element must be
   * one, or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RadioButton data1;

  @NonNull
  public final RadioButton data2;

  @NonNull
  public final RadioButton data3;

  @NonNull
  public final RadioButton data4;

  @NonNull
  public final RadioButton data5;

  @NonNull
  public final RadioButton data6;

  @NonNull
  public final LinearLayout dismiss;

  /**
   * Not found by id: bind stores the same object as rootView here, so this field and getRoot()
   * refer to one view.
   */
  @NonNull
  public final LinearLayout popupWindow;

  /**
   * The found view is cast to LineWrapRadioGroup on assignment, so another class under rg_data or
   * rg_time fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LineWrapRadioGroup rgData;

  @NonNull
  public final LineWrapRadioGroup rgTime;

  @NonNull
  public final RadioButton time1;

  @NonNull
  public final RadioButton time2;

  @NonNull
  public final RadioButton time3;

  @NonNull
  public final RadioButton time4;

  @NonNull
  public final RadioButton time5;

  @NonNull
  public final RadioButton time6;

  private PupSelectList2Binding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull RadioButton data1, @NonNull RadioButton data2,
      @NonNull RadioButton data3, @NonNull RadioButton data4, @NonNull RadioButton data5,
      @NonNull RadioButton data6, @NonNull LinearLayout dismiss,
      @NonNull LinearLayout popupWindow, @NonNull LineWrapRadioGroup rgData,
      @NonNull LineWrapRadioGroup rgTime, @NonNull RadioButton time1, @NonNull RadioButton time2,
      @NonNull RadioButton time3, @NonNull RadioButton time4, @NonNull RadioButton time5,
      @NonNull RadioButton time6) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.data1 = data1;
    this.data2 = data2;
    this.data3 = data3;
    this.data4 = data4;
    this.data5 = data5;
    this.data6 = data6;
    this.dismiss = dismiss;
    this.popupWindow = popupWindow;
    this.rgData = rgData;
    this.rgTime = rgTime;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.time5 = time5;
    this.time6 = time6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static PupSelectList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PupSelectList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater fit LayoutParams to parent while
    // leaving the add to the next step. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.pup_select_list_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so a missing view throws with the root already attached to parent.
    return bind(root);
  }

  /**
   * Checks children in field order and stops at the first one absent. For example, if data_3 were
   * missing, btn_cancel, btn_ok, data_1 and data_2 would be found, id would stay R.id.data_3, and
   * the message would end with that id's resource name.
   */
  @NonNull
  public static PupSelectList2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block. That skips the constructor and reaches
    // the throw with id still holding the id just tried.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.data_1;
      RadioButton data1 = ViewBindings.findChildViewById(rootView, id);
      if (data1 == null) {
        break missingId;
      }

      id = R.id.data_2;
      RadioButton data2 = ViewBindings.findChildViewById(rootView, id);
      if (data2 == null) {
        break missingId;
      }

      id = R.id.data_3;
      RadioButton data3 = ViewBindings.findChildViewById(rootView, id);
      if (data3 == null) {
        break missingId;
      }

      id = R.id.data_4;
      RadioButton data4 = ViewBindings.findChildViewById(rootView, id);
      if (data4 == null) {
        break missingId;
      }

      id = R.id.data_5;
      RadioButton data5 = ViewBindings.findChildViewById(rootView, id);
      if (data5 == null) {
        break missingId;
      }

      id = R.id.data_6;
      RadioButton data6 = ViewBindings.findChildViewById(rootView, id);
      if (data6 == null) {
        break missingId;
      }

      id = R.id.dismiss;
      LinearLayout dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself is taken directly.
      LinearLayout popupWindow = (LinearLayout) rootView;

      id = R.id.rg_data;
      LineWrapRadioGroup rgData = ViewBindings.findChildViewById(rootView, id);
      if (rgData == null) {
        break missingId;
      }

      id = R.id.rg_time;
      LineWrapRadioGroup rgTime = ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      id = R.id.time_1;
      RadioButton time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time_2;
      RadioButton time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time_3;
      RadioButton time3 = ViewBindings.findChildViewById(rootView, id);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.time_4;
      RadioButton time4 = ViewBindings.findChildViewById(rootView, id);
      if (time4 == null) {
        break missingId;
      }

      id = R.id.time_5;
      RadioButton time5 = ViewBindings.findChildViewById(rootView, id);
      if (time5 == null) {
        break missingId;
      }

      id = R.id.time_6;
      RadioButton time6 = ViewBindings.findChildViewById(rootView, id);
      if (time6 == null) {
        break missingId;
      }

      // Reached only after all 17 lookups returned a view.
      return new PupSelectList2Binding((LinearLayout) rootView, btnCancel, btnOk, data1, data2,
          data3, data4, data5, data6, dismiss, popupWindow, rgData, rgTime, time1, time2, time3,
          time4, time5, time6);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // absence is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
