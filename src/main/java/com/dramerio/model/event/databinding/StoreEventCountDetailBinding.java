/*
 * Binds store_event_count_detail, a LinearLayout root holding a LinearLayout, two TextViews and an
 * AutoSplitTextView, to typed fields. Both inflate forms end in bind, which finds relItem,
 * tvEventStatus, tvEventTotal_1 and tvEventType in that order. bind either returns a complete
 * binding or throws, naming the first id not found.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.view.AutoSplitTextView;

public final class StoreEventCountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout relItem;

  @NonNull
  public final TextView tvEventStatus;

  @NonNull
  public final TextView tvEventTotal1;

  /**
   * Typed as AutoSplitTextView, so the view under R.id.tvEventType must be that class or a
   * subclass of it.
   */
  @NonNull
  public final AutoSplitTextView tvEventType;

  private StoreEventCountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relItem, @NonNull TextView tvEventStatus,
      @NonNull TextView tvEventTotal1, @NonNull AutoSplitTextView tvEventType) {
    this.rootView = rootView;
    this.relItem = relItem;
    this.tvEventStatus = tvEventStatus;
    this.tvEventTotal1 = tvEventTotal1;
    this.tvEventType = tvEventType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreEventCountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreEventCountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root; the parent only lends layout
    // parameters until addView below.
    View root = inflater.inflate(R.layout.store_event_count_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreEventCountDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.relItem;
      LinearLayout relItem = ViewBindings.findChildViewById(rootView, id);
      if (relItem == null) {
        break missingId;
      }

      id = R.id.tvEventStatus;
      TextView tvEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStatus == null) {
        break missingId;
      }

      // The resource id keeps its underscore as tvEventTotal_1, while the field drops it as
      // tvEventTotal1.
      id = R.id.tvEventTotal_1;
      TextView tvEventTotal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTotal1 == null) {
        break missingId;
      }

      id = R.id.tvEventType;
      // The generic lookup returns whatever view holds this id, and the assignment casts it to
      // AutoSplitTextView. A plain TextView under this id therefore fails with ClassCastException
      // rather than the missing-view error.
      AutoSplitTextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, separate from relItem, which is a child
      // of that root.
      return new StoreEventCountDetailBinding((LinearLayout) rootView, relItem, tvEventStatus,
          tvEventTotal1, tvEventType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
