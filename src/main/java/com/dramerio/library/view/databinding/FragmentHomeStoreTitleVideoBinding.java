/*
 * Wraps one inflated layout that holds a radio group and three radio buttons, and gives typed,
 * non-null references to them. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing view to bind. Both paths end in bind, which looks up every child
 * by id and either returns a fully filled binding or throws. The fields are final and set once in
 * the private constructor, so a binding never holds a partly found view tree.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentHomeStoreTitleVideoBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot. bind casts the passed view to LinearLayout only after
   * every child was found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup mGroup;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbOffline;

  @NonNull
  public final RadioButton rbOnline;

  private FragmentHomeStoreTitleVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup mGroup, @NonNull RadioButton rbAll, @NonNull RadioButton rbOffline,
      @NonNull RadioButton rbOnline) {
    this.rootView = rootView;
    this.mGroup = mGroup;
    this.rbAll = rbAll;
    this.rbOffline = rbOffline;
    this.rbOnline = rbOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeStoreTitleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeStoreTitleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the addView below is the
    // only attach step. When attachToParent is true, parent must be non-null for that call.
    View root = inflater.inflate(R.layout.fragment_home_store_title_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeStoreTitleVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mGroup;
      RadioGroup mGroup = ViewBindings.findChildViewById(rootView, id);
      if (mGroup == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_offline;
      RadioButton rbOffline = ViewBindings.findChildViewById(rootView, id);
      if (rbOffline == null) {
        break missingId;
      }

      id = R.id.rb_online;
      RadioButton rbOnline = ViewBindings.findChildViewById(rootView, id);
      if (rbOnline == null) {
        break missingId;
      }

      return new FragmentHomeStoreTitleVideoBinding((LinearLayout) rootView, mGroup, rbAll,
          rbOffline, rbOnline);
    }
    // For example, when mGroup and rb_all are found but rb_offline is not, id still holds
    // R.id.rb_offline, and the message names that entry in package:id/rb_offline form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
