/*
 * Gives typed access to the include_template_score_bottom layout, whose RelativeLayout root holds
 * two TextViews. Both inflate overloads end in bind, which finds each child by id and either
 * builds an immutable holder or throws, naming the first id it could not find.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class IncludeTemplateScoreBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvScore1;

  @NonNull
  public final TextView tvScore2;

  private IncludeTemplateScoreBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvScore1, @NonNull TextView tvScore2) {
    this.rootView = rootView;
    this.tvScore1 = tvScore1;
    this.tvScore2 = tvScore2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTemplateScoreBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTemplateScoreBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The view is added by hand only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_template_score_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTemplateScoreBottomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if tv_score1 is found
    // but tv_score2 is not, id still holds R.id.tv_score2 when control breaks out, so that name
    // appears in the message.
    missingId: {
      id = R.id.tv_score1;
      TextView tvScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore1 == null) {
        break missingId;
      }

      id = R.id.tv_score2;
      TextView tvScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when both
      // children were found.
      return new IncludeTemplateScoreBottomBinding((RelativeLayout) rootView, tvScore1, tvScore2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
