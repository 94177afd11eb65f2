/*
 * Binds a layout whose root is a lone LinearLayout, which is also exposed as llItemviewFindModule,
 * so both fields point to the same object. bind only checks for null and casts; no child lookup
 * takes place. inflate creates the view and hands it to bind.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dramerio.library.view.R;

public final class LayoutItemviewFindModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemviewFindModule;

  private LayoutItemviewFindModuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemviewFindModule) {
    this.rootView = rootView;
    this.llItemviewFindModule = llItemviewFindModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewFindModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewFindModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.layout_itemview_find_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewFindModuleBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly; the @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as llItemviewFindModule, and the cast throws ClassCastException for a root
    // that is not a LinearLayout.
    LinearLayout llItemviewFindModule = (LinearLayout) rootView;

    return new LayoutItemviewFindModuleBinding((LinearLayout) rootView, llItemviewFindModule);
  }
}
