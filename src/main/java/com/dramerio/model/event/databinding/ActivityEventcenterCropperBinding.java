/*
 * Binds the activity_eventcenter_cropper layout, whose root is a RelativeLayout, to typed
 * references for a commit button, a CropImageView, an ImageView and a LinearLayout. inflate builds
 * the view tree and hands it to bind. bind looks up the four IDs in order and throws on the first
 * one it cannot find.
 */
package com.dramerio.model.event.databinding;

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

import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.view.cropper1.CropImageView;

public final class ActivityEventcenterCropperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCropCommit;

  /**
   * Typed as the project's own CropImageView, so crop-specific methods are available without a
   * cast.
   */
  @NonNull
  public final CropImageView civCropCropimageview;

  @NonNull
  public final ImageView ivCropImageview;

  @NonNull
  public final LinearLayout llCorpButton;

  private ActivityEventcenterCropperBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCropCommit, @NonNull CropImageView civCropCropimageview,
      @NonNull ImageView ivCropImageview, @NonNull LinearLayout llCorpButton) {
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
  public static ActivityEventcenterCropperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventcenterCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a given parent only provides layout parameters until
    // addView runs below.
    View root = inflater.inflate(R.layout.activity_eventcenter_cropper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventcenterCropperBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still set to the missing view's ID, which the
    // throw below reports.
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

      // Built only after all four views are found; a root that is not a RelativeLayout fails the
      // cast here.
      return new ActivityEventcenterCropperBinding((RelativeLayout) rootView, btnCropCommit,
          civCropCropimageview, ivCropImageview, llCorpButton);
    }
    // If, for example, civ_crop_cropimageview is missing, id still holds that ID, and the message
    // names it through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
