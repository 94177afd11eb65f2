/*
 * Binds the layout_tag_cloud_view layout, whose LinearLayout root contains two text views,
 * deleteTxt and tagTxt. The inflate overloads inflate the layout and pass the root to bind, which
 * looks up both ids in that order. The binding is built only if both are found; otherwise bind
 * throws a NullPointerException naming the first id that was missing.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class LayoutTagCloudViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteTxt;

  @NonNull
  public final TextView tagTxt;

  private LayoutTagCloudViewBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteTxt,
      @NonNull TextView tagTxt) {
    this.rootView = rootView;
    this.deleteTxt = deleteTxt;
    this.tagTxt = tagTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagCloudViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagCloudViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the layout root, not parent, reaches bind; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tag_cloud_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagCloudViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delete_txt;
      TextView deleteTxt = ViewBindings.findChildViewById(rootView, id);
      if (deleteTxt == null) {
        break missingId;
      }

      id = R.id.tag_txt;
      TextView tagTxt = ViewBindings.findChildViewById(rootView, id);
      if (tagTxt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; if delete_txt had been missing,
      // control would instead fall to the error path with id still set to R.id.delete_txt.
      return new LayoutTagCloudViewBinding((LinearLayout) rootView, deleteTxt, tagTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
