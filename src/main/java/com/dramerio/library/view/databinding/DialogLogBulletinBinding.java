/*
 * Gives typed access to the bulletin dialog's views under a LinearLayout root: a close icon, a
 * title text, a view-all text, a RecyclerView and the RelativeLayout titileRl. Creation goes
 * through inflate and then bind, or through bind directly on an existing tree. bind checks the
 * five ids in a set order and is the only caller of the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class DialogLogBulletinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogTitile;

  @NonNull
  public final TextView dialotViewAll;

  /**
   * Only looked up here; this class sets no adapter or layout manager, so the list shows nothing
   * until one is attached.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout titileRl;

  private DialogLogBulletinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogClose, @NonNull TextView dialogTitile,
      @NonNull TextView dialotViewAll, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout titileRl) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogTitile = dialogTitile;
    this.dialotViewAll = dialotViewAll;
    this.recyclerview = recyclerview;
    this.titileRl = titileRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater build the root's layout params
    // from parent, while attaching is left to addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_log_bulletin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks dialog_close, dialog_titile, dialot_view_all, recyclerview, titile_rl in that order; if
   * the recyclerview id is absent, the first three lookups succeed, id stays R.id.recyclerview and
   * the message names it, and titile_rl is never looked up.
   */
  @NonNull
  public static DialogLogBulletinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_titile;
      TextView dialogTitile = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitile == null) {
        break missingId;
      }

      id = R.id.dialot_view_all;
      TextView dialotViewAll = ViewBindings.findChildViewById(rootView, id);
      if (dialotViewAll == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.titile_rl;
      RelativeLayout titileRl = ViewBindings.findChildViewById(rootView, id);
      if (titileRl == null) {
        break missingId;
      }

      // ClassCastException here if rootView is not a LinearLayout, even with every child present.
      return new DialogLogBulletinBinding((LinearLayout) rootView, dialogClose, dialogTitile,
          dialotViewAll, recyclerview, titileRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
