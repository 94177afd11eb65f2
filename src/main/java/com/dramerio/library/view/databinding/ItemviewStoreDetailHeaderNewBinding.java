/*
 * Gives typed access to the itemview_store_detail_header_new layout: a LinearLayout root with two
 * LinearLayout groups, lay_eventrate and lay_passenge, and three TextViews. Both inflate overloads
 * produce the view tree and pass it to bind, the sole caller of the private constructor. bind
 * fails if any of the five children is absent. The header's text views and their enclosing groups
 * are exposed as separate fields, so a caller can reach a group and its text independently.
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

public final class ItemviewStoreDetailHeaderNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held separately from tvItemviewHeaderEventrate, so the container and its text can be handled
   * independently.
   */
  @NonNull
  public final LinearLayout layEventrate;

  @NonNull
  public final LinearLayout layPassenge;

  @NonNull
  public final TextView tvItemviewHeaderAddress;

  @NonNull
  public final TextView tvItemviewHeaderEventrate;

  @NonNull
  public final TextView tvItemviewHeaderPassenger;

  private ItemviewStoreDetailHeaderNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layEventrate, @NonNull LinearLayout layPassenge,
      @NonNull TextView tvItemviewHeaderAddress, @NonNull TextView tvItemviewHeaderEventrate,
      @NonNull TextView tvItemviewHeaderPassenger) {
    this.rootView = rootView;
    this.layEventrate = layEventrate;
    this.layPassenge = layPassenge;
    this.tvItemviewHeaderAddress = tvItemviewHeaderAddress;
    this.tvItemviewHeaderEventrate = tvItemviewHeaderEventrate;
    this.tvItemviewHeaderPassenger = tvItemviewHeaderPassenger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewStoreDetailHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewStoreDetailHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is left to addView, so the inflater is
    // always passed false.
    View root = inflater.inflate(R.layout.itemview_store_detail_header_new, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, despite the @Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewStoreDetailHeaderNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five IDs are checked in the same order as the fields, and id is reassigned before each
    // search. If lay_passenge and tv_itemview_header_address are both missing, only lay_passenge
    // is reported, because the loop breaks at the first failure.
    missingId: {
      id = R.id.lay_eventrate;
      LinearLayout layEventrate = ViewBindings.findChildViewById(rootView, id);
      if (layEventrate == null) {
        break missingId;
      }

      id = R.id.lay_passenge;
      LinearLayout layPassenge = ViewBindings.findChildViewById(rootView, id);
      if (layPassenge == null) {
        break missingId;
      }

      id = R.id.tv_itemview_header_address;
      TextView tvItemviewHeaderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewHeaderAddress == null) {
        break missingId;
      }

      id = R.id.tv_itemview_header_eventrate;
      TextView tvItemviewHeaderEventrate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewHeaderEventrate == null) {
        break missingId;
      }

      id = R.id.tv_itemview_header_passenger;
      TextView tvItemviewHeaderPassenger = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewHeaderPassenger == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. This is the only return path, and it is reached
      // only after all five views were found.
      return new ItemviewStoreDetailHeaderNewBinding((LinearLayout) rootView, layEventrate,
          layPassenge, tvItemviewHeaderAddress, tvItemviewHeaderEventrate, tvItemviewHeaderPassenger);
    }
    // Builds the error text from the failing ID's resource name and raises it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
