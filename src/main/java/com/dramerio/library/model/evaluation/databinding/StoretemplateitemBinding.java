/*
 * Binds the views of layout storetemplateitem to six typed fields: an ImageView, a LinearLayout
 * and four TextViews. inflate builds the tree unattached, adds it to the parent only on request,
 * and hands it to bind. bind finds every child by ID and builds the instance only when all six
 * exist. If one is missing, it raises a NullPointerException naming that view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class StoretemplateitemBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts it rather than searching for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView kpstartGroupcheck;

  @NonNull
  public final LinearLayout layRight;

  @NonNull
  public final TextView topGap;

  @NonNull
  public final TextView tvEventnum;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTemplateName;

  private StoretemplateitemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView kpstartGroupcheck, @NonNull LinearLayout layRight,
      @NonNull TextView topGap, @NonNull TextView tvEventnum, @NonNull TextView tvScore,
      @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.kpstartGroupcheck = kpstartGroupcheck;
    this.layRight = layRight;
    this.topGap = topGap;
    this.tvEventnum = tvEventnum;
    this.tvScore = tvScore;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoretemplateitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoretemplateitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view. Attaching, if asked for, is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.storetemplateitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoretemplateitemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID for the error message.
    int id;
    // Lookups run from kpstartGroupcheck to tv_template_name and stop at the first null. If only
    // tv_score is missing, four views are found, the fifth breaks with id set to tv_score, and
    // tv_template_name is never searched.
    missingId: {
      id = R.id.kpstartGroupcheck;
      ImageView kpstartGroupcheck = ViewBindings.findChildViewById(rootView, id);
      if (kpstartGroupcheck == null) {
        break missingId;
      }

      id = R.id.lay_right;
      LinearLayout layRight = ViewBindings.findChildViewById(rootView, id);
      if (layRight == null) {
        break missingId;
      }

      id = R.id.top_gap;
      TextView topGap = ViewBindings.findChildViewById(rootView, id);
      if (topGap == null) {
        break missingId;
      }

      id = R.id.tv_eventnum;
      TextView tvEventnum = ViewBindings.findChildViewById(rootView, id);
      if (tvEventnum == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a LinearLayout.
      return new StoretemplateitemBinding((LinearLayout) rootView, kpstartGroupcheck, layRight,
          topGap, tvEventnum, tvScore, tvTemplateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
