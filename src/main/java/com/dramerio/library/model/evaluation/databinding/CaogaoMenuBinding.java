/*
 * Binds the caogao_menu layout, rooted at a RelativeLayout, to a LinearLayout container and two
 * TextViews. Either inflate overload creates the tree and hands the root to bind. bind resolves
 * lay_pop, tv_evaluation and tv_event in order and throws for the first that is missing, so a
 * returned instance always holds all three. The fields are final and set once.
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

public final class CaogaoMenuBinding implements ViewBinding {
  /**
   * Private root reference; its type matches the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layPop;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvEvent;

  /**
   * Called only from bind after all three lookups return non-null.
   */
  private CaogaoMenuBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layPop,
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
  public static CaogaoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaogaoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching, so inflate returns the layout root; if
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.caogao_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaogaoMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, so the message below names that child.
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

      // A root of any class other than RelativeLayout causes ClassCastException here.
      return new CaogaoMenuBinding((RelativeLayout) rootView, layPop, tvEvaluation, tvEvent);
    }
    // Converts the failing ID into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
