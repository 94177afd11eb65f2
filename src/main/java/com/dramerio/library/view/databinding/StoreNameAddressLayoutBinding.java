/*
 * Holds typed references to the eight views of the store name and address layout, which is
 * inflated straight into a parent supplied by the caller rather than as a standalone root. inflate
 * adds the layout's views under parent and then hands parent itself to bind, so the parent becomes
 * the binding's root. bind looks up each required view by id in a fixed order, then either builds
 * the binding with all of them or throws, naming the first id it could not find.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class StoreNameAddressLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; when the binding comes from inflate, this is the caller's parent, not
   * a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView collectionIv;

  @NonNull
  public final LinearLayout collectionParent;

  @NonNull
  public final TextView collectionTv;

  @NonNull
  public final ImageView copyAddress;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeCreateTime;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView storePhoneIv;

  private StoreNameAddressLayoutBinding(@NonNull View rootView, @NonNull ImageView collectionIv,
      @NonNull LinearLayout collectionParent, @NonNull TextView collectionTv,
      @NonNull ImageView copyAddress, @NonNull TextView storeAddress,
      @NonNull TextView storeCreateTime, @NonNull TextView storeName,
      @NonNull ImageView storePhoneIv) {
    this.rootView = rootView;
    this.collectionIv = collectionIv;
    this.collectionParent = collectionParent;
    this.collectionTv = collectionTv;
    this.copyAddress = copyAddress;
    this.storeAddress = storeAddress;
    this.storeCreateTime = storeCreateTime;
    this.storeName = storeName;
    this.storePhoneIv = storePhoneIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNameAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails with the message "parent" before any inflation, since the layout's
    // views are added only under parent and bind then searches parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the inflated views to it; the
    // returned view is ignored because the lookups run against parent.
    inflater.inflate(R.layout.store_name_address_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static StoreNameAddressLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup overwrites id before searching, so on a break id names the view that was
    // missing: if collection_iv is found but collection_parent is not, id holds collection_parent
    // and the remaining six ids are never checked.
    missingId: {
      id = R.id.collection_iv;
      ImageView collectionIv = ViewBindings.findChildViewById(rootView, id);
      if (collectionIv == null) {
        break missingId;
      }

      id = R.id.collection_parent;
      LinearLayout collectionParent = ViewBindings.findChildViewById(rootView, id);
      if (collectionParent == null) {
        break missingId;
      }

      id = R.id.collection_tv;
      TextView collectionTv = ViewBindings.findChildViewById(rootView, id);
      if (collectionTv == null) {
        break missingId;
      }

      id = R.id.copy_address;
      ImageView copyAddress = ViewBindings.findChildViewById(rootView, id);
      if (copyAddress == null) {
        break missingId;
      }

      id = R.id.store_address;
      TextView storeAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.store_create_time;
      TextView storeCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (storeCreateTime == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_phone_iv;
      ImageView storePhoneIv = ViewBindings.findChildViewById(rootView, id);
      if (storePhoneIv == null) {
        break missingId;
      }

      return new StoreNameAddressLayoutBinding(rootView, collectionIv, collectionParent,
          collectionTv, copyAddress, storeAddress, storeCreateTime, storeName, storePhoneIv);
    }
    // Turns the numeric id into its resource name through rootView's resources, so the exception
    // message shows the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
