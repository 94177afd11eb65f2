/*
 * Binds the view_kpstartitem_img layout, which holds three numbered slots. Each slot has a
 * CacheImageView, an ImageView with the _del suffix and a RelativeLayout with the _rl suffix, all
 * under a LinearLayout root. inflate loads the layout and hands the root to bind. bind looks up
 * all nine ids slot by slot and builds the binding only if every view exists. The first id that
 * does not resolve is reported by resource name in a NullPointerException, and the ids after it
 * are not searched.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.view.CacheImageView;

public final class ViewKpstartitemImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields come in groups of three per slot, named ...Ima1, ...Ima1Del and ...Ima1Rl, and likewise
   * for slots 2 and 3. Code that loops over slots must keep the numbering in step across the three
   * field kinds.
   */
  @NonNull
  public final CacheImageView viewKpstartIma1;

  @NonNull
  public final ImageView viewKpstartIma1Del;

  @NonNull
  public final RelativeLayout viewKpstartIma1Rl;

  @NonNull
  public final CacheImageView viewKpstartIma2;

  @NonNull
  public final ImageView viewKpstartIma2Del;

  @NonNull
  public final RelativeLayout viewKpstartIma2Rl;

  @NonNull
  public final CacheImageView viewKpstartIma3;

  @NonNull
  public final ImageView viewKpstartIma3Del;

  @NonNull
  public final RelativeLayout viewKpstartIma3Rl;

  /**
   * Parameters are positional, and the three ImageView parameters, the three CacheImageView
   * parameters and the three RelativeLayout parameters each share a type. Swapping two of the same
   * type still compiles but binds the wrong view, so the order here must match the call at the end
   * of bind.
   */
  private ViewKpstartitemImgBinding(@NonNull LinearLayout rootView,
      @NonNull CacheImageView viewKpstartIma1, @NonNull ImageView viewKpstartIma1Del,
      @NonNull RelativeLayout viewKpstartIma1Rl, @NonNull CacheImageView viewKpstartIma2,
      @NonNull ImageView viewKpstartIma2Del, @NonNull RelativeLayout viewKpstartIma2Rl,
      @NonNull CacheImageView viewKpstartIma3, @NonNull ImageView viewKpstartIma3Del,
      @NonNull RelativeLayout viewKpstartIma3Rl) {
    this.rootView = rootView;
    this.viewKpstartIma1 = viewKpstartIma1;
    this.viewKpstartIma1Del = viewKpstartIma1Del;
    this.viewKpstartIma1Rl = viewKpstartIma1Rl;
    this.viewKpstartIma2 = viewKpstartIma2;
    this.viewKpstartIma2Del = viewKpstartIma2Del;
    this.viewKpstartIma2Rl = viewKpstartIma2Rl;
    this.viewKpstartIma3 = viewKpstartIma3;
    this.viewKpstartIma3Del = viewKpstartIma3Del;
    this.viewKpstartIma3Rl = viewKpstartIma3Rl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKpstartitemImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKpstartitemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always this layout's LinearLayout. Attaching, if
    // requested, is done by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_kpstartitem_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKpstartitemImgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run slot 1 (image, _del, _rl), then slot 2, then slot 3. For example, if
    // view_kpstart_ima2_del is absent, the first four views are found, id stays on
    // view_kpstart_ima2_del when the break happens, and slot 3 is never searched.
    missingId: {
      id = R.id.view_kpstart_ima1;
      CacheImageView viewKpstartIma1 = ViewBindings.findChildViewById(rootView, id);
      if (viewKpstartIma1 == null) {
        break missingId;
      }

      id = R.id.view_kpstart_ima1_del;
      ImageView viewKpstartIma1Del = ViewBindings.findChildViewById(rootView, id);
      if (viewKpstartIma1Del == null) {
        break missingId;
      }

      id = R.id.view_kpstart_ima1_rl;
      RelativeLayout viewKpstartIma1Rl = ViewBindings.findChildViewById(rootView, id);
      if (viewKpstartIma1Rl == null) {
        break missingId;
      }

      id = R.id.view_kpstart_ima2;
      CacheImageView viewKpstartIma2 = ViewBindings.findChildViewById(rootView, id);
      if (viewKpstartIma2 == null) {
        break missingId;
      }

      id = R.id.view_kpstart_ima2_del;
      ImageView viewKpstartIma2Del = ViewBindings.findChildViewById(rootView, id);
      if (viewKpstartIma2Del == null) {
        break missingId;
      }

      id = R.id.view_kpstart_ima2_rl;
      RelativeLayout viewKpstartIma2Rl = ViewBindings.findChildViewById(rootView, id);
      if (viewKpstartIma2Rl == null) {
        break missingId;
      }

      id = R.id.view_kpstart_ima3;
      CacheImageView viewKpstartIma3 = ViewBindings.findChildViewById(rootView, id);
      if (viewKpstartIma3 == null) {
        break missingId;
      }

      id = R.id.view_kpstart_ima3_del;
      ImageView viewKpstartIma3Del = ViewBindings.findChildViewById(rootView, id);
      if (viewKpstartIma3Del == null) {
        break missingId;
      }

      id = R.id.view_kpstart_ima3_rl;
      RelativeLayout viewKpstartIma3Rl = ViewBindings.findChildViewById(rootView, id);
      if (viewKpstartIma3Rl == null) {
        break missingId;
      }

      // The arguments follow the constructor's slot-by-slot order, and the root must be a
      // LinearLayout for the cast to succeed.
      return new ViewKpstartitemImgBinding((LinearLayout) rootView, viewKpstartIma1,
          viewKpstartIma1Del, viewKpstartIma1Rl, viewKpstartIma2, viewKpstartIma2Del,
          viewKpstartIma2Rl, viewKpstartIma3, viewKpstartIma3Del, viewKpstartIma3Rl);
    }
    // The resource name of the last id tried becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
