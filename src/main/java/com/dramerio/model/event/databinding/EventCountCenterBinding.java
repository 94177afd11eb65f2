/*
 * Binds the event_count_center layout: a RelativeLayout root with ten required descendants. These
 * include the project's PullToRefreshListView, an ExpandableListView, an ImageView, two
 * LinearLayouts, a RelativeLayout and four TextViews. Both inflate overloads build the tree and
 * hand it to bind. bind resolves the ids in order and builds the holder only if all ten exist.
 * Otherwise it throws on the first absent id, so callers never receive a binding with a missing
 * view.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class EventCountCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Cast to the project's PullToRefreshListView from the refresh package; the XML must declare
   * that class under center_refresh.
   */
  @NonNull
  public final PullToRefreshListView centerRefresh;

  @NonNull
  public final ImageView imgBackEvent;

  @NonNull
  public final LinearLayout layEventManager;

  @NonNull
  public final LinearLayout layWaitHandle;

  /**
   * The binding only holds this ExpandableListView; no adapter or listener is set here.
   */
  @NonNull
  public final ExpandableListView listviewWaitHandle;

  /**
   * Bound from R.id.relTitle, a different id from rel_title, which DialogAddfenshuBinding binds
   * into a field with the same name, relTitle.
   */
  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvEventCenterTitle;

  /**
   * tvLine1 and tvLine2 are separate required TextViews; bind fails if either id is absent.
   */
  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvWaitHandle;

  private EventCountCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView centerRefresh, @NonNull ImageView imgBackEvent,
      @NonNull LinearLayout layEventManager, @NonNull LinearLayout layWaitHandle,
      @NonNull ExpandableListView listviewWaitHandle, @NonNull RelativeLayout relTitle,
      @NonNull TextView tvEventCenterTitle, @NonNull TextView tvLine1, @NonNull TextView tvLine2,
      @NonNull TextView tvWaitHandle) {
    this.rootView = rootView;
    this.centerRefresh = centerRefresh;
    this.imgBackEvent = imgBackEvent;
    this.layEventManager = layEventManager;
    this.layWaitHandle = layWaitHandle;
    this.listviewWaitHandle = listviewWaitHandle;
    this.relTitle = relTitle;
    this.tvEventCenterTitle = tvEventCenterTitle;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvWaitHandle = tvWaitHandle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventCountCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventCountCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.event_count_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventCountCenterBinding bind(@NonNull View rootView) {
    // Assigned only just before each break; a complete match returns inside the block, so the
    // throw runs only after a failed lookup.
    String missingId;
    missingId: {
      int id;
      // Lookups follow field order, with only the first gap reported: with center_refresh present
      // but imgBackEvent absent, the message names imgBackEvent and the eight later views go
      // unchecked.
      id = R.id.center_refresh;
      PullToRefreshListView centerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (centerRefresh == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.imgBackEvent;
      ImageView imgBackEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgBackEvent == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.layEventManager;
      LinearLayout layEventManager = ViewBindings.findChildViewById(rootView, id);
      if (layEventManager == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.layWaitHandle;
      LinearLayout layWaitHandle = ViewBindings.findChildViewById(rootView, id);
      if (layWaitHandle == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      // The result is cast to ExpandableListView, so another widget class under this id throws
      // ClassCastException in bind instead of the missing-view error.
      id = R.id.listviewWaitHandle;
      ExpandableListView listviewWaitHandle = ViewBindings.findChildViewById(rootView, id);
      if (listviewWaitHandle == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.relTitle;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tvEventCenterTitle;
      TextView tvEventCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventCenterTitle == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tvLine1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tvLine2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tvWaitHandle;
      TextView tvWaitHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitHandle == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      // All ten lookups passed; the root cast throws ClassCastException unless the top view is a
      // RelativeLayout.
      return new EventCountCenterBinding((RelativeLayout) rootView, centerRefresh, imgBackEvent,
          layEventManager, layWaitHandle, listviewWaitHandle, relTitle, tvEventCenterTitle, tvLine1,
          tvLine2, tvWaitHandle);
    }
    // getResourceName yields the full package:type/entry name of the one id that stopped the
    // lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
