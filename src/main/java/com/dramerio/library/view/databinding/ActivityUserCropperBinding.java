/*
 * Binds activity_user_cropper, a RelativeLayout root with a commit Button, a CropImageView, an
 * ImageView and a LinearLayout button row, to public final fields. Both inflate overloads end in
 * bind, which searches the four ids in order and returns a binding or throws naming the first
 * missing view. No listeners or images are set here; the holder of the binding configures the
 * cropper and the commit button through the fields.
 */
package com.dramerio.library.view.databinding;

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

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.cropper.CropImageView;

public final class ActivityUserCropperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCropCommit;

  @NonNull
  public final CropImageView civCropCropimageview;

  @NonNull
  public final ImageView ivCropImageview;

  @NonNull
  public final LinearLayout llCorpButton;

  /**
   * Parameter order must match the call in bind; each view type here is distinct, so a swap would
   * not compile.
   */
  private ActivityUserCropperBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityUserCropperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is used for layout params only; attachment follows through addView, which needs a
    // non-null parent when attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_user_cropper, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCropperBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // btn_crop_commit is checked first, so a layout missing both the button and the crop view
      // reports btn_crop_commit.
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

      // The last lookup; if ll_corp_button is absent, id holds R.id.ll_corp_button at the break
      // and the message names it.
      id = R.id.ll_corp_button;
      LinearLayout llCorpButton = ViewBindings.findChildViewById(rootView, id);
      if (llCorpButton == null) {
        break missingId;
      }

      // All four views were found; the cast requires the layout's root to be a RelativeLayout, or
      // it throws a ClassCastException.
      return new ActivityUserCropperBinding((RelativeLayout) rootView, btnCropCommit,
          civCropCropimageview, ivCropImageview, llCorpButton);
    }
    // getResourceName converts the stored id into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
