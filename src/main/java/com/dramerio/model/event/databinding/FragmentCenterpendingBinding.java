/*
 * Wraps the fragment_centerpending layout, a RelativeLayout root holding a PullToRefreshListView
 * and a LinearLayout. Both inflate overloads end in bind, which resolves the two children by id
 * and throws if either is absent. The list view type comes from
 * com.dramerio.model.thridpart.view.refresh, so the layout must declare center_refresh as that
 * class, or a subclass of it, for the field's type to hold.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class FragmentCenterpendingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView centerRefresh;

  @NonNull
  public final LinearLayout layUp;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private FragmentCenterpendingBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView centerRefresh, @NonNull LinearLayout layUp) {
    this.rootView = rootView;
    this.centerRefresh = centerRefresh;
    this.layUp = layUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterpendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterpendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the root itself, so bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_centerpending, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterpendingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // center_refresh is checked before lay_up, so when both are absent the error names
    // center_refresh.
    missingId: {
      id = R.id.center_refresh;
      PullToRefreshListView centerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (centerRefresh == null) {
        break missingId;
      }

      id = R.id.lay_up;
      LinearLayout layUp = ViewBindings.findChildViewById(rootView, id);
      if (layUp == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentCenterpendingBinding((RelativeLayout) rootView, centerRefresh, layUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
