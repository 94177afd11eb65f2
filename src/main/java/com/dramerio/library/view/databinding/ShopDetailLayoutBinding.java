/*
 * Binds the fourteen named child views of the shop_detail_layout resource to typed public fields
 * on a LinearLayout root. They are two CacheImageView views, a LinearLayout, a RelativeLayout, two
 * buttons and eight text views. Both inflate overloads build the tree and pass its root to bind,
 * which resolves the children in a fixed order. An instance is built only when every child is
 * found; a missing view stops the lookup and raises a NullPointerException carrying its resource
 * name.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.CacheImageView;

public final class ShopDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both image fields are typed as CacheImageView. If a view of another class carries id img1 or
   * img2, the assignment in bind fails with ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final CacheImageView img1;

  @NonNull
  public final CacheImageView img2;

  @NonNull
  public final LinearLayout plaerV3ScanoverlayFragmentDetailLy;

  @NonNull
  public final RelativeLayout relPhoto;

  /**
   * tvCirclePlay and tvPausePlay are Buttons despite the tv prefix, so Button members are
   * available on them directly.
   */
  @NonNull
  public final Button tvCirclePlay;

  @NonNull
  public final TextView tvLtCC;

  @NonNull
  public final TextView tvLthw;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final Button tvPausePlay;

  @NonNull
  public final TextView tvShopId;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvmdid;

  @NonNull
  public final TextView tvtjsj;

  /**
   * Parameters follow the same order as the lookups in bind. The constructor is private, so it is
   * reached only through bind.
   */
  private ShopDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CacheImageView img1, @NonNull CacheImageView img2,
      @NonNull LinearLayout plaerV3ScanoverlayFragmentDetailLy, @NonNull RelativeLayout relPhoto,
      @NonNull Button tvCirclePlay, @NonNull TextView tvLtCC, @NonNull TextView tvLthw,
      @NonNull TextView tvNum, @NonNull Button tvPausePlay, @NonNull TextView tvShopId,
      @NonNull TextView tvShopName, @NonNull TextView tvTitle, @NonNull TextView tvmdid,
      @NonNull TextView tvtjsj) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.plaerV3ScanoverlayFragmentDetailLy = plaerV3ScanoverlayFragmentDetailLy;
    this.relPhoto = relPhoto;
    this.tvCirclePlay = tvCirclePlay;
    this.tvLtCC = tvLtCC;
    this.tvLthw = tvLthw;
    this.tvNum = tvNum;
    this.tvPausePlay = tvPausePlay;
    this.tvShopId = tvShopId;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
    this.tvmdid = tvmdid;
    this.tvtjsj = tvtjsj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the layout root, which bind needs. When
    // attachToParent is true the view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.shop_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id at the first failure. For
    // example, if every view through tvNum is found but tvPausePlay is missing, the message names
    // tvPausePlay and the later ids are never checked.
    missingId: {
      id = R.id.img1;
      CacheImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      CacheImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.plaer_v3_scanoverlay_fragment_detail_ly;
      LinearLayout plaerV3ScanoverlayFragmentDetailLy = ViewBindings.findChildViewById(rootView, id);
      if (plaerV3ScanoverlayFragmentDetailLy == null) {
        break missingId;
      }

      id = R.id.relPhoto;
      RelativeLayout relPhoto = ViewBindings.findChildViewById(rootView, id);
      if (relPhoto == null) {
        break missingId;
      }

      id = R.id.tvCirclePlay;
      Button tvCirclePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvCirclePlay == null) {
        break missingId;
      }

      id = R.id.tvLtCC;
      TextView tvLtCC = ViewBindings.findChildViewById(rootView, id);
      if (tvLtCC == null) {
        break missingId;
      }

      id = R.id.tvLthw;
      TextView tvLthw = ViewBindings.findChildViewById(rootView, id);
      if (tvLthw == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPausePlay;
      Button tvPausePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPausePlay == null) {
        break missingId;
      }

      id = R.id.tvShopId;
      TextView tvShopId = ViewBindings.findChildViewById(rootView, id);
      if (tvShopId == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvmdid;
      TextView tvmdid = ViewBindings.findChildViewById(rootView, id);
      if (tvmdid == null) {
        break missingId;
      }

      id = R.id.tvtjsj;
      TextView tvtjsj = ViewBindings.findChildViewById(rootView, id);
      if (tvtjsj == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ShopDetailLayoutBinding((LinearLayout) rootView, img1, img2,
          plaerV3ScanoverlayFragmentDetailLy, relPhoto, tvCirclePlay, tvLtCC, tvLthw, tvNum,
          tvPausePlay, tvShopId, tvShopName, tvTitle, tvmdid, tvtjsj);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
