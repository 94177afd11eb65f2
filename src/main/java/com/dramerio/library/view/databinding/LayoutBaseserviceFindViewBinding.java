/*
 * Inflates layout_baseservice_find_view and exposes its ModuleFindView child, found by the id
 * findview_id, together with the LinearLayout root. Both inflate paths finish in bind. A view
 * built elsewhere from the same layout can therefore be bound directly with bind, as long as its
 * top view is a LinearLayout.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.ModuleFindView;

public final class LayoutBaseserviceFindViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ModuleFindView findviewId;

  private LayoutBaseserviceFindViewBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleFindView findviewId) {
    this.rootView = rootView;
    this.findviewId = findviewId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseserviceFindViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseserviceFindViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_baseservice_find_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseserviceFindViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.findview_id;
      ModuleFindView findviewId = ViewBindings.findChildViewById(rootView, id);
      if (findviewId == null) {
        break missingId;
      }

      return new LayoutBaseserviceFindViewBinding((LinearLayout) rootView, findviewId);
    }
    // Turns the numeric id into its resource name, so the exception reads findview_id rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
