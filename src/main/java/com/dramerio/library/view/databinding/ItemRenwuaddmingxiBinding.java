/*
 * Binds the item_renwuaddmingxi layout: a LinearLayout root containing two ImageViews and three
 * TextViews. bind resolves the five child ids in sequence, stops at the first one it cannot find,
 * and otherwise builds the instance with the cast root. Both inflate overloads inflate the layout
 * and then hand the result to bind, so every path to an instance passes the same checks.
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

public final class ItemRenwuaddmingxiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvZhixingneirong;

  private ItemRenwuaddmingxiBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgShow, @NonNull TextView tvPhoto, @NonNull TextView tvText,
      @NonNull TextView tvZhixingneirong) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgShow = imgShow;
    this.tvPhoto = tvPhoto;
    this.tvText = tvText;
    this.tvZhixingneirong = tvZhixingneirong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenwuaddmingxiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller receives a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenwuaddmingxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root for bind rather than the parent.
    // The parent is still passed so the root receives the container's LayoutParams, and addView
    // attaches it only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_renwuaddmingxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenwuaddmingxiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Checked as img_delete, img_show, tv_photo, tv_text, tv_zhixingneirong. For example, if
    // tv_photo is missing, the two image lookups succeed first, and the error names tv_photo
    // whatever happens with the later ids.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_show;
      ImageView imgShow = ViewBindings.findChildViewById(rootView, id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_zhixingneirong;
      TextView tvZhixingneirong = ViewBindings.findChildViewById(rootView, id);
      if (tvZhixingneirong == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; another root type throws ClassCastException after
      // all lookups pass.
      return new ItemRenwuaddmingxiBinding((LinearLayout) rootView, imgDelete, imgShow, tvPhoto,
          tvText, tvZhixingneirong);
    }
    // getResourceName turns the saved id into a name such as package:id/tv_text for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
