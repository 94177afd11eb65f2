/*
 * Binds the fragment_xdt_2 layout, a LinearLayout root that contains a PullToRefreshLayout child
 * and a PullableScrollView. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds the two children by ID in order and returns a binding only if both exist; otherwise
 * it throws a NullPointerException naming the missing ID.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableScrollView;

public final class FragmentXdt2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root, this refresh layout is a child, found under the root by its ID.
   */
  @NonNull
  public final PullToRefreshLayout refreshlayoutId;

  @NonNull
  public final PullableScrollView scrollview;

  private FragmentXdt2Binding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshLayout refreshlayoutId, @NonNull PullableScrollView scrollview) {
    this.rootView = rootView;
    this.refreshlayoutId = refreshlayoutId;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXdt2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXdt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the layout root, not parent, and parent only contributes layout
    // parameters; the attach step follows when requested.
    View root = inflater.inflate(R.layout.fragment_xdt_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXdt2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The refresh layout is looked up first, so if both views are absent the error names
      // refreshlayout_id.
      id = R.id.refreshlayout_id;
      PullToRefreshLayout refreshlayoutId = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutId == null) {
        break missingId;
      }

      id = R.id.scrollview;
      PullableScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // Reached only with both views found; the cast requires the layout's top view to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentXdt2Binding((LinearLayout) rootView, refreshlayoutId, scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
