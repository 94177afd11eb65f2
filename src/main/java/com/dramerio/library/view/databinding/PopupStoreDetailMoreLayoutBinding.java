/*
 * Binds a popup layout with a RelativeLayout root, also exposed as layDiss, and four text views.
 * bind casts the root, then looks up the four text views in order and throws a
 * NullPointerException naming the first absent ID. Otherwise it builds a holder whose fields are
 * all non-null. inflate creates the views from the layout resource and delegates to bind.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class PopupStoreDetailMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root; it is never looked up by ID, so it cannot be reported missing.
   */
  @NonNull
  public final RelativeLayout layDiss;

  @NonNull
  public final TextView tvAddCamera;

  @NonNull
  public final TextView tvBaoxiujilv;

  @NonNull
  public final TextView tvShanchumendian;

  @NonNull
  public final TextView tvWeixiurexian;

  /**
   * All four TextView parameters share one type, so bind must pass them in exactly this order; a
   * swap would compile and bind the wrong views to the fields.
   */
  private PopupStoreDetailMoreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layDiss, @NonNull TextView tvAddCamera,
      @NonNull TextView tvBaoxiujilv, @NonNull TextView tvShanchumendian,
      @NonNull TextView tvWeixiurexian) {
    this.rootView = rootView;
    this.layDiss = layDiss;
    this.tvAddCamera = tvAddCamera;
    this.tvBaoxiujilv = tvBaoxiujilv;
    this.tvShanchumendian = tvShanchumendian;
    this.tvWeixiurexian = tvWeixiurexian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStoreDetailMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStoreDetailMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root instead of parent; attaching happens separately
    // when requested.
    View root = inflater.inflate(R.layout.popup_store_detail_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStoreDetailMoreLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      RelativeLayout layDiss = (RelativeLayout) rootView;

      // If tv_baoxiujilv and tv_weixiurexian are both missing, the message names tv_baoxiujilv,
      // because the lookups stop at the first null in this order.
      id = R.id.tv_add_camera;
      TextView tvAddCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCamera == null) {
        break missingId;
      }

      id = R.id.tv_baoxiujilv;
      TextView tvBaoxiujilv = ViewBindings.findChildViewById(rootView, id);
      if (tvBaoxiujilv == null) {
        break missingId;
      }

      id = R.id.tv_shanchumendian;
      TextView tvShanchumendian = ViewBindings.findChildViewById(rootView, id);
      if (tvShanchumendian == null) {
        break missingId;
      }

      id = R.id.tv_weixiurexian;
      TextView tvWeixiurexian = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixiurexian == null) {
        break missingId;
      }

      return new PopupStoreDetailMoreLayoutBinding((RelativeLayout) rootView, layDiss, tvAddCamera,
          tvBaoxiujilv, tvShanchumendian, tvWeixiurexian);
    }
    // getResourceName gives the package:type/entry form of the ID, so the exception shows a
    // readable name for the single view that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
