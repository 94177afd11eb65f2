/*
 * Binds the itemview_index_list_header layout to four text views for monitor and store numbers and
 * rates under a LinearLayout root. It uses the same four ids and lookup order as the anyan header
 * binding but inflates a different layout. The inflate overloads build the tree and call bind.
 * bind returns a binding only when all four views exist, and otherwise throws with the first
 * missing id, so every field is set once an instance exists.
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

public final class ItemviewIndexListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four text fields are final and set once in the constructor, so they keep pointing at the
   * views bind found for this root.
   */
  @NonNull
  public final TextView indexItemMonitorNumber;

  @NonNull
  public final TextView indexItemMonitorRate;

  @NonNull
  public final TextView indexItemStoreNumber;

  @NonNull
  public final TextView indexItemStoreRate;

  private ItemviewIndexListHeaderBinding(@NonNull LinearLayout rootView,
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
  public static ItemviewIndexListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewIndexListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. It happens only through the addView call
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.itemview_index_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewIndexListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was not
    // found. With index_item_monitor_rate missing, the later two lookups never run.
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

      // The root must be a LinearLayout. Another root type passes every lookup and then fails on
      // this cast.
      return new ItemviewIndexListHeaderBinding((LinearLayout) rootView, indexItemMonitorNumber,
          indexItemMonitorRate, indexItemStoreNumber, indexItemStoreRate);
    }
    // This is reached only after a break, and it reports only the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
