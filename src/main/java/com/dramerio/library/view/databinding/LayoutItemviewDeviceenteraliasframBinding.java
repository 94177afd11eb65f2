/*
 * Binds a LinearLayout whose one required child is a TextView holding the alias name. bind
 * searches the tree for that single ID and either returns the binding or throws naming the missing
 * ID. The inflate methods create the layout and feed it to bind.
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

public final class LayoutItemviewDeviceenteraliasframBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aliasName;

  private LayoutItemviewDeviceenteraliasframBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aliasName) {
    this.rootView = rootView;
    this.aliasName = aliasName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewDeviceenteraliasframBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the layout's root gets no parent, so the caller owns where it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewDeviceenteraliasframBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with attachToParent true the inflater is told false; the explicit addView below then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_itemview_deviceenteraliasfram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewDeviceenteraliasframBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup there is only one way out of this block early: the aliasName view is absent.
    missingId: {
      id = R.id.aliasName;
      TextView aliasName = ViewBindings.findChildViewById(rootView, id);
      if (aliasName == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root is some other type.
      return new LayoutItemviewDeviceenteraliasframBinding((LinearLayout) rootView, aliasName);
    }
    // Turns the integer ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
