/*
 * Binds the dialog_wifimenu_pop layout, whose root is a RelativeLayout, exposing the lay_pop
 * LinearLayout and three TextViews (tv_cancel, tv_netline, tv_restart). The root is exposed again
 * as relOut. bind resolves each ID in turn and builds the binding only when all are present;
 * otherwise it throws with the missing ID's name.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class DialogWifimenuPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layPop;

  /**
   * Same object as rootView: bind assigns the root itself here rather than a child found by ID.
   */
  @NonNull
  public final RelativeLayout relOut;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNetline;

  @NonNull
  public final TextView tvRestart;

  private DialogWifimenuPopBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layPop,
      @NonNull RelativeLayout relOut, @NonNull TextView tvCancel, @NonNull TextView tvNetline,
      @NonNull TextView tvRestart) {
    this.rootView = rootView;
    this.layPop = layPop;
    this.relOut = relOut;
    this.tvCancel = tvCancel;
    this.tvNetline = tvNetline;
    this.tvRestart = tvRestart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifimenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifimenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the RelativeLayout root; parent still shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.dialog_wifimenu_pop, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifimenuPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay_pop;
      LinearLayout layPop = ViewBindings.findChildViewById(rootView, id);
      if (layPop == null) {
        break missingId;
      }

      // Not looked up, so this step can never break out; the root cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      final RelativeLayout relOut = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_netline;
      TextView tvNetline = ViewBindings.findChildViewById(rootView, id);
      if (tvNetline == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      return new DialogWifimenuPopBinding((RelativeLayout) rootView, layPop, relOut, tvCancel,
          tvNetline, tvRestart);
    }
    // Example: lay_pop and tv_cancel are found but tv_netline is not, so id still holds
    // R.id.tv_netline and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
