/*
 * Binds the activity_store_detail layout, whose root is a RelativeLayout holding one required
 * ListView. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * the list and either returns a binding holding both views or throws, naming the missing id.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityStoreDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvStoreDetailList;

  private ActivityStoreDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvStoreDetailList) {
    this.rootView = rootView;
    this.lvStoreDetailList = lvStoreDetailList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. The parent only supplies
    // layout params, and attaching would make LayoutInflater return the parent instead of the
    // inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.lv_store_detail_list;
      ListView lvStoreDetailList = ViewBindings.findChildViewById(rootView, id);
      if (lvStoreDetailList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivityStoreDetailBinding((RelativeLayout) rootView, lvStoreDetailList);
    }
    // getResourceName yields the package:type/entry form, so a layout lacking lv_store_detail_list
    // produces a message ending in ":id/lv_store_detail_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
