/*
 * Binds the item_yuqibaogao layout, a LinearLayout root holding seven TextViews, and gives typed
 * access to each. Both inflate overloads inflate the layout, optionally attach it to a parent, and
 * hand the root to bind. bind looks up seven ids in a fixed order and stops at the first one that
 * is absent. When all seven are found it passes them to the private constructor in that same
 * order, so each field points at the view found under its id.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ItemYuqibaogaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKaopingren;

  /**
   * Found under tv_kaopingrenLeft. That id mixes an underscore with a capital letter, and the same
   * holds for tv_shenherenLeft and tv_youxiaoqiLeft.
   */
  @NonNull
  public final TextView tvKaopingrenLeft;

  @NonNull
  public final TextView tvShenheren;

  @NonNull
  public final TextView tvShenherenLeft;

  @NonNull
  public final TextView tvStorename;

  @NonNull
  public final TextView tvYouxiaoqi;

  @NonNull
  public final TextView tvYouxiaoqiLeft;

  /**
   * Private; bind calls it only after all seven lookups returned a view, passing arguments in
   * lookup order.
   */
  private ItemYuqibaogaoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKaopingren,
      @NonNull TextView tvKaopingrenLeft, @NonNull TextView tvShenheren,
      @NonNull TextView tvShenherenLeft, @NonNull TextView tvStorename,
      @NonNull TextView tvYouxiaoqi, @NonNull TextView tvYouxiaoqiLeft) {
    this.rootView = rootView;
    this.tvKaopingren = tvKaopingren;
    this.tvKaopingrenLeft = tvKaopingrenLeft;
    this.tvShenheren = tvShenheren;
    this.tvShenherenLeft = tvShenherenLeft;
    this.tvStorename = tvStorename;
    this.tvYouxiaoqi = tvYouxiaoqi;
    this.tvYouxiaoqiLeft = tvYouxiaoqiLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYuqibaogaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuqibaogaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only provides layout parameters. With attachToParent true the
    // parent must be non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.item_yuqibaogao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuqibaogaoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups go tv_kaopingren, tv_kaopingrenLeft, tv_shenheren, tv_shenherenLeft, tv_storename,
      // tv_youxiaoqi, tv_youxiaoqiLeft. Any child that is present but not a TextView raises
      // ClassCastException at its assignment.
      id = R.id.tv_kaopingren;
      TextView tvKaopingren = ViewBindings.findChildViewById(rootView, id);
      if (tvKaopingren == null) {
        break missingId;
      }

      id = R.id.tv_kaopingrenLeft;
      TextView tvKaopingrenLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvKaopingrenLeft == null) {
        break missingId;
      }

      id = R.id.tv_shenheren;
      TextView tvShenheren = ViewBindings.findChildViewById(rootView, id);
      if (tvShenheren == null) {
        break missingId;
      }

      id = R.id.tv_shenherenLeft;
      TextView tvShenherenLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvShenherenLeft == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so if the first four succeed and tv_storename is
      // absent, the message names tv_storename. tv_youxiaoqi and tv_youxiaoqiLeft are then never
      // searched.
      id = R.id.tv_storename;
      TextView tvStorename = ViewBindings.findChildViewById(rootView, id);
      if (tvStorename == null) {
        break missingId;
      }

      id = R.id.tv_youxiaoqi;
      TextView tvYouxiaoqi = ViewBindings.findChildViewById(rootView, id);
      if (tvYouxiaoqi == null) {
        break missingId;
      }

      id = R.id.tv_youxiaoqiLeft;
      TextView tvYouxiaoqiLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvYouxiaoqiLeft == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A root of another type
      // throws ClassCastException here rather than the missing-view message.
      return new ItemYuqibaogaoBinding((LinearLayout) rootView, tvKaopingren, tvKaopingrenLeft,
          tvShenheren, tvShenherenLeft, tvStorename, tvYouxiaoqi, tvYouxiaoqiLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
