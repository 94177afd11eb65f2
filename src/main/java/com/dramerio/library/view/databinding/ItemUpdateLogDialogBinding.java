/*
 * Gives typed access to the title and content TextViews of the item_update_log_dialog layout,
 * whose root is a RelativeLayout. inflate builds the tree and delegates to bind, which can also be
 * used on an existing tree. If either TextView is absent, bind throws a NullPointerException
 * naming that id.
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

public final class ItemUpdateLogDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemTitle;

  private ItemUpdateLogDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemContent, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateLogDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateLogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's root; attaching is done
    // manually only when asked.
    View root = inflater.inflate(R.layout.item_update_log_dialog, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateLogDialogBinding bind(@NonNull View rootView) {
    int id;
    // Content is checked before title, so if both are missing only item_content is reported.
    missingId: {
      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemUpdateLogDialogBinding((RelativeLayout) rootView, itemContent, itemTitle);
    }
    // Message uses the resource name of the id left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
