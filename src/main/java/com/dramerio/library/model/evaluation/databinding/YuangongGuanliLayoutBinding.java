/*
 * Binds the nine child views of the yuangong_guanli_layout layout: three text views, a plain View
 * named yellowGap, two RelativeLayouts, an inner LinearLayout, an ImageView and a MaxRecyclerView.
 * inflate loads the layout, optionally adds it to a parent, and passes the root to bind. bind
 * resolves each id in turn and constructs the binding only once all nine are found. A missing id
 * ends bind with a NullPointerException naming it by resource name, and ids after it go unchecked.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class YuangongGuanliLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView kpCount;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView xjjl;

  /**
   * Typed as plain View, so any view class under the yellow_gap id binds without a cast error.
   */
  @NonNull
  public final View yellowGap;

  @NonNull
  public final LinearLayout yuangongContentLl;

  @NonNull
  public final RelativeLayout yuangongMore;

  /**
   * Typed as MaxRecyclerView, so the view under yuangong_rv must be that class or a subclass; a
   * different class would fail when bind assigns the found view.
   */
  @NonNull
  public final MaxRecyclerView yuangongRv;

  @NonNull
  public final ImageView yuangongSubtitleIv;

  @NonNull
  public final RelativeLayout yuangongSubtitleRl;

  /**
   * Several parameters share a type: three TextViews and two RelativeLayouts. Swapping two of the
   * same type compiles silently but binds the wrong view, so this order must match the call in
   * bind.
   */
  private YuangongGuanliLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView kpCount,
      @NonNull TextView rank, @NonNull TextView xjjl, @NonNull View yellowGap,
      @NonNull LinearLayout yuangongContentLl, @NonNull RelativeLayout yuangongMore,
      @NonNull MaxRecyclerView yuangongRv, @NonNull ImageView yuangongSubtitleIv,
      @NonNull RelativeLayout yuangongSubtitleRl) {
    this.rootView = rootView;
    this.kpCount = kpCount;
    this.rank = rank;
    this.xjjl = xjjl;
    this.yellowGap = yellowGap;
    this.yuangongContentLl = yuangongContentLl;
    this.yuangongMore = yuangongMore;
    this.yuangongRv = yuangongRv;
    this.yuangongSubtitleIv = yuangongSubtitleIv;
    this.yuangongSubtitleRl = yuangongSubtitleRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuangongGuanliLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the inflated root is returned detached, with no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuangongGuanliLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the result is the layout's own LinearLayout root. Adding it below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.yuangong_guanli_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuangongGuanliLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups follow kp_count, rank, xjjl, yellow_gap, yuangong_content_ll, yuangong_more,
    // yuangong_rv, yuangong_subtitle_iv, yuangong_subtitle_rl. For example, if yuangong_rv is
    // absent, six views are found first and the message names yuangong_rv, while the two subtitle
    // views are never searched.
    missingId: {
      id = R.id.kp_count;
      TextView kpCount = ViewBindings.findChildViewById(rootView, id);
      if (kpCount == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.xjjl;
      TextView xjjl = ViewBindings.findChildViewById(rootView, id);
      if (xjjl == null) {
        break missingId;
      }

      id = R.id.yellow_gap;
      View yellowGap = ViewBindings.findChildViewById(rootView, id);
      if (yellowGap == null) {
        break missingId;
      }

      id = R.id.yuangong_content_ll;
      LinearLayout yuangongContentLl = ViewBindings.findChildViewById(rootView, id);
      if (yuangongContentLl == null) {
        break missingId;
      }

      id = R.id.yuangong_more;
      RelativeLayout yuangongMore = ViewBindings.findChildViewById(rootView, id);
      if (yuangongMore == null) {
        break missingId;
      }

      id = R.id.yuangong_rv;
      MaxRecyclerView yuangongRv = ViewBindings.findChildViewById(rootView, id);
      if (yuangongRv == null) {
        break missingId;
      }

      id = R.id.yuangong_subtitle_iv;
      ImageView yuangongSubtitleIv = ViewBindings.findChildViewById(rootView, id);
      if (yuangongSubtitleIv == null) {
        break missingId;
      }

      id = R.id.yuangong_subtitle_rl;
      RelativeLayout yuangongSubtitleRl = ViewBindings.findChildViewById(rootView, id);
      if (yuangongSubtitleRl == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed, and the arguments follow the
      // constructor's order.
      return new YuangongGuanliLayoutBinding((LinearLayout) rootView, kpCount, rank, xjjl, yellowGap,
          yuangongContentLl, yuangongMore, yuangongRv, yuangongSubtitleIv, yuangongSubtitleRl);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
