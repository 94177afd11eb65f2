/*
 * Binds the item_audit_liucheng layout: a LinearLayout root with four TextViews, an ImageView, a
 * plain View shuxian and a LinearLayout shuxianLl, all held in public final fields. The inflate
 * overloads build the tree and delegate to bind. bind finds the seven children by id in
 * declaration order and only then calls the private constructor. A binding that comes back
 * therefore has every field set, and a layout missing any of these ids makes bind throw a
 * NullPointerException that names it.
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

public final class ItemAuditLiuchengBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bohuiYuanyin;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemStatus;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemUser;

  /**
   * Declared as plain View, so the view with the shuxian id may be of any view class without the
   * assignment in bind failing.
   */
  @NonNull
  public final View shuxian;

  @NonNull
  public final LinearLayout shuxianLl;

  private ItemAuditLiuchengBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bohuiYuanyin, @NonNull TextView itemName, @NonNull ImageView itemStatus,
      @NonNull TextView itemTime, @NonNull TextView itemUser, @NonNull View shuxian,
      @NonNull LinearLayout shuxianLl) {
    this.rootView = rootView;
    this.bohuiYuanyin = bohuiYuanyin;
    this.itemName = itemName;
    this.itemStatus = itemStatus;
    this.itemTime = itemTime;
    this.itemUser = itemUser;
    this.shuxian = shuxian;
    this.shuxianLl = shuxianLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static ItemAuditLiuchengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditLiuchengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not the parent, is returned; the parent still
    // shapes layout params.
    View root = inflater.inflate(R.layout.item_audit_liucheng, parent, false);
    // Attaching is a separate addView, so attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditLiuchengBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bohui_yuanyin;
      TextView bohuiYuanyin = ViewBindings.findChildViewById(rootView, id);
      if (bohuiYuanyin == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_status;
      ImageView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_user;
      TextView itemUser = ViewBindings.findChildViewById(rootView, id);
      if (itemUser == null) {
        break missingId;
      }

      id = R.id.shuxian;
      View shuxian = ViewBindings.findChildViewById(rootView, id);
      if (shuxian == null) {
        break missingId;
      }

      id = R.id.shuxian_ll;
      LinearLayout shuxianLl = ViewBindings.findChildViewById(rootView, id);
      if (shuxianLl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all seven
      // lookups succeeded.
      return new ItemAuditLiuchengBinding((LinearLayout) rootView, bohuiYuanyin, itemName,
          itemStatus, itemTime, itemUser, shuxian, shuxianLl);
    }
    // With bohui_yuanyin through item_user found but shuxian absent, id still holds R.id.shuxian
    // and the message ends in id/shuxian.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
