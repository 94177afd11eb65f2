/*
 * Binds the item_meadia_picture layout to typed fields. inflate builds the view tree, attaches it
 * to a parent on request, and passes the root to bind. bind looks up two ImageViews, a CheckBox, a
 * FrameLayout and a TextView by id and stores them with the RelativeLayout root. The root field
 * refers to the same RelativeLayout as getRoot().
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ItemMeadiaPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView camera;

  /**
   * A CheckBox with its own id, separate from the check container, so both ids must exist in the
   * layout.
   */
  @NonNull
  public final CheckBox cbCheck;

  /**
   * Typed as FrameLayout, so the view under check must be that class or the lookup's assignment
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout check;

  @NonNull
  public final ImageView image;

  /**
   * The root view itself, set in bind without a lookup, and never a separate child.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvTime;

  private ItemMeadiaPictureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView camera,
      @NonNull CheckBox cbCheck, @NonNull FrameLayout check, @NonNull ImageView image,
      @NonNull RelativeLayout root, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.camera = camera;
    this.cbCheck = cbCheck;
    this.check = check;
    this.image = image;
    this.root = root;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeadiaPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeadiaPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A given parent only supplies layout parameters, and
    // the add below does the attaching.
    View root = inflater.inflate(R.layout.item_meadia_picture, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeadiaPictureBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go camera, cb_check, check, image, then tv_time. The first null ends the block, so
      // only that id is reported.
      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.check;
      FrameLayout check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No id lookup is made, so the root can't cause the missing-view error. A root of another
      // class throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside root, so both fields hold the same instance.
      return new ItemMeadiaPictureBinding((RelativeLayout) rootView, camera, cbCheck, check, image,
          root, tvTime);
    }
    // id is the resource id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
