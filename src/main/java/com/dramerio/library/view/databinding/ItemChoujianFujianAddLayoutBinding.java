/*
 * Binds the item_choujian_fujian_add_layout resource, a RelativeLayout root holding one TextView
 * with the id add_fujian. inflate inflates the layout and passes the root to bind. bind finds that
 * single child and throws a NullPointerException naming add_fujian if it is absent.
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

public final class ItemChoujianFujianAddLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addFujian;

  private ItemChoujianFujianAddLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addFujian) {
    this.rootView = rootView;
    this.addFujian = addFujian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoujianFujianAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoujianFujianAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choujian_fujian_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoujianFujianAddLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.add_fujian;
      TextView addFujian = ViewBindings.findChildViewById(rootView, id);
      if (addFujian == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException here.
      return new ItemChoujianFujianAddLayoutBinding((RelativeLayout) rootView, addFujian);
    }
    // With only one lookup, this message can only ever name add_fujian.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
