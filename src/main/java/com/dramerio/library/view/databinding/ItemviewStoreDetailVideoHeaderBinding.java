/*
 * Wraps the itemview_store_detail_video_header layout, whose binding holds only its root
 * LinearLayout and no child views. inflate creates the view, attaches it only on request, and
 * passes it to bind. bind does no ID lookups: it rejects a null root and casts it.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dramerio.library.view.R;

public final class ItemviewStoreDetailVideoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemviewStoreDetailVideoHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewStoreDetailVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewStoreDetailVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_store_detail_video_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewStoreDetailVideoHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is caught here explicitly and reported
    // with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to find, the only other way to fail is the cast, which throws if rootView
    // is not a LinearLayout.
    return new ItemviewStoreDetailVideoHeaderBinding((LinearLayout) rootView);
  }
}
