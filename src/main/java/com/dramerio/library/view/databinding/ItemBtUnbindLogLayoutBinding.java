/*
 * Binds the item_bt_unbind_log_layout resource to three TextView references: device_name,
 * store_name and unbind_time. inflate builds the tree and then calls bind. bind can also take a
 * root that was inflated elsewhere. bind resolves each child by id in a fixed order and fails fast
 * on the first one it cannot find. The root is kept so getRoot can hand the whole row back to its
 * container.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemBtUnbindLogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView unbindTime;

  private ItemBtUnbindLogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceName, @NonNull TextView storeName, @NonNull TextView unbindTime) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.storeName = storeName;
    this.unbindTime = unbindTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBtUnbindLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBtUnbindLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on root. addView
    // then attaches it only when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_bt_unbind_log_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBtUnbindLogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each break leaves this block with id set to the lookup that failed, so the throw below can
    // name it.
    missingId: {
      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.unbind_time;
      TextView unbindTime = ViewBindings.findChildViewById(rootView, id);
      if (unbindTime == null) {
        break missingId;
      }

      // The three TextViews are only stored here; their text is set by the code that holds this
      // binding.
      return new ItemBtUnbindLogLayoutBinding((LinearLayout) rootView, deviceName, storeName,
          unbindTime);
    }
    // The lookups run in the order device_name, store_name, unbind_time. If both store_name and
    // unbind_time are absent, the message names store_name, because the first miss stops the
    // search.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
