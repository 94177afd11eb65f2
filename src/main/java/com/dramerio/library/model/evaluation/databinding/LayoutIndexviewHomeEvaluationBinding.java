/*
 * Binds the home evaluation module layout. Inflate produces a LinearLayout root and passes it to
 * bind, which finds eleven children by id in order and stores each of them, plus the root itself,
 * in final public fields. A missing child stops construction with a NullPointerException naming
 * its id, so every binding that is built has all its fields set.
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
import com.dramerio.model.thridpart.view.HomeModuleItemTitleView;

public final class LayoutIndexviewHomeEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type is a custom view class from another package, and the lookup expects exactly that type
   * under this id.
   */
  @NonNull
  public final HomeModuleItemTitleView homeTitleId;

  @NonNull
  public final LinearLayout layDshbg;

  @NonNull
  public final LinearLayout layHasneirong;

  /**
   * Not a child view: it refers to the same object as rootView, so this field and getRoot return
   * one view.
   */
  @NonNull
  public final LinearLayout layOut;

  @NonNull
  public final LinearLayout layTjkp;

  @NonNull
  public final LinearLayout layZanwuneirong;

  @NonNull
  public final TextView tvHomeevation1;

  @NonNull
  public final TextView tvHomeevation2;

  @NonNull
  public final TextView tvHomeevation3;

  @NonNull
  public final TextView tvHomeevation4;

  @NonNull
  public final TextView tvHomeevation5;

  @NonNull
  public final TextView tvRightFen;

  /**
   * Private, and bind is its only caller, passing arguments in this order. Several LinearLayout
   * and TextView parameters share a type, so a swap would still compile.
   */
  private LayoutIndexviewHomeEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull HomeModuleItemTitleView homeTitleId, @NonNull LinearLayout layDshbg,
      @NonNull LinearLayout layHasneirong, @NonNull LinearLayout layOut, @NonNull LinearLayout layTjkp,
      @NonNull LinearLayout layZanwuneirong, @NonNull TextView tvHomeevation1,
      @NonNull TextView tvHomeevation2, @NonNull TextView tvHomeevation3,
      @NonNull TextView tvHomeevation4, @NonNull TextView tvHomeevation5,
      @NonNull TextView tvRightFen) {
    this.rootView = rootView;
    this.homeTitleId = homeTitleId;
    this.layDshbg = layDshbg;
    this.layHasneirong = layHasneirong;
    this.layOut = layOut;
    this.layTjkp = layTjkp;
    this.layZanwuneirong = layZanwuneirong;
    this.tvHomeevation1 = tvHomeevation1;
    this.tvHomeevation2 = tvHomeevation2;
    this.tvHomeevation3 = tvHomeevation3;
    this.tvHomeevation4 = tvHomeevation4;
    this.tvHomeevation5 = tvHomeevation5;
    this.tvRightFen = tvRightFen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexviewHomeEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexviewHomeEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs.
    // Attaching happens only in the addView step.
    View root = inflater.inflate(R.layout.layout_indexview_home_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexviewHomeEvaluationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // id tracks the current lookup, so after a break it names the missing view. For example, with
    // lay_hasneirong absent, the first two lookups succeed and the error reports lay_hasneirong.
    missingId: {
      id = R.id.home_title_id;
      HomeModuleItemTitleView homeTitleId = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleId == null) {
        break missingId;
      }

      id = R.id.lay_dshbg;
      LinearLayout layDshbg = ViewBindings.findChildViewById(rootView, id);
      if (layDshbg == null) {
        break missingId;
      }

      id = R.id.lay_hasneirong;
      LinearLayout layHasneirong = ViewBindings.findChildViewById(rootView, id);
      if (layHasneirong == null) {
        break missingId;
      }

      // This view is the root itself, so it is taken by casting instead of being looked up. The
      // cast throws ClassCastException before the remaining lookups run if the root is not a
      // LinearLayout.
      LinearLayout layOut = (LinearLayout) rootView;

      id = R.id.lay_tjkp;
      LinearLayout layTjkp = ViewBindings.findChildViewById(rootView, id);
      if (layTjkp == null) {
        break missingId;
      }

      id = R.id.lay_zanwuneirong;
      LinearLayout layZanwuneirong = ViewBindings.findChildViewById(rootView, id);
      if (layZanwuneirong == null) {
        break missingId;
      }

      id = R.id.tv_homeevation1;
      TextView tvHomeevation1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeevation1 == null) {
        break missingId;
      }

      id = R.id.tv_homeevation2;
      TextView tvHomeevation2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeevation2 == null) {
        break missingId;
      }

      id = R.id.tv_homeevation3;
      TextView tvHomeevation3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeevation3 == null) {
        break missingId;
      }

      id = R.id.tv_homeevation4;
      TextView tvHomeevation4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeevation4 == null) {
        break missingId;
      }

      id = R.id.tv_homeevation5;
      TextView tvHomeevation5 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeevation5 == null) {
        break missingId;
      }

      id = R.id.tv_right_fen;
      TextView tvRightFen = ViewBindings.findChildViewById(rootView, id);
      if (tvRightFen == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already stored as layOut.
      return new LayoutIndexviewHomeEvaluationBinding((LinearLayout) rootView, homeTitleId,
          layDshbg, layHasneirong, layOut, layTjkp, layZanwuneirong, tvHomeevation1, tvHomeevation2,
          tvHomeevation3, tvHomeevation4, tvHomeevation5, tvRightFen);
    }
    // Reached only by a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
