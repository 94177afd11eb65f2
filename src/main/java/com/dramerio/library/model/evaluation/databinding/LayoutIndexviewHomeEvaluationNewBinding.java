/*
 * Gives typed access to the child views of the layout_indexview_home_evaluation_new layout, whose
 * root is a LinearLayout. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by ID and calls the private constructor only after every lookup
 * returns a view. If any child is missing, binding stops with a NullPointerException that names
 * that child's resource, so a returned instance holds no null view.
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
import com.dramerio.model.view.MaxRecyclerView;

public final class LayoutIndexviewHomeEvaluationNewBinding implements ViewBinding {
  /**
   * This is the root of the bound tree and is what getRoot returns; the layOut field points to
   * this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeModuleItemTitleView homeTitleId;

  @NonNull
  public final LinearLayout layHasneirong;

  @NonNull
  public final LinearLayout layOut;

  @NonNull
  public final LinearLayout layZanwuneirong;

  @NonNull
  public final MaxRecyclerView recyclerview;

  @NonNull
  public final TextView tvHomeevation3;

  @NonNull
  public final TextView tvHomeevation4;

  @NonNull
  public final TextView tvHomeevation5;

  @NonNull
  public final TextView tvRightFen;

  /**
   * The constructor is private, so an instance can only be created by bind, after each child has
   * passed its null check.
   */
  private LayoutIndexviewHomeEvaluationNewBinding(@NonNull LinearLayout rootView,
      @NonNull HomeModuleItemTitleView homeTitleId, @NonNull LinearLayout layHasneirong,
      @NonNull LinearLayout layOut, @NonNull LinearLayout layZanwuneirong,
      @NonNull MaxRecyclerView recyclerview, @NonNull TextView tvHomeevation3,
      @NonNull TextView tvHomeevation4, @NonNull TextView tvHomeevation5,
      @NonNull TextView tvRightFen) {
    this.rootView = rootView;
    this.homeTitleId = homeTitleId;
    this.layHasneirong = layHasneirong;
    this.layOut = layOut;
    this.layZanwuneirong = layZanwuneirong;
    this.recyclerview = recyclerview;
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
  public static LayoutIndexviewHomeEvaluationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexviewHomeEvaluationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that match that parent, and false
    // stops it from attaching, so the addView below is the only attach step; when attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_indexview_home_evaluation_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexviewHomeEvaluationNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the failed view; for
    // example, if tv_homeevation4 is absent, the tvHomeevation3 lookup succeeds and the message
    // names tv_homeevation4.
    missingId: {
      id = R.id.home_title_id;
      HomeModuleItemTitleView homeTitleId = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleId == null) {
        break missingId;
      }

      id = R.id.lay_hasneirong;
      LinearLayout layHasneirong = ViewBindings.findChildViewById(rootView, id);
      if (layHasneirong == null) {
        break missingId;
      }

      // The root itself becomes layOut instead of being looked up, because findChildViewById
      // searches only below the root; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      LinearLayout layOut = (LinearLayout) rootView;

      id = R.id.lay_zanwuneirong;
      LinearLayout layZanwuneirong = ViewBindings.findChildViewById(rootView, id);
      if (layZanwuneirong == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      MaxRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      return new LayoutIndexviewHomeEvaluationNewBinding((LinearLayout) rootView, homeTitleId,
          layHasneirong, layOut, layZanwuneirong, recyclerview, tvHomeevation3, tvHomeevation4,
          tvHomeevation5, tvRightFen);
    }
    // This line is reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
