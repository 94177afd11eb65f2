/*
 * Binds the three child views of a store video-play date row to typed fields, so callers can reach
 * them without their own lookups. Both inflate overloads end in bind, which looks up each required
 * child by id and builds the instance through the private constructor. If a child is missing,
 * construction stops with a NullPointerException that names its id. An instance therefore exists
 * only when every field is non-null.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class LayoutItemviewStoreVideoplayDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemviewStoreVideoplayLine;

  @NonNull
  public final TextView tvItemviewStoreVideoplayDate;

  @NonNull
  public final TextView tvItemviewStoreVideoplayWeek;

  /**
   * Private, so the only way to get an instance is through bind, after every child lookup has
   * succeeded.
   */
  private LayoutItemviewStoreVideoplayDateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemviewStoreVideoplayLine,
      @NonNull TextView tvItemviewStoreVideoplayDate, @NonNull TextView tvItemviewStoreVideoplayWeek) {
    this.rootView = rootView;
    this.ivItemviewStoreVideoplayLine = ivItemviewStoreVideoplayLine;
    this.tvItemviewStoreVideoplayDate = tvItemviewStoreVideoplayDate;
    this.tvItemviewStoreVideoplayWeek = tvItemviewStoreVideoplayWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewStoreVideoplayDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a container and is not
    // attached, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewStoreVideoplayDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching happens separately below because, with attachToRoot true,
    // inflate would return parent and bind would receive the wrong root.
    View root = inflater.inflate(R.layout.layout_itemview_store_videoplay_date, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewStoreVideoplayDateBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // The labeled loop runs at most once. A full pass returns from inside it, and each failed
    // lookup breaks out with id still holding that lookup's id, so the code after the loop is
    // reached only on failure.
    missingId:
    while (true) {
      id = R.id.iv_itemview_store_videoplay_line;
      ImageView ivItemviewStoreVideoplayLine = ViewBindings.findChildViewById(rootView, id);
      if (ivItemviewStoreVideoplayLine == null) {
        break missingId;
      }
      id = R.id.tv_itemview_store_videoplay_date;
      // Lookups run in a fixed order and stop at the first miss. For example, if the date text is
      // absent, id ends as R.id.tv_itemview_store_videoplay_date and the week view is never looked
      // up.
      TextView tvItemviewStoreVideoplayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewStoreVideoplayDate == null) {
        break missingId;
      }
      id = R.id.tv_itemview_store_videoplay_week;
      TextView tvItemviewStoreVideoplayWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewStoreVideoplayWeek == null) {
        break missingId;
      }
      return new LayoutItemviewStoreVideoplayDateBinding((RelativeLayout) rootView,
          ivItemviewStoreVideoplayLine, tvItemviewStoreVideoplayDate, tvItemviewStoreVideoplayWeek);
    }
    // getResourceName returns the package:type/entry form of the id, so the exception message
    // names the layout element that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
