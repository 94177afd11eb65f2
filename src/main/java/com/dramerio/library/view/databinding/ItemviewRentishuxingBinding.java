/*
 * Binds the itemview_rentishuxing layout, whose root is itself the single TextView. Both inflate
 * overloads end in bind, which does no child lookup and returns a binding in which rootView and
 * itemTv are the same view.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dramerio.library.view.R;

public final class ItemviewRentishuxingBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching beneath
   * it.
   */
  @NonNull
  public final TextView itemTv;

  private ItemviewRentishuxingBinding(@NonNull TextView rootView, @NonNull TextView itemTv) {
    this.rootView = rootView;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewRentishuxingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewRentishuxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_rentishuxing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewRentishuxingBinding bind(@NonNull View rootView) {
    // With no child lookup, nothing else would dereference rootView before the cast, so this check
    // makes a null root fail here with a named NullPointerException instead of producing a binding
    // full of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView itemTv = (TextView) rootView;

    return new ItemviewRentishuxingBinding((TextView) rootView, itemTv);
  }
}
