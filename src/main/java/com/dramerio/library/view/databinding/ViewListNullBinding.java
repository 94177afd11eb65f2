/*
 * Binds the view_list_null layout, a LinearLayout root with an image and two labels, to typed
 * fields. Inflation follows the same path of inflating, optionally attaching, then calling bind.
 * bind throws a NullPointerException naming the first child id it cannot find.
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

public final class ViewListNullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNone;

  /**
   * Refers to the same object as the root view, because bind assigns it from rootView rather than
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout listNull;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvNone;

  private ViewListNullBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNone,
      @NonNull LinearLayout listNull, @NonNull TextView tvDistance, @NonNull TextView tvNone) {
    this.rootView = rootView;
    this.ivNone = ivNone;
    this.listNull = listNull;
    this.tvDistance = tvDistance;
    this.tvNone = tvNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching afterwards keeps
    // that, and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_list_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListNullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_none;
      ImageView ivNone = ViewBindings.findChildViewById(rootView, id);
      if (ivNone == null) {
        break missingId;
      }

      // No lookup here: the root itself is reused, so id keeps its previous value, which never
      // matters because this step cannot break out.
      LinearLayout listNull = (LinearLayout) rootView;

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_none;
      TextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as listNull.
      return new ViewListNullBinding((LinearLayout) rootView, ivNone, listNull, tvDistance, tvNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
