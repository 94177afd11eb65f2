/*
 * Binds the pup_list_item layout, a LinearLayout root with two TextView children, to typed fields.
 * inflate creates the tree and calls bind, which looks up code and name by ID and throws a
 * NullPointerException naming the first one missing. The public root field is the same
 * LinearLayout that getRoot returns.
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

public final class PupListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView name;

  /**
   * The same object as rootView. bind sets it from the cast root, because an ID lookup searches
   * only below the root and could not return the root itself.
   */
  @NonNull
  public final LinearLayout root;

  private PupListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
      @NonNull TextView name, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.code = code;
    this.name = name;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself; a true attachToParent requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.pup_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PupListItemBinding bind(@NonNull View rootView) {
    // id holds the first required view ID that was not found.
    int id;
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after both children were
      // found.
      LinearLayout root = (LinearLayout) rootView;

      return new PupListItemBinding((LinearLayout) rootView, code, name, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
