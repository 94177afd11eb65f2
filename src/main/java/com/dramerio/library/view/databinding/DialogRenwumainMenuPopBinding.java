/*
 * Binds a popup menu layout whose RelativeLayout root holds a LinearLayout container, a top
 * ImageView and five text views. Two of those text views (tvBianjiLine, tvXiangqingLine) pair with
 * tvBianji and tvXiangqing. bind looks up seven child ids in a fixed order and throws with the
 * first missing one's name. The layout_2 field is not looked up but set to the root view itself.
 * Instances come only from bind, so every field is set when a caller receives one.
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

public final class DialogRenwumainMenuPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layPop;

  /**
   * Same object as rootView and getRoot(), so changes made through this field act on the root
   * layout.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final ImageView topSanjiao;

  @NonNull
  public final TextView tvBianji;

  @NonNull
  public final TextView tvBianjiLine;

  @NonNull
  public final TextView tvShanchu;

  @NonNull
  public final TextView tvXiangqing;

  @NonNull
  public final TextView tvXiangqingLine;

  private DialogRenwumainMenuPopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layPop, @NonNull RelativeLayout layout_2,
      @NonNull ImageView topSanjiao, @NonNull TextView tvBianji,
      @NonNull TextView tvBianjiLine, @NonNull TextView tvShanchu,
      @NonNull TextView tvXiangqing, @NonNull TextView tvXiangqingLine) {
    this.rootView = rootView;
    this.layPop = layPop;
    this.layout_2 = layout_2;
    this.topSanjiao = topSanjiao;
    this.tvBianji = tvBianji;
    this.tvBianjiLine = tvBianjiLine;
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
  public static DialogRenwumainMenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the popup's XML root gets no layout params from its layout_ attributes
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenwumainMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params while attach stays false; addView does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_renwumain_menu_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks lay_pop, top_sanjiao, tv_bianji, tv_bianji_line, tv_shanchu, tv_xiangqing,
   * tv_xiangqing_line in that order; if tv_shanchu is the first absent one, four lookups succeed
   * and the exception names tv_shanchu.
   */
  @NonNull
  public static DialogRenwumainMenuPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lay_pop;
      LinearLayout layPop = ViewBindings.findChildViewById(rootView, id);
      if (layPop == null) {
        break missingId;
      }

      // No id lookup for layout_2; the root is reused, so a root that is not a RelativeLayout
      // throws ClassCastException here, after lay_pop is found and before top_sanjiao is checked.
      RelativeLayout layout2 = (RelativeLayout) rootView;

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

      // The root is cast again for the root field; after the cast above, this one cannot fail.
      return new DialogRenwumainMenuPopBinding((RelativeLayout) rootView, layPop, layout2,
          topSanjiao, tvBianji, tvBianjiLine, tvShanchu, tvXiangqing, tvXiangqingLine);
    }
    // Only ids assigned inside the block reach here, so getResourceName always receives an R.id
    // value from this layout's lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
