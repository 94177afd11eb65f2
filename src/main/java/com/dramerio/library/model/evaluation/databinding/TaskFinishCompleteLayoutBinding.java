/*
 * Binds the views of layout task_finish_complete_layout to typed fields: a MaxRecyclerView, text
 * views, an image view and a RelativeLayout. inflate builds the tree unattached, adds it to the
 * parent when asked, and passes it to bind. bind checks eight required children by ID in
 * declaration order. Only when all eight are present does it cast the root to LinearLayout and
 * construct the instance; otherwise it throws a NullPointerException naming the first missing ID.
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
import com.dramerio.model.view.MaxRecyclerView;

public final class TaskFinishCompleteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView kpCount;

  @NonNull
  public final TextView kpHegelv;

  @NonNull
  public final TextView taskCompleteRate;

  @NonNull
  public final MaxRecyclerView taskCompleteRv;

  @NonNull
  public final TextView taskHegelv;

  @NonNull
  public final RelativeLayout taskMore;

  @NonNull
  public final ImageView taskQuestion;

  @NonNull
  public final TextView taskRemoteLocal;

  private TaskFinishCompleteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView kpCount, @NonNull TextView kpHegelv, @NonNull TextView taskCompleteRate,
      @NonNull MaxRecyclerView taskCompleteRv, @NonNull TextView taskHegelv,
      @NonNull RelativeLayout taskMore, @NonNull ImageView taskQuestion,
      @NonNull TextView taskRemoteLocal) {
    this.rootView = rootView;
    this.kpCount = kpCount;
    this.kpHegelv = kpHegelv;
    this.taskCompleteRate = taskCompleteRate;
    this.taskCompleteRv = taskCompleteRv;
    this.taskHegelv = taskHegelv;
    this.taskMore = taskMore;
    this.taskQuestion = taskQuestion;
    this.taskRemoteLocal = taskRemoteLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFinishCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFinishCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view, and the parent only supplies
    // layout parameters. addView below attaches by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.task_finish_complete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFinishCompleteLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID for the error message.
    int id;
    // Each lookup sets id first, so a break reports the failing view. If task_more is missing,
    // five views are found, the sixth breaks, and task_question and task_remote_local are skipped.
    missingId: {
      id = R.id.kp_count;
      TextView kpCount = ViewBindings.findChildViewById(rootView, id);
      if (kpCount == null) {
        break missingId;
      }

      id = R.id.kp_hegelv;
      TextView kpHegelv = ViewBindings.findChildViewById(rootView, id);
      if (kpHegelv == null) {
        break missingId;
      }

      id = R.id.task_complete_rate;
      TextView taskCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (taskCompleteRate == null) {
        break missingId;
      }

      id = R.id.task_complete_rv;
      // findChildViewById is generic, so a view with this ID but of another type fails at this
      // assignment with a ClassCastException rather than at the null check.
      MaxRecyclerView taskCompleteRv = ViewBindings.findChildViewById(rootView, id);
      if (taskCompleteRv == null) {
        break missingId;
      }

      id = R.id.task_hegelv;
      TextView taskHegelv = ViewBindings.findChildViewById(rootView, id);
      if (taskHegelv == null) {
        break missingId;
      }

      id = R.id.task_more;
      RelativeLayout taskMore = ViewBindings.findChildViewById(rootView, id);
      if (taskMore == null) {
        break missingId;
      }

      id = R.id.task_question;
      ImageView taskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (taskQuestion == null) {
        break missingId;
      }

      id = R.id.task_remote_local;
      TextView taskRemoteLocal = ViewBindings.findChildViewById(rootView, id);
      if (taskRemoteLocal == null) {
        break missingId;
      }

      // The constructor takes the eight children positionally in lookup order. Several are
      // TextViews, so a swapped argument would still compile.
      return new TaskFinishCompleteLayoutBinding((LinearLayout) rootView, kpCount, kpHegelv,
          taskCompleteRate, taskCompleteRv, taskHegelv, taskMore, taskQuestion, taskRemoteLocal);
    }
    // Produces a name like package:id/task_more for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
