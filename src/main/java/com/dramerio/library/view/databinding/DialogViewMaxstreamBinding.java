/*
 * Binds the views of the dialog_view_maxstream layout: a RelativeLayout root holding a Button, an
 * ImageView and a TextView, each found by ID. Callers either call inflate, which builds the view
 * tree and passes its root to bind, or hand an already inflated root straight to bind. bind
 * resolves every required child before creating the binding, so a returned instance never has a
 * null view field.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class DialogViewMaxstreamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button c4playerBtnMaxStreamCommit;

  @NonNull
  public final ImageView c4playerIvMaxStreamExit;

  @NonNull
  public final TextView c4playerTxtMaxStreamText;

  private DialogViewMaxstreamBinding(@NonNull RelativeLayout rootView,
      @NonNull Button c4playerBtnMaxStreamCommit, @NonNull ImageView c4playerIvMaxStreamExit,
      @NonNull TextView c4playerTxtMaxStreamText) {
    this.rootView = rootView;
    this.c4playerBtnMaxStreamCommit = c4playerBtnMaxStreamCommit;
    this.c4playerIvMaxStreamExit = c4playerIvMaxStreamExit;
    this.c4playerTxtMaxStreamText = c4playerTxtMaxStreamText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewMaxstreamBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root gets no parent, so it receives no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewMaxstreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so bind always gets the layout's
    // own root and not the parent. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_view_maxstream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewMaxstreamBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first missing
    // view in lookup order. For example, if the button is found but the ImageView is not, id holds
    // c4player_iv_max_stream_exit.
    missingId: {
      id = R.id.c4player_btn_max_stream_commit;
      Button c4playerBtnMaxStreamCommit = ViewBindings.findChildViewById(rootView, id);
      if (c4playerBtnMaxStreamCommit == null) {
        break missingId;
      }

      id = R.id.c4player_iv_max_stream_exit;
      ImageView c4playerIvMaxStreamExit = ViewBindings.findChildViewById(rootView, id);
      if (c4playerIvMaxStreamExit == null) {
        break missingId;
      }

      id = R.id.c4player_txt_max_stream_text;
      TextView c4playerTxtMaxStreamText = ViewBindings.findChildViewById(rootView, id);
      if (c4playerTxtMaxStreamText == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException, not the missing-view error.
      return new DialogViewMaxstreamBinding((RelativeLayout) rootView, c4playerBtnMaxStreamCommit,
          c4playerIvMaxStreamExit, c4playerTxtMaxStreamText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
