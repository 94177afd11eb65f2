/*
 * Turns the layout_itemview_store_history2 layout into a typed holder of six required child views.
 * inflate builds the view tree and hands its root to bind, which looks up each child by id and
 * passes them, with the root, to the private constructor. bind can also be called on a tree
 * inflated elsewhere. The constructor is reached only after every lookup succeeds, so a returned
 * binding never holds a null view; a missing view ends in an exception instead of a partial
 * binding.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.CacheImageView;

public final class LayoutItemviewStoreHistory2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout storeItem;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView storeOnline;

  @NonNull
  public final ImageView storePic;

  @NonNull
  public final CacheImageView storePic1;

  @NonNull
  public final TextView storeSavetime;

  private LayoutItemviewStoreHistory2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout storeItem, @NonNull TextView storeName,
      @NonNull TextView storeOnline, @NonNull ImageView storePic,
      @NonNull CacheImageView storePic1, @NonNull TextView storeSavetime) {
    this.rootView = rootView;
    this.storeItem = storeItem;
    this.storeName = storeName;
    this.storeOnline = storeOnline;
    this.storePic = storePic;
    this.storePic1 = storePic1;
    this.storeSavetime = storeSavetime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewStoreHistory2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewStoreHistory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent; the
    // parent only supplies layout params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.layout_itemview_store_history2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewStoreHistory2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.store_item;
      // The lookup searches below rootView; if the view found at this id is not a RelativeLayout,
      // the assignment throws ClassCastException.
      RelativeLayout storeItem = ViewBindings.findChildViewById(rootView, id);
      if (storeItem == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_online;
      TextView storeOnline = ViewBindings.findChildViewById(rootView, id);
      if (storeOnline == null) {
        break missingId;
      }

      id = R.id.store_pic;
      ImageView storePic = ViewBindings.findChildViewById(rootView, id);
      if (storePic == null) {
        break missingId;
      }

      id = R.id.store_pic_1;
      CacheImageView storePic1 = ViewBindings.findChildViewById(rootView, id);
      if (storePic1 == null) {
        break missingId;
      }

      id = R.id.store_savetime;
      TextView storeSavetime = ViewBindings.findChildViewById(rootView, id);
      if (storeSavetime == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutItemviewStoreHistory2Binding((LinearLayout) rootView, storeItem, storeName,
          storeOnline, storePic, storePic1, storeSavetime);
    }
    // Example: store_item and store_name are found but store_online is not, so id still holds
    // R.id.store_online and the message ends with its resource name in package:id/store_online
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
