/*
 * Binds the activity_yuangong_more_layout layout, a LinearLayout root holding three TextViews and
 * a RecyclerView. bind resolves kp_count, rank, recycleview and xjjl in that order. The inflate
 * overloads route their inflated root through bind, so every path to an instance checks all four
 * views.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ActivityYuangongMoreLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView kpCount;

  @NonNull
  public final TextView rank;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView xjjl;

  private ActivityYuangongMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView kpCount, @NonNull TextView rank, @NonNull RecyclerView recycleview,
      @NonNull TextView xjjl) {
    this.rootView = rootView;
    this.kpCount = kpCount;
    this.rank = rank;
    this.recycleview = recycleview;
    this.xjjl = xjjl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYuangongMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuangongMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root only when
    // attachToParent is true, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.activity_yuangong_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuangongMoreLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported.
    int id;
    // If both rank and xjjl were missing, the message would name only rank, because the lookups
    // stop at the first null and later ids are never checked.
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

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.xjjl;
      TextView xjjl = ViewBindings.findChildViewById(rootView, id);
      if (xjjl == null) {
        break missingId;
      }

      return new ActivityYuangongMoreLayoutBinding((LinearLayout) rootView, kpCount, rank,
          recycleview, xjjl);
    }
    // getResourceName maps the failing int id to its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
