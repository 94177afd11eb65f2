/*
 * Binds a dialog layout whose LinearLayout root holds two ImageViews (imageAdd, imgClose), two
 * RelativeLayouts (relAddPhoto, relTitle) and three text views. bind does all the work: it looks
 * up seven ids in sequence, stops at the first that is missing and throws with that id's resource
 * name. Otherwise bind hands every view to the private constructor. The inflate overloads only
 * create the tree and optionally attach it before delegating to bind.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class DialogRenwuMingxilookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout relAddPhoto;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvWenben;

  @NonNull
  public final TextView tvZhixingneirong;

  /**
   * Private and reached only from bind, after each argument has passed its null check.
   */
  private DialogRenwuMingxilookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAdd, @NonNull ImageView imgClose,
      @NonNull RelativeLayout relAddPhoto, @NonNull RelativeLayout relTitle,
      @NonNull TextView tvAdd, @NonNull TextView tvWenben, @NonNull TextView tvZhixingneirong) {
    this.rootView = rootView;
    this.imageAdd = imageAdd;
    this.imgClose = imgClose;
    this.relAddPhoto = relAddPhoto;
    this.relTitle = relTitle;
    this.tvAdd = tvAdd;
    this.tvWenben = tvWenben;
    this.tvZhixingneirong = tvZhixingneirong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenwuMingxilookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not converted into layout params
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenwuMingxilookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the root joins parent only through the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_renwu_mingxilook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks imageAdd, img_close, rel_add_photo, rel_title, tv_add, tv_wenben, tv_zhixingneirong in
   * that order; if rel_title and tv_add are both absent, the method stops at rel_title, so only
   * that id appears in the message.
   */
  @NonNull
  public static DialogRenwuMingxilookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageAdd;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rel_add_photo;
      RelativeLayout relAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (relAddPhoto == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_wenben;
      TextView tvWenben = ViewBindings.findChildViewById(rootView, id);
      if (tvWenben == null) {
        break missingId;
      }

      id = R.id.tv_zhixingneirong;
      TextView tvZhixingneirong = ViewBindings.findChildViewById(rootView, id);
      if (tvZhixingneirong == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless rootView is a LinearLayout.
      return new DialogRenwuMingxilookBinding((LinearLayout) rootView, imageAdd, imgClose,
          relAddPhoto, relTitle, tvAdd, tvWenben, tvZhixingneirong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
