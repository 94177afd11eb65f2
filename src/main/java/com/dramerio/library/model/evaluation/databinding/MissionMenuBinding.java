/*
 * Binds the mission_menu layout, whose root is a RelativeLayout holding the LinearLayout layPop
 * and the TextViews tvEvaluation and tvEvent. Both inflate overloads build the tree and pass the
 * root to bind. bind checks each child by ID and creates the instance only when all three exist;
 * the first missing one ends binding with a NullPointerException naming its resource.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class MissionMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layPop;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvEvent;

  private MissionMenuBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layPop,
      @NonNull TextView tvEvaluation, @NonNull TextView tvEvent) {
    this.rootView = rootView;
    this.layPop = layPop;
    this.tvEvaluation = tvEvaluation;
    this.tvEvent = tvEvent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done below, only when
    // attachToParent is true, and needs a non-null parent.
    View root = inflater.inflate(R.layout.mission_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // id is set before each lookup, so whichever of lay_pop, tv_evaluation or tv_event fails first
    // is the one reported.
    missingId: {
      id = R.id.lay_pop;
      LinearLayout layPop = ViewBindings.findChildViewById(rootView, id);
      if (layPop == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      TextView tvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      // This root is cast to RelativeLayout, not LinearLayout, so bind expects the root type this
      // layout declares.
      return new MissionMenuBinding((RelativeLayout) rootView, layPop, tvEvaluation, tvEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
