/*
 * Binds the dialog_priority layout under a ConstraintLayout root: a close image, two
 * LinearLayouts, a RecyclerView, a title RelativeLayout and a confirm text. Both inflate overloads
 * produce the root view and pass it to bind. bind searches for the six children in a fixed order
 * and builds the holder only if each one is present. Otherwise it stops at the first absent child
 * and throws a NullPointerException carrying that ID's resource name.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class DialogPriorityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the layout's top element to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * layCal and laybottom are both LinearLayouts found under separate IDs, lay_cal and laybottom.
   */
  @NonNull
  public final LinearLayout layCal;

  @NonNull
  public final LinearLayout laybottom;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvSure;

  private DialogPriorityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout layCal, @NonNull LinearLayout laybottom,
      @NonNull RecyclerView recycleview, @NonNull RelativeLayout relTitle,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.layCal = layCal;
    this.laybottom = laybottom;
    this.recycleview = recycleview;
    this.relTitle = relTitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root instead of the parent. The parent, if given,
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_priority, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriorityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it naming the missing ID.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Example: if img_close is found but lay_cal is missing, the block is left here with id
      // equal to R.id.lay_cal, and the error names id/lay_cal.
      id = R.id.lay_cal;
      LinearLayout layCal = ViewBindings.findChildViewById(rootView, id);
      if (layCal == null) {
        break missingId;
      }

      id = R.id.laybottom;
      LinearLayout laybottom = ViewBindings.findChildViewById(rootView, id);
      if (laybottom == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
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

      // Reached only when all six children were found. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogPriorityBinding((ConstraintLayout) rootView, imgClose, layCal, laybottom,
          recycleview, relTitle, tvSure);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
