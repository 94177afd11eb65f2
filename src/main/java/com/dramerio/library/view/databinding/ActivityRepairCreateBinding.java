/*
 * Keeps typed references to the views of the R.layout.activity_repair_create layout so callers
 * reach them without repeated lookups. A caller either uses one of the two inflate methods, which
 * both end in bind, or gives bind a view tree it already inflated. bind finds sixteen child views
 * by resource ID in a fixed order and passes them, with the root cast to RelativeLayout, to the
 * private constructor. Every public field is therefore set once and is non-null for the life of
 * the binding. Instances share no state; each bind call wraps its own view tree.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.view.photoview.PhotoView;

public final class ActivityRepairCreateBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same object given to bind, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Declared as PhotoView, so the view at iv_big must be that class or its subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PhotoView ivBig;

  @NonNull
  public final ImageView ivDelete;

  /**
   * A RelativeLayout nested inside the root, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout rlBig;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvStore;

  private ActivityRepairCreateBinding(@NonNull RelativeLayout rootView, @NonNull EditText etDesc,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etTel,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView ivAdd, @NonNull PhotoView ivBig,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout rlBig, @NonNull TextView tvDesc,
      @NonNull TextView tvImage, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etTel = etTel;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivAdd = ivAdd;
    this.ivBig = ivBig;
    this.ivDelete = ivDelete;
    this.rlBig = rlBig;
    this.tvDesc = tvDesc;
    this.tvImage = tvImage;
    this.tvStore = tvStore;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied until it is added to a parent.
   */
  @NonNull
  public static ActivityRepairCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the inflater builds layout params for the root from it, while
    // false stops the inflater from attaching; attaching by hand below means bind always gets the
    // layout's own root, not the parent the inflater would return.
    View root = inflater.inflate(R.layout.activity_repair_create, parent, false);
    if (attachToParent) {
      // attachToParent true assumes a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairCreateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block lets any failed lookup skip the return and fall through to the error
    // path; id always holds the ID just tried, so after a break it names the absent view.
    missingId: {
      id = R.id.et_desc;
      // findChildViewById searches the views below rootView, and the result is cast at assignment,
      // so a view of the wrong class throws ClassCastException rather than taking the break.
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_big;
      PhotoView ivBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBig == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rl_big;
      RelativeLayout rlBig = ViewBindings.findChildViewById(rootView, id);
      if (rlBig == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type fails
      // here, after all sixteen lookups have passed.
      return new ActivityRepairCreateBinding((RelativeLayout) rootView, etDesc, etName, etPhone,
          etTel, iv1, iv2, iv3, iv4, iv5, ivAdd, ivBig, ivDelete, rlBig, tvDesc, tvImage, tvStore);
    }
    // Example: if iv_3 is absent, the lookups from et_desc through iv_2 succeed, id is R.id.iv_3,
    // and the name comes back in package:id/iv_3 form.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
