/*
 * Binds the item_bindcamera_layout resource to typed view references. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds the LinearLayout, TextView and
 * ImageView children by id and wraps them together with the root. A caller can also skip inflate
 * and pass an already inflated root straight to bind. Every field is final, so one instance always
 * points at the views of a single root.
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

public final class ItemBindcameraLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemBindCameraLl;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final ImageView selectIv;

  private ItemBindcameraLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemBindCameraLl, @NonNull TextView itemNameTv,
      @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.itemBindCameraLl = itemBindCameraLl;
    this.itemNameTv = itemNameTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindcameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindcameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params from it, while attaching is
    // always off here. The view is added by hand only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_bindcamera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindcameraLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_bind_camera_ll;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself.
      LinearLayout itemBindCameraLl = ViewBindings.findChildViewById(rootView, id);
      if (itemBindCameraLl == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemBindcameraLayoutBinding((LinearLayout) rootView, itemBindCameraLl, itemNameTv,
          selectIv);
    }
    // Only a break reaches this line. If item_name_tv is missing, id is R.id.item_name_tv and the
    // message ends with that view's full package:type/entry resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
