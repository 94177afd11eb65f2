/*
 * Binds the item_kp_sjtj_layout layout to typed fields. inflate creates the view tree, attaches it
 * to a parent on request, and passes the root to bind. bind resolves four children, one plain View
 * and three TextViews, and stores them with the LinearLayout root. Adapters or screens then reach
 * the views through the public final fields and getRoot.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ItemKpSjtjLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View gapV;

  @NonNull
  public final TextView hegelv;

  @NonNull
  public final TextView kpcs;

  @NonNull
  public final TextView storeName;

  private ItemKpSjtjLayoutBinding(@NonNull LinearLayout rootView, @NonNull View gapV,
      @NonNull TextView hegelv, @NonNull TextView kpcs, @NonNull TextView storeName) {
    this.rootView = rootView;
    this.gapV = gapV;
    this.hegelv = hegelv;
    this.kpcs = kpcs;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKpSjtjLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKpSjtjLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent only supplies layout parameters, and
    // adding to it happens below.
    View root = inflater.inflate(R.layout.item_kp_sjtj_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKpSjtjLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Order is gap_v, hegelv, kpcs, store_name. If both kpcs and store_name are missing, the
      // error names kpcs, because the block is left at the first null.
      id = R.id.gap_v;
      View gapV = ViewBindings.findChildViewById(rootView, id);
      if (gapV == null) {
        break missingId;
      }

      id = R.id.hegelv;
      TextView hegelv = ViewBindings.findChildViewById(rootView, id);
      if (hegelv == null) {
        break missingId;
      }

      id = R.id.kpcs;
      TextView kpcs = ViewBindings.findChildViewById(rootView, id);
      if (kpcs == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // Needs a LinearLayout root, or the cast throws ClassCastException.
      return new ItemKpSjtjLayoutBinding((LinearLayout) rootView, gapV, hegelv, kpcs, storeName);
    }
    // id holds the failing lookup's resource id, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
