/*
 * Binds the activity_yuqi_select_store layout, a LinearLayout root holding a ClearEditText from
 * another package and a ListView. bind finds the two ids in turn and builds the binding from them.
 * The inflate overloads inflate the layout and pass the root to bind.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.view.ClearEditText;

public final class ActivityYuqiSelectStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ClearEditText, so the view under this id must be that class or a subclass; any other
   * type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ClearEditText etDeviceSearch;

  @NonNull
  public final ListView listview;

  private ActivityYuqiSelectStoreBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etDeviceSearch, @NonNull ListView listview) {
    this.rootView = rootView;
    this.etDeviceSearch = etDeviceSearch;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYuqiSelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuqiSelectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent can supply layout params; addView then attaches it only on
    // request, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_yuqi_select_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuqiSelectStoreBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.et_device_search;
      ClearEditText etDeviceSearch = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceSearch == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityYuqiSelectStoreBinding((LinearLayout) rootView, etDeviceSearch, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
