/*
 * Binds the dialog_baobei_menu_pop layout, whose root is a RelativeLayout holding a LinearLayout,
 * an ImageView and seven TextViews. bind looks up each child by ID in turn and leaves the labeled
 * block at the first one missing. It then reports that ID by name in a NullPointerException. The
 * root is exposed through getRoot and also through the public layout_2 field, which bind fills
 * with the same view instead of looking it up.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class DialogBaobeiMenuPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layPop;

  /**
   * Not looked up by ID. bind assigns the root itself, so layout_2 and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final ImageView topSanjiao;

  @NonNull
  public final TextView tvBianji;

  /**
   * The Line fields are TextViews like the labels they follow, and bind requires each one just as
   * it requires the labels.
   */
  @NonNull
  public final TextView tvBianjiLine;

  @NonNull
  public final TextView tvJieshu;

  @NonNull
  public final TextView tvJieshuLine;

  @NonNull
  public final TextView tvShanchu;

  @NonNull
  public final TextView tvXiangqing;

  @NonNull
  public final TextView tvXiangqingLine;

  private DialogBaobeiMenuPopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layPop, @NonNull RelativeLayout layout_2,
      @NonNull ImageView topSanjiao, @NonNull TextView tvBianji,
      @NonNull TextView tvBianjiLine, @NonNull TextView tvJieshu,
      @NonNull TextView tvJieshuLine, @NonNull TextView tvShanchu,
      @NonNull TextView tvXiangqing, @NonNull TextView tvXiangqingLine) {
    this.rootView = rootView;
    this.layPop = layPop;
    this.layout_2 = layout_2;
    this.topSanjiao = topSanjiao;
    this.tvBianji = tvBianji;
    this.tvBianjiLine = tvBianjiLine;
    this.tvJieshu = tvJieshu;
    this.tvJieshuLine = tvJieshuLine;
    this.tvShanchu = tvShanchu;
    this.tvXiangqing = tvXiangqing;
    this.tvXiangqingLine = tvXiangqingLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaobeiMenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaobeiMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. addView below runs only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.dialog_baobei_menu_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaobeiMenuPopBinding bind(@NonNull View rootView) {
    // Breaks to missingId with the ID of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.lay_pop;
      LinearLayout layPop = ViewBindings.findChildViewById(rootView, id);
      if (layPop == null) {
        break missingId;
      }

      // This cast needs the root to be a RelativeLayout, or it throws ClassCastException. It sits
      // after the lay_pop lookup, so a missing lay_pop is still reported before a wrong root type.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      // From here the order of lookups decides which ID the exception names. If tv_jieshu and
      // tv_shanchu are both absent, id holds tv_jieshu when the block is left, since the
      // tv_shanchu lookup is never reached.
      id = R.id.top_sanjiao;
      ImageView topSanjiao = ViewBindings.findChildViewById(rootView, id);
      if (topSanjiao == null) {
        break missingId;
      }

      id = R.id.tv_bianji;
      TextView tvBianji = ViewBindings.findChildViewById(rootView, id);
      if (tvBianji == null) {
        break missingId;
      }

      id = R.id.tv_bianji_line;
      TextView tvBianjiLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBianjiLine == null) {
        break missingId;
      }

      id = R.id.tv_jieshu;
      TextView tvJieshu = ViewBindings.findChildViewById(rootView, id);
      if (tvJieshu == null) {
        break missingId;
      }

      id = R.id.tv_jieshu_line;
      TextView tvJieshuLine = ViewBindings.findChildViewById(rootView, id);
      if (tvJieshuLine == null) {
        break missingId;
      }

      id = R.id.tv_shanchu;
      TextView tvShanchu = ViewBindings.findChildViewById(rootView, id);
      if (tvShanchu == null) {
        break missingId;
      }

      id = R.id.tv_xiangqing;
      TextView tvXiangqing = ViewBindings.findChildViewById(rootView, id);
      if (tvXiangqing == null) {
        break missingId;
      }

      id = R.id.tv_xiangqing_line;
      TextView tvXiangqingLine = ViewBindings.findChildViewById(rootView, id);
      if (tvXiangqingLine == null) {
        break missingId;
      }

      return new DialogBaobeiMenuPopBinding((RelativeLayout) rootView, layPop, layout_2, topSanjiao,
          tvBianji, tvBianjiLine, tvJieshu, tvJieshuLine, tvShanchu, tvXiangqing,
          tvXiangqingLine);
    }
    // id still holds the ID whose lookup returned null, because every break follows an assignment
    // to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
