/*
 * Binds the dialog_view_phone layout: a RelativeLayout root and two TextViews found beneath it.
 * inflate builds the tree, attaches it only when asked, and passes the root to bind. bind requires
 * both TextViews and throws naming the first one it cannot find.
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

public final class DialogViewPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root itself instead of looking it
   * up.
   */
  @NonNull
  public final RelativeLayout relLayout;

  @NonNull
  public final TextView tvCallphone;

  @NonNull
  public final TextView tvCancel;

  private DialogViewPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relLayout, @NonNull TextView tvCallphone,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.relLayout = relLayout;
    this.tvCallphone = tvCallphone;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_view_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // if the TextViews exist. relLayout and getRoot() return the same instance.
      RelativeLayout relLayout = (RelativeLayout) rootView;

      id = R.id.tv_callphone;
      TextView tvCallphone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallphone == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The second cast of rootView repeats the one above, so it cannot fail here.
      return new DialogViewPhoneBinding((RelativeLayout) rootView, relLayout, tvCallphone,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
