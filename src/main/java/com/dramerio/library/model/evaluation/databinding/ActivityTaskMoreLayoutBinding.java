/*
 * Binds the activity_task_more_layout layout, whose root is a LinearLayout, to a RecyclerView,
 * three TextViews and one ImageView. Both inflate overloads end in bind. bind checks the five ids
 * in field order and builds the binding only when all of them are present; otherwise it throws,
 * naming the first missing id. The fields are final, so a binding stays attached to the tree it
 * was built from, and each new inflate yields a new set of views.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ActivityTaskMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView taskCompleteRate;

  @NonNull
  public final TextView taskHegelv;

  @NonNull
  public final ImageView taskQuestion;

  @NonNull
  public final TextView taskRemoteLocal;

  private ActivityTaskMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleview, @NonNull TextView taskCompleteRate,
      @NonNull TextView taskHegelv, @NonNull ImageView taskQuestion,
      @NonNull TextView taskRemoteLocal) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.taskCompleteRate = taskCompleteRate;
    this.taskHegelv = taskHegelv;
    this.taskQuestion = taskQuestion;
    this.taskRemoteLocal = taskRemoteLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the parent only supplies layout
    // params during inflation. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_task_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskMoreLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported.
    int id;
    // For example, if task_hegelv is absent, recycleview and task_complete_rate are found, the
    // third lookup returns null, and id still holds R.id.task_hegelv when control leaves the
    // block.
    missingId: {
      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.task_complete_rate;
      TextView taskCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (taskCompleteRate == null) {
        break missingId;
      }

      id = R.id.task_hegelv;
      TextView taskHegelv = ViewBindings.findChildViewById(rootView, id);
      if (taskHegelv == null) {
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

      return new ActivityTaskMoreLayoutBinding((LinearLayout) rootView, recycleview,
          taskCompleteRate, taskHegelv, taskQuestion, taskRemoteLocal);
    }
    // The int id is turned back into its resource name so the exception message names the layout
    // id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
