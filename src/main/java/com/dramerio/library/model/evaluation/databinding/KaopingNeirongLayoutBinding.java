/*
 * Binds a LinearLayout-rooted tree to seventeen typed child fields, covering text views, a
 * checkbox, image views, nested layouts, a hellocharts LineChartView and a MaxRecyclerView. A
 * caller inflates kaoping_neirong_layout through an inflate overload or passes an existing root to
 * bind. Either way bind performs all seventeen lookups in a fixed order and only then calls the
 * private constructor. The first absent ID aborts the whole bind with a NullPointerException
 * naming it, so every public field is non-null once a caller holds an instance. All fields are per
 * instance and refer only to views of that instance's own tree.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.view.MaxRecyclerView;

import lecho.lib.hellocharts.view.LineChartView;

public final class KaopingNeirongLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox huanbiCb;

  @NonNull
  public final LinearLayout kaopingContentLl;

  @NonNull
  public final ImageView kaopingSubtitleIv;

  @NonNull
  public final RelativeLayout kaopingSubtitleRl;

  @NonNull
  public final TextView kaopingSubtitleTv;

  @NonNull
  public final RelativeLayout kappingMore;

  @NonNull
  public final ImageView kpHglIv;

  /**
   * Declared with the hellocharts LineChartView type. bind casts the looked-up view to it, so the
   * layout element with this ID must be that class or a subclass.
   */
  @NonNull
  public final LineChartView kpHglLinechartitem;

  @NonNull
  public final LinearLayout kpHglLinechartitemAboveView;

  /**
   * MaxRecyclerView comes from the com.dramerio.model.view package, and the same type rule applies
   * as for the chart field.
   */
  @NonNull
  public final MaxRecyclerView kpSjtjRv;

  @NonNull
  public final LinearLayout layKpHglColmchartitem;

  @NonNull
  public final TextView neirongKpCount;

  @NonNull
  public final TextView neirongKpHegelv;

  @NonNull
  public final TextView taskHegelv;

  @NonNull
  public final TextView tkcsId;

  @NonNull
  public final TextView userDetailName;

  /**
   * Typed only as View, so any element with ID yellow_gap satisfies the lookup.
   */
  @NonNull
  public final View yellowGap;

  /**
   * Arguments are positional and many share a type: six TextViews, three LinearLayouts besides the
   * root, two RelativeLayouts and two ImageViews. Swapping two of the same type in the call from
   * bind would still compile yet wire the wrong views.
   */
  private KaopingNeirongLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox huanbiCb,
      @NonNull LinearLayout kaopingContentLl, @NonNull ImageView kaopingSubtitleIv,
      @NonNull RelativeLayout kaopingSubtitleRl, @NonNull TextView kaopingSubtitleTv,
      @NonNull RelativeLayout kappingMore, @NonNull ImageView kpHglIv,
      @NonNull LineChartView kpHglLinechartitem, @NonNull LinearLayout kpHglLinechartitemAboveView,
      @NonNull MaxRecyclerView kpSjtjRv, @NonNull LinearLayout layKpHglColmchartitem,
      @NonNull TextView neirongKpCount, @NonNull TextView neirongKpHegelv,
      @NonNull TextView taskHegelv, @NonNull TextView tkcsId, @NonNull TextView userDetailName,
      @NonNull View yellowGap) {
    this.rootView = rootView;
    this.huanbiCb = huanbiCb;
    this.kaopingContentLl = kaopingContentLl;
    this.kaopingSubtitleIv = kaopingSubtitleIv;
    this.kaopingSubtitleRl = kaopingSubtitleRl;
    this.kaopingSubtitleTv = kaopingSubtitleTv;
    this.kappingMore = kappingMore;
    this.kpHglIv = kpHglIv;
    this.kpHglLinechartitem = kpHglLinechartitem;
    this.kpHglLinechartitemAboveView = kpHglLinechartitemAboveView;
    this.kpSjtjRv = kpSjtjRv;
    this.layKpHglColmchartitem = layKpHglColmchartitem;
    this.neirongKpCount = neirongKpCount;
    this.neirongKpHegelv = neirongKpHegelv;
    this.taskHegelv = taskHegelv;
    this.tkcsId = tkcsId;
    this.userDetailName = userDetailName;
    this.yellowGap = yellowGap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaopingNeirongLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaopingNeirongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent, when given, only lends layout params. Attachment
    // is done by the explicit addView below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.kaoping_neirong_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaopingNeirongLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss, and id is updated before each search
    // so it names the view that failed. Example: if huanbi_cb through kp_hgl_iv resolve but
    // kp_hgl_linechartitem is absent, the nine later lookups never run and the exception names
    // kp_hgl_linechartitem.
    missingId: {
      id = R.id.huanbi_cb;
      CheckBox huanbiCb = ViewBindings.findChildViewById(rootView, id);
      if (huanbiCb == null) {
        break missingId;
      }

      id = R.id.kaoping_content_ll;
      LinearLayout kaopingContentLl = ViewBindings.findChildViewById(rootView, id);
      if (kaopingContentLl == null) {
        break missingId;
      }

      id = R.id.kaoping_subtitle_iv;
      ImageView kaopingSubtitleIv = ViewBindings.findChildViewById(rootView, id);
      if (kaopingSubtitleIv == null) {
        break missingId;
      }

      id = R.id.kaoping_subtitle_rl;
      RelativeLayout kaopingSubtitleRl = ViewBindings.findChildViewById(rootView, id);
      if (kaopingSubtitleRl == null) {
        break missingId;
      }

      id = R.id.kaoping_subtitle_tv;
      TextView kaopingSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (kaopingSubtitleTv == null) {
        break missingId;
      }

      id = R.id.kapping_more;
      RelativeLayout kappingMore = ViewBindings.findChildViewById(rootView, id);
      if (kappingMore == null) {
        break missingId;
      }

      id = R.id.kp_hgl_iv;
      ImageView kpHglIv = ViewBindings.findChildViewById(rootView, id);
      if (kpHglIv == null) {
        break missingId;
      }

      id = R.id.kp_hgl_linechartitem;
      LineChartView kpHglLinechartitem = ViewBindings.findChildViewById(rootView, id);
      if (kpHglLinechartitem == null) {
        break missingId;
      }

      id = R.id.kp_hgl_linechartitem_above_view;
      LinearLayout kpHglLinechartitemAboveView = ViewBindings.findChildViewById(rootView, id);
      if (kpHglLinechartitemAboveView == null) {
        break missingId;
      }

      id = R.id.kp_sjtj_rv;
      MaxRecyclerView kpSjtjRv = ViewBindings.findChildViewById(rootView, id);
      if (kpSjtjRv == null) {
        break missingId;
      }

      id = R.id.lay_kp_hgl_colmchartitem;
      LinearLayout layKpHglColmchartitem = ViewBindings.findChildViewById(rootView, id);
      if (layKpHglColmchartitem == null) {
        break missingId;
      }

      id = R.id.neirong_kp_count;
      TextView neirongKpCount = ViewBindings.findChildViewById(rootView, id);
      if (neirongKpCount == null) {
        break missingId;
      }

      id = R.id.neirong_kp_hegelv;
      TextView neirongKpHegelv = ViewBindings.findChildViewById(rootView, id);
      if (neirongKpHegelv == null) {
        break missingId;
      }

      id = R.id.task_hegelv;
      TextView taskHegelv = ViewBindings.findChildViewById(rootView, id);
      if (taskHegelv == null) {
        break missingId;
      }

      id = R.id.tkcs_id;
      TextView tkcsId = ViewBindings.findChildViewById(rootView, id);
      if (tkcsId == null) {
        break missingId;
      }

      id = R.id.user_detail_name;
      TextView userDetailName = ViewBindings.findChildViewById(rootView, id);
      if (userDetailName == null) {
        break missingId;
      }

      id = R.id.yellow_gap;
      View yellowGap = ViewBindings.findChildViewById(rootView, id);
      if (yellowGap == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new KaopingNeirongLayoutBinding((LinearLayout) rootView, huanbiCb, kaopingContentLl,
          kaopingSubtitleIv, kaopingSubtitleRl, kaopingSubtitleTv, kappingMore, kpHglIv,
          kpHglLinechartitem, kpHglLinechartitemAboveView, kpSjtjRv, layKpHglColmchartitem,
          neirongKpCount, neirongKpHegelv, taskHegelv, tkcsId, userDetailName, yellowGap);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry for the
    // message. It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
