/*
 * Binds a LinearLayout-rooted layout holding two EditText fields, eight TextViews and one
 * RadioButton to public fields. inflate loads the layout and hands its root to bind. bind looks
 * each child up by ID in a fixed order and builds the binding only when all eleven are present;
 * otherwise it throws, naming the first ID that was not found. The root is kept privately and
 * returned from getRoot.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ActivityEvaluationChoosedataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEndtime;

  @NonNull
  public final EditText etStarttime;

  @NonNull
  public final TextView tvDataCustom;

  @NonNull
  public final TextView tvDataLastyue;

  @NonNull
  public final TextView tvDataMonth;

  @NonNull
  public final TextView tvDataToday;

  @NonNull
  public final TextView tvDataWeek;

  @NonNull
  public final TextView tvDataYear;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvleft;

  @NonNull
  public final RadioButton vrpZidingyiCheck;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ActivityEvaluationChoosedataBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEndtime, @NonNull EditText etStarttime, @NonNull TextView tvDataCustom,
      @NonNull TextView tvDataLastyue, @NonNull TextView tvDataMonth, @NonNull TextView tvDataToday,
      @NonNull TextView tvDataWeek, @NonNull TextView tvDataYear, @NonNull TextView tvLine,
      @NonNull TextView tvleft, @NonNull RadioButton vrpZidingyiCheck) {
    this.rootView = rootView;
    this.etEndtime = etEndtime;
    this.etStarttime = etStarttime;
    this.tvDataCustom = tvDataCustom;
    this.tvDataLastyue = tvDataLastyue;
    this.tvDataMonth = tvDataMonth;
    this.tvDataToday = tvDataToday;
    this.tvDataWeek = tvDataWeek;
    this.tvDataYear = tvDataYear;
    this.tvLine = tvLine;
    this.tvleft = tvleft;
    this.vrpZidingyiCheck = vrpZidingyiCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationChoosedataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, root layout attributes that need a parent's LayoutParams are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationChoosedataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it. false keeps the call
    // returning this layout's root, and the add below does the attaching.
    View root = inflater.inflate(R.layout.activity_evaluation_choosedata, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationChoosedataBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id holding the ID that was not
    // found. Breaking out of this labelled block skips the return and lands on the throw.
    missingId: {
      // The order decides which ID is reported. If both et_endtime and tv_line were missing, only
      // et_endtime would appear in the message.
      id = R.id.et_endtime;
      EditText etEndtime = ViewBindings.findChildViewById(rootView, id);
      if (etEndtime == null) {
        break missingId;
      }

      id = R.id.et_starttime;
      EditText etStarttime = ViewBindings.findChildViewById(rootView, id);
      if (etStarttime == null) {
        break missingId;
      }

      id = R.id.tv_data_custom;
      TextView tvDataCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvDataCustom == null) {
        break missingId;
      }

      id = R.id.tv_data_lastyue;
      TextView tvDataLastyue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataLastyue == null) {
        break missingId;
      }

      id = R.id.tv_data_month;
      TextView tvDataMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDataMonth == null) {
        break missingId;
      }

      id = R.id.tv_data_today;
      TextView tvDataToday = ViewBindings.findChildViewById(rootView, id);
      if (tvDataToday == null) {
        break missingId;
      }

      id = R.id.tv_data_week;
      TextView tvDataWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDataWeek == null) {
        break missingId;
      }

      id = R.id.tv_data_year;
      TextView tvDataYear = ViewBindings.findChildViewById(rootView, id);
      if (tvDataYear == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvleft;
      TextView tvleft = ViewBindings.findChildViewById(rootView, id);
      if (tvleft == null) {
        break missingId;
      }

      id = R.id.vrp_zidingyiCheck;
      RadioButton vrpZidingyiCheck = ViewBindings.findChildViewById(rootView, id);
      if (vrpZidingyiCheck == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root is another type, even
      // after all children were found.
      return new ActivityEvaluationChoosedataBinding((LinearLayout) rootView, etEndtime, etStarttime,
          tvDataCustom, tvDataLastyue, tvDataMonth, tvDataToday, tvDataWeek, tvDataYear, tvLine,
          tvleft, vrpZidingyiCheck);
    }
    // getResourceName gives the package:type/entry form; a missing tv_data_today yields a name
    // ending in id/tv_data_today. The label and this local share a name without clashing, because
    // Java keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
