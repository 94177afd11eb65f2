/*
 * Binds the activity_takephotolk layout's sixteen required views, including a
 * PullToRefreshListView from another package, to public final fields. The inflate overloads
 * produce the root view and pass it to bind. bind looks up each id in the same order as the fields
 * and stops at the first one that is absent. Otherwise it hands all sixteen views and the root to
 * the private constructor. An instance therefore either holds every view or is never created, and
 * its references stay tied to the one tree they were found in.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class ActivityTakephotolkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTakephoto;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layDaodian;

  @NonNull
  public final LinearLayout layLeavetime;

  @NonNull
  public final LinearLayout layNostore;

  @NonNull
  public final LinearLayout layStorename;

  @NonNull
  public final RelativeLayout layTop;

  /**
   * Typed as PullToRefreshListView, so the lookup in bind only works if the view under this id is
   * that class or a subclass; any other type makes the assignment from the generic lookup throw
   * ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView pulllistview;

  @NonNull
  public final RelativeLayout relRenwu;

  @NonNull
  public final RelativeLayout relTakephoto;

  @NonNull
  public final TextView tvArrivetime;

  /**
   * Declared as RadioButton, so along with its text it carries a checked state that code can read
   * or set.
   */
  @NonNull
  public final RadioButton tvDaodianLeft;

  @NonNull
  public final RadioButton tvDaodianRight;

  @NonNull
  public final TextView tvLeavetime;

  @NonNull
  public final TextView tvNophoto;

  @NonNull
  public final TextView tvStorename;

  /**
   * Private, so instances come only from bind, which supplies each argument only after its lookup
   * returned a non-null view.
   */
  private ActivityTakephotolkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTakephoto, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layDaodian, @NonNull LinearLayout layLeavetime,
      @NonNull LinearLayout layNostore, @NonNull LinearLayout layStorename,
      @NonNull RelativeLayout layTop, @NonNull PullToRefreshListView pulllistview,
      @NonNull RelativeLayout relRenwu, @NonNull RelativeLayout relTakephoto,
      @NonNull TextView tvArrivetime, @NonNull RadioButton tvDaodianLeft,
      @NonNull RadioButton tvDaodianRight, @NonNull TextView tvLeavetime,
      @NonNull TextView tvNophoto, @NonNull TextView tvStorename) {
    this.rootView = rootView;
    this.imgTakephoto = imgTakephoto;
    this.layBottom = layBottom;
    this.layDaodian = layDaodian;
    this.layLeavetime = layLeavetime;
    this.layNostore = layNostore;
    this.layStorename = layStorename;
    this.layTop = layTop;
    this.pulllistview = pulllistview;
    this.relRenwu = relRenwu;
    this.relTakephoto = relTakephoto;
    this.tvArrivetime = tvArrivetime;
    this.tvDaodianLeft = tvDaodianLeft;
    this.tvDaodianRight = tvDaodianRight;
    this.tvLeavetime = tvLeavetime;
    this.tvNophoto = tvNophoto;
    this.tvStorename = tvStorename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakephotolkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is created without container layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakephotolkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately means the parent only supplies layout
    // params during inflation. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_takephotolk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakephotolkBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported.
    int id;
    // All sixteen lookups run before any object is created. A failure at a late id such as
    // tv_storename still discards the fifteen views already found and throws.
    missingId: {
      id = R.id.img_takephoto;
      ImageView imgTakephoto = ViewBindings.findChildViewById(rootView, id);
      if (imgTakephoto == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_daodian;
      LinearLayout layDaodian = ViewBindings.findChildViewById(rootView, id);
      if (layDaodian == null) {
        break missingId;
      }

      id = R.id.lay_leavetime;
      LinearLayout layLeavetime = ViewBindings.findChildViewById(rootView, id);
      if (layLeavetime == null) {
        break missingId;
      }

      id = R.id.lay_nostore;
      LinearLayout layNostore = ViewBindings.findChildViewById(rootView, id);
      if (layNostore == null) {
        break missingId;
      }

      id = R.id.lay_storename;
      LinearLayout layStorename = ViewBindings.findChildViewById(rootView, id);
      if (layStorename == null) {
        break missingId;
      }

      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, so an id placed on the root element would be reported as missing.
      id = R.id.pulllistview;
      PullToRefreshListView pulllistview = ViewBindings.findChildViewById(rootView, id);
      if (pulllistview == null) {
        break missingId;
      }

      id = R.id.rel_renwu;
      RelativeLayout relRenwu = ViewBindings.findChildViewById(rootView, id);
      if (relRenwu == null) {
        break missingId;
      }

      id = R.id.rel_takephoto;
      RelativeLayout relTakephoto = ViewBindings.findChildViewById(rootView, id);
      if (relTakephoto == null) {
        break missingId;
      }

      id = R.id.tv_arrivetime;
      TextView tvArrivetime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivetime == null) {
        break missingId;
      }

      id = R.id.tv_daodian_left;
      RadioButton tvDaodianLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaodianLeft == null) {
        break missingId;
      }

      id = R.id.tv_daodian_right;
      RadioButton tvDaodianRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDaodianRight == null) {
        break missingId;
      }

      id = R.id.tv_leavetime;
      TextView tvLeavetime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeavetime == null) {
        break missingId;
      }

      id = R.id.tv_nophoto;
      TextView tvNophoto = ViewBindings.findChildViewById(rootView, id);
      if (tvNophoto == null) {
        break missingId;
      }

      id = R.id.tv_storename;
      TextView tvStorename = ViewBindings.findChildViewById(rootView, id);
      if (tvStorename == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many share a type: five
      // LinearLayouts, three RelativeLayouts besides the root, and four TextViews. Swapping two of
      // the same type would still compile but would wire the wrong view to a field.
      return new ActivityTakephotolkBinding((RelativeLayout) rootView, imgTakephoto, layBottom,
          layDaodian, layLeavetime, layNostore, layStorename, layTop, pulllistview, relRenwu,
          relTakephoto, tvArrivetime, tvDaodianLeft, tvDaodianRight, tvLeavetime, tvNophoto,
          tvStorename);
    }
    // getResourceName turns the int id back into its package:id/entry name. For example, if
    // lay_nostore were absent, the message would show id/lay_nostore rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
