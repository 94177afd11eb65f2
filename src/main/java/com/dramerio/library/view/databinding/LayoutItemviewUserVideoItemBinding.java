/*
 * Binds a video cell whose RelativeLayout root holds a CacheImageView, four plain image views and
 * a text view. The ids of the picture, choose and masking images match those of the picture cell
 * binding, but each lookup searches only under its own root. Both inflate overloads end in bind,
 * which resolves all six children in a fixed order. The first one missing throws a
 * NullPointerException with its resource name, so a binding is returned only when every field is
 * filled.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.CacheImageView;

public final class LayoutItemviewUserVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CacheImageView civItemviewUserPicture;

  @NonNull
  public final ImageView ivItemviewUserChoose;

  @NonNull
  public final ImageView ivItemviewUserPicture;

  /**
   * The R field names keep the resource names as written, so the mixed-case userVideo_iv and
   * userVideo_tv ids must match the layout's id attributes exactly.
   */
  @NonNull
  public final ImageView userVideoIv;

  @NonNull
  public final TextView userVideoTv;

  @NonNull
  public final ImageView userpicmasking;

  /**
   * Private, so the only callers are bind's success path, with all six views already non-null.
   */
  private LayoutItemviewUserVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CacheImageView civItemviewUserPicture, @NonNull ImageView ivItemviewUserChoose,
      @NonNull ImageView ivItemviewUserPicture, @NonNull ImageView userVideoIv,
      @NonNull TextView userVideoTv, @NonNull ImageView userpicmasking) {
    this.rootView = rootView;
    this.civItemviewUserPicture = civItemviewUserPicture;
    this.ivItemviewUserChoose = ivItemviewUserChoose;
    this.ivItemviewUserPicture = ivItemviewUserPicture;
    this.userVideoIv = userVideoIv;
    this.userVideoTv = userVideoTv;
    this.userpicmasking = userpicmasking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewUserVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the cell is not attached and its root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewUserVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the cell's root for bind. When requested,
    // the view is added to parent below.
    View root = inflater.inflate(R.layout.layout_itemview_user_video_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewUserVideoItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Runs once. A full pass returns from inside, and a break leaves id at the lookup that came
    // back null.
    missingId:
    while (true) {
      id = R.id.civ_itemview_user_picture;
      CacheImageView civItemviewUserPicture = ViewBindings.findChildViewById(rootView, id);
      if (civItemviewUserPicture == null) {
        break missingId;
      }
      id = R.id.iv_itemview_user_choose;
      ImageView ivItemviewUserChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivItemviewUserChoose == null) {
        break missingId;
      }
      id = R.id.iv_itemview_user_picture;
      ImageView ivItemviewUserPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivItemviewUserPicture == null) {
        break missingId;
      }
      id = R.id.userVideo_iv;
      ImageView userVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (userVideoIv == null) {
        break missingId;
      }
      id = R.id.userVideo_tv;
      // The lookup result is cast to TextView when assigned, so a view of another class at this id
      // throws ClassCastException instead of being reported as missing.
      TextView userVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (userVideoTv == null) {
        break missingId;
      }
      id = R.id.userpicmasking;
      ImageView userpicmasking = ViewBindings.findChildViewById(rootView, id);
      if (userpicmasking == null) {
        break missingId;
      }
      // The cast requires the layout's root element to be a RelativeLayout.
      return new LayoutItemviewUserVideoItemBinding((RelativeLayout) rootView, civItemviewUserPicture,
          ivItemviewUserChoose, ivItemviewUserPicture, userVideoIv, userVideoTv, userpicmasking);
    }
    // For example, if userVideo_iv is missing, the text and masking lookups after it are skipped,
    // id is R.id.userVideo_iv, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
