/*
 * Binds a device list row with a LinearLayout root holding a button, two image views and two text
 * views. Inflate builds the tree from the layout resource and always hands it to bind. Bind looks
 * up the five children by id in order and stops at the first one that is absent. It then throws a
 * NullPointerException that names that child, so a returned binding has every public field set.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class LayoutItemviewDeviceBindipcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNvrBindipcOpen;

  @NonNull
  public final ImageView ivNvrBindipcIcon;

  @NonNull
  public final ImageView ivNvrBindipcPic;

  @NonNull
  public final TextView tvNvrBindipcFlag;

  @NonNull
  public final TextView tvNvrBindipcName;

  private LayoutItemviewDeviceBindipcBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNvrBindipcOpen, @NonNull ImageView ivNvrBindipcIcon,
      @NonNull ImageView ivNvrBindipcPic, @NonNull TextView tvNvrBindipcFlag,
      @NonNull TextView tvNvrBindipcName) {
    this.rootView = rootView;
    this.btnNvrBindipcOpen = btnNvrBindipcOpen;
    this.ivNvrBindipcIcon = ivNvrBindipcIcon;
    this.ivNvrBindipcPic = ivNvrBindipcPic;
    this.tvNvrBindipcFlag = tvNvrBindipcFlag;
    this.tvNvrBindipcName = tvNvrBindipcName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewDeviceBindipcBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, leaving the caller to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewDeviceBindipcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets layout params come from it without adding the
    // row; the addView below does that and requires parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_itemview_device_bindipc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewDeviceBindipcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding the id it searched for. If only the icon
    // image is missing, the button lookup succeeds, id becomes R.id.iv_nvr_bindipc_icon, and the
    // remaining three children are not searched.
    missingId: {
      id = R.id.btn_nvr_bindipc_open;
      Button btnNvrBindipcOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnNvrBindipcOpen == null) {
        break missingId;
      }

      id = R.id.iv_nvr_bindipc_icon;
      ImageView ivNvrBindipcIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNvrBindipcIcon == null) {
        break missingId;
      }

      id = R.id.iv_nvr_bindipc_pic;
      ImageView ivNvrBindipcPic = ViewBindings.findChildViewById(rootView, id);
      if (ivNvrBindipcPic == null) {
        break missingId;
      }

      id = R.id.tv_nvr_bindipc_flag;
      TextView tvNvrBindipcFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvNvrBindipcFlag == null) {
        break missingId;
      }

      id = R.id.tv_nvr_bindipc_name;
      TextView tvNvrBindipcName = ViewBindings.findChildViewById(rootView, id);
      if (tvNvrBindipcName == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-LinearLayout root raises ClassCastException
      // here instead of the missing-view exception.
      return new LayoutItemviewDeviceBindipcBinding((LinearLayout) rootView, btnNvrBindipcOpen,
          ivNvrBindipcIcon, ivNvrBindipcPic, tvNvrBindipcFlag, tvNvrBindipcName);
    }
    // The resource name gives a readable identifier for the child whose id was left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
