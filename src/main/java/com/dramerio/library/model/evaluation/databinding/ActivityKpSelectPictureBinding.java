/*
 * Binds the activity_kp_select_picture layout to typed references, so callers reach its views
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up sixteen child views in a fixed order. It either returns an instance holding
 * all of them or throws, naming the first absent ID. Fields are set once in the private
 * constructor, so bind is the only way outside code gets an instance.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

/**
 * Holds one reference per required view; if a layout loses any of these IDs, binding fails
 * outright instead of producing a partly filled object.
 */
public final class ActivityKpSelectPictureBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; its RelativeLayout type comes from the cast
   * performed in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is assigned once in the constructor and is never null after
   * a successful bind, so callers need no null checks.
   */
  @NonNull
  public final FrameLayout fragmentpicture;

  @NonNull
  public final RecyclerView imgRecycle;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout laySelectPicture;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final RelativeLayout relPaizhao;

  @NonNull
  public final RelativeLayout relShipin;

  @NonNull
  public final RelativeLayout relXiangce;

  /**
   * The three tvLine fields are bound as TextView. A view of an unrelated class under those IDs
   * would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView tvLinePaizhao;

  @NonNull
  public final TextView tvLineShipin;

  @NonNull
  public final TextView tvLineXiangce;

  @NonNull
  public final TextView tvPaizhao;

  @NonNull
  public final TextView tvShipin;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvXiangce;

  @NonNull
  public final TextView tvZuiduo;

  /**
   * Private so that instances come only from bind, which has confirmed every argument was found.
   */
  private ActivityKpSelectPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentpicture, @NonNull RecyclerView imgRecycle,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout laySelectPicture,
      @NonNull RelativeLayout layTop, @NonNull RelativeLayout relPaizhao,
      @NonNull RelativeLayout relShipin, @NonNull RelativeLayout relXiangce,
      @NonNull TextView tvLinePaizhao, @NonNull TextView tvLineShipin,
      @NonNull TextView tvLineXiangce, @NonNull TextView tvPaizhao, @NonNull TextView tvShipin,
      @NonNull TextView tvSure, @NonNull TextView tvXiangce, @NonNull TextView tvZuiduo) {
    this.rootView = rootView;
    this.fragmentpicture = fragmentpicture;
    this.imgRecycle = imgRecycle;
    this.layBottom = layBottom;
    this.laySelectPicture = laySelectPicture;
    this.layTop = layTop;
    this.relPaizhao = relPaizhao;
    this.relShipin = relShipin;
    this.relXiangce = relXiangce;
    this.tvLinePaizhao = tvLinePaizhao;
    this.tvLineShipin = tvLineShipin;
    this.tvLineXiangce = tvLineXiangce;
    this.tvPaizhao = tvPaizhao;
    this.tvShipin = tvShipin;
    this.tvSure = tvSure;
    this.tvXiangce = tvXiangce;
    this.tvZuiduo = tvZuiduo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityKpSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKpSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when a parent is given. The parent still supplies
    // layout parameters, and attaching is done separately below, so root stays the layout's own
    // root rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_kp_select_picture, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout as well as the one produced by inflate.
   * rootView must be a RelativeLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityKpSelectPictureBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Breaking out of this block is the single failure path; falling through to the return means
    // all sixteen descendants of rootView were found.
    missingId: {
      // Each step assigns id before searching, so the error names exactly the view that was
      // absent. If both tv_sure and tv_zuiduo are missing, the tv_sure check breaks first and only
      // tv_sure is reported.
      id = R.id.fragmentpicture;
      FrameLayout fragmentpicture = ViewBindings.findChildViewById(rootView, id);
      if (fragmentpicture == null) {
        break missingId;
      }

      id = R.id.imgRecycle;
      RecyclerView imgRecycle = ViewBindings.findChildViewById(rootView, id);
      if (imgRecycle == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_select_picture;
      LinearLayout laySelectPicture = ViewBindings.findChildViewById(rootView, id);
      if (laySelectPicture == null) {
        break missingId;
      }

      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.relPaizhao;
      RelativeLayout relPaizhao = ViewBindings.findChildViewById(rootView, id);
      if (relPaizhao == null) {
        break missingId;
      }

      id = R.id.relShipin;
      RelativeLayout relShipin = ViewBindings.findChildViewById(rootView, id);
      if (relShipin == null) {
        break missingId;
      }

      id = R.id.relXiangce;
      RelativeLayout relXiangce = ViewBindings.findChildViewById(rootView, id);
      if (relXiangce == null) {
        break missingId;
      }

      id = R.id.tvLinePaizhao;
      TextView tvLinePaizhao = ViewBindings.findChildViewById(rootView, id);
      if (tvLinePaizhao == null) {
        break missingId;
      }

      id = R.id.tvLineShipin;
      TextView tvLineShipin = ViewBindings.findChildViewById(rootView, id);
      if (tvLineShipin == null) {
        break missingId;
      }

      id = R.id.tvLineXiangce;
      TextView tvLineXiangce = ViewBindings.findChildViewById(rootView, id);
      if (tvLineXiangce == null) {
        break missingId;
      }

      id = R.id.tvPaizhao;
      TextView tvPaizhao = ViewBindings.findChildViewById(rootView, id);
      if (tvPaizhao == null) {
        break missingId;
      }

      id = R.id.tvShipin;
      TextView tvShipin = ViewBindings.findChildViewById(rootView, id);
      if (tvShipin == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvXiangce;
      TextView tvXiangce = ViewBindings.findChildViewById(rootView, id);
      if (tvXiangce == null) {
        break missingId;
      }

      id = R.id.tv_zuiduo;
      TextView tvZuiduo = ViewBindings.findChildViewById(rootView, id);
      if (tvZuiduo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ActivityKpSelectPictureBinding((RelativeLayout) rootView, fragmentpicture,
          imgRecycle, layBottom, laySelectPicture, layTop, relPaizhao, relShipin, relXiangce,
          tvLinePaizhao, tvLineShipin, tvLineXiangce, tvPaizhao, tvShipin, tvSure, tvXiangce,
          tvZuiduo);
    }
    // getResourceName turns the numeric ID back into its package:id/name form; if lay_top is
    // missing, the message ends in id/lay_top.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
