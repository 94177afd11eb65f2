/*
 * Wraps the anyan_accountmanager layout, whose RelativeLayout root holds a single required
 * TextView, tvUsernameAnyan. The inflate overloads inflate the layout and pass the root to bind,
 * which finds that view or throws.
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

public final class AnyanAccountmanagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvUsernameAnyan;

  private AnyanAccountmanagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvUsernameAnyan) {
    this.rootView = rootView;
    this.tvUsernameAnyan = tvUsernameAnyan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnyanAccountmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnyanAccountmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.anyan_accountmanager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnyanAccountmanagerBinding bind(@NonNull View rootView) {
    // With only one required view, a single check is enough, so no labelled block is needed to
    // carry the failing id.
    int id = R.id.tv_username_anyan;
    TextView tvUsernameAnyan = ViewBindings.findChildViewById(rootView, id);
    if (tvUsernameAnyan == null) {
      // The message names the id in the form package:id/tv_username_anyan.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // tvUsernameAnyan is non-null here. The cast requires rootView to be the layout's
    // RelativeLayout root.
    return new AnyanAccountmanagerBinding((RelativeLayout) rootView, tvUsernameAnyan);
  }
}
