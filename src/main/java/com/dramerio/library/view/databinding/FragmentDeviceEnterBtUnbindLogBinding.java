/*
 * Binds fragment_device_enter_bt_unbind_log, a RelativeLayout root with one PullToRefreshListView
 * child. With a single required child the lookup block has one exit. It either returns the new
 * binding or breaks out to the exception naming that id. Both inflate overloads lead to bind.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class FragmentDeviceEnterBtUnbindLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child reference, set once in the private constructor.
   */
  @NonNull
  public final PullToRefreshListView pulltorefreshListviewId;

  private FragmentDeviceEnterBtUnbindLogBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView pulltorefreshListviewId) {
    this.rootView = rootView;
    this.pulltorefreshListviewId = pulltorefreshListviewId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceEnterBtUnbindLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceEnterBtUnbindLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is still used for layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_enter_bt_unbind_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceEnterBtUnbindLogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.pulltorefresh_listview_id;
      PullToRefreshListView pulltorefreshListviewId = ViewBindings.findChildViewById(rootView, id);
      if (pulltorefreshListviewId == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a RelativeLayout.
      return new FragmentDeviceEnterBtUnbindLogBinding((RelativeLayout) rootView,
          pulltorefreshListviewId);
    }
    // Reached only when the single lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
