/*
 * Binds the dialog_simple layout, a CardView root with four required TextViews: btnCancel,
 * btnCommit, tvContent and tvTitle. Both inflate overloads build the tree and call bind, which
 * resolves the four children in order. bind throws on the first child it cannot find, so a
 * returned binding always holds all four references.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class DialogSimpleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Although named as buttons, these are bound as TextView; the binding attaches no listeners, so
   * click handling is set up by whoever holds the binding.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogSimpleBinding(@NonNull CardView rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnCommit, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      int id;
      // Order is btn_cancel, btn_commit, tv_content, tv_title, and only the first absent id is
      // reported: with both tv_content and tv_title missing, the message names tv_content alone.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      // The root must be a CardView or this cast throws ClassCastException after all four lookups
      // have passed.
      return new DialogSimpleBinding((CardView) rootView, btnCancel, btnCommit, tvContent, tvTitle);
    }
    // Reached only through a break, with missingId holding the resource name of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
