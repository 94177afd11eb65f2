/*
 * Wraps the fragment_centerpending_item layout, a LinearLayout root holding a CacheImageView, two
 * ImageViews, a clickable LinearLayout and seven TextViews, as eleven public fields. Inflation
 * through either overload ends in bind, and bind can also wrap a root the caller already has. bind
 * looks up all eleven children once, in field order, and throws on the first one it cannot find,
 * so callers can use any field without a null check. One binding belongs to one inflated root, and
 * its fields never change after construction.
 */
package com.dramerio.model.event.databinding;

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

import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.view.CacheImageView;

public final class FragmentCenterpendingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CacheImageView from com.dramerio.model.thridpart.view, so the PendingImg view in the
   * layout must be that class or a subclass.
   */
  @NonNull
  public final CacheImageView PendingImg;

  @NonNull
  public final ImageView imgCaoQiGuoQi;

  @NonNull
  public final ImageView imgReadFlag;

  @NonNull
  public final LinearLayout llItemviewEventClick;

  @NonNull
  public final TextView pendingAttri;

  @NonNull
  public final TextView pendingName;

  @NonNull
  public final TextView pendingStatus;

  @NonNull
  public final TextView pendingTime;

  @NonNull
  public final TextView pendingTime1;

  @NonNull
  public final TextView pendingType;

  @NonNull
  public final TextView tvReadFlag;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded;
   * a new view in the layout needs a matching field, parameter and lookup.
   */
  private FragmentCenterpendingItemBinding(@NonNull LinearLayout rootView,
      @NonNull CacheImageView PendingImg, @NonNull ImageView imgCaoQiGuoQi,
      @NonNull ImageView imgReadFlag, @NonNull LinearLayout llItemviewEventClick,
      @NonNull TextView pendingAttri, @NonNull TextView pendingName,
      @NonNull TextView pendingStatus, @NonNull TextView pendingTime,
      @NonNull TextView pendingTime1, @NonNull TextView pendingType, @NonNull TextView tvReadFlag) {
    this.rootView = rootView;
    this.PendingImg = PendingImg;
    this.imgCaoQiGuoQi = imgCaoQiGuoQi;
    this.imgReadFlag = imgReadFlag;
    this.llItemviewEventClick = llItemviewEventClick;
    this.pendingAttri = pendingAttri;
    this.pendingName = pendingName;
    this.pendingStatus = pendingStatus;
    this.pendingTime = pendingTime;
    this.pendingTime1 = pendingTime1;
    this.pendingType = pendingType;
    this.tvReadFlag = tvReadFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterpendingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterpendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item's own root rather than the parent, which is
    // what bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_centerpending_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterpendingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and read after the block; a break leaves it at the failing
    // view.
    missingId: {
      // Lookups follow field order, so if both pendingTime1 and tvReadFlag are absent,
      // pendingTime1 is checked first and is the one reported.
      id = R.id.PendingImg;
      CacheImageView PendingImg = ViewBindings.findChildViewById(rootView, id);
      if (PendingImg == null) {
        break missingId;
      }

      id = R.id.imgCaoQiGuoQi;
      ImageView imgCaoQiGuoQi = ViewBindings.findChildViewById(rootView, id);
      if (imgCaoQiGuoQi == null) {
        break missingId;
      }

      id = R.id.imgReadFlag;
      ImageView imgReadFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgReadFlag == null) {
        break missingId;
      }

      id = R.id.ll_itemview_event_click;
      LinearLayout llItemviewEventClick = ViewBindings.findChildViewById(rootView, id);
      if (llItemviewEventClick == null) {
        break missingId;
      }

      id = R.id.pendingAttri;
      TextView pendingAttri = ViewBindings.findChildViewById(rootView, id);
      if (pendingAttri == null) {
        break missingId;
      }

      id = R.id.pendingName;
      TextView pendingName = ViewBindings.findChildViewById(rootView, id);
      if (pendingName == null) {
        break missingId;
      }

      id = R.id.pendingStatus;
      TextView pendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (pendingStatus == null) {
        break missingId;
      }

      id = R.id.pendingTime;
      TextView pendingTime = ViewBindings.findChildViewById(rootView, id);
      if (pendingTime == null) {
        break missingId;
      }

      id = R.id.pendingTime1;
      TextView pendingTime1 = ViewBindings.findChildViewById(rootView, id);
      if (pendingTime1 == null) {
        break missingId;
      }

      id = R.id.pendingType;
      TextView pendingType = ViewBindings.findChildViewById(rootView, id);
      if (pendingType == null) {
        break missingId;
      }

      id = R.id.tvReadFlag;
      TextView tvReadFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvReadFlag == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentCenterpendingItemBinding((LinearLayout) rootView, PendingImg, imgCaoQiGuoQi,
          imgReadFlag, llItemviewEventClick, pendingAttri, pendingName, pendingStatus, pendingTime,
          pendingTime1, pendingType, tvReadFlag);
    }
    // getResourceName turns the id into its package:id/name form for the message, so a missing
    // tvReadFlag is named rather than given as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
