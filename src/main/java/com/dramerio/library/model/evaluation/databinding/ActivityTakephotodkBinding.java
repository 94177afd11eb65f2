/*
 * Holds direct references to the views of the activity_takephotodk layout, so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds the five required child views by id in a fixed order and passes them, with the root,
 * to the private constructor. A layout missing any of them produces an exception instead of a
 * partly filled binding. Every field is final and set once, so an instance keeps pointing at the
 * single tree it was built from.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ActivityTakephotodkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTakephoto;

  @NonNull
  public final LinearLayout layDaodian;

  @NonNull
  public final RadioButton tvDaodianLeft;

  @NonNull
  public final RadioButton tvDaodianRight;

  @NonNull
  public final TextView tvNophoto;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityTakephotodkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTakephoto,
      @NonNull LinearLayout layDaodian, @NonNull RadioButton tvDaodianLeft,
      @NonNull RadioButton tvDaodianRight, @NonNull TextView tvNophoto) {
    this.rootView = rootView;
    this.imgTakephoto = imgTakephoto;
    this.layDaodian = layDaodian;
    this.tvDaodianLeft = tvDaodianLeft;
    this.tvDaodianRight = tvDaodianRight;
    this.tvNophoto = tvNophoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakephotodkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakephotodkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params without adding the view; the
    // addView below attaches it only when asked. Passing attachToParent true with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_takephotodk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakephotodkBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.img_takephoto;
      ImageView imgTakephoto = ViewBindings.findChildViewById(rootView, id);
      if (imgTakephoto == null) {
        break missingId;
      }

      id = R.id.lay_daodian;
      LinearLayout layDaodian = ViewBindings.findChildViewById(rootView, id);
      if (layDaodian == null) {
        break missingId;
      }

      id = R.id.tv_daodian_left;
      RadioButton tvDaodianLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaodianLeft == null) {
        break missingId;
      }

      id = R.id.tv_daodian_right;
      RadioButton tvDaodianRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDaodianRight == null) {
        break missingId;
      }

      id = R.id.tv_nophoto;
      TextView tvNophoto = ViewBindings.findChildViewById(rootView, id);
      if (tvNophoto == null) {
        break missingId;
      }

      return new ActivityTakephotodkBinding((RelativeLayout) rootView, imgTakephoto, layDaodian,
          tvDaodianLeft, tvDaodianRight, tvNophoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
