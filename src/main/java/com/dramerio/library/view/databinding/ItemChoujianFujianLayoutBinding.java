/*
 * Binds the item_choujian_fujian_layout resource to typed references: an ImageView close_iv and
 * the TextViews index_tv and item_name under a LinearLayout root. inflate builds the view tree and
 * calls bind, and bind can also wrap a root inflated elsewhere. bind resolves the three ids in
 * that order and throws on the first miss, so a returned binding always has every view.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemChoujianFujianLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TextView itemName;

  private ItemChoujianFujianLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView indexTv, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.indexTv = indexTv;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoujianFujianLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoujianFujianLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent only shapes layout params, and the
    // add below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choujian_fujian_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoujianFujianLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // close_iv is looked up first, so it is the id reported when more than one child is missing.
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.index_tv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new ItemChoujianFujianLayoutBinding((LinearLayout) rootView, closeIv, indexTv,
          itemName);
    }
    // Example: with close_iv found but index_tv absent, id equals R.id.index_tv, item_name is
    // never looked up, and the message ends in index_tv's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
