/*
 * Binds the activity_device_condition_layout layout: a RelativeLayout root holding a RecyclerView,
 * a TextView under remind_info_tv, and a nested RelativeLayout under watch_rl alongside a TextView
 * under watch_tv. Both inflate overloads hand the new tree to bind, which resolves all four
 * children in declaration order. A binding is built only when every lookup succeeds; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityDeviceConditionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final TextView remindInfoTv;

  @NonNull
  public final RelativeLayout watchRl;

  @NonNull
  public final TextView watchTv;

  private ActivityDeviceConditionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listRv, @NonNull TextView remindInfoTv,
      @NonNull RelativeLayout watchRl, @NonNull TextView watchTv) {
    this.rootView = rootView;
    this.listRv = listRv;
    this.remindInfoTv = remindInfoTv;
    this.watchRl = watchRl;
    this.watchTv = watchTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceConditionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceConditionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters while attach stays false, so the inflater returns
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_device_condition_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceConditionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is list_rv, remind_info_tv, watch_rl, watch_tv; if the first two resolve and watch_rl
    // does not, id is left at watch_rl and that is the name reported.
    missingId: {
      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.remind_info_tv;
      TextView remindInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (remindInfoTv == null) {
        break missingId;
      }

      id = R.id.watch_rl;
      RelativeLayout watchRl = ViewBindings.findChildViewById(rootView, id);
      if (watchRl == null) {
        break missingId;
      }

      id = R.id.watch_tv;
      TextView watchTv = ViewBindings.findChildViewById(rootView, id);
      if (watchTv == null) {
        break missingId;
      }

      // Requires the root element to be a RelativeLayout; otherwise the cast throws a
      // ClassCastException.
      return new ActivityDeviceConditionLayoutBinding((RelativeLayout) rootView, listRv,
          remindInfoTv, watchRl, watchTv);
    }
    // getResourceName turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
