/*
 * Binds a layout made of one LinearLayout, exposing that same view both as the root and as
 * llItemviewIndexModule. bind does no search by ID; it verifies the root is non-null and casts it.
 * The inflate overloads build the view and optionally attach it before calling bind.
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

public final class LayoutItemviewIndexModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemviewIndexModule;

  private LayoutItemviewIndexModuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemviewIndexModule) {
    this.rootView = rootView;
    this.llItemviewIndexModule = llItemviewIndexModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewIndexModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view detached and without container-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewIndexModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the view is added
    // explicitly, so the parent must not be null.
    View root = inflater.inflate(R.layout.layout_itemview_index_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewIndexModuleBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No separate child exists, so the field and the root are one object; a non-LinearLayout root
    // fails this cast.
    LinearLayout llItemviewIndexModule = (LinearLayout) rootView;

    return new LayoutItemviewIndexModuleBinding((LinearLayout) rootView, llItemviewIndexModule);
  }
}
