/*
 * Holds direct references to the views of the layout_itemview_eventdetail_send layout, so callers
 * can reach each view without repeated lookups. Instances come only from bind. Callers either call
 * bind on a view that already holds the layout, or use an inflate overload, which inflates the
 * layout resource and passes its root to bind. bind finds every required view by id in a fixed
 * order, wraps the two included sub-layouts in their own LayoutEventDetailBinding, and hands
 * everything to the private constructor. The first id not found aborts with a NullPointerException
 * naming it, so a returned binding always has every field set.
 */
package com.dramerio.model.event.databinding;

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

import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.view.CacheImageView;

public final class LayoutItemviewEventdetailSendBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts it to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CacheImageView civItemviewUserHeadimg;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final CacheImageView ivItemviewSystemHeadimg;

  @NonNull
  public final LinearLayout layItemviewSystemHeadimg;

  @NonNull
  public final LinearLayout layItemviewUserHeadimg;

  @NonNull
  public final LinearLayout layLeft;

  @NonNull
  public final LinearLayout layRight;

  @NonNull
  public final RelativeLayout relCommentleft;

  @NonNull
  public final RelativeLayout relCommentright;

  @NonNull
  public final RelativeLayout rlItemviewSystemLayout;

  @NonNull
  public final RelativeLayout rlItemviewUserLayout;

  /**
   * Holds the nested binding that LayoutEventDetailBinding.bind builds over the view with id
   * tlLeft, not that view itself; tlRight below is built the same way.
   */
  @NonNull
  public final LayoutEventDetailBinding tlLeft;

  @NonNull
  public final LayoutEventDetailBinding tlRight;

  @NonNull
  public final TextView tvItemviewLine;

  @NonNull
  public final TextView tvItemviewSystemText;

  @NonNull
  public final TextView tvItemviewSystemTime;

  @NonNull
  public final TextView tvItemviewUserText;

  @NonNull
  public final TextView tvItemviewUserTime;

  @NonNull
  public final TextView tvSystemMessage;

  @NonNull
  public final TextView tvSystemusername;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private so that bind is the only way in; it only stores references and checks nothing, relying
   * on bind having already rejected every missing view.
   */
  private LayoutItemviewEventdetailSendBinding(@NonNull LinearLayout rootView,
      @NonNull CacheImageView civItemviewUserHeadimg, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull CacheImageView ivItemviewSystemHeadimg,
      @NonNull LinearLayout layItemviewSystemHeadimg, @NonNull LinearLayout layItemviewUserHeadimg,
      @NonNull LinearLayout layLeft, @NonNull LinearLayout layRight,
      @NonNull RelativeLayout relCommentleft, @NonNull RelativeLayout relCommentright,
      @NonNull RelativeLayout rlItemviewSystemLayout, @NonNull RelativeLayout rlItemviewUserLayout,
      @NonNull LayoutEventDetailBinding tlLeft, @NonNull LayoutEventDetailBinding tlRight,
      @NonNull TextView tvItemviewLine, @NonNull TextView tvItemviewSystemText,
      @NonNull TextView tvItemviewSystemTime, @NonNull TextView tvItemviewUserText,
      @NonNull TextView tvItemviewUserTime, @NonNull TextView tvSystemMessage,
      @NonNull TextView tvSystemusername, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.civItemviewUserHeadimg = civItemviewUserHeadimg;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.ivItemviewSystemHeadimg = ivItemviewSystemHeadimg;
    this.layItemviewSystemHeadimg = layItemviewSystemHeadimg;
    this.layItemviewUserHeadimg = layItemviewUserHeadimg;
    this.layLeft = layLeft;
    this.layRight = layRight;
    this.relCommentleft = relCommentleft;
    this.relCommentright = relCommentright;
    this.rlItemviewSystemLayout = rlItemviewSystemLayout;
    this.rlItemviewUserLayout = rlItemviewUserLayout;
    this.tlLeft = tlLeft;
    this.tlRight = tlRight;
    this.tvItemviewLine = tvItemviewLine;
    this.tvItemviewSystemText = tvItemviewSystemText;
    this.tvItemviewSystemTime = tvItemviewSystemTime;
    this.tvItemviewUserText = tvItemviewUserText;
    this.tvItemviewUserTime = tvItemviewUserTime;
    this.tvSystemMessage = tvSystemMessage;
    this.tvSystemusername = tvSystemusername;
    this.tvUsername = tvUsername;
  }

  /**
   * Satisfies ViewBinding by returning the same root that bind received, already typed as
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutItemviewEventdetailSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false even when attachToParent is true, then adds the root by
   * hand. This way the returned view is the layout's own root, which bind needs, rather than the
   * parent that LayoutInflater would otherwise return. Passing parent still lets the root receive
   * layout parameters generated by that parent. parent must be non-null when attachToParent is
   * true, since addView is called on it.
   */
  @NonNull
  public static LayoutItemviewEventdetailSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_itemview_eventdetail_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to any view that already holds this layout. Lookups run in the order below, and the
   * first one returning null stops the search, so only that id is reported even if later ones are
   * also absent. For example, if imgLeft and tvUsername were both absent, the exception names only
   * imgLeft's resource.
   */
  @NonNull
  public static LayoutItemviewEventdetailSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and lands on the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.civ_itemview_user_headimg;
      CacheImageView civItemviewUserHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (civItemviewUserHeadimg == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.iv_itemview_system_headimg;
      CacheImageView ivItemviewSystemHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemviewSystemHeadimg == null) {
        break missingId;
      }

      id = R.id.lay_itemview_system_headimg;
      LinearLayout layItemviewSystemHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (layItemviewSystemHeadimg == null) {
        break missingId;
      }

      id = R.id.lay_itemview_user_headimg;
      LinearLayout layItemviewUserHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (layItemviewUserHeadimg == null) {
        break missingId;
      }

      id = R.id.layLeft;
      LinearLayout layLeft = ViewBindings.findChildViewById(rootView, id);
      if (layLeft == null) {
        break missingId;
      }

      id = R.id.layRight;
      LinearLayout layRight = ViewBindings.findChildViewById(rootView, id);
      if (layRight == null) {
        break missingId;
      }

      id = R.id.relCommentleft;
      RelativeLayout relCommentleft = ViewBindings.findChildViewById(rootView, id);
      if (relCommentleft == null) {
        break missingId;
      }

      id = R.id.relCommentright;
      RelativeLayout relCommentright = ViewBindings.findChildViewById(rootView, id);
      if (relCommentright == null) {
        break missingId;
      }

      id = R.id.rl_itemview_system_layout;
      RelativeLayout rlItemviewSystemLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlItemviewSystemLayout == null) {
        break missingId;
      }

      id = R.id.rl_itemview_user_layout;
      RelativeLayout rlItemviewUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlItemviewUserLayout == null) {
        break missingId;
      }

      id = R.id.tlLeft;
      // The included layout is found as a plain View and then bound separately, so its own child
      // views are handled by LayoutEventDetailBinding.bind. Anything that call throws leaves this
      // method before the later lookups run.
      View tlLeft = ViewBindings.findChildViewById(rootView, id);
      if (tlLeft == null) {
        break missingId;
      }
      LayoutEventDetailBinding binding_tlLeft = LayoutEventDetailBinding.bind(tlLeft);

      id = R.id.tlRight;
      View tlRight = ViewBindings.findChildViewById(rootView, id);
      if (tlRight == null) {
        break missingId;
      }
      LayoutEventDetailBinding binding_tlRight = LayoutEventDetailBinding.bind(tlRight);

      id = R.id.tv_itemview_line;
      TextView tvItemviewLine = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewLine == null) {
        break missingId;
      }

      id = R.id.tv_itemview_system_text;
      TextView tvItemviewSystemText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewSystemText == null) {
        break missingId;
      }

      id = R.id.tv_itemview_system_time;
      TextView tvItemviewSystemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewSystemTime == null) {
        break missingId;
      }

      id = R.id.tv_itemview_user_text;
      TextView tvItemviewUserText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewUserText == null) {
        break missingId;
      }

      id = R.id.tv_itemview_user_time;
      TextView tvItemviewUserTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewUserTime == null) {
        break missingId;
      }

      id = R.id.tvSystemMessage;
      TextView tvSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemMessage == null) {
        break missingId;
      }

      id = R.id.tv_systemusername;
      TextView tvSystemusername = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemusername == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new LayoutItemviewEventdetailSendBinding((LinearLayout) rootView,
          civItemviewUserHeadimg, imgLeft, imgRight, ivItemviewSystemHeadimg,
          layItemviewSystemHeadimg, layItemviewUserHeadimg, layLeft, layRight, relCommentleft,
          relCommentright, rlItemviewSystemLayout, rlItemviewUserLayout, binding_tlLeft,
          binding_tlRight, tvItemviewLine, tvItemviewSystemText, tvItemviewSystemTime,
          tvItemviewUserText, tvItemviewUserTime, tvSystemMessage, tvSystemusername, tvUsername);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is missing, for example ending in id/tv_username when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that no longer matches this binding
    // fail at bind time, rather than later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
