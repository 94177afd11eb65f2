/*
 * Binds the activity_login layout, a LinearLayout root holding two RelativeLayouts, and exposes
 * them as final fields. Both inflate overloads lead to bind. bind finds rl_user_login_layout and
 * then rl_user_login_loading, and throws NullPointerException with the name of the first id not
 * found, so a returned binding holds both views.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlUserLoginLayout;

  @NonNull
  public final RelativeLayout rlUserLoginLoading;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlUserLoginLayout, @NonNull RelativeLayout rlUserLoginLoading) {
    this.rootView = rootView;
    this.rlUserLoginLayout = rlUserLoginLayout;
    this.rlUserLoginLoading = rlUserLoginLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_user_login_layout;
      RelativeLayout rlUserLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlUserLoginLayout == null) {
        break missingId;
      }

      id = R.id.rl_user_login_loading;
      RelativeLayout rlUserLoginLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlUserLoginLoading == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Any other root type throws ClassCastException, even
      // after both children were found.
      return new ActivityLoginBinding((LinearLayout) rootView, rlUserLoginLayout,
          rlUserLoginLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
