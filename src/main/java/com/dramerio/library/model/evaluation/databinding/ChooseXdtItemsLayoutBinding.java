/*
 * Binds the choose_xdt_items_layout layout, rooted at a LinearLayout, to two nested LinearLayouts
 * and two TextViews. The inflate overloads inflate and optionally attach the tree, then call bind.
 * bind resolves lay_selectdate, lay_selectkp, tv_selectdate and tv_selectkp in that order. It
 * throws for the first missing one, so every instance it returns holds all four references.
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

import com.dramerio.library.model.evaluation.R;

public final class ChooseXdtItemsLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the type is fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container found by lay_selectdate; it is separate from the TextView held in tvSelectdate.
   */
  @NonNull
  public final LinearLayout laySelectdate;

  @NonNull
  public final LinearLayout laySelectkp;

  @NonNull
  public final TextView tvSelectdate;

  @NonNull
  public final TextView tvSelectkp;

  /**
   * Private, so only bind creates instances, after each lookup succeeds.
   */
  private ChooseXdtItemsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout laySelectdate, @NonNull LinearLayout laySelectkp,
      @NonNull TextView tvSelectdate, @NonNull TextView tvSelectkp) {
    this.rootView = rootView;
    this.laySelectdate = laySelectdate;
    this.laySelectkp = laySelectkp;
    this.tvSelectdate = tvSelectdate;
    this.tvSelectkp = tvSelectkp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseXdtItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseXdtItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which keeps the later bind
    // call on the right view.
    View root = inflater.inflate(R.layout.choose_xdt_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseXdtItemsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if both containers are found but tv_selectdate is not, id is R.id.tv_selectdate
    // when the block exits, and tv_selectkp is skipped.
    missingId: {
      id = R.id.lay_selectdate;
      // The generic lookup result is cast on assignment, so a view of the wrong class under this
      // ID throws ClassCastException.
      LinearLayout laySelectdate = ViewBindings.findChildViewById(rootView, id);
      if (laySelectdate == null) {
        break missingId;
      }

      id = R.id.lay_selectkp;
      LinearLayout laySelectkp = ViewBindings.findChildViewById(rootView, id);
      if (laySelectkp == null) {
        break missingId;
      }

      id = R.id.tv_selectdate;
      TextView tvSelectdate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectdate == null) {
        break missingId;
      }

      id = R.id.tv_selectkp;
      TextView tvSelectkp = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectkp == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ChooseXdtItemsLayoutBinding((LinearLayout) rootView, laySelectdate, laySelectkp,
          tvSelectdate, tvSelectkp);
    }
    // Reached only by a break, so id names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
