/*
 * Binds the device_condition_name_search layout and exposes nine child views: a search EditText, a
 * RecyclerView, list and history containers, a TagContainerLayout and several TextViews. inflate
 * creates the tree, then bind fetches each view by ID in a fixed order and stops at the first one
 * not found. Either every field is filled, or construction fails with a NullPointerException
 * naming the missing ID. Callers never see a partly bound instance.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.view.view.androidtagview.TagContainerLayout;

public final class DeviceConditionNameSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceConditionRv;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RelativeLayout layListview;

  @NonNull
  public final LinearLayout layListviewhistory;

  @NonNull
  public final LinearLayout sureParentRl;

  @NonNull
  public final TextView sureTv;

  /**
   * A TagContainerLayout from another package, resolved the same way as the platform widgets.
   */
  @NonNull
  public final TagContainerLayout tagLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  private DeviceConditionNameSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceConditionRv, @NonNull EditText edtSearch,
      @NonNull RelativeLayout layListview, @NonNull LinearLayout layListviewhistory,
      @NonNull LinearLayout sureParentRl, @NonNull TextView sureTv,
      @NonNull TagContainerLayout tagLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.deviceConditionRv = deviceConditionRv;
    this.edtSearch = edtSearch;
    this.layListview = layListview;
    this.layListviewhistory = layListviewhistory;
    this.sureParentRl = sureParentRl;
    this.sureTv = sureTv;
    this.tagLayout = tagLayout;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConditionNameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConditionNameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for its layout params but not attached. The attach step below runs only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.device_condition_name_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceConditionNameSearchBinding bind(@NonNull View rootView) {
    // Breaks to missingId with the ID of the first required view that is not found.
    int id;
    // Lookups run in the order the fields are declared, and if several IDs are missing only the
    // first in this order is reported. For example, with both lay_listview and tv_clear absent,
    // the message names lay_listview.
    missingId: {
      id = R.id.device_condition_rv;
      RecyclerView deviceConditionRv = ViewBindings.findChildViewById(rootView, id);
      if (deviceConditionRv == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.lay_listview;
      RelativeLayout layListview = ViewBindings.findChildViewById(rootView, id);
      if (layListview == null) {
        break missingId;
      }

      id = R.id.lay_listviewhistory;
      LinearLayout layListviewhistory = ViewBindings.findChildViewById(rootView, id);
      if (layListviewhistory == null) {
        break missingId;
      }

      id = R.id.sure_parent_rl;
      LinearLayout sureParentRl = ViewBindings.findChildViewById(rootView, id);
      if (sureParentRl == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      // The generic lookup is typed by the assignment. A view with this ID that is not a
      // TagContainerLayout raises ClassCastException here instead of the missing-ID error.
      id = R.id.tag_layout;
      TagContainerLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      return new DeviceConditionNameSearchBinding((LinearLayout) rootView, deviceConditionRv,
          edtSearch, layListview, layListviewhistory, sureParentRl, sureTv, tagLayout, tvCancel,
          tvClear);
    }
    // Reached only via break. id still holds the last ID tried, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
