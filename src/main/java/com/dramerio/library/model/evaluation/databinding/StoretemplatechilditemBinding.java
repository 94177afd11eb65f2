/*
 * Binds the views of layout storetemplatechilditem to sixteen typed fields: ten LinearLayout and
 * six TextView references. Both inflate methods produce the tree and pass it to bind, which looks
 * up all sixteen by ID in declaration order. The instance is constructed only after every lookup
 * succeeds, so it either holds all references or is never built. The constructor takes them in the
 * order bind passes them, so adding a view means changing the field list, the constructor and the
 * lookup sequence together.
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

public final class StoretemplatechilditemBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. Unlike the sixteen children, it is not looked up by ID;
   * bind only casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layChildTop;

  @NonNull
  public final LinearLayout layHongxian;

  @NonNull
  public final LinearLayout layJinji;

  @NonNull
  public final LinearLayout layPanduan;

  @NonNull
  public final LinearLayout layPutong;

  @NonNull
  public final LinearLayout layShifenxiang;

  @NonNull
  public final LinearLayout lvHongxian;

  @NonNull
  public final LinearLayout lvJinji;

  @NonNull
  public final LinearLayout lvPanduan;

  @NonNull
  public final LinearLayout lvPutong;

  @NonNull
  public final TextView tvHongxian;

  @NonNull
  public final TextView tvJinji;

  @NonNull
  public final TextView tvKpscore;

  @NonNull
  public final TextView tvKptime;

  @NonNull
  public final TextView tvPanduan;

  @NonNull
  public final TextView tvPutong;

  /**
   * Parameters are positional and many share a type, so swapping two LinearLayout or two TextView
   * arguments still compiles but binds the wrong views. The call in bind must keep this exact
   * order.
   */
  private StoretemplatechilditemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layChildTop, @NonNull LinearLayout layHongxian,
      @NonNull LinearLayout layJinji, @NonNull LinearLayout layPanduan,
      @NonNull LinearLayout layPutong, @NonNull LinearLayout layShifenxiang,
      @NonNull LinearLayout lvHongxian, @NonNull LinearLayout lvJinji,
      @NonNull LinearLayout lvPanduan, @NonNull LinearLayout lvPutong, @NonNull TextView tvHongxian,
      @NonNull TextView tvJinji, @NonNull TextView tvKpscore, @NonNull TextView tvKptime,
      @NonNull TextView tvPanduan, @NonNull TextView tvPutong) {
    this.rootView = rootView;
    this.layChildTop = layChildTop;
    this.layHongxian = layHongxian;
    this.layJinji = layJinji;
    this.layPanduan = layPanduan;
    this.layPutong = layPutong;
    this.layShifenxiang = layShifenxiang;
    this.lvHongxian = lvHongxian;
    this.lvJinji = lvJinji;
    this.lvPanduan = lvPanduan;
    this.lvPutong = lvPutong;
    this.tvHongxian = tvHongxian;
    this.tvJinji = tvJinji;
    this.tvKpscore = tvKpscore;
    this.tvKptime = tvKptime;
    this.tvPanduan = tvPanduan;
    this.tvPutong = tvPutong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoretemplatechilditemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so no parent is available to generate the root's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoretemplatechilditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind needs; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.storetemplatechilditem, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoretemplatechilditemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID for the error message.
    int id;
    // Each of the sixteen checks sets id before its lookup, so at any break id names exactly the
    // missing view. With lay_jinji absent, two lookups succeed, the third breaks, and the
    // remaining thirteen are skipped.
    missingId: {
      id = R.id.lay_child_top;
      LinearLayout layChildTop = ViewBindings.findChildViewById(rootView, id);
      if (layChildTop == null) {
        break missingId;
      }

      id = R.id.lay_hongxian;
      LinearLayout layHongxian = ViewBindings.findChildViewById(rootView, id);
      if (layHongxian == null) {
        break missingId;
      }

      id = R.id.lay_jinji;
      LinearLayout layJinji = ViewBindings.findChildViewById(rootView, id);
      if (layJinji == null) {
        break missingId;
      }

      id = R.id.lay_panduan;
      LinearLayout layPanduan = ViewBindings.findChildViewById(rootView, id);
      if (layPanduan == null) {
        break missingId;
      }

      id = R.id.lay_putong;
      LinearLayout layPutong = ViewBindings.findChildViewById(rootView, id);
      if (layPutong == null) {
        break missingId;
      }

      id = R.id.lay_shifenxiang;
      LinearLayout layShifenxiang = ViewBindings.findChildViewById(rootView, id);
      if (layShifenxiang == null) {
        break missingId;
      }

      id = R.id.lv_hongxian;
      LinearLayout lvHongxian = ViewBindings.findChildViewById(rootView, id);
      if (lvHongxian == null) {
        break missingId;
      }

      id = R.id.lv_jinji;
      LinearLayout lvJinji = ViewBindings.findChildViewById(rootView, id);
      if (lvJinji == null) {
        break missingId;
      }

      id = R.id.lv_panduan;
      LinearLayout lvPanduan = ViewBindings.findChildViewById(rootView, id);
      if (lvPanduan == null) {
        break missingId;
      }

      id = R.id.lv_putong;
      LinearLayout lvPutong = ViewBindings.findChildViewById(rootView, id);
      if (lvPutong == null) {
        break missingId;
      }

      id = R.id.tv_hongxian;
      TextView tvHongxian = ViewBindings.findChildViewById(rootView, id);
      if (tvHongxian == null) {
        break missingId;
      }

      id = R.id.tv_jinji;
      TextView tvJinji = ViewBindings.findChildViewById(rootView, id);
      if (tvJinji == null) {
        break missingId;
      }

      id = R.id.tv_kpscore;
      TextView tvKpscore = ViewBindings.findChildViewById(rootView, id);
      if (tvKpscore == null) {
        break missingId;
      }

      id = R.id.tv_kptime;
      TextView tvKptime = ViewBindings.findChildViewById(rootView, id);
      if (tvKptime == null) {
        break missingId;
      }

      id = R.id.tv_panduan;
      TextView tvPanduan = ViewBindings.findChildViewById(rootView, id);
      if (tvPanduan == null) {
        break missingId;
      }

      id = R.id.tv_putong;
      TextView tvPutong = ViewBindings.findChildViewById(rootView, id);
      if (tvPutong == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new StoretemplatechilditemBinding((LinearLayout) rootView, layChildTop, layHongxian,
          layJinji, layPanduan, layPutong, layShifenxiang, lvHongxian, lvJinji, lvPanduan, lvPutong,
          tvHongxian, tvJinji, tvKpscore, tvKptime, tvPanduan, tvPutong);
    }
    // The message holds the resource name, such as package:id/lay_jinji, so a missing view can be
    // traced to its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
