/*
 * Gives typed access to the views of the event_count_layout layout, so callers can reach its two
 * hellocharts charts, the CusSexViewV2, the text views and the containers as fields instead of
 * looking each one up by id. A caller either calls inflate, which builds the layout and passes the
 * new tree to bind, or calls bind directly on a tree it already holds. bind searches for 24 child
 * ids in a fixed order. It then either returns a binding that holds every one of them or throws,
 * naming the first id it could not find.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;
import com.dramerio.model.event.view.CusSexViewV2;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Every field is final and set once in the private constructor, so a binding keeps pointing at the
 * same view objects for its whole life; a freshly inflated tree needs its own bind call.
 */
public final class EventCountLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as LinearLayout because bind casts
   * the tree's root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColumnChartView colmchart2;

  @NonNull
  public final CusSexViewV2 cussexview;

  @NonNull
  public final LinearLayout layTxt;

  @NonNull
  public final LinearLayout layZzt;

  /**
   * Field names are camel-cased from the layout ids, so pieChart is bound from R.id.pie_chart, and
   * tvDclPercent, tvOpen and vrpLinear come from tv_dcl_percent, tv_open and vrp_linear; search
   * the layout by id, not by field name.
   */
  @NonNull
  public final PieChartView pieChart;

  @NonNull
  public final RelativeLayout relDcl;

  @NonNull
  public final RelativeLayout relDetail;

  @NonNull
  public final RelativeLayout relDys;

  @NonNull
  public final RelativeLayout relYcl;

  @NonNull
  public final RelativeLayout relsjzs;

  @NonNull
  public final RelativeLayout relygq;

  @NonNull
  public final RelativeLayout relysc;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvDclPercent;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvdclNum;

  @NonNull
  public final TextView tvdysNum;

  @NonNull
  public final TextView tvdyscNum;

  @NonNull
  public final TextView tvsjzsNUM;

  @NonNull
  public final TextView tvyclNum;

  @NonNull
  public final TextView tvygqNum;

  @NonNull
  public final LinearLayout vrpLinear;

  /**
   * Private, so the only way to get an instance is through bind, which passes each argument here
   * only after checking it is non-null.
   */
  private EventCountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ColumnChartView colmchart2, @NonNull CusSexViewV2 cussexview,
      @NonNull LinearLayout layTxt, @NonNull LinearLayout layZzt, @NonNull PieChartView pieChart,
      @NonNull RelativeLayout relDcl, @NonNull RelativeLayout relDetail,
      @NonNull RelativeLayout relDys, @NonNull RelativeLayout relYcl,
      @NonNull RelativeLayout relsjzs, @NonNull RelativeLayout relygq,
      @NonNull RelativeLayout relysc, @NonNull ScrollView scrollview,
      @NonNull TextView tvDclPercent, @NonNull TextView tvDetail, @NonNull TextView tvEventTitle,
      @NonNull TextView tvOpen, @NonNull TextView tvdclNum, @NonNull TextView tvdysNum,
      @NonNull TextView tvdyscNum, @NonNull TextView tvsjzsNUM, @NonNull TextView tvyclNum,
      @NonNull TextView tvygqNum, @NonNull LinearLayout vrpLinear) {
    this.rootView = rootView;
    this.colmchart2 = colmchart2;
    this.cussexview = cussexview;
    this.layTxt = layTxt;
    this.layZzt = layZzt;
    this.pieChart = pieChart;
    this.relDcl = relDcl;
    this.relDetail = relDetail;
    this.relDys = relDys;
    this.relYcl = relYcl;
    this.relsjzs = relsjzs;
    this.relygq = relygq;
    this.relysc = relysc;
    this.scrollview = scrollview;
    this.tvDclPercent = tvDclPercent;
    this.tvDetail = tvDetail;
    this.tvEventTitle = tvEventTitle;
    this.tvOpen = tvOpen;
    this.tvdclNum = tvdclNum;
    this.tvdysNum = tvdysNum;
    this.tvdyscNum = tvdyscNum;
    this.tvsjzsNUM = tvsjzsNUM;
    this.tvyclNum = tvyclNum;
    this.tvygqNum = tvygqNum;
    this.vrpLinear = vrpLinear;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the top of the layout; this is the
   * view to add to a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventCountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build the root's layout params for that container,
    // but attachToRoot is false so the call returns the layout's own root rather than the parent;
    // attaching, when asked, is done by addView just below.
    View root = inflater.inflate(R.layout.event_count_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that must already contain all 24 ids; it does not inflate anything itself.
   */
  @NonNull
  public static EventCountLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the throw below reports.
    int id;
    // Any null lookup breaks out of this block to the throw; the block can only end normally by
    // returning a binding.
    missingId: {
      // Each id is assigned before its lookup, so the failing one is what remains in id; for
      // example, if colmchart2 and cussexview are both absent, the message names colmchart2
      // because it is checked first.
      id = R.id.colmchart2;
      // findChildViewById searches the views under rootView by id and gives null when none
      // matches, which drives each break.
      ColumnChartView colmchart2 = ViewBindings.findChildViewById(rootView, id);
      if (colmchart2 == null) {
        break missingId;
      }

      id = R.id.cussexview;
      CusSexViewV2 cussexview = ViewBindings.findChildViewById(rootView, id);
      if (cussexview == null) {
        break missingId;
      }

      id = R.id.layTxt;
      LinearLayout layTxt = ViewBindings.findChildViewById(rootView, id);
      if (layTxt == null) {
        break missingId;
      }

      id = R.id.layZzt;
      LinearLayout layZzt = ViewBindings.findChildViewById(rootView, id);
      if (layZzt == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChartView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.relDcl;
      RelativeLayout relDcl = ViewBindings.findChildViewById(rootView, id);
      if (relDcl == null) {
        break missingId;
      }

      id = R.id.relDetail;
      RelativeLayout relDetail = ViewBindings.findChildViewById(rootView, id);
      if (relDetail == null) {
        break missingId;
      }

      id = R.id.relDys;
      RelativeLayout relDys = ViewBindings.findChildViewById(rootView, id);
      if (relDys == null) {
        break missingId;
      }

      id = R.id.relYcl;
      RelativeLayout relYcl = ViewBindings.findChildViewById(rootView, id);
      if (relYcl == null) {
        break missingId;
      }

      id = R.id.relsjzs;
      RelativeLayout relsjzs = ViewBindings.findChildViewById(rootView, id);
      if (relsjzs == null) {
        break missingId;
      }

      id = R.id.relygq;
      RelativeLayout relygq = ViewBindings.findChildViewById(rootView, id);
      if (relygq == null) {
        break missingId;
      }

      id = R.id.relysc;
      RelativeLayout relysc = ViewBindings.findChildViewById(rootView, id);
      if (relysc == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_dcl_percent;
      TextView tvDclPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDclPercent == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvEventTitle;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvdclNum;
      TextView tvdclNum = ViewBindings.findChildViewById(rootView, id);
      if (tvdclNum == null) {
        break missingId;
      }

      id = R.id.tvdysNum;
      TextView tvdysNum = ViewBindings.findChildViewById(rootView, id);
      if (tvdysNum == null) {
        break missingId;
      }

      id = R.id.tvdyscNum;
      TextView tvdyscNum = ViewBindings.findChildViewById(rootView, id);
      if (tvdyscNum == null) {
        break missingId;
      }

      id = R.id.tvsjzsNUM;
      TextView tvsjzsNUM = ViewBindings.findChildViewById(rootView, id);
      if (tvsjzsNUM == null) {
        break missingId;
      }

      id = R.id.tvyclNum;
      TextView tvyclNum = ViewBindings.findChildViewById(rootView, id);
      if (tvyclNum == null) {
        break missingId;
      }

      id = R.id.tvygqNum;
      TextView tvygqNum = ViewBindings.findChildViewById(rootView, id);
      if (tvygqNum == null) {
        break missingId;
      }

      id = R.id.vrp_linear;
      LinearLayout vrpLinear = ViewBindings.findChildViewById(rootView, id);
      if (vrpLinear == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all 24 lookups succeed; a root of any other type
      // fails here with ClassCastException rather than with the missing-id message.
      return new EventCountLayoutBinding((LinearLayout) rootView, colmchart2, cussexview, layTxt,
          layZzt, pieChart, relDcl, relDetail, relDys, relYcl, relsjzs, relygq, relysc, scrollview,
          tvDclPercent, tvDetail, tvEventTitle, tvOpen, tvdclNum, tvdysNum, tvdyscNum, tvsjzsNUM,
          tvyclNum, tvygqNum, vrpLinear);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message can be read without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, not as a binding-specific exception
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
