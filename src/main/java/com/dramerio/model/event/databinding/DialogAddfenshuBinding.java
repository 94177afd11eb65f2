/*
 * Gives typed access to the dialog_addfenshu layout: a ConstraintLayout root and eight required
 * descendants, including the EditText etScore, the ImageView imgClose, three layout containers and
 * three TextViews. inflate builds the tree and hands it to bind. bind looks the descendants up in
 * a fixed order and stops at the first one that is absent, so a layout that matches only partly
 * never yields a binding. Every field is final and set once by the private constructor, which only
 * bind calls.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class DialogAddfenshuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etScore;

  @NonNull
  public final ImageView imgClose;

  /**
   * Container fields keep their concrete layout classes; if the XML declares another type under
   * lay_cal, the generic lookup's implicit cast throws ClassCastException in bind rather than the
   * missing-view NullPointerException.
   */
  @NonNull
  public final RelativeLayout layCal;

  @NonNull
  public final LinearLayout laybottom;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvFenshufanwei;

  @NonNull
  public final TextView tvScoreState;

  @NonNull
  public final TextView tvSure;

  private DialogAddfenshuBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etScore,
      @NonNull ImageView imgClose, @NonNull RelativeLayout layCal,
      @NonNull LinearLayout laybottom, @NonNull RelativeLayout relTitle,
      @NonNull TextView tvFenshufanwei, @NonNull TextView tvScoreState,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etScore = etScore;
    this.imgClose = imgClose;
    this.layCal = layCal;
    this.laybottom = laybottom;
    this.relTitle = relTitle;
    this.tvFenshufanwei = tvFenshufanwei;
    this.tvScoreState = tvScoreState;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddfenshuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddfenshuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below, and attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_addfenshu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddfenshuBinding bind(@NonNull View rootView) {
    // missingId is assigned only just before each break, so it is always set when the throw after
    // the labeled block runs; a successful pass returns from inside the block instead.
    String missingId;
    missingId: {
      int id;
      id = R.id.etScore;
      EditText etScore = ViewBindings.findChildViewById(rootView, id);
      if (etScore == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      // Lookups run in declaration order and the first absent id ends the search: if etScore and
      // img_close exist but lay_cal does not, bind stops at this third check and never examines
      // laybottom or any later view.
      id = R.id.lay_cal;
      RelativeLayout layCal = ViewBindings.findChildViewById(rootView, id);
      if (layCal == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.laybottom;
      LinearLayout laybottom = ViewBindings.findChildViewById(rootView, id);
      if (laybottom == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tv_fenshufanwei;
      TextView tvFenshufanwei = ViewBindings.findChildViewById(rootView, id);
      if (tvFenshufanwei == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tvScoreState;
      TextView tvScoreState = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreState == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      // All eight lookups have succeeded here; the root cast still throws ClassCastException if
      // the top view is not a ConstraintLayout.
      return new DialogAddfenshuBinding((ConstraintLayout) rootView, etScore, imgClose, layCal,
          laybottom, relTitle, tvFenshufanwei, tvScoreState, tvSure);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies exactly
    // which id was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
