/*
 * Binds the home_tab_store_item_video_level_content layout, a RelativeLayout root holding one
 * required text view, where inflate builds the tree and passes it to bind, which throws if tv_name
 * is absent.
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

public final class HomeTabStoreItemVideoLevelContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  private HomeTabStoreItemVideoLevelContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabStoreItemVideoLevelContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabStoreItemVideoLevelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach false, so the returned view is the layout root. Attaching,
    // when asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_tab_store_item_video_level_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabStoreItemVideoLevelContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a RelativeLayout throws
      // ClassCastException.
      return new HomeTabStoreItemVideoLevelContentBinding((RelativeLayout) rootView, tvName);
    }
    // Reached only through the break, with id equal to R.id.tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
