/*
 * Binds the activity_zj_mdsj_more_layout layout, rooted at a LinearLayout, to typed references for
 * its RecyclerView and two TextViews. The inflate overloads create the tree and call bind on its
 * root. bind can also attach to a tree that already exists. bind resolves recycleview, task_hegelv
 * and zjs_id in that order and fails on the first one that is absent, so a built instance always
 * holds all three.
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

public final class ActivityZjMdsjMoreLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type matches the cast that bind makes.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView taskHegelv;

  @NonNull
  public final TextView zjsId;

  /**
   * Reachable only from bind, after every lookup has succeeded.
   */
  private ActivityZjMdsjMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleview, @NonNull TextView taskHegelv, @NonNull TextView zjsId) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.taskHegelv = taskHegelv;
    this.zjsId = zjsId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZjMdsjMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZjMdsjMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; with attach set to false, inflate returns the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_zj_mdsj_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZjMdsjMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.task_hegelv;
      TextView taskHegelv = ViewBindings.findChildViewById(rootView, id);
      if (taskHegelv == null) {
        break missingId;
      }

      id = R.id.zjs_id;
      TextView zjsId = ViewBindings.findChildViewById(rootView, id);
      if (zjsId == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ActivityZjMdsjMoreLayoutBinding((LinearLayout) rootView, recycleview, taskHegelv,
          zjsId);
    }
    // Builds the error text from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
