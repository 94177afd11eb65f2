/*
 * Binds one row of the local-storage format record list, a LinearLayout root with a user name
 * label and a time label. Each row goes through inflate and then bind, which resolves both labels
 * once so callers can set text without further lookups.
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

public final class LayoutLocalStorageFormatRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTime;

  private LayoutLocalStorageFormatRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvUserName, @NonNull TextView tvUserTime) {
    this.rootView = rootView;
    this.tvUserName = tvUserName;
    this.tvUserTime = tvUserTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocalStorageFormatRecordItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout width and height get no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocalStorageFormatRecordItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the row at once and needs a non-null parent. A RecyclerView adds
    // rows itself, so with one as parent it stays false.
    View root = inflater.inflate(R.layout.layout_local_storage_format_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocalStorageFormatRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // tv_user_name is looked up first, so if both labels are absent only it appears in the
    // exception message.
    missingId: {
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_time;
      TextView tvUserTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTime == null) {
        break missingId;
      }

      return new LayoutLocalStorageFormatRecordItemBinding((LinearLayout) rootView, tvUserName,
          tvUserTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
