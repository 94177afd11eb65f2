/*
 * Binds the hegelv_trend_layout layout: a LinearLayout root with a TextView, two ImageViews, two
 * LinearLayout containers and a hellocharts LineChartView. Both inflate overloads inflate the
 * layout and give its root to bind. bind finds each of the six children by ID in a fixed order and
 * builds the binding only when all are present. A missing view causes a NullPointerException
 * carrying that ID's resource name. The binding holds references only and sets no chart data or
 * text.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

import lecho.lib.hellocharts.view.LineChartView;

public final class HegelvTrendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseRenwuTv;

  @NonNull
  public final ImageView hegeLvIv;

  @NonNull
  public final ImageView hegelvChooseIv;

  @NonNull
  public final LinearLayout layColmchartitem;

  /**
   * A chart view from the hellocharts library; this class stores the reference and leaves all
   * chart setup to the caller.
   */
  @NonNull
  public final LineChartView linechartitem;

  @NonNull
  public final LinearLayout linechartitemAboveView;

  /**
   * Private, so bind is the only path to an instance, and every field is set to a view that was
   * found.
   */
  private HegelvTrendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseRenwuTv, @NonNull ImageView hegeLvIv,
      @NonNull ImageView hegelvChooseIv, @NonNull LinearLayout layColmchartitem,
      @NonNull LineChartView linechartitem, @NonNull LinearLayout linechartitemAboveView) {
    this.rootView = rootView;
    this.chooseRenwuTv = chooseRenwuTv;
    this.hegeLvIv = hegeLvIv;
    this.hegelvChooseIv = hegelvChooseIv;
    this.layColmchartitem = layColmchartitem;
    this.linechartitem = linechartitem;
    this.linechartitemAboveView = linechartitemAboveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HegelvTrendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HegelvTrendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the inflated root rather than parent, so bind searches
    // the right tree; parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.hegelv_trend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HegelvTrendLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so on a break it names the first view not found; for
    // example, if lay_colmchartitem is absent, id equals R.id.lay_colmchartitem after three
    // successful lookups.
    missingId: {
      id = R.id.choose_renwu_tv;
      TextView chooseRenwuTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseRenwuTv == null) {
        break missingId;
      }

      id = R.id.hegeLv_iv;
      ImageView hegeLvIv = ViewBindings.findChildViewById(rootView, id);
      if (hegeLvIv == null) {
        break missingId;
      }

      id = R.id.hegelv_choose_iv;
      ImageView hegelvChooseIv = ViewBindings.findChildViewById(rootView, id);
      if (hegelvChooseIv == null) {
        break missingId;
      }

      id = R.id.lay_colmchartitem;
      LinearLayout layColmchartitem = ViewBindings.findChildViewById(rootView, id);
      if (layColmchartitem == null) {
        break missingId;
      }

      id = R.id.linechartitem;
      LineChartView linechartitem = ViewBindings.findChildViewById(rootView, id);
      if (linechartitem == null) {
        break missingId;
      }

      id = R.id.linechartitem_above_view;
      LinearLayout linechartitemAboveView = ViewBindings.findChildViewById(rootView, id);
      if (linechartitemAboveView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new HegelvTrendLayoutBinding((LinearLayout) rootView, chooseRenwuTv, hegeLvIv,
          hegelvChooseIv, layColmchartitem, linechartitem, linechartitemAboveView);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
