/*
 * Binds the popup_view_deletepicture layout: a RelativeLayout root with four TextViews, tvCannel,
 * tvCommit, tvDelete and tvOutside. Callers get an instance from inflate or from bind. bind walks
 * the four IDs in a fixed order and either returns a binding with all of them set or throws,
 * naming the first missing ID.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class PopupViewDeletepictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCannel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvOutside;

  /**
   * Private; reached only from bind, once all four TextViews are non-null.
   */
  private PopupViewDeletepictureBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCannel, @NonNull TextView tvCommit, @NonNull TextView tvDelete,
      @NonNull TextView tvOutside) {
    this.rootView = rootView;
    this.tvCannel = tvCannel;
    this.tvCommit = tvCommit;
    this.tvDelete = tvDelete;
    this.tvOutside = tvOutside;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewDeletepictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewDeletepictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the explicit addView performs the attach and fails on a
    // null parent.
    View root = inflater.inflate(R.layout.popup_view_deletepicture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewDeletepictureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching under rootView. For example, if tv_cannel and
    // tv_commit exist but tv_delete does not, the break leaves id equal to R.id.tv_delete, and
    // tv_outside is never searched.
    missingId: {
      id = R.id.tv_cannel;
      TextView tvCannel = ViewBindings.findChildViewById(rootView, id);
      if (tvCannel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_outside;
      TextView tvOutside = ViewBindings.findChildViewById(rootView, id);
      if (tvOutside == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type throws here.
      return new PopupViewDeletepictureBinding((RelativeLayout) rootView, tvCannel, tvCommit,
          tvDelete, tvOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
