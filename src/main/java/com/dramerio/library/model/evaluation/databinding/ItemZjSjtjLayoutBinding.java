/*
 * Wraps a view tree whose root is a LinearLayout and exposes four of its descendants as typed,
 * non-null fields. Both inflate overloads end in bind, the only place an instance is built, and
 * bind resolves every child before constructing, so a binding never holds a partial set of views.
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

public final class ItemZjSjtjLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View gapV;

  @NonNull
  public final TextView hegelv;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView zjs;

  private ItemZjSjtjLayoutBinding(@NonNull LinearLayout rootView, @NonNull View gapV,
      @NonNull TextView hegelv, @NonNull TextView storeName, @NonNull TextView zjs) {
    this.rootView = rootView;
    this.gapV = gapV;
    this.hegelv = hegelv;
    this.storeName = storeName;
    this.zjs = zjs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZjSjtjLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZjSjtjLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params for the root and
    // attaching happens below. The one-argument overload passes null, so the root's layout_
    // attributes are dropped. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_zj_sjtj_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZjSjtjLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching, so a null result breaks out with id still naming
    // the missing view. Example: gap_v found and hegelv absent gives a message ending in hegelv's
    // resource name, of the form package:id/hegelv.
    missingId: {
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

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.zjs;
      TextView zjs = ViewBindings.findChildViewById(rootView, id);
      if (zjs == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemZjSjtjLayoutBinding((LinearLayout) rootView, gapV, hegelv, storeName, zjs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
