/*
 * Wraps fragment_main_home_last_view, whose only required child is the TextView sort_add_tv under
 * a RelativeLayout root. inflate builds the tree and bind looks up that child, throwing a
 * NullPointerException with the ID's resource name if it is absent.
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

public final class FragmentMainHomeLastViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sortAddTv;

  private FragmentMainHomeLastViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sortAddTv) {
    this.rootView = rootView;
    this.sortAddTv = sortAddTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeLastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeLastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when attachToParent is true.
    // In that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_main_home_last_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeLastViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sort_add_tv;
      TextView sortAddTv = ViewBindings.findChildViewById(rootView, id);
      if (sortAddTv == null) {
        break missingId;
      }

      // Reached only when sort_add_tv was found. The root passed to bind must be a RelativeLayout,
      // or this cast throws a ClassCastException.
      return new FragmentMainHomeLastViewBinding((RelativeLayout) rootView, sortAddTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
