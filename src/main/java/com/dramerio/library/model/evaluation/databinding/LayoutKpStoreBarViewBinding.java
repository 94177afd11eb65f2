/*
 * Binds the layout_kp_store_bar_view layout: a LinearLayout root holding a KpStoreBar and a
 * TextView, exposed as typed fields. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up both children by ID and creates the instance only when both exist; a missing
 * one raises a NullPointerException naming its resource.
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

import com.dramerio.evaluation.view.KpStoreBar;
import com.dramerio.library.model.evaluation.R;

public final class LayoutKpStoreBarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KpStoreBar kpstorebar;

  @NonNull
  public final TextView tvLeft;

  private LayoutKpStoreBarViewBinding(@NonNull LinearLayout rootView,
      @NonNull KpStoreBar kpstorebar, @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.kpstorebar = kpstorebar;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKpStoreBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKpStoreBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is done below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_kp_store_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKpStoreBarViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // kpstorebar is checked before tv_left, so if both are absent the message names kpstorebar.
    missingId: {
      id = R.id.kpstorebar;
      KpStoreBar kpstorebar = ViewBindings.findChildViewById(rootView, id);
      if (kpstorebar == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutKpStoreBarViewBinding((LinearLayout) rootView, kpstorebar, tvLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
