/*
 * Binds a LinearLayout row to its five child views: three ImageViews and two TextViews. The
 * binding is reached through inflate, which inflates the layout and optionally adds it to a
 * parent, or through bind on a view tree that already exists. bind resolves children strictly in
 * field order and stops at the first absent one, raising an exception that names its resource. A
 * successful binding is immutable and only holds references to views owned by the tree it came
 * from.
 */
package com.dramerio.library.view.databinding;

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

import com.dramerio.library.view.R;

public final class LayoutItemviewDeviceNvrmanagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNvrArrow;

  @NonNull
  public final ImageView ivNvrIcon;

  @NonNull
  public final ImageView ivNvrVideo;

  @NonNull
  public final TextView tvNvrLine;

  @NonNull
  public final TextView tvNvrName;

  private LayoutItemviewDeviceNvrmanagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNvrArrow, @NonNull ImageView ivNvrIcon, @NonNull ImageView ivNvrVideo,
      @NonNull TextView tvNvrLine, @NonNull TextView tvNvrName) {
    this.rootView = rootView;
    this.ivNvrArrow = ivNvrArrow;
    this.ivNvrIcon = ivNvrIcon;
    this.ivNvrVideo = ivNvrVideo;
    this.tvNvrLine = tvNvrLine;
    this.tvNvrName = tvNvrName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewDeviceNvrmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row; the caller must add getRoot() to a container itself if it is to
    // be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewDeviceNvrmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching is done by hand after inflation, so
    // a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_itemview_device_nvrmanager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewDeviceNvrmanagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is reassigned before every lookup, so when a break leaves this block it
    // holds the first ID missing from the tree, e.g. iv_nvr_video when the two earlier icons exist
    // but it does not.
    missingId: {
      id = R.id.iv_nvr_arrow;
      ImageView ivNvrArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNvrArrow == null) {
        break missingId;
      }

      id = R.id.iv_nvr_icon;
      ImageView ivNvrIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNvrIcon == null) {
        break missingId;
      }

      id = R.id.iv_nvr_video;
      ImageView ivNvrVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivNvrVideo == null) {
        break missingId;
      }

      id = R.id.tv_nvr_line;
      TextView tvNvrLine = ViewBindings.findChildViewById(rootView, id);
      if (tvNvrLine == null) {
        break missingId;
      }

      id = R.id.tv_nvr_name;
      TextView tvNvrName = ViewBindings.findChildViewById(rootView, id);
      if (tvNvrName == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the root must be a LinearLayout or
      // the cast throws.
      return new LayoutItemviewDeviceNvrmanagerBinding((LinearLayout) rootView, ivNvrArrow,
          ivNvrIcon, ivNvrVideo, tvNvrLine, tvNvrName);
    }
    // The resource name, rather than the bare integer, goes into the message so a missing view can
    // be identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
