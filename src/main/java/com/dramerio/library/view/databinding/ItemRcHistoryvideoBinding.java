/*
 * Exposes the item_rc_historyvideo layout, a LinearLayout root with a nested LinearLayout, a
 * TextView and an ImageView, through final fields. Inflating through either overload and calling
 * bind on an existing view lead to the same checked lookups in bind. bind either returns an
 * instance whose every field is set or throws a NullPointerException naming the first view it
 * could not find.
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

public final class ItemRcHistoryvideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layBg;

  @NonNull
  public final TextView storeName;

  /**
   * Bound to the store_pic_1 id; the field name drops the underscore before the digit.
   */
  @NonNull
  public final ImageView storePic1;

  private ItemRcHistoryvideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layBg,
      @NonNull TextView storeName, @NonNull ImageView storePic1) {
    this.rootView = rootView;
    this.layBg = layBg;
    this.storeName = storeName;
    this.storePic1 = storePic1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcHistoryvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, leaving the root without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcHistoryvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root, which bind needs, while
    // the parent still provides LayoutParams. The optional addView then attaches that root.
    View root = inflater.inflate(R.layout.item_rc_historyvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcHistoryvideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Checked in the order lay_bg, store_name, store_pic_1. For example, if lay_bg is missing the
    // lookup stops at once, and the message names lay_bg even when the others are missing too.
    missingId: {
      id = R.id.lay_bg;
      LinearLayout layBg = ViewBindings.findChildViewById(rootView, id);
      if (layBg == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_pic_1;
      ImageView storePic1 = ViewBindings.findChildViewById(rootView, id);
      if (storePic1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ItemRcHistoryvideoBinding((LinearLayout) rootView, layBg, storeName, storePic1);
    }
    // The id saved by the failed step becomes a name such as package:id/store_name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
