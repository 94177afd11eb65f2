/*
 * Gives typed access to the event_center_count_item layout: a LinearLayout root with twenty
 * required descendants, most of them TextViews, plus the project's CacheImageView and
 * AutoSplitTextView. The inflate overloads build the tree and call bind. bind resolves the twenty
 * ids in a fixed sequence inside a labeled block and constructs the holder only when every one is
 * found. Any absent id ends the sequence at once and becomes the NullPointerException message. The
 * fields are final, so a binding keeps the same view references for its whole life.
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
import com.dramerio.model.thridpart.view.AutoSplitTextView;
import com.dramerio.model.thridpart.view.CacheImageView;

public final class EventCenterCountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name starts with a capital letter because it mirrors the id R.id.PendingImg exactly;
   * the lookup result is cast to CacheImageView, so the XML must declare that class.
   */
  @NonNull
  public final CacheImageView PendingImg;

  @NonNull
  public final ImageView imgReadFlag;

  /**
   * A LinearLayout found below the root, so it is a different object from getRoot() even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llItemviewEventClick;

  @NonNull
  public final TextView pendingStatus;

  @NonNull
  public final TextView pendingTime;

  /**
   * pendingTime and pendingTime1 have separate ids and both are required; bind fails if either is
   * absent.
   */
  @NonNull
  public final TextView pendingTime1;

  /**
   * relReadFlag, imgReadFlag and tvReadFlag are three independent lookups; the binding stores them
   * separately and sets no relation between them.
   */
  @NonNull
  public final RelativeLayout relReadFlag;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAddjc;

  @NonNull
  public final TextView tvCaoqi;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final TextView tvHandleEventStatus;

  @NonNull
  public final TextView tvHandleRen;

  /**
   * Cast to the project's AutoSplitTextView, so a plain TextView under tvPropertyName in the XML
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final AutoSplitTextView tvPropertyName;

  @NonNull
  public final TextView tvReadFlag;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStoreDevice;

  @NonNull
  public final TextView tvsszt;

  /**
   * viewRedLeft and viewbg are typed as plain View, so any widget class under these ids passes
   * bind, and callers get only View methods without a cast of their own.
   */
  @NonNull
  public final View viewRedLeft;

  @NonNull
  public final View viewbg;

  /**
   * Parameter order must match the argument order at the construction call in bind; most
   * parameters are TextViews, so a swap would still compile but would store the wrong view in a
   * field.
   */
  private EventCenterCountItemBinding(@NonNull LinearLayout rootView,
      @NonNull CacheImageView PendingImg, @NonNull ImageView imgReadFlag,
      @NonNull LinearLayout llItemviewEventClick, @NonNull TextView pendingStatus,
      @NonNull TextView pendingTime, @NonNull TextView pendingTime1,
      @NonNull RelativeLayout relReadFlag, @NonNull TextView textView, @NonNull TextView tvAddjc,
      @NonNull TextView tvCaoqi, @NonNull TextView tvEventType,
      @NonNull TextView tvHandleEventStatus, @NonNull TextView tvHandleRen,
      @NonNull AutoSplitTextView tvPropertyName, @NonNull TextView tvReadFlag,
      @NonNull TextView tvScore, @NonNull TextView tvStoreDevice, @NonNull TextView tvsszt,
      @NonNull View viewRedLeft, @NonNull View viewbg) {
    this.rootView = rootView;
    this.PendingImg = PendingImg;
    this.imgReadFlag = imgReadFlag;
    this.llItemviewEventClick = llItemviewEventClick;
    this.pendingStatus = pendingStatus;
    this.pendingTime = pendingTime;
    this.pendingTime1 = pendingTime1;
    this.relReadFlag = relReadFlag;
    this.textView = textView;
    this.tvAddjc = tvAddjc;
    this.tvCaoqi = tvCaoqi;
    this.tvEventType = tvEventType;
    this.tvHandleEventStatus = tvHandleEventStatus;
    this.tvHandleRen = tvHandleRen;
    this.tvPropertyName = tvPropertyName;
    this.tvReadFlag = tvReadFlag;
    this.tvScore = tvScore;
    this.tvStoreDevice = tvStoreDevice;
    this.tvsszt = tvsszt;
    this.viewRedLeft = viewRedLeft;
    this.viewbg = viewbg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventCenterCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventCenterCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.event_center_count_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventCenterCountItemBinding bind(@NonNull View rootView) {
    // missingId is written only right before a break, so the throw below never sees it unassigned.
    String missingId;
    missingId: {
      int id;
      // Twenty checks follow in field order; if PendingImg through textView are present but
      // tv_addjc is absent, bind stops at the ninth check and reports tv_addjc, skipping the
      // eleven views after it.
      id = R.id.PendingImg;
      CacheImageView PendingImg = ViewBindings.findChildViewById(rootView, id);
      if (PendingImg == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.imgReadFlag;
      ImageView imgReadFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgReadFlag == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.ll_itemview_event_click;
      LinearLayout llItemviewEventClick = ViewBindings.findChildViewById(rootView, id);
      if (llItemviewEventClick == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.pendingStatus;
      TextView pendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (pendingStatus == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.pendingTime;
      TextView pendingTime = ViewBindings.findChildViewById(rootView, id);
      if (pendingTime == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.pendingTime1;
      TextView pendingTime1 = ViewBindings.findChildViewById(rootView, id);
      if (pendingTime1 == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.relReadFlag;
      RelativeLayout relReadFlag = ViewBindings.findChildViewById(rootView, id);
      if (relReadFlag == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tv_addjc;
      TextView tvAddjc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddjc == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tvCaoqi;
      TextView tvCaoqi = ViewBindings.findChildViewById(rootView, id);
      if (tvCaoqi == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tvEventType;
      TextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tvHandleEventStatus;
      TextView tvHandleEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleEventStatus == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tvHandleRen;
      TextView tvHandleRen = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleRen == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tvPropertyName;
      AutoSplitTextView tvPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tvReadFlag;
      TextView tvReadFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvReadFlag == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tvStoreDevice;
      TextView tvStoreDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDevice == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tvsszt;
      TextView tvsszt = ViewBindings.findChildViewById(rootView, id);
      if (tvsszt == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      // View-typed lookups cannot fail on class, only on a missing id.
      id = R.id.view_red_left;
      View viewRedLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewRedLeft == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.viewbg;
      View viewbg = ViewBindings.findChildViewById(rootView, id);
      if (viewbg == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      // Every child was found; the root cast still throws ClassCastException if the top view is
      // not a LinearLayout.
      return new EventCenterCountItemBinding((LinearLayout) rootView, PendingImg, imgReadFlag,
          llItemviewEventClick, pendingStatus, pendingTime, pendingTime1, relReadFlag, textView,
          tvAddjc, tvCaoqi, tvEventType, tvHandleEventStatus, tvHandleRen, tvPropertyName,
          tvReadFlag, tvScore, tvStoreDevice, tvsszt, viewRedLeft, viewbg);
    }
    // The message carries the full resource name from getResourceName for the single id that ended
    // the lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
