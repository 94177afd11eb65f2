/*
 * Gives typed access to the fragment_store_data_survey layout: a ScrollView root holding five
 * period radio buttons in a radio group, two combined charts, check boxes, an empty-state block, a
 * grid, a ranking list and summary text views. inflate builds the tree and passes it to bind. bind
 * looks up each child by id in a fixed order and builds the binding only if all are found;
 * otherwise it throws, naming the first absent id. The root appears twice in the result: as the
 * private rootView behind getRoot and as the public scrollRoot field.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.ComGridView;
import com.dramerio.model.thridpart.view.ComListView;
import com.dramerio.view.view.CustCombinedChart;

public final class FragmentStoreDataSurveyBinding implements ViewBinding {
  /**
   * Holds the ScrollView that bind received; the same object is also stored in scrollRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioButton btnTabDay;

  @NonNull
  public final RadioButton btnTabHour;

  @NonNull
  public final RadioButton btnTabMonth;

  @NonNull
  public final RadioButton btnTabSeason;

  @NonNull
  public final RadioButton btnTabWeek;

  /**
   * CustCombinedChart, ComGridView and ComListView come from other packages of the program; bind
   * only locates and casts them and sets nothing on them.
   */
  @NonNull
  public final CustCombinedChart dataChart;

  @NonNull
  public final CheckBox dataSummmaryHelp;

  @NonNull
  public final RadioGroup dateGroupRg;

  @NonNull
  public final RelativeLayout dateGroupRl;

  @NonNull
  public final LinearLayout emptyGrid;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout firstContentLl;

  @NonNull
  public final ComGridView gridview;

  /**
   * Not found by id: bind assigns it the root view itself, so scrollRoot and getRoot() return the
   * same object.
   */
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final CheckBox showSet;

  @NonNull
  public final ComListView storeDataRank;

  @NonNull
  public final CustCombinedChart summaryChart;

  @NonNull
  public final TextView summaryDate;

  @NonNull
  public final TextView summaryOldDate;

  @NonNull
  public final TextView totalSummarySet;

  /**
   * Only bind calls this, passing the root plus twenty non-null views in the same order as the
   * fields.
   */
  private FragmentStoreDataSurveyBinding(@NonNull ScrollView rootView,
      @NonNull RadioButton btnTabDay, @NonNull RadioButton btnTabHour,
      @NonNull RadioButton btnTabMonth, @NonNull RadioButton btnTabSeason,
      @NonNull RadioButton btnTabWeek, @NonNull CustCombinedChart dataChart,
      @NonNull CheckBox dataSummmaryHelp, @NonNull RadioGroup dateGroupRg,
      @NonNull RelativeLayout dateGroupRl, @NonNull LinearLayout emptyGrid,
      @NonNull TextView emptyTv, @NonNull LinearLayout firstContentLl,
      @NonNull ComGridView gridview, @NonNull ScrollView scrollRoot, @NonNull CheckBox showSet,
      @NonNull ComListView storeDataRank, @NonNull CustCombinedChart summaryChart,
      @NonNull TextView summaryDate, @NonNull TextView summaryOldDate,
      @NonNull TextView totalSummarySet) {
    this.rootView = rootView;
    this.btnTabDay = btnTabDay;
    this.btnTabHour = btnTabHour;
    this.btnTabMonth = btnTabMonth;
    this.btnTabSeason = btnTabSeason;
    this.btnTabWeek = btnTabWeek;
    this.dataChart = dataChart;
    this.dataSummmaryHelp = dataSummmaryHelp;
    this.dateGroupRg = dateGroupRg;
    this.dateGroupRl = dateGroupRl;
    this.emptyGrid = emptyGrid;
    this.emptyTv = emptyTv;
    this.firstContentLl = firstContentLl;
    this.gridview = gridview;
    this.scrollRoot = scrollRoot;
    this.showSet = showSet;
    this.storeDataRank = storeDataRank;
    this.summaryChart = summaryChart;
    this.summaryDate = summaryDate;
    this.summaryOldDate = summaryOldDate;
    this.totalSummarySet = totalSummarySet;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreDataSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps default layout params and stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDataSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root here; attaching is left to addView
    // below. With attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_store_data_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreDataSurveyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Nineteen children are looked up by id, and the first null breaks out of this block with id
    // still set to that view's id. For example, if the five tab buttons and data_chart are found
    // but data_summmary_help is absent, id equals R.id.data_summmary_help at the break. The views
    // after it are never checked.
    missingId: {
      id = R.id.btn_tab_day;
      RadioButton btnTabDay = ViewBindings.findChildViewById(rootView, id);
      if (btnTabDay == null) {
        break missingId;
      }

      id = R.id.btn_tab_hour;
      RadioButton btnTabHour = ViewBindings.findChildViewById(rootView, id);
      if (btnTabHour == null) {
        break missingId;
      }

      id = R.id.btn_tab_month;
      RadioButton btnTabMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnTabMonth == null) {
        break missingId;
      }

      id = R.id.btn_tab_season;
      RadioButton btnTabSeason = ViewBindings.findChildViewById(rootView, id);
      if (btnTabSeason == null) {
        break missingId;
      }

      id = R.id.btn_tab_week;
      RadioButton btnTabWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnTabWeek == null) {
        break missingId;
      }

      id = R.id.data_chart;
      CustCombinedChart dataChart = ViewBindings.findChildViewById(rootView, id);
      if (dataChart == null) {
        break missingId;
      }

      id = R.id.data_summmary_help;
      CheckBox dataSummmaryHelp = ViewBindings.findChildViewById(rootView, id);
      if (dataSummmaryHelp == null) {
        break missingId;
      }

      id = R.id.date_group_rg;
      RadioGroup dateGroupRg = ViewBindings.findChildViewById(rootView, id);
      if (dateGroupRg == null) {
        break missingId;
      }

      id = R.id.date_group_rl;
      RelativeLayout dateGroupRl = ViewBindings.findChildViewById(rootView, id);
      if (dateGroupRl == null) {
        break missingId;
      }

      id = R.id.empty_grid;
      LinearLayout emptyGrid = ViewBindings.findChildViewById(rootView, id);
      if (emptyGrid == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.first_content_ll;
      LinearLayout firstContentLl = ViewBindings.findChildViewById(rootView, id);
      if (firstContentLl == null) {
        break missingId;
      }

      id = R.id.gridview;
      ComGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      // This needs no lookup and leaves id untouched. A root that is not a ScrollView throws
      // ClassCastException here, before show_set and the later views are checked.
      ScrollView scrollRoot = (ScrollView) rootView;

      id = R.id.show_set;
      CheckBox showSet = ViewBindings.findChildViewById(rootView, id);
      if (showSet == null) {
        break missingId;
      }

      id = R.id.store_data_rank;
      ComListView storeDataRank = ViewBindings.findChildViewById(rootView, id);
      if (storeDataRank == null) {
        break missingId;
      }

      id = R.id.summary_chart;
      CustCombinedChart summaryChart = ViewBindings.findChildViewById(rootView, id);
      if (summaryChart == null) {
        break missingId;
      }

      id = R.id.summary_date;
      TextView summaryDate = ViewBindings.findChildViewById(rootView, id);
      if (summaryDate == null) {
        break missingId;
      }

      id = R.id.summary_old_date;
      TextView summaryOldDate = ViewBindings.findChildViewById(rootView, id);
      if (summaryOldDate == null) {
        break missingId;
      }

      id = R.id.total_summary_set;
      TextView totalSummarySet = ViewBindings.findChildViewById(rootView, id);
      if (totalSummarySet == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as scrollRoot; both are the same view.
      return new FragmentStoreDataSurveyBinding((ScrollView) rootView, btnTabDay, btnTabHour,
          btnTabMonth, btnTabSeason, btnTabWeek, dataChart, dataSummmaryHelp, dateGroupRg,
          dateGroupRl, emptyGrid, emptyTv, firstContentLl, gridview, scrollRoot, showSet,
          storeDataRank, summaryChart, summaryDate, summaryOldDate, totalSummarySet);
    }
    // getResourceName yields the package:type/entry name of the missing id for the message. An id
    // unknown to the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
