/*
 * Binds the local-storage format-record screen, a RelativeLayout root. It contains a RecyclerView
 * inside a LinearLayout container and a separate empty-state block with its text. bind resolves
 * all four views in one pass and exposes them as final fields. Nothing here changes their
 * visibility, so switching between the list and the empty block is done by whoever holds the
 * binding.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityLocalStorageFormatRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyRl;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout rvParentLl;

  private ActivityLocalStorageFormatRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyRl, @NonNull TextView emptyTv, @NonNull RecyclerView rvList,
      @NonNull LinearLayout rvParentLl) {
    this.rootView = rootView;
    this.emptyRl = emptyRl;
    this.emptyTv = emptyTv;
    this.rvList = rvList;
    this.rvParentLl = rvParentLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalStorageFormatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalStorageFormatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes LayoutParams here. attachToParent true adds the view afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_local_storage_format_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalStorageFormatRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run empty_rl, empty_tv, rv_list, rv_parent_ll, and on the first that returns null,
    // id still holds that ID for the report. For example, a layout lacking only rv_list yields a
    // message naming rv_list, and rv_parent_ll is never checked.
    missingId: {
      id = R.id.empty_rl;
      RelativeLayout emptyRl = ViewBindings.findChildViewById(rootView, id);
      if (emptyRl == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_parent_ll;
      LinearLayout rvParentLl = ViewBindings.findChildViewById(rootView, id);
      if (rvParentLl == null) {
        break missingId;
      }

      // The root element must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityLocalStorageFormatRecordBinding((RelativeLayout) rootView, emptyRl,
          emptyTv, rvList, rvParentLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
