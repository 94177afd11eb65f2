/*
 * Binds activity_picture_detection, a screen with a LinearLayout root. It has three selector rows
 * for date, status and store, each a LinearLayout paired with a TextView. It also has a
 * pull-to-refresh layout, a pullable grid view, and two views named empty and empty_tv. bind
 * resolves ten children in a fixed order and builds the binding only when all of them exist. The
 * inflate overloads inflate the layout and hand its root to bind, so no instance ever carries a
 * null field.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableGridView;

public final class ActivityPictureDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts a view of any class under the empty ID and does no
   * narrower cast.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final TextView emptyTv;

  /**
   * Custom grid type from the dramerio third-party refresh package. A view of another class under
   * gv_picture_exception makes bind throw ClassCastException.
   */
  @NonNull
  public final PullableGridView gvPictureException;

  @NonNull
  public final LinearLayout laySelectdate;

  @NonNull
  public final LinearLayout laySelectstatus;

  @NonNull
  public final LinearLayout laySelectstore;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSelectdate;

  @NonNull
  public final TextView tvSelectstatus;

  @NonNull
  public final TextView tvSelectstore;

  private ActivityPictureDetectionBinding(@NonNull LinearLayout rootView, @NonNull View empty,
      @NonNull TextView emptyTv, @NonNull PullableGridView gvPictureException,
      @NonNull LinearLayout laySelectdate, @NonNull LinearLayout laySelectstatus,
      @NonNull LinearLayout laySelectstore, @NonNull PullToRefreshLayout refreshLayout,
      @NonNull TextView tvSelectdate, @NonNull TextView tvSelectstatus,
      @NonNull TextView tvSelectstore) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.gvPictureException = gvPictureException;
    this.laySelectdate = laySelectdate;
    this.laySelectstatus = laySelectstatus;
    this.laySelectstore = laySelectstore;
    this.refreshLayout = refreshLayout;
    this.tvSelectdate = tvSelectdate;
    this.tvSelectstatus = tvSelectstatus;
    this.tvSelectstore = tvSelectstore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attach; the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned View is the layout root. The addView below
    // attaches it, and that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_picture_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureDetectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Ten lookups follow in ID order: empty, empty_tv, gv_picture_exception, the three lay_
      // rows, refresh_layout and the three tv_ texts. id always holds the ID being tried.
      id = R.id.empty;
      // No cast is needed for a View target, so this lookup can fail only by returning null.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.gv_picture_exception;
      PullableGridView gvPictureException = ViewBindings.findChildViewById(rootView, id);
      if (gvPictureException == null) {
        break missingId;
      }

      id = R.id.lay_selectdate;
      LinearLayout laySelectdate = ViewBindings.findChildViewById(rootView, id);
      if (laySelectdate == null) {
        break missingId;
      }

      id = R.id.lay_selectstatus;
      LinearLayout laySelectstatus = ViewBindings.findChildViewById(rootView, id);
      if (laySelectstatus == null) {
        break missingId;
      }

      id = R.id.lay_selectstore;
      LinearLayout laySelectstore = ViewBindings.findChildViewById(rootView, id);
      if (laySelectstore == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_selectdate;
      TextView tvSelectdate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectdate == null) {
        break missingId;
      }

      id = R.id.tv_selectstatus;
      TextView tvSelectstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectstatus == null) {
        break missingId;
      }

      id = R.id.tv_selectstore;
      TextView tvSelectstore = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectstore == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityPictureDetectionBinding((LinearLayout) rootView, empty, emptyTv,
          gvPictureException, laySelectdate, laySelectstatus, laySelectstore, refreshLayout,
          tvSelectdate, tvSelectstatus, tvSelectstore);
    }
    // If lay_selectstatus and tv_selectstore are both missing, the message names lay_selectstatus,
    // because the checks stop at the first null and id still holds that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
