/*
 * Holds references for the layout_event_index_view_new layout: one IndexListItemView found by id,
 * plus the LinearLayout root, which is exposed both as llIndexItemLayout and through getRoot.
 * inflate builds the tree and bind performs the single lookup before calling the private
 * constructor.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.view.IndexListItemView;

public final class LayoutEventIndexViewNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexListItemView ilivIndexItemShijian;

  @NonNull
  public final LinearLayout llIndexItemLayout;

  private LayoutEventIndexViewNewBinding(@NonNull LinearLayout rootView,
      @NonNull IndexListItemView ilivIndexItemShijian, @NonNull LinearLayout llIndexItemLayout) {
    this.rootView = rootView;
    this.ilivIndexItemShijian = ilivIndexItemShijian;
    this.llIndexItemLayout = llIndexItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventIndexViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventIndexViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that the value inflate returns is always the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.layout_event_index_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventIndexViewNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The only child lookup; if it fails the message names iliv_index_item_shijian.
      id = R.id.iliv_index_item_shijian;
      IndexListItemView ilivIndexItemShijian = ViewBindings.findChildViewById(rootView, id);
      if (ilivIndexItemShijian == null) {
        break missingId;
      }

      // Taken from the root itself rather than by id, since findChildViewById searches only the
      // root's children and would not match the root's own id; this field and getRoot() are the
      // same object, and a root that is not a LinearLayout throws ClassCastException.
      LinearLayout llIndexItemLayout = (LinearLayout) rootView;

      return new LayoutEventIndexViewNewBinding((LinearLayout) rootView, ilivIndexItemShijian,
          llIndexItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
