/*
 * Gives typed access to the twenty child views of the item_expand_evdetail_sub layout, which has a
 * LinearLayout root. Control runs from inflate to bind to the private constructor: inflate builds
 * the tree, bind finds each child by id and aborts with a NullPointerException naming the first
 * absent one, and the constructor only stores the results. Any binding that exists therefore has
 * every field set, and none of them change afterwards. The RecyclerView it exposes is handed over
 * bare, with no adapter or layout manager attached here.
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

import com.dramerio.library.model.evaluation.R;

/**
 * One LinearLayout root plus twenty child references, built only through bind.
 */
public final class ItemExpandEvdetailSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is kept, and anything that fills this list has to set its adapter and
   * layout manager itself.
   */
  @NonNull
  public final RecyclerView imagerecyclerview;

  @NonNull
  public final LinearLayout layBg;

  @NonNull
  public final LinearLayout layExplanation;

  @NonNull
  public final LinearLayout layFenshu;

  @NonNull
  public final LinearLayout layImagerecyclerview;

  @NonNull
  public final RelativeLayout layInfo;

  @NonNull
  public final RelativeLayout layShenheinfo;

  /**
   * Typed TextView despite its prefix, because bind looks it up and stores it as a TextView;
   * changing the view's class in the layout means changing this field and the lookup together.
   */
  @NonNull
  public final TextView layYihulue;

  @NonNull
  public final RelativeLayout relEvent;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvEventState;

  @NonNull
  public final TextView tvFenshu;

  @NonNull
  public final TextView tvFenshuAll;

  @NonNull
  public final TextView tvFenshuSub;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoLeft;

  @NonNull
  public final TextView tvShenheinfo;

  @NonNull
  public final TextView tvShenheinfoLeft;

  @NonNull
  public final TextView tvitemexpand;

  @NonNull
  public final TextView tvitemtitle;

  /**
   * Assigns its arguments one to one, and bind must pass them in exactly this order.
   */
  private ItemExpandEvdetailSubBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imagerecyclerview, @NonNull LinearLayout layBg,
      @NonNull LinearLayout layExplanation, @NonNull LinearLayout layFenshu,
      @NonNull LinearLayout layImagerecyclerview, @NonNull RelativeLayout layInfo,
      @NonNull RelativeLayout layShenheinfo, @NonNull TextView layYihulue,
      @NonNull RelativeLayout relEvent, @NonNull TextView tvBottom, @NonNull TextView tvEventState,
      @NonNull TextView tvFenshu, @NonNull TextView tvFenshuAll, @NonNull TextView tvFenshuSub,
      @NonNull TextView tvInfo, @NonNull TextView tvInfoLeft, @NonNull TextView tvShenheinfo,
      @NonNull TextView tvShenheinfoLeft, @NonNull TextView tvitemexpand,
      @NonNull TextView tvitemtitle) {
    this.rootView = rootView;
    this.imagerecyclerview = imagerecyclerview;
    this.layBg = layBg;
    this.layExplanation = layExplanation;
    this.layFenshu = layFenshu;
    this.layImagerecyclerview = layImagerecyclerview;
    this.layInfo = layInfo;
    this.layShenheinfo = layShenheinfo;
    this.layYihulue = layYihulue;
    this.relEvent = relEvent;
    this.tvBottom = tvBottom;
    this.tvEventState = tvEventState;
    this.tvFenshu = tvFenshu;
    this.tvFenshuAll = tvFenshuAll;
    this.tvFenshuSub = tvFenshuSub;
    this.tvInfo = tvInfo;
    this.tvInfoLeft = tvInfoLeft;
    this.tvShenheinfo = tvShenheinfo;
    this.tvShenheinfoLeft = tvShenheinfoLeft;
    this.tvitemexpand = tvitemexpand;
    this.tvitemtitle = tvitemtitle;
  }

  /**
   * Returns the same LinearLayout that bind received, on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, so the root has no container-supplied layout
   * parameters.
   */
  @NonNull
  public static ItemExpandEvdetailSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, because addView is then called on it
   * unchecked.
   */
  @NonNull
  public static ItemExpandEvdetailSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so that the returned view is the layout root, which
    // bind needs.
    View root = inflater.inflate(R.layout.item_expand_evdetail_sub, parent, false);
    // Attaching after inflation keeps root as the layout root while still placing it in parent
    // when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the end requires a LinearLayout root, and each id below must resolve under it or
   * the method throws.
   */
  @NonNull
  public static ItemExpandEvdetailSubBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a break leaves id on the view that failed; if the
    // first seven lookups succeed and lay_yihulue is absent, the exception names lay_yihulue and
    // the remaining lookups never run.
    missingId: {
      id = R.id.imagerecyclerview;
      RecyclerView imagerecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (imagerecyclerview == null) {
        break missingId;
      }

      id = R.id.lay_bg;
      LinearLayout layBg = ViewBindings.findChildViewById(rootView, id);
      if (layBg == null) {
        break missingId;
      }

      id = R.id.lay_explanation;
      LinearLayout layExplanation = ViewBindings.findChildViewById(rootView, id);
      if (layExplanation == null) {
        break missingId;
      }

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

      id = R.id.lay_shenheinfo;
      RelativeLayout layShenheinfo = ViewBindings.findChildViewById(rootView, id);
      if (layShenheinfo == null) {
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

      // This id is written tvBottom, without the underscores most ids here use, and the layout
      // must match that spelling.
      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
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

      // The id mixes styles as tv_fenshuSub, while the field becomes tvFenshuSub.
      id = R.id.tv_fenshuSub;
      TextView tvFenshuSub = ViewBindings.findChildViewById(rootView, id);
      if (tvFenshuSub == null) {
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

      id = R.id.tvitemexpand;
      TextView tvitemexpand = ViewBindings.findChildViewById(rootView, id);
      if (tvitemexpand == null) {
        break missingId;
      }

      id = R.id.tvitemtitle;
      TextView tvitemtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvitemtitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views.
      return new ItemExpandEvdetailSubBinding((LinearLayout) rootView, imagerecyclerview, layBg,
          layExplanation, layFenshu, layImagerecyclerview, layInfo, layShenheinfo, layYihulue,
          relEvent, tvBottom, tvEventState, tvFenshu, tvFenshuAll, tvFenshuSub, tvInfo, tvInfoLeft,
          tvShenheinfo, tvShenheinfoLeft, tvitemexpand, tvitemtitle);
    }
    // Converts the failing integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that name, not a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
