/*
 * Binds the item_select_priortity_dialog layout, a RelativeLayout root holding an ImageView, a
 * LinearLayout and a TextView. inflate creates the view tree, optionally attaches it, and hands it
 * to bind. bind resolves each child by id in a fixed order and returns a holder whose fields point
 * at those views. A missing child ends binding with an exception that names its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ItemSelectPriortityDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDuigou;

  @NonNull
  public final LinearLayout layName;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind calls it only after every child was found, so the holder is never built with a
   * missing field.
   */
  private ItemSelectPriortityDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDuigou, @NonNull LinearLayout layName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgDuigou = imgDuigou;
    this.layName = layName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPriortityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPriortityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only borrows the parent's layout parameters. The manual
    // addView below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_priortity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPriortityDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.img_duigou;
      // The typed lookup casts its result to the declared local type. A view under img_duigou that
      // is not an ImageView raises ClassCastException rather than the missing-view message.
      ImageView imgDuigou = ViewBindings.findChildViewById(rootView, id);
      if (imgDuigou == null) {
        break missingId;
      }

      id = R.id.lay_name;
      // lay_name must resolve to a LinearLayout for the same reason; any other view type fails the
      // assignment.
      LinearLayout layName = ViewBindings.findChildViewById(rootView, id);
      if (layName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSelectPriortityDialogBinding((RelativeLayout) rootView, imgDuigou, layName,
          tvName);
    }
    // id holds whichever lookup failed last. If tv_name is absent, the message ends with a name of
    // the form package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
