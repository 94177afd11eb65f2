/*
 * Binds a LinearLayout-rooted layout with a RecyclerView and two TextViews to public fields. bind
 * looks up recycleview, task_hegelv and tkcs_id in that order and throws with the first absent
 * ID's resource name. Otherwise it returns a binding whose getRoot yields the root LinearLayout.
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

public final class ActivityKpMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView taskHegelv;

  @NonNull
  public final TextView tkcsId;

  private ActivityKpMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleview, @NonNull TextView taskHegelv, @NonNull TextView tkcsId) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.taskHegelv = taskHegelv;
    this.tkcsId = tkcsId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKpMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKpMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view this layout's root. When attachToParent is true, parent must
    // be non-null for the add.
    View root = inflater.inflate(R.layout.activity_kp_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKpMoreLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A break leaves id set to the ID just searched for, which the code after the block turns into
    // the exception message.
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

      id = R.id.tkcs_id;
      TextView tkcsId = ViewBindings.findChildViewById(rootView, id);
      if (tkcsId == null) {
        break missingId;
      }

      // A root of a class other than LinearLayout fails this cast with ClassCastException, even
      // when all three children were found.
      return new ActivityKpMoreLayoutBinding((LinearLayout) rootView, recycleview, taskHegelv,
          tkcsId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If recycleview is present and task_hegelv absent, tkcs_id is never searched and the message
    // names task_hegelv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
