/*
 * Gives typed access to a layout rooted at a HorizontalScrollView that holds a GridView and a
 * LinearLayout. inflate builds the tree from R.layout.layout_store_videoplay_view_date and passes
 * it to bind. bind finds both children by id and returns them in one binding, or throws a
 * NullPointerException that names the first missing id.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class LayoutStoreVideoplayViewDateBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final GridView gvStoreVideoplayDate;

  @NonNull
  public final LinearLayout llStoreVideoplayDate;

  private LayoutStoreVideoplayViewDateBinding(@NonNull HorizontalScrollView rootView,
      @NonNull GridView gvStoreVideoplayDate, @NonNull LinearLayout llStoreVideoplayDate) {
    this.rootView = rootView;
    this.gvStoreVideoplayDate = gvStoreVideoplayDate;
    this.llStoreVideoplayDate = llStoreVideoplayDate;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreVideoplayViewDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreVideoplayViewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for layout params here. Attaching happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.layout_store_videoplay_view_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreVideoplayViewDateBinding bind(@NonNull View rootView) {
    int id;
    // The grid is checked before the linear layout, and id keeps the last id tried. For example,
    // if both are missing, the message names gv_store_videoplay_date.
    missingId: {
      id = R.id.gv_store_videoplay_date;
      // findChildViewById searches inside the scroll view's child subtree, so both ids may sit at
      // any depth below the root, but neither may be the root itself.
      GridView gvStoreVideoplayDate = ViewBindings.findChildViewById(rootView, id);
      if (gvStoreVideoplayDate == null) {
        break missingId;
      }

      id = R.id.ll_store_videoplay_date;
      LinearLayout llStoreVideoplayDate = ViewBindings.findChildViewById(rootView, id);
      if (llStoreVideoplayDate == null) {
        break missingId;
      }

      // The root must be a HorizontalScrollView. This cast runs only after both lookups succeed.
      return new LayoutStoreVideoplayViewDateBinding((HorizontalScrollView) rootView,
          gvStoreVideoplayDate, llStoreVideoplayDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
