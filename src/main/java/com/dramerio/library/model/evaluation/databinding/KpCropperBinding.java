/*
 * Binds the kp_cropper tree, rooted at a RelativeLayout, to a commit Button, a CropImageView, an
 * ImageView and a LinearLayout. Both inflate overloads end in bind, which resolves the four
 * children in order and builds the binding only if none is missing. Otherwise it throws a
 * NullPointerException with the missing ID's resource name.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.view.cropper1.CropImageView;

public final class KpCropperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCropCommit;

  /**
   * CropImageView is the class from com.dramerio.model.thridpart.view.cropper1. The layout must
   * declare civ_crop_cropimageview with that class or a subclass for the typed lookup to succeed.
   */
  @NonNull
  public final CropImageView civCropCropimageview;

  @NonNull
  public final ImageView ivCropImageview;

  @NonNull
  public final LinearLayout llCorpButton;

  private KpCropperBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCropCommit,
      @NonNull CropImageView civCropCropimageview, @NonNull ImageView ivCropImageview,
      @NonNull LinearLayout llCorpButton) {
    this.rootView = rootView;
    this.btnCropCommit = btnCropCommit;
    this.civCropCropimageview = civCropCropimageview;
    this.ivCropImageview = ivCropImageview;
    this.llCorpButton = llCorpButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpCropperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only provides layout params. The addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kp_cropper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpCropperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated before each search, a miss leaves it on that view. With
    // btn_crop_commit present and civ_crop_cropimageview absent, the exception names
    // civ_crop_cropimageview and the last two IDs are not searched.
    missingId: {
      id = R.id.btn_crop_commit;
      Button btnCropCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCropCommit == null) {
        break missingId;
      }

      id = R.id.civ_crop_cropimageview;
      CropImageView civCropCropimageview = ViewBindings.findChildViewById(rootView, id);
      if (civCropCropimageview == null) {
        break missingId;
      }

      id = R.id.iv_crop_imageview;
      ImageView ivCropImageview = ViewBindings.findChildViewById(rootView, id);
      if (ivCropImageview == null) {
        break missingId;
      }

      id = R.id.ll_corp_button;
      LinearLayout llCorpButton = ViewBindings.findChildViewById(rootView, id);
      if (llCorpButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new KpCropperBinding((RelativeLayout) rootView, btnCropCommit, civCropCropimageview,
          ivCropImageview, llCorpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
