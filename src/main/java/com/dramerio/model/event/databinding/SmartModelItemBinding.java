/*
 * Binds the smart_model_item layout, a LinearLayout root with a CheckBox, a RelativeLayout and a
 * TextView, to typed fields. inflate creates the views and bind checks for cb_item, rl_item and
 * tv_name in that order. bind then returns an instance holding all three, or throws, naming the
 * first one missing.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class SmartModelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvName;

  private SmartModelItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbItem,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.rlItem = rlItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root, which bind expects. Adding
    // it to parent is done afterwards, and only when asked.
    View root = inflater.inflate(R.layout.smart_model_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartModelItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      // Layout ids use underscores while fields do not: cb_item fills cbItem, rl_item fills rlItem
      // and tv_name fills tvName.
      id = R.id.cb_item;
      CheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new SmartModelItemBinding((LinearLayout) rootView, cbItem, rlItem, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying the resource name, not a resource error, when
    // the layout lacks one of the three ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
