/*
 * Binds the layout_itemview_store_search_record layout to a LinearLayout container and a TextView
 * inside it. inflate builds the tree and forwards the root to bind, which looks up the container
 * first and then the text view. The binding is created only when both are found; otherwise bind
 * throws with the id of the first one missing.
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

public final class LayoutItemviewStoreSearchRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container found by id, distinct from the LinearLayout root that getRoot returns.
   */
  @NonNull
  public final LinearLayout llStoreSearchRecord;

  @NonNull
  public final TextView tvStoreSearchRecord;

  private LayoutItemviewStoreSearchRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStoreSearchRecord, @NonNull TextView tvStoreSearchRecord) {
    this.rootView = rootView;
    this.llStoreSearchRecord = llStoreSearchRecord;
    this.tvStoreSearchRecord = tvStoreSearchRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewStoreSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewStoreSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself; addView then attaches it when
    // asked.
    View root = inflater.inflate(R.layout.layout_itemview_store_search_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewStoreSearchRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // If both views are missing, this lookup fails first, so the error names
      // ll_store_search_record.
      id = R.id.ll_store_search_record;
      LinearLayout llStoreSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (llStoreSearchRecord == null) {
        break missingId;
      }

      id = R.id.tv_store_search_record;
      TextView tvStoreSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreSearchRecord == null) {
        break missingId;
      }

      // Both the root and llStoreSearchRecord must be LinearLayouts; a root of another type throws
      // ClassCastException here.
      return new LayoutItemviewStoreSearchRecordBinding((LinearLayout) rootView, llStoreSearchRecord,
          tvStoreSearchRecord);
    }
    // getResourceName gives the package:id/name form of whichever id the failed step left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
