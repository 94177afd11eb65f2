/*
 * Keeps typed references to seven views of R.layout.activity_search_device_layout, including a
 * RecyclerView, a RelativeLayout and a TagContainerLayout. inflate builds the tree, attaches it by
 * hand when asked, and calls bind, which also accepts a tree inflated elsewhere. bind searches for
 * each ID in a fixed order and throws on the first absent one. Otherwise it passes all seven views
 * and the root, cast to LinearLayout, to the private constructor, so every field is final and
 * non-null.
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

public final class ActivitySearchDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerView from androidx, so the view at device_condition_rv must be that class or
   * a subclass.
   */
  @NonNull
  public final RecyclerView deviceConditionRv;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RelativeLayout layListview;

  @NonNull
  public final LinearLayout layListviewhistory;

  @NonNull
  public final TagContainerLayout tagLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  /**
   * Called only by bind, once all seven lookups have returned views.
   */
  private ActivitySearchDeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceConditionRv, @NonNull EditText edtSearch,
      @NonNull RelativeLayout layListview, @NonNull LinearLayout layListviewhistory,
      @NonNull TagContainerLayout tagLayout, @NonNull TextView tvCancel, @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.deviceConditionRv = deviceConditionRv;
    this.edtSearch = edtSearch;
    this.layListview = layListview;
    this.layListviewhistory = layListviewhistory;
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
  public static ActivitySearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params, and false means bind receives this
    // layout's root instead of the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_search_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDeviceLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order written below; the first null breaks out with id holding that
    // view's ID, so later IDs are never checked.
    missingId: {
      id = R.id.device_condition_rv;
      // findChildViewById searches the views under rootView and the result is cast on assignment,
      // so a wrong class throws ClassCastException rather than breaking.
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

      // Reached only when all seven were found; the cast then requires a LinearLayout root.
      return new ActivitySearchDeviceLayoutBinding((LinearLayout) rootView, deviceConditionRv,
          edtSearch, layListview, layListviewhistory, tagLayout, tvCancel, tvClear);
    }
    // Example: if lay_listview is absent, device_condition_rv and edtSearch are found, id is
    // R.id.lay_listview, and getResourceName gives its package:id/lay_listview name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
