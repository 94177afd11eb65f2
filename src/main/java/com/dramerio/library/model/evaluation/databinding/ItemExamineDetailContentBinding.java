/*
 * Gives typed access to every widget a row of the item_examine_detail_content layout needs: a
 * LinearLayout root with a RecyclerView, a CustomLayout, several nested containers, two plain
 * divider-typed Views and many TextViews. inflate builds the tree and bind resolves each child by
 * id in a fixed order. The root itself is reused as the layBg field instead of being looked up.
 * Any missing child makes bind throw with that child's resource name, so a holder either has every
 * field filled or is never created.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.evaluation.view.CustomLayout;
import com.dramerio.library.model.evaluation.R;

public final class ItemExamineDetailContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only a reference is kept here. Setting up this RecyclerView, such as its adapter and layout
   * manager, is left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView imagerecyclerview;

  /**
   * Declared as the CustomLayout class from the evaluation view package, so the view with this id
   * must be that class or a subclass.
   */
  @NonNull
  public final CustomLayout kpItemCustomLayout;

  /**
   * The same object as rootView: bind assigns the root to it directly, so changes made through
   * layBg affect the whole row.
   */
  @NonNull
  public final LinearLayout layBg;

  @NonNull
  public final LinearLayout layFenshu;

  @NonNull
  public final LinearLayout layImagerecyclerview;

  @NonNull
  public final RelativeLayout layInfo;

  /**
   * Typed as plain View, so any widget class carrying this id passes the lookup.
   */
  @NonNull
  public final View layInfoLine;

  @NonNull
  public final RelativeLayout layShenheinfo;

  @NonNull
  public final View layShenheinfoLine;

  /**
   * A TextView despite the lay_ prefix of its id. The lookup returns whatever view has the id,
   * typed as TextView here.
   */
  @NonNull
  public final TextView layYihulue;

  @NonNull
  public final RelativeLayout relEvent;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvEventState;

  @NonNull
  public final TextView tvFenshu;

  @NonNull
  public final TextView tvFenshuAll;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoLeft;

  @NonNull
  public final TextView tvShenheinfo;

  @NonNull
  public final TextView tvShenheinfoLeft;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private ItemExamineDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imagerecyclerview, @NonNull CustomLayout kpItemCustomLayout,
      @NonNull LinearLayout layBg, @NonNull LinearLayout layFenshu,
      @NonNull LinearLayout layImagerecyclerview, @NonNull RelativeLayout layInfo,
      @NonNull View layInfoLine, @NonNull RelativeLayout layShenheinfo,
      @NonNull View layShenheinfoLine, @NonNull TextView layYihulue,
      @NonNull RelativeLayout relEvent, @NonNull TextView tvCheck, @NonNull TextView tvEvent,
      @NonNull TextView tvEventState, @NonNull TextView tvFenshu, @NonNull TextView tvFenshuAll,
      @NonNull TextView tvInfo, @NonNull TextView tvInfoLeft, @NonNull TextView tvShenheinfo,
      @NonNull TextView tvShenheinfoLeft) {
    this.rootView = rootView;
    this.imagerecyclerview = imagerecyclerview;
    this.kpItemCustomLayout = kpItemCustomLayout;
    this.layBg = layBg;
    this.layFenshu = layFenshu;
    this.layImagerecyclerview = layImagerecyclerview;
    this.layInfo = layInfo;
    this.layInfoLine = layInfoLine;
    this.layShenheinfo = layShenheinfo;
    this.layShenheinfoLine = layShenheinfoLine;
    this.layYihulue = layYihulue;
    this.relEvent = relEvent;
    this.tvCheck = tvCheck;
    this.tvEvent = tvEvent;
    this.tvEventState = tvEventState;
    this.tvFenshu = tvFenshu;
    this.tvFenshuAll = tvFenshuAll;
    this.tvInfo = tvInfo;
    this.tvInfoLeft = tvInfoLeft;
    this.tvShenheinfo = tvShenheinfo;
    this.tvShenheinfoLeft = tvShenheinfoLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamineDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamineDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params. Attachment happens separately, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_examine_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamineDetailContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    // The twenty child lookups all share one id variable. The first one that returns null breaks
    // out, and later views are never searched. For example, if lay_info is absent, the message
    // names lay_info even if tv_check is also absent.
    missingId: {
      id = R.id.imagerecyclerview;
      RecyclerView imagerecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (imagerecyclerview == null) {
        break missingId;
      }

      id = R.id.kpItemCustomLayout;
      CustomLayout kpItemCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpItemCustomLayout == null) {
        break missingId;
      }

      // The root has no lookup: ViewBindings.findChildViewById searches only inside the root's
      // children, so it could not return the root. The cast here also fails early if the root is
      // not a LinearLayout.
      LinearLayout layBg = (LinearLayout) rootView;

      id = R.id.lay_fenshu;
      LinearLayout layFenshu = ViewBindings.findChildViewById(rootView, id);
      if (layFenshu == null) {
        break missingId;
      }

      id = R.id.lay_imagerecyclerview;
      LinearLayout layImagerecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (layImagerecyclerview == null) {
        break missingId;
      }

      id = R.id.lay_info;
      RelativeLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      // The id value is updated before every lookup, including these plain View lookups, so the
      // error path stays accurate.
      id = R.id.lay_info_line;
      View layInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (layInfoLine == null) {
        break missingId;
      }

      id = R.id.lay_shenheinfo;
      RelativeLayout layShenheinfo = ViewBindings.findChildViewById(rootView, id);
      if (layShenheinfo == null) {
        break missingId;
      }

      id = R.id.lay_shenheinfo_line;
      View layShenheinfoLine = ViewBindings.findChildViewById(rootView, id);
      if (layShenheinfoLine == null) {
        break missingId;
      }

      id = R.id.lay_yihulue;
      TextView layYihulue = ViewBindings.findChildViewById(rootView, id);
      if (layYihulue == null) {
        break missingId;
      }

      id = R.id.rel_event;
      RelativeLayout relEvent = ViewBindings.findChildViewById(rootView, id);
      if (relEvent == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_event_state;
      TextView tvEventState = ViewBindings.findChildViewById(rootView, id);
      if (tvEventState == null) {
        break missingId;
      }

      id = R.id.tv_fenshu;
      TextView tvFenshu = ViewBindings.findChildViewById(rootView, id);
      if (tvFenshu == null) {
        break missingId;
      }

      id = R.id.tv_fenshu_all;
      TextView tvFenshuAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFenshuAll == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_left;
      TextView tvInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLeft == null) {
        break missingId;
      }

      id = R.id.tv_shenheinfo;
      TextView tvShenheinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShenheinfo == null) {
        break missingId;
      }

      id = R.id.tv_shenheinfo_left;
      TextView tvShenheinfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvShenheinfoLeft == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once, via layBg, as the background
      // container. getRoot() and layBg therefore return the same object.
      return new ItemExamineDetailContentBinding((LinearLayout) rootView, imagerecyclerview,
          kpItemCustomLayout, layBg, layFenshu, layImagerecyclerview, layInfo, layInfoLine,
          layShenheinfo, layShenheinfoLine, layYihulue, relEvent, tvCheck, tvEvent, tvEventState,
          tvFenshu, tvFenshuAll, tvInfo, tvInfoLeft, tvShenheinfo, tvShenheinfoLeft);
    }
    // Reached only by a break, with id holding the resource that was not found; getResourceName
    // renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
