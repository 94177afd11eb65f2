/*
 * Binds a layout whose only named view is its root RelativeLayout, so the binding holds that one
 * view twice: once as the private root returned by getRoot, and once as the public
 * activityEvaluationChooseTask field. Both inflate overloads end in bind, which only null-checks
 * and casts the root.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dramerio.library.model.evaluation.R;

public final class ActivityEvaluationChooseTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityEvaluationChooseTask;

  private ActivityEvaluationChooseTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityEvaluationChooseTask) {
    this.rootView = rootView;
    this.activityEvaluationChooseTask = activityEvaluationChooseTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationChooseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationChooseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent. The add below does the attaching.
    View root = inflater.inflate(R.layout.activity_evaluation_choose_task, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationChooseTaskBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView. A root of any other class fails here with
    // ClassCastException.
    RelativeLayout activityEvaluationChooseTask = (RelativeLayout) rootView;

    return new ActivityEvaluationChooseTaskBinding((RelativeLayout) rootView,
        activityEvaluationChooseTask);
  }
}
