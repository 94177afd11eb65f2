/*
 * Gives typed access to a list row rooted at a LinearLayout that holds an IndeterminateCheckBox,
 * an image view and a name text view. inflate builds the row from
 * R.layout.layout_organization_item, optionally adds it to the parent, and passes it to bind. bind
 * finds the three children by id and either returns a binding with every field non-null or throws
 * a NullPointerException that names the first missing id.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.view.view.checkbox.IndeterminateCheckBox;

public final class LayoutOrganizationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndeterminateCheckBox cbSelect;

  @NonNull
  public final ImageView ivChild;

  @NonNull
  public final TextView tvName;

  private LayoutOrganizationItemBinding(@NonNull LinearLayout rootView,
      @NonNull IndeterminateCheckBox cbSelect, @NonNull ImageView ivChild,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivChild = ivChild;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrganizationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrganizationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still passing parent lets the parent produce layout params without
    // attaching the view. Attaching is left to the explicit addView call.
    View root = inflater.inflate(R.layout.layout_organization_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrganizationItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: check box, image, name. id records the last id tried, so a break
    // carries the first missing id to the throw after the block.
    missingId: {
      id = R.id.cb_select;
      IndeterminateCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_child;
      ImageView ivChild = ViewBindings.findChildViewById(rootView, id);
      if (ivChild == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and it is checked only after all three
      // children were found.
      return new LayoutOrganizationItemBinding((LinearLayout) rootView, cbSelect, ivChild, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
