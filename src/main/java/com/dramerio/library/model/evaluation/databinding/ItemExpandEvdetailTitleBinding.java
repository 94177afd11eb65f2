/*
 * Binds the nine child views of the item_expand_evdetail_title layout, which has a LinearLayout
 * root, including one CustomLayoutEvDetailTitle2 and one plain View. inflate builds the tree and
 * passes its root to bind, which checks each id in turn and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. A returned binding always has all
 * nine references set, and they are final.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.evaluation.view.CustomLayoutEvDetailTitle2;
import com.dramerio.library.model.evaluation.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ItemExpandEvdetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomLayoutEvDetailTitle2 kpGroupCustomLayout;

  @NonNull
  public final LinearLayout layJudgescore;

  @NonNull
  public final LinearLayout layRightscore;

  @NonNull
  public final LinearLayout layScore;

  @NonNull
  public final TextView tvAllJudgescore;

  @NonNull
  public final TextView tvAllScore;

  @NonNull
  public final TextView tvJudgescore;

  @NonNull
  public final TextView tvScore;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewline;

  /**
   * Stores its arguments only; bind has already guaranteed none is null.
   */
  private ItemExpandEvdetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull CustomLayoutEvDetailTitle2 kpGroupCustomLayout, @NonNull LinearLayout layJudgescore,
      @NonNull LinearLayout layRightscore, @NonNull LinearLayout layScore,
      @NonNull TextView tvAllJudgescore, @NonNull TextView tvAllScore,
      @NonNull TextView tvJudgescore, @NonNull TextView tvScore, @NonNull View viewline) {
    this.rootView = rootView;
    this.kpGroupCustomLayout = kpGroupCustomLayout;
    this.layJudgescore = layJudgescore;
    this.layRightscore = layRightscore;
    this.layScore = layScore;
    this.tvAllJudgescore = tvAllJudgescore;
    this.tvAllScore = tvAllScore;
    this.tvJudgescore = tvJudgescore;
    this.tvScore = tvScore;
    this.viewline = viewline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandEvdetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it without a check.
   */
  @NonNull
  public static ItemExpandEvdetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs, while parent
    // still provides layout parameters.
    View root = inflater.inflate(R.layout.item_expand_evdetail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ItemExpandEvdetailTitleBinding bind(@NonNull View rootView) {
    int id;
    // A view that has the right id but a different class is not reported as missing here, because
    // the assignment after the lookup throws ClassCastException instead.
    missingId: {
      // Checked first, so if it is absent the exception names kpGroupCustomLayout even when later
      // views are missing too.
      id = R.id.kpGroupCustomLayout;
      CustomLayoutEvDetailTitle2 kpGroupCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpGroupCustomLayout == null) {
        break missingId;
      }

      id = R.id.lay_judgescore;
      LinearLayout layJudgescore = ViewBindings.findChildViewById(rootView, id);
      if (layJudgescore == null) {
        break missingId;
      }

      id = R.id.lay_rightscore;
      LinearLayout layRightscore = ViewBindings.findChildViewById(rootView, id);
      if (layRightscore == null) {
        break missingId;
      }

      id = R.id.lay_score;
      LinearLayout layScore = ViewBindings.findChildViewById(rootView, id);
      if (layScore == null) {
        break missingId;
      }

      id = R.id.tv_all_judgescore;
      TextView tvAllJudgescore = ViewBindings.findChildViewById(rootView, id);
      if (tvAllJudgescore == null) {
        break missingId;
      }

      id = R.id.tv_all_score;
      TextView tvAllScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAllScore == null) {
        break missingId;
      }

      id = R.id.tv_judgescore;
      TextView tvJudgescore = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgescore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.viewline;
      View viewline = ViewBindings.findChildViewById(rootView, id);
      if (viewline == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new ItemExpandEvdetailTitleBinding((LinearLayout) rootView, kpGroupCustomLayout,
          layJudgescore, layRightscore, layScore, tvAllJudgescore, tvAllScore, tvJudgescore,
          tvScore, viewline);
    }
    // getResourceName turns the id left by the failed lookup into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
