/*
 * Binds the itemview_index_list_header_anyan layout, whose LinearLayout root holds four text views
 * for monitor and store numbers and rates. The inflate overloads create the tree and pass it to
 * bind. bind looks the four views up one after another and builds the object only when all are
 * present. Otherwise it throws NullPointerException naming the first missing id. The public final
 * fields are then read directly by whatever fills the header.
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

public final class ItemviewIndexListHeaderAnyanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the three below are never null after construction, because bind refuses to
   * build the object unless every lookup succeeds.
   */
  @NonNull
  public final TextView indexItemMonitorNumber;

  @NonNull
  public final TextView indexItemMonitorRate;

  @NonNull
  public final TextView indexItemStoreNumber;

  @NonNull
  public final TextView indexItemStoreRate;

  private ItemviewIndexListHeaderAnyanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView indexItemMonitorNumber, @NonNull TextView indexItemMonitorRate,
      @NonNull TextView indexItemStoreNumber, @NonNull TextView indexItemStoreRate) {
    this.rootView = rootView;
    this.indexItemMonitorNumber = indexItemMonitorNumber;
    this.indexItemMonitorRate = indexItemMonitorRate;
    this.indexItemStoreNumber = indexItemStoreNumber;
    this.indexItemStoreRate = indexItemStoreRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewIndexListHeaderAnyanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewIndexListHeaderAnyanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent's layout params apply. The
    // explicit addView then honours attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.itemview_index_list_header_anyan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewIndexListHeaderAnyanBinding bind(@NonNull View rootView) {
    int id;
    // The block label is the exit for any failed lookup. If, for example, only
    // index_item_store_rate is missing, the first three assignments succeed, id ends at
    // R.id.index_item_store_rate, and that name appears in the error.
    missingId: {
      id = R.id.index_item_monitor_number;
      TextView indexItemMonitorNumber = ViewBindings.findChildViewById(rootView, id);
      if (indexItemMonitorNumber == null) {
        break missingId;
      }

      id = R.id.index_item_monitor_rate;
      TextView indexItemMonitorRate = ViewBindings.findChildViewById(rootView, id);
      if (indexItemMonitorRate == null) {
        break missingId;
      }

      id = R.id.index_item_store_number;
      TextView indexItemStoreNumber = ViewBindings.findChildViewById(rootView, id);
      if (indexItemStoreNumber == null) {
        break missingId;
      }

      id = R.id.index_item_store_rate;
      TextView indexItemStoreRate = ViewBindings.findChildViewById(rootView, id);
      if (indexItemStoreRate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrong root type
      // shows up as ClassCastException here.
      return new ItemviewIndexListHeaderAnyanBinding((LinearLayout) rootView,
          indexItemMonitorNumber, indexItemMonitorRate, indexItemStoreNumber, indexItemStoreRate);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
