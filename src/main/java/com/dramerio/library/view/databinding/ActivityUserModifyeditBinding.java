/*
 * Binds the activity_user_modifyedit layout, exposing a Button, an EditText and three TextViews
 * under a RelativeLayout root. The inflate overloads build the layout and pass its root to bind,
 * the single place where instances are made. bind resolves the five ids in a fixed order. On the
 * first missing one, it throws a NullPointerException carrying that resource name instead of
 * returning.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityUserModifyeditBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button changeConfirm;

  @NonNull
  public final EditText changeEt;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView tvEditBottom;

  @NonNull
  public final TextView tvEditTop;

  private ActivityUserModifyeditBinding(@NonNull RelativeLayout rootView,
      @NonNull Button changeConfirm, @NonNull EditText changeEt, @NonNull TextView changeTv,
      @NonNull TextView tvEditBottom, @NonNull TextView tvEditTop) {
    this.rootView = rootView;
    this.changeConfirm = changeConfirm;
    this.changeEt = changeEt;
    this.changeTv = changeTv;
    this.tvEditBottom = tvEditBottom;
    this.tvEditTop = tvEditTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserModifyeditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserModifyeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that inflate returns the new root; when attachToParent is true
    // the root is added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_user_modifyedit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserModifyeditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.change_confirm;
      Button changeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (changeConfirm == null) {
        break missingId;
      }

      id = R.id.change_et;
      EditText changeEt = ViewBindings.findChildViewById(rootView, id);
      if (changeEt == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      // The feedback binding also looks up tv_edit_bottom, but each binding searches only under
      // the root it was given, so the shared id name does not link them.
      id = R.id.tv_edit_bottom;
      TextView tvEditBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBottom == null) {
        break missingId;
      }

      id = R.id.tv_edit_top;
      TextView tvEditTop = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTop == null) {
        break missingId;
      }

      return new ActivityUserModifyeditBinding((RelativeLayout) rootView, changeConfirm, changeEt,
          changeTv, tvEditBottom, tvEditTop);
    }
    // id holds the value set just before the failed lookup, for example change_tv when
    // change_confirm and change_et were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
