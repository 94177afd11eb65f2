/*
 * Binds the account-deletion layout, a LinearLayout root with cancel and confirm labels. bind
 * finds the two labels under the root and reuses the root itself as main. It throws with the
 * resource name of the first label it cannot find.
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

public final class ActivityDelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private ActivityDelAccountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.main = main;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are inherited and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_del_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any ID is set, so a root of another type fails with
      // ClassCastException. id is first assigned at the lookup below, which is the first point a
      // break can happen, so it is always set before the error path reads it.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // rootView and main are passed as the same object, so getRoot and main always refer to one
      // view.
      return new ActivityDelAccountBinding((LinearLayout) rootView, main, tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
