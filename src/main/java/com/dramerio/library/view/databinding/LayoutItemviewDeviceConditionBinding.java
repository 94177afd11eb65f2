/*
 * Holds one inflated row layout, exposing its RelativeLayout root and four child views as typed
 * final fields so callers need no repeated lookups. Both inflate overloads end in bind, which
 * looks each child up by ID in a fixed order. It either builds the instance from all four views or
 * throws on the first ID it cannot find. The object keeps no other state beyond these references
 * into the view tree it was given.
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

public final class LayoutItemviewDeviceConditionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemDeviceCamera;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final RelativeLayout itemParentRl;

  @NonNull
  public final ImageView selectIv;

  private LayoutItemviewDeviceConditionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemDeviceCamera, @NonNull TextView itemNameTv,
      @NonNull RelativeLayout itemParentRl, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.itemDeviceCamera = itemDeviceCamera;
    this.itemNameTv = itemNameTv;
    this.itemParentRl = itemParentRl;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewDeviceConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout parameters computed from a
    // container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewDeviceConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters and
    // the add happens explicitly below; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_itemview_device_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewDeviceConditionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that failed,
    // so the error path below can name it; falling through to the return means every view was
    // found.
    missingId: {
      id = R.id.item_device_camera;
      ImageView itemDeviceCamera = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceCamera == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.item_parent_rl;
      RelativeLayout itemParentRl = ViewBindings.findChildViewById(rootView, id);
      if (itemParentRl == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException rather than
      // the missing-view error.
      return new LayoutItemviewDeviceConditionBinding((RelativeLayout) rootView, itemDeviceCamera,
          itemNameTv, itemParentRl, selectIv);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
