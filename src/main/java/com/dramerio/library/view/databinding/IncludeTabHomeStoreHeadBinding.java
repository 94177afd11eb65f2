/*
 * Binds the include_tab_home_store_head layout: six TextViews and three LinearLayouts found under
 * a LinearLayout root, all exposed as public final fields. The inflate overloads create the tree
 * from that layout and hand it to bind. bind looks up the nine children by id and builds the
 * object through the private constructor only once all of them are present. A caller can therefore
 * read any field without a null check, while a layout lacking one of these ids fails inside bind
 * with a NullPointerException that names the id.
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

public final class IncludeTabHomeStoreHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view given to bind; it is not looked up by id like the
   * other fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectStoreNum;

  @NonNull
  public final TextView collectStorePercent;

  @NonNull
  public final TextView indexItemMonitorNumber;

  @NonNull
  public final TextView indexItemMonitorRate;

  @NonNull
  public final TextView indexItemStoreNumber;

  @NonNull
  public final TextView indexItemStoreRate;

  /**
   * Unlike the six TextViews, these three fields are typed LinearLayout, so the views with these
   * ids must be LinearLayouts or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layAllDevice;

  @NonNull
  public final LinearLayout layAllStore;

  @NonNull
  public final LinearLayout layCollectStore;

  private IncludeTabHomeStoreHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectStoreNum, @NonNull TextView collectStorePercent,
      @NonNull TextView indexItemMonitorNumber, @NonNull TextView indexItemMonitorRate,
      @NonNull TextView indexItemStoreNumber, @NonNull TextView indexItemStoreRate,
      @NonNull LinearLayout layAllDevice, @NonNull LinearLayout layAllStore,
      @NonNull LinearLayout layCollectStore) {
    this.rootView = rootView;
    this.collectStoreNum = collectStoreNum;
    this.collectStorePercent = collectStorePercent;
    this.indexItemMonitorNumber = indexItemMonitorNumber;
    this.indexItemMonitorRate = indexItemMonitorRate;
    this.indexItemStoreNumber = indexItemStoreNumber;
    this.indexItemStoreRate = indexItemStoreRate;
    this.layAllDevice = layAllDevice;
    this.layAllStore = layAllStore;
    this.layCollectStore = layCollectStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is left detached and without layout params from a container.
   */
  @NonNull
  public static IncludeTabHomeStoreHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabHomeStoreHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root and not the parent, while a
    // non-null parent still provides its layout params.
    View root = inflater.inflate(R.layout.include_tab_home_store_head, parent, false);
    // Attachment happens through addView instead, so true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabHomeStoreHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups follow declaration order, so with collect_store_num and lay_all_store both missing
      // only collect_store_num is reported, since it is checked first.
      id = R.id.collect_store_num;
      TextView collectStoreNum = ViewBindings.findChildViewById(rootView, id);
      if (collectStoreNum == null) {
        break missingId;
      }

      id = R.id.collect_store_percent;
      TextView collectStorePercent = ViewBindings.findChildViewById(rootView, id);
      if (collectStorePercent == null) {
        break missingId;
      }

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

      id = R.id.lay_all_device;
      LinearLayout layAllDevice = ViewBindings.findChildViewById(rootView, id);
      if (layAllDevice == null) {
        break missingId;
      }

      id = R.id.lay_all_store;
      LinearLayout layAllStore = ViewBindings.findChildViewById(rootView, id);
      if (layAllStore == null) {
        break missingId;
      }

      id = R.id.lay_collect_store;
      LinearLayout layCollectStore = ViewBindings.findChildViewById(rootView, id);
      if (layCollectStore == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException once all nine
      // lookups have passed.
      return new IncludeTabHomeStoreHeadBinding((LinearLayout) rootView, collectStoreNum,
          collectStorePercent, indexItemMonitorNumber, indexItemMonitorRate, indexItemStoreNumber,
          indexItemStoreRate, layAllDevice, layAllStore, layCollectStore);
    }
    // The message carries the full resource name of the id that failed, for example one ending in
    // id/index_item_store_rate when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
