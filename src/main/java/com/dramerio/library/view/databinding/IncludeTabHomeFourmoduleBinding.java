/*
 * Wraps the include_tab_home_fourmodule layout, a LinearLayout root whose twelve children, four
 * ImageViews, four BGABadgeLinearLayouts and four TextViews numbered 1 to 4, are exposed as public
 * final fields. Each inflate overload builds the tree from that layout and feeds it straight into
 * bind. bind looks the twelve views up by id in a fixed order and builds the binding through the
 * private constructor only when every lookup succeeds. Callers can therefore use any field without
 * a null check, and a layout missing one of the ids fails inside bind with a NullPointerException
 * that names it.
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
import com.dramerio.model.thridpart.view.badgeview.BGABadgeLinearLayout;

public final class IncludeTabHomeFourmoduleBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and it is the only view
   * held here that is not found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHomeModule1;

  @NonNull
  public final ImageView imgHomeModule2;

  @NonNull
  public final ImageView imgHomeModule3;

  @NonNull
  public final ImageView imgHomeModule4;

  /**
   * Typed as BGABadgeLinearLayout rather than a plain LinearLayout, so the assignment from the
   * generic lookup in bind throws ClassCastException if the view with this id is of another class.
   */
  @NonNull
  public final BGABadgeLinearLayout layHomeModule1;

  @NonNull
  public final BGABadgeLinearLayout layHomeModule2;

  @NonNull
  public final BGABadgeLinearLayout layHomeModule3;

  @NonNull
  public final BGABadgeLinearLayout layHomeModule4;

  @NonNull
  public final TextView tvHomeModule1;

  @NonNull
  public final TextView tvHomeModule2;

  @NonNull
  public final TextView tvHomeModule3;

  @NonNull
  public final TextView tvHomeModule4;

  /**
   * Private, so every instance comes from bind after all twelve lookups have passed; the fields
   * are never reassigned.
   */
  private IncludeTabHomeFourmoduleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHomeModule1, @NonNull ImageView imgHomeModule2,
      @NonNull ImageView imgHomeModule3, @NonNull ImageView imgHomeModule4,
      @NonNull BGABadgeLinearLayout layHomeModule1, @NonNull BGABadgeLinearLayout layHomeModule2,
      @NonNull BGABadgeLinearLayout layHomeModule3, @NonNull BGABadgeLinearLayout layHomeModule4,
      @NonNull TextView tvHomeModule1, @NonNull TextView tvHomeModule2,
      @NonNull TextView tvHomeModule3, @NonNull TextView tvHomeModule4) {
    this.rootView = rootView;
    this.imgHomeModule1 = imgHomeModule1;
    this.imgHomeModule2 = imgHomeModule2;
    this.imgHomeModule3 = imgHomeModule3;
    this.imgHomeModule4 = imgHomeModule4;
    this.layHomeModule1 = layHomeModule1;
    this.layHomeModule2 = layHomeModule2;
    this.layHomeModule3 = layHomeModule3;
    this.layHomeModule4 = layHomeModule4;
    this.tvHomeModule1 = tvHomeModule1;
    this.tvHomeModule2 = tvHomeModule2;
    this.tvHomeModule3 = tvHomeModule3;
    this.tvHomeModule4 = tvHomeModule4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params and is not attached anywhere.
   */
  @NonNull
  public static IncludeTabHomeFourmoduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabHomeFourmoduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned, not the parent; the parent,
    // when present, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.include_tab_home_fourmodule, parent, false);
    // Attachment is a separate addView call, so attachToParent true with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabHomeFourmoduleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookups run as all images, then all containers, then all labels, and this order
      // decides which id is reported: with img_home_module4 and tv_home_module1 both absent, only
      // img_home_module4 is named because it is checked first.
      id = R.id.img_home_module1;
      ImageView imgHomeModule1 = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeModule1 == null) {
        break missingId;
      }

      id = R.id.img_home_module2;
      ImageView imgHomeModule2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeModule2 == null) {
        break missingId;
      }

      id = R.id.img_home_module3;
      ImageView imgHomeModule3 = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeModule3 == null) {
        break missingId;
      }

      id = R.id.img_home_module4;
      ImageView imgHomeModule4 = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeModule4 == null) {
        break missingId;
      }

      id = R.id.lay_home_module1;
      BGABadgeLinearLayout layHomeModule1 = ViewBindings.findChildViewById(rootView, id);
      if (layHomeModule1 == null) {
        break missingId;
      }

      id = R.id.lay_home_module2;
      BGABadgeLinearLayout layHomeModule2 = ViewBindings.findChildViewById(rootView, id);
      if (layHomeModule2 == null) {
        break missingId;
      }

      id = R.id.lay_home_module3;
      BGABadgeLinearLayout layHomeModule3 = ViewBindings.findChildViewById(rootView, id);
      if (layHomeModule3 == null) {
        break missingId;
      }

      id = R.id.lay_home_module4;
      BGABadgeLinearLayout layHomeModule4 = ViewBindings.findChildViewById(rootView, id);
      if (layHomeModule4 == null) {
        break missingId;
      }

      id = R.id.tv_home_module1;
      TextView tvHomeModule1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeModule1 == null) {
        break missingId;
      }

      id = R.id.tv_home_module2;
      TextView tvHomeModule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeModule2 == null) {
        break missingId;
      }

      id = R.id.tv_home_module3;
      TextView tvHomeModule3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeModule3 == null) {
        break missingId;
      }

      id = R.id.tv_home_module4;
      TextView tvHomeModule4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeModule4 == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout; another root type throws ClassCastException
      // after all twelve children were found.
      return new IncludeTabHomeFourmoduleBinding((LinearLayout) rootView, imgHomeModule1,
          imgHomeModule2, imgHomeModule3, imgHomeModule4, layHomeModule1, layHomeModule2,
          layHomeModule3, layHomeModule4, tvHomeModule1, tvHomeModule2, tvHomeModule3,
          tvHomeModule4);
    }
    // getResourceName turns the failing id into its full resource name, so a missing
    // lay_home_module2 yields a message ending in id/lay_home_module2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
