/*
 * Gives typed access to the dialog_store_device_filter layout: a RelativeLayout root plus fourteen
 * required children, eight of them CheckedTextView in pairs suffixed 1 and 2. The inflate methods
 * build the layout and pass the root to bind, which looks up each child by id in the order of the
 * constructor's parameters and throws on the first absent one. Since all fields are final and only
 * bind calls the constructor, a returned binding always holds every view.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class DialogStoreDeviceFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final ImageView closeIv;

  /**
   * collect1 through status2 are CheckedTextView, so callers can read and set their checked state
   * directly without a cast.
   */
  @NonNull
  public final CheckedTextView collect1;

  @NonNull
  public final CheckedTextView collect2;

  @NonNull
  public final CheckedTextView device1;

  @NonNull
  public final CheckedTextView device2;

  @NonNull
  public final RelativeLayout headerRl;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final CheckedTextView sort1;

  @NonNull
  public final CheckedTextView sort2;

  @NonNull
  public final CheckedTextView status1;

  @NonNull
  public final CheckedTextView status2;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView zzjgTv;

  /**
   * Private, so bind is the only way to build one; parameter order matches the lookup order in
   * bind.
   */
  private DialogStoreDeviceFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull ImageView closeIv,
      @NonNull CheckedTextView collect1, @NonNull CheckedTextView collect2,
      @NonNull CheckedTextView device1, @NonNull CheckedTextView device2,
      @NonNull RelativeLayout headerRl, @NonNull TextView resetTv, @NonNull CheckedTextView sort1,
      @NonNull CheckedTextView sort2, @NonNull CheckedTextView status1,
      @NonNull CheckedTextView status2, @NonNull TextView sureTv, @NonNull TextView zzjgTv) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.closeIv = closeIv;
    this.collect1 = collect1;
    this.collect2 = collect2;
    this.device1 = device1;
    this.device2 = device2;
    this.headerRl = headerRl;
    this.resetTv = resetTv;
    this.sort1 = sort1;
    this.sort2 = sort2;
    this.status1 = status1;
    this.status2 = status2;
    this.sureTv = sureTv;
    this.zzjgTv = zzjgTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreDeviceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreDeviceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the root's layout params at inflation; the root joins parent
    // through addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_store_device_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the missing-view check applies to every binding this
    // class returns.
    return bind(root);
  }

  @NonNull
  public static DialogStoreDeviceFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Failure reports only the first absent id in this order; e.g. with reset_tv and zzjg_tv
      // both absent, the message names reset_tv, since id was last set to it.
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.collect_1;
      // Each lookup assigns id before searching, so at any break id names the view that was not
      // found.
      CheckedTextView collect1 = ViewBindings.findChildViewById(rootView, id);
      if (collect1 == null) {
        break missingId;
      }

      id = R.id.collect_2;
      CheckedTextView collect2 = ViewBindings.findChildViewById(rootView, id);
      if (collect2 == null) {
        break missingId;
      }

      id = R.id.device_1;
      CheckedTextView device1 = ViewBindings.findChildViewById(rootView, id);
      if (device1 == null) {
        break missingId;
      }

      id = R.id.device_2;
      CheckedTextView device2 = ViewBindings.findChildViewById(rootView, id);
      if (device2 == null) {
        break missingId;
      }

      id = R.id.header_rl;
      RelativeLayout headerRl = ViewBindings.findChildViewById(rootView, id);
      if (headerRl == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.sort_1;
      CheckedTextView sort1 = ViewBindings.findChildViewById(rootView, id);
      if (sort1 == null) {
        break missingId;
      }

      id = R.id.sort_2;
      CheckedTextView sort2 = ViewBindings.findChildViewById(rootView, id);
      if (sort2 == null) {
        break missingId;
      }

      id = R.id.status_1;
      CheckedTextView status1 = ViewBindings.findChildViewById(rootView, id);
      if (status1 == null) {
        break missingId;
      }

      id = R.id.status_2;
      CheckedTextView status2 = ViewBindings.findChildViewById(rootView, id);
      if (status2 == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      // Last check; reaching the return means every one of the fourteen lookups found a view.
      id = R.id.zzjg_tv;
      TextView zzjgTv = ViewBindings.findChildViewById(rootView, id);
      if (zzjgTv == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout; it runs only after all fourteen children are found.
      return new DialogStoreDeviceFilterBinding((RelativeLayout) rootView, bottomLl, closeIv,
          collect1, collect2, device1, device2, headerRl, resetTv, sort1, sort2, status1, status2,
          sureTv, zzjgTv);
    }
    // getResourceName turns the int id into the package:id/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
