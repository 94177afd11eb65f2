/*
 * Gives typed access to the views of the pup_select_list_3 layout: cancel and ok text views, a
 * dismiss layout, a tvDevice text view, three LinearLayout groups, and pairs of CheckedTextViews
 * under the collect, have and online ids. inflate builds the tree from the layout resource, and
 * bind resolves all 13 ids in field order. bind returns a binding only when each id is found;
 * otherwise it throws with the name of the first one missing. The fields are final, so a binding
 * is fixed once built.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class PupSelectList3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * A CheckedTextView does not toggle on click by itself, and this class sets no listeners. Any
   * checking of the collect, have and online views is therefore up to the caller.
   */
  @NonNull
  public final CheckedTextView collect1;

  @NonNull
  public final CheckedTextView collect2;

  @NonNull
  public final LinearLayout dismiss;

  @NonNull
  public final CheckedTextView have1;

  @NonNull
  public final CheckedTextView have2;

  @NonNull
  public final CheckedTextView online1;

  @NonNull
  public final CheckedTextView online2;

  /**
   * Same object as rootView. It is taken from the root directly because findChildViewById searches
   * only below it.
   */
  @NonNull
  public final LinearLayout popupWindow;

  /**
   * rgData, rgDevice and rgTime are typed as plain LinearLayout. A different class under those ids
   * fails with ClassCastException on assignment, not with the missing-view error.
   */
  @NonNull
  public final LinearLayout rgData;

  @NonNull
  public final LinearLayout rgDevice;

  @NonNull
  public final LinearLayout rgTime;

  @NonNull
  public final TextView tvDevice;

  private PupSelectList3Binding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull CheckedTextView collect1, @NonNull CheckedTextView collect2,
      @NonNull LinearLayout dismiss, @NonNull CheckedTextView have1, @NonNull CheckedTextView have2,
      @NonNull CheckedTextView online1, @NonNull CheckedTextView online2,
      @NonNull LinearLayout popupWindow, @NonNull LinearLayout rgData,
      @NonNull LinearLayout rgDevice, @NonNull LinearLayout rgTime, @NonNull TextView tvDevice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.collect1 = collect1;
    this.collect2 = collect2;
    this.dismiss = dismiss;
    this.have1 = have1;
    this.have2 = have2;
    this.online1 = online1;
    this.online2 = online2;
    this.popupWindow = popupWindow;
    this.rgData = rgData;
    this.rgDevice = rgDevice;
    this.rgTime = rgTime;
    this.tvDevice = tvDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PupSelectList3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the add is done by hand after
   * inflating with attachToRoot false.
   */
  @NonNull
  public static PupSelectList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pup_select_list_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing view throws with the root already in parent.
    return bind(root);
  }

  /**
   * Example of the failure path: if have_2 were absent, the six lookups before it would succeed,
   * id would stay R.id.have_2, and the exception would name that resource.
   */
  @NonNull
  public static PupSelectList3Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the throw below. Normal completion
    // always returns from inside it.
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

      id = R.id.collect_1;
      CheckedTextView collect1 = ViewBindings.findChildViewById(rootView, id);
      if (collect1 == null) {
        break missingId;
      }

      id = R.id.collect_2;
      CheckedTextView collect2 = ViewBindings.findChildViewById(rootView, id);
      if (collect2 == null) {
        break missingId;
      }

      id = R.id.dismiss;
      LinearLayout dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.have_1;
      CheckedTextView have1 = ViewBindings.findChildViewById(rootView, id);
      if (have1 == null) {
        break missingId;
      }

      id = R.id.have_2;
      CheckedTextView have2 = ViewBindings.findChildViewById(rootView, id);
      if (have2 == null) {
        break missingId;
      }

      id = R.id.online_1;
      CheckedTextView online1 = ViewBindings.findChildViewById(rootView, id);
      if (online1 == null) {
        break missingId;
      }

      id = R.id.online_2;
      CheckedTextView online2 = ViewBindings.findChildViewById(rootView, id);
      if (online2 == null) {
        break missingId;
      }

      LinearLayout popupWindow = (LinearLayout) rootView;

      id = R.id.rg_data;
      LinearLayout rgData = ViewBindings.findChildViewById(rootView, id);
      if (rgData == null) {
        break missingId;
      }

      id = R.id.rg_device;
      LinearLayout rgDevice = ViewBindings.findChildViewById(rootView, id);
      if (rgDevice == null) {
        break missingId;
      }

      id = R.id.rg_time;
      LinearLayout rgTime = ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast of the root to LinearLayout also
      // happens here.
      return new PupSelectList3Binding((LinearLayout) rootView, btnCancel, btnOk, collect1, collect2,
          dismiss, have1, have2, online1, online2, popupWindow, rgData, rgDevice, rgTime,
          tvDevice);
    }
    // id holds the id that failed, and getResourceName turns it into a readable package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
