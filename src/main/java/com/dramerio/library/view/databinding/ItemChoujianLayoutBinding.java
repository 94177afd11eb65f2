/*
 * Holds typed references to the views of the item_choujian_layout layout: a LinearLayout root, one
 * ImageView and five TextViews. An instance comes either from inflate, which builds the layout and
 * passes the new root to bind, or from bind on a root that is already inflated. The constructor is
 * private and only bind calls it, after every lookup has succeeded, so each public field of a
 * returned binding is non-null and fixed for its lifetime.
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

public final class ItemChoujianLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView choujiJindu;

  @NonNull
  public final TextView jidianJindu;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView xiangmuName;

  @NonNull
  public final TextView xiangmuZhuangtai;

  private ItemChoujianLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowRight,
      @NonNull TextView choujiJindu, @NonNull TextView jidianJindu, @NonNull TextView timeTv,
      @NonNull TextView xiangmuName, @NonNull TextView xiangmuZhuangtai) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.choujiJindu = choujiJindu;
    this.jidianJindu = jidianJindu;
    this.timeTv = timeTv;
    this.xiangmuName = xiangmuName;
    this.xiangmuZhuangtai = xiangmuZhuangtai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoujianLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the inflater has nothing to build layout params from and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoujianLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root, and attachToRoot stays false so
    // the inflater returns the item itself rather than the parent. Attaching is then done by hand
    // below. A true attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_choujian_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoujianLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first child found missing,
    // and the children after it are never checked.
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.chouji_jindu;
      TextView choujiJindu = ViewBindings.findChildViewById(rootView, id);
      if (choujiJindu == null) {
        break missingId;
      }

      id = R.id.jidian_jindu;
      TextView jidianJindu = ViewBindings.findChildViewById(rootView, id);
      if (jidianJindu == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.xiangmu_name;
      TextView xiangmuName = ViewBindings.findChildViewById(rootView, id);
      if (xiangmuName == null) {
        break missingId;
      }

      id = R.id.xiangmu_zhuangtai;
      TextView xiangmuZhuangtai = ViewBindings.findChildViewById(rootView, id);
      if (xiangmuZhuangtai == null) {
        break missingId;
      }

      // Reached only when all six children were found; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemChoujianLayoutBinding((LinearLayout) rootView, arrowRight, choujiJindu,
          jidianJindu, timeTv, xiangmuName, xiangmuZhuangtai);
    }
    // Turns the numeric ID into its full resource name, so a missing time_tv yields a message
    // ending in id/time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
