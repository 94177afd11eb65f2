/*
 * Binds the dialog_setbeizhu layout: an EditText named etScore, a close image, a bottom
 * LinearLayout, a title RelativeLayout and a confirm text, under a ConstraintLayout root. inflate
 * creates the root and passes it to bind. bind resolves the five children in order and builds the
 * holder only if all exist. A missing child ends the lookup with a NullPointerException that names
 * its ID.
 */
package com.dramerio.library.model.evaluation.databinding;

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

import com.dramerio.library.model.evaluation.R;

public final class DialogSetbeizhuBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must begin with one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID etScore must be an EditText, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText etScore;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout laybottom;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvSure;

  private DialogSetbeizhuBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etScore,
      @NonNull ImageView imgClose, @NonNull LinearLayout laybottom,
      @NonNull RelativeLayout relTitle, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etScore = etScore;
    this.imgClose = imgClose;
    this.laybottom = laybottom;
    this.relTitle = relTitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetbeizhuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays unattached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetbeizhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_setbeizhu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetbeizhuBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the error path, with id naming the view that
    // was not found.
    missingId: {
      id = R.id.etScore;
      EditText etScore = ViewBindings.findChildViewById(rootView, id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.laybottom;
      LinearLayout laybottom = ViewBindings.findChildViewById(rootView, id);
      if (laybottom == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new DialogSetbeizhuBinding((ConstraintLayout) rootView, etScore, imgClose, laybottom,
          relTitle, tvSure);
    }
    // For example, a missing etScore gives a message ending in id/etScore, since that lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
