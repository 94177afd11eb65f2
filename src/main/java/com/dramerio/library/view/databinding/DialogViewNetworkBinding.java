/*
 * Binds the dialog_view_network layout, whose root is a LinearLayout, to its two Buttons. inflate
 * creates the tree without letting the inflater attach it, adds it to the parent if asked, and
 * then calls bind. bind looks up both buttons and throws if either is absent, so fields are set
 * once in the private constructor and never null.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class DialogViewNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogNetworkCannel;

  @NonNull
  public final Button btnDialogNetworkCommit;

  private DialogViewNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogNetworkCannel, @NonNull Button btnDialogNetworkCommit) {
    this.rootView = rootView;
    this.btnDialogNetworkCannel = btnDialogNetworkCannel;
    this.btnDialogNetworkCommit = btnDialogNetworkCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached by the explicit addView call,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewNetworkBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the first missing ID. If only
    // btn_dialog_network_commit is absent, the message reports that name.
    missingId: {
      id = R.id.btn_dialog_network_cannel;
      Button btnDialogNetworkCannel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNetworkCannel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_network_commit;
      Button btnDialogNetworkCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNetworkCommit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new DialogViewNetworkBinding((LinearLayout) rootView, btnDialogNetworkCannel,
          btnDialogNetworkCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
