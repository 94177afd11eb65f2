/*
 * Connects the activity_kp_sign layout to an object exposing its LinearLayout root and nine
 * required children: one ImageView, one LinearLayout and seven TextViews. inflate creates the tree
 * and forwards it to bind. bind resolves each ID in order and builds the instance only if none is
 * missing; otherwise it throws, naming the absent ID. Nothing is reassigned after construction.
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

/**
 * Immutable holder; getRoot and the public fields are everything a caller works with.
 */
public final class ActivityKpSignBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the layout root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final LinearLayout layFirst;

  @NonNull
  public final TextView tvCommit;

  /**
   * tvCommit and tvCommit2 are separate required views; removing either ID from the layout makes
   * bind fail.
   */
  @NonNull
  public final TextView tvCommit2;

  @NonNull
  public final TextView tvKpscore;

  @NonNull
  public final TextView tvKptime;

  @NonNull
  public final TextView tvKpuser;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvStorename;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private ActivityKpSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSign,
      @NonNull LinearLayout layFirst, @NonNull TextView tvCommit, @NonNull TextView tvCommit2,
      @NonNull TextView tvKpscore, @NonNull TextView tvKptime, @NonNull TextView tvKpuser,
      @NonNull TextView tvSign, @NonNull TextView tvStorename) {
    this.rootView = rootView;
    this.imgSign = imgSign;
    this.layFirst = layFirst;
    this.tvCommit = tvCommit;
    this.tvCommit2 = tvCommit2;
    this.tvKpscore = tvKpscore;
    this.tvKptime = tvKptime;
    this.tvKpuser = tvKpuser;
    this.tvSign = tvSign;
    this.tvStorename = tvStorename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root is detached and carries no container layout parameters.
   */
  @NonNull
  public static ActivityKpSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKpSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root even when a parent is supplied;
    // the parent still provides layout parameters.
    View root = inflater.inflate(R.layout.activity_kp_sign, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding these IDs among its descendants; a
   * different root class fails at the cast with ClassCastException.
   */
  @NonNull
  public static ActivityKpSignBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that was not found.
    // Checking stops at the first missing view, in the order written here.
    missingId: {
      id = R.id.img_sign;
      ImageView imgSign = ViewBindings.findChildViewById(rootView, id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.lay_first;
      LinearLayout layFirst = ViewBindings.findChildViewById(rootView, id);
      if (layFirst == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_commit2;
      TextView tvCommit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit2 == null) {
        break missingId;
      }

      id = R.id.tv_kpscore;
      TextView tvKpscore = ViewBindings.findChildViewById(rootView, id);
      if (tvKpscore == null) {
        break missingId;
      }

      id = R.id.tv_kptime;
      TextView tvKptime = ViewBindings.findChildViewById(rootView, id);
      if (tvKptime == null) {
        break missingId;
      }

      id = R.id.tv_kpuser;
      TextView tvKpuser = ViewBindings.findChildViewById(rootView, id);
      if (tvKpuser == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_storename;
      TextView tvStorename = ViewBindings.findChildViewById(rootView, id);
      if (tvStorename == null) {
        break missingId;
      }

      // Reached only after all nine checks pass.
      return new ActivityKpSignBinding((LinearLayout) rootView, imgSign, layFirst, tvCommit,
          tvCommit2, tvKpscore, tvKptime, tvKpuser, tvSign, tvStorename);
    }
    // Converts the failing integer ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
