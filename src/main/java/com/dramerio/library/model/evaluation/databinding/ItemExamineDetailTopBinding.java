/*
 * Wraps the views of the item_examine_detail_top layout so callers get typed, non-null references
 * instead of repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind, which looks up each required child by id in a fixed order and hands them all to the
 * private constructor. If any child is absent, bind stops at the first missing one and throws with
 * that id's resource name, so a returned binding always holds every field. The fields are final
 * and set once, and the class stores nothing else.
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

/**
 * Holds one RelativeLayout root and seventeen child views, and instances come only from bind
 * because the constructor is private.
 */
public final class ItemExamineDetailTopBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns the narrower RelativeLayout type instead of the plain
   * View the ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and refers to a view that bind has already found, so callers
   * may use them without null checks.
   */
  @NonNull
  public final ImageView imgAuditStatus;

  @NonNull
  public final LinearLayout layComefrom;

  @NonNull
  public final LinearLayout layEvent;

  @NonNull
  public final LinearLayout layTopLeft;

  @NonNull
  public final LinearLayout layTopLeft2;

  @NonNull
  public final LinearLayout llKhyh;

  @NonNull
  public final TextView tvComefrom;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvKhyhUsername;

  @NonNull
  public final TextView tvMissionTitle;

  @NonNull
  public final TextView tvMissionTitleLeft;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStorename;

  @NonNull
  public final TextView tvTemplateTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameLeft;

  /**
   * Only stores its arguments, because every check happens in bind first; the parameter order must
   * match the order bind passes them in.
   */
  private ItemExamineDetailTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAuditStatus, @NonNull LinearLayout layComefrom,
      @NonNull LinearLayout layEvent, @NonNull LinearLayout layTopLeft,
      @NonNull LinearLayout layTopLeft2, @NonNull LinearLayout llKhyh, @NonNull TextView tvComefrom,
      @NonNull TextView tvEvent, @NonNull TextView tvKhyhUsername, @NonNull TextView tvMissionTitle,
      @NonNull TextView tvMissionTitleLeft, @NonNull TextView tvScore,
      @NonNull TextView tvStorename, @NonNull TextView tvTemplateTitle, @NonNull TextView tvTime,
      @NonNull TextView tvUsername, @NonNull TextView tvUsernameLeft) {
    this.rootView = rootView;
    this.imgAuditStatus = imgAuditStatus;
    this.layComefrom = layComefrom;
    this.layEvent = layEvent;
    this.layTopLeft = layTopLeft;
    this.layTopLeft2 = layTopLeft2;
    this.llKhyh = llKhyh;
    this.tvComefrom = tvComefrom;
    this.tvEvent = tvEvent;
    this.tvKhyhUsername = tvKhyhUsername;
    this.tvMissionTitle = tvMissionTitle;
    this.tvMissionTitleLeft = tvMissionTitleLeft;
    this.tvScore = tvScore;
    this.tvStorename = tvStorename;
    this.tvTemplateTitle = tvTemplateTitle;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
    this.tvUsernameLeft = tvUsernameLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemExamineDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller passing attachToParent true must also pass a non-null parent, because parent.addView
   * is then called without a check.
   */
  @NonNull
  public static ItemExamineDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root rather than
    // parent, which is what bind needs, while parent still supplies suitable layout parameters;
    // the manual addView below then gives the same attached result.
    View root = inflater.inflate(R.layout.item_examine_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout or the final cast throws ClassCastException, and each id
   * below must resolve to a view under it.
   */
  @NonNull
  public static ItemExamineDetailTopBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup returns null and the block is left, id
    // names the missing view; if img_audit_status and lay_comefrom are found but lay_event is not,
    // the break fires with id equal to R.id.lay_event.
    missingId: {
      id = R.id.img_audit_status;
      ImageView imgAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgAuditStatus == null) {
        break missingId;
      }

      id = R.id.lay_comefrom;
      LinearLayout layComefrom = ViewBindings.findChildViewById(rootView, id);
      if (layComefrom == null) {
        break missingId;
      }

      id = R.id.lay_event;
      LinearLayout layEvent = ViewBindings.findChildViewById(rootView, id);
      if (layEvent == null) {
        break missingId;
      }

      id = R.id.lay_top_left;
      LinearLayout layTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (layTopLeft == null) {
        break missingId;
      }

      id = R.id.lay_top_left2;
      LinearLayout layTopLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (layTopLeft2 == null) {
        break missingId;
      }

      id = R.id.ll_khyh;
      LinearLayout llKhyh = ViewBindings.findChildViewById(rootView, id);
      if (llKhyh == null) {
        break missingId;
      }

      id = R.id.tv_comefrom;
      TextView tvComefrom = ViewBindings.findChildViewById(rootView, id);
      if (tvComefrom == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_khyh_username;
      TextView tvKhyhUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvKhyhUsername == null) {
        break missingId;
      }

      id = R.id.tv_mission_title;
      TextView tvMissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_mission_title_left;
      TextView tvMissionTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_storename;
      TextView tvStorename = ViewBindings.findChildViewById(rootView, id);
      if (tvStorename == null) {
        break missingId;
      }

      id = R.id.tv_template_title;
      TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_left;
      TextView tvUsernameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameLeft == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded.
      return new ItemExamineDetailTopBinding((RelativeLayout) rootView, imgAuditStatus,
          layComefrom, layEvent, layTopLeft, layTopLeft2, llKhyh, tvComefrom, tvEvent,
          tvKhyhUsername, tvMissionTitle, tvMissionTitleLeft, tvScore, tvStorename,
          tvTemplateTitle, tvTime, tvUsername, tvUsernameLeft);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since the lookups after a failed one never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
