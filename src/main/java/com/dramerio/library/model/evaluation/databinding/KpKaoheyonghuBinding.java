/*
 * Binds a layout that holds one RadioGroup and two RadioButtons under a LinearLayout root. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up each required
 * child by id and builds the binding, or throws when any child is missing.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

/**
 * Binds R.layout.kp_kaoheyonghu, the included "assess users / no assessment" choice: a RadioGroup
 * with its two RadioButtons under a LinearLayout root.
 */
public final class KpKaoheyonghuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bkhRb;

  @NonNull
  public final RadioGroup kaoheRg;

  @NonNull
  public final RadioButton khRb;

  private KpKaoheyonghuBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bkhRb,
      @NonNull RadioGroup kaoheRg, @NonNull RadioButton khRb) {
    this.rootView = rootView;
    this.bkhRb = bkhRb;
    this.kaoheRg = kaoheRg;
    this.khRb = khRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpKaoheyonghuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpKaoheyonghuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout params still apply, then adds the
    // root itself only when asked.
    View root = inflater.inflate(R.layout.kp_kaoheyonghu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpKaoheyonghuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error below; id is set before
    // each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.bkh_rb;
      RadioButton bkhRb = ViewBindings.findChildViewById(rootView, id);
      if (bkhRb == null) {
        break missingId;
      }

      id = R.id.kaohe_rg;
      RadioGroup kaoheRg = ViewBindings.findChildViewById(rootView, id);
      if (kaoheRg == null) {
        break missingId;
      }

      id = R.id.kh_rb;
      RadioButton khRb = ViewBindings.findChildViewById(rootView, id);
      if (khRb == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new KpKaoheyonghuBinding((LinearLayout) rootView, bkhRb, kaoheRg, khRb);
    }
    // Turns the id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
