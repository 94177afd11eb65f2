/*
 * Binds a row layout with a LinearLayout root that holds a delete image and two text views.
 * Inflate creates the tree from the layout resource and passes it to bind. Bind finds each child
 * by id and returns a binding only when all three are present. Otherwise it throws a
 * NullPointerException carrying the missing child's resource name.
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

public final class LayoutItemviewChooseuserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChooseUserDelete;

  @NonNull
  public final TextView tvChooseUserLine;

  @NonNull
  public final TextView tvChooseUserName;

  private LayoutItemviewChooseuserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChooseUserDelete, @NonNull TextView tvChooseUserLine,
      @NonNull TextView tvChooseUserName) {
    this.rootView = rootView;
    this.ivChooseUserDelete = ivChooseUserDelete;
    this.tvChooseUserLine = tvChooseUserLine;
    this.tvChooseUserName = tvChooseUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewChooseuserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the row is created detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewChooseuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself; the addView below is the only attaching step and
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_itemview_chooseuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewChooseuserBinding bind(@NonNull View rootView) {
    int id;
    // The delete image, line text and name text are searched in that order; id is set before each
    // search, so the first absent child is the one reported.
    missingId: {
      id = R.id.iv_choose_user_delete;
      ImageView ivChooseUserDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseUserDelete == null) {
        break missingId;
      }

      id = R.id.tv_choose_user_line;
      TextView tvChooseUserLine = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseUserLine == null) {
        break missingId;
      }

      id = R.id.tv_choose_user_name;
      TextView tvChooseUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseUserName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast throws ClassCastException for
      // a root of another type.
      return new LayoutItemviewChooseuserBinding((LinearLayout) rootView, ivChooseUserDelete,
          tvChooseUserLine, tvChooseUserName);
    }
    // Converts the remembered id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
