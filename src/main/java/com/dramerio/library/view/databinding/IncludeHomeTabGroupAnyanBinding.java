/*
 * Wraps the include_home_tab_group_anyan layout so that its four RadioButtons and its RadioGroup
 * are held in public final fields, with the root RelativeLayout returned by getRoot. Both inflate
 * overloads create the view tree and pass it to bind, and bind can also wrap a tree that was
 * inflated elsewhere. bind finds each child by id and calls the private constructor only when all
 * five are present, so a returned binding has no null field; otherwise bind throws a
 * NullPointerException.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class IncludeHomeTabGroupAnyanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbHometabFind;

  @NonNull
  public final RadioButton rbHometabIndex;

  @NonNull
  public final RadioButton rbHometabStore;

  @NonNull
  public final RadioButton rbHometabUser;

  @NonNull
  public final RadioGroup rgHometabBottom;

  /**
   * Private, so bind is the only way to get an instance, and each field is assigned once here.
   */
  private IncludeHomeTabGroupAnyanBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbHometabFind, @NonNull RadioButton rbHometabIndex,
      @NonNull RadioButton rbHometabStore, @NonNull RadioButton rbHometabUser,
      @NonNull RadioGroup rgHometabBottom) {
    this.rootView = rootView;
    this.rbHometabFind = rbHometabFind;
    this.rbHometabIndex = rbHometabIndex;
    this.rbHometabStore = rbHometabStore;
    this.rbHometabUser = rbHometabUser;
    this.rgHometabBottom = rgHometabBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static IncludeHomeTabGroupAnyanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeTabGroupAnyanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than the
    // parent, while a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.include_home_tab_group_anyan, parent, false);
    // Attaching is done by hand here instead; passing true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeTabGroupAnyanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.rb_hometab_find;
      RadioButton rbHometabFind = ViewBindings.findChildViewById(rootView, id);
      if (rbHometabFind == null) {
        break missingId;
      }

      id = R.id.rb_hometab_index;
      RadioButton rbHometabIndex = ViewBindings.findChildViewById(rootView, id);
      if (rbHometabIndex == null) {
        break missingId;
      }

      id = R.id.rb_hometab_store;
      RadioButton rbHometabStore = ViewBindings.findChildViewById(rootView, id);
      if (rbHometabStore == null) {
        break missingId;
      }

      id = R.id.rb_hometab_user;
      RadioButton rbHometabUser = ViewBindings.findChildViewById(rootView, id);
      if (rbHometabUser == null) {
        break missingId;
      }

      id = R.id.rg_hometab_bottom;
      RadioGroup rgHometabBottom = ViewBindings.findChildViewById(rootView, id);
      if (rgHometabBottom == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other type throws ClassCastException, and
      // that happens only after all five lookups have succeeded.
      return new IncludeHomeTabGroupAnyanBinding((RelativeLayout) rootView, rbHometabFind,
          rbHometabIndex, rbHometabStore, rbHometabUser, rgHometabBottom);
    }
    // id still holds the value that failed, so if the find and index buttons are found but
    // rb_hometab_store is not, the message ends in id/rb_hometab_store.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
