/*
 * Binds the itemview_store_detail_header layout: a LinearLayout root holding a CacheImageView, the
 * LinearLayout ll_store_detail_digram and two TextViews. The inflate overloads build the tree and
 * route it through bind, which finds all four children before calling the private constructor.
 * bind throws when any child is absent, so a binding only exists with every view present. The
 * fields are final, so a binding is tied to one inflated header.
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
import com.dramerio.model.thridpart.view.CacheImageView;

public final class ItemviewStoreDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type comes from com.dramerio.model.thridpart.view, so bind can only bind it if the layout
   * declares civ_store_detail_pic as that type or a subclass.
   */
  @NonNull
  public final CacheImageView civStoreDetailPic;

  @NonNull
  public final LinearLayout llStoreDetailDigram;

  @NonNull
  public final TextView tvStoreDetailAddress;

  @NonNull
  public final TextView tvStoreDetailName;

  private ItemviewStoreDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CacheImageView civStoreDetailPic, @NonNull LinearLayout llStoreDetailDigram,
      @NonNull TextView tvStoreDetailAddress, @NonNull TextView tvStoreDetailName) {
    this.rootView = rootView;
    this.civStoreDetailPic = civStoreDetailPic;
    this.llStoreDetailDigram = llStoreDetailDigram;
    this.tvStoreDetailAddress = tvStoreDetailAddress;
    this.tvStoreDetailName = tvStoreDetailName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewStoreDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns a detached header; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewStoreDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_store_detail_header, parent, false);
    // When attaching, addView uses whatever layout params the inflater built from the given
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewStoreDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image view is looked up first. If civ_store_detail_pic is missing, id still holds its ID
    // at the break, and no later lookups run.
    missingId: {
      id = R.id.civ_store_detail_pic;
      CacheImageView civStoreDetailPic = ViewBindings.findChildViewById(rootView, id);
      if (civStoreDetailPic == null) {
        break missingId;
      }

      id = R.id.ll_store_detail_digram;
      LinearLayout llStoreDetailDigram = ViewBindings.findChildViewById(rootView, id);
      if (llStoreDetailDigram == null) {
        break missingId;
      }

      id = R.id.tv_store_detail_address;
      TextView tvStoreDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_detail_name;
      TextView tvStoreDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDetailName == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeeded. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ItemviewStoreDetailHeaderBinding((LinearLayout) rootView, civStoreDetailPic,
          llStoreDetailDigram, tvStoreDetailAddress, tvStoreDetailName);
    }
    // Converts the ID of the first missing view into a resource name and throws. No partially
    // filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
