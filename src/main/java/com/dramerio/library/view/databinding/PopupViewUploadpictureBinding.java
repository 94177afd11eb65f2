/*
 * Binds the popup_view_uploadpicture layout, a RelativeLayout root with four TextView children, to
 * public final fields. inflate builds the tree and passes its root to bind. bind looks up each
 * child by ID in a fixed order and throws on the first one missing, so a returned binding never
 * has a null field.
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

public final class PopupViewUploadpictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names mirror the layout IDs, so tv_cannel becomes tvCannel; renaming the ID changes this
   * field name.
   */
  @NonNull
  public final TextView tvCannel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvOutside;

  private PopupViewUploadpictureBinding(@NonNull RelativeLayout rootView,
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
  public static PopupViewUploadpictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewUploadpictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and the addView below attaches it
    // by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_view_uploadpicture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewUploadpictureBinding bind(@NonNull View rootView) {
    // id holds the first required view ID that was not found.
    int id;
    // Example: with tv_cannel and tv_commit present but tv_delete absent, the break leaves id as
    // R.id.tv_delete, and tv_outside is never looked up.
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

      // The cast is checked only after the four children are found; a root of another type throws
      // ClassCastException.
      return new PopupViewUploadpictureBinding((RelativeLayout) rootView, tvCannel, tvCommit,
          tvDelete, tvOutside);
    }
    // The full resource name, not the integer ID, goes into the message so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
