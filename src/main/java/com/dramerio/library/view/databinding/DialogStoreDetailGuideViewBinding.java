/*
 * Binds the dialog_store_detail_guide_view layout: a RelativeLayout root and three required
 * ImageView children. Inflation always goes through bind, which finds the children by id in the
 * order first_rl, second_rl, third_rl and throws on the first one absent.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class DialogStoreDetailGuideViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstRl;

  @NonNull
  public final ImageView secondRl;

  @NonNull
  public final ImageView thirdRl;

  private DialogStoreDetailGuideViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstRl, @NonNull ImageView secondRl, @NonNull ImageView thirdRl) {
    this.rootView = rootView;
    this.firstRl = firstRl;
    this.secondRl = secondRl;
    this.thirdRl = thirdRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreDetailGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreDetailGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call; attaching is done by the addView below, before bind
    // runs.
    View root = inflater.inflate(R.layout.dialog_store_detail_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreDetailGuideViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.first_rl;
      // The lookup's result type comes from the variable, so a view with this id that is not an
      // ImageView throws ClassCastException here.
      ImageView firstRl = ViewBindings.findChildViewById(rootView, id);
      if (firstRl == null) {
        break missingId;
      }

      id = R.id.second_rl;
      ImageView secondRl = ViewBindings.findChildViewById(rootView, id);
      if (secondRl == null) {
        break missingId;
      }

      id = R.id.third_rl;
      ImageView thirdRl = ViewBindings.findChildViewById(rootView, id);
      if (thirdRl == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed.
      return new DialogStoreDetailGuideViewBinding((RelativeLayout) rootView, firstRl, secondRl,
          thirdRl);
    }
    // Reached only by break, with id left at the failed lookup, e.g. second_rl when first_rl was
    // found but second_rl was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
