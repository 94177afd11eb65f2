/*
 * Binds the item_choujian_edit_tupianbiaoti resource to typed references: the TextViews bttp and
 * bttp_star, an androidx RecyclerView named imageRecycleview, and contentLl, which is the
 * LinearLayout root itself. inflate inflates the layout and passes the root to bind. bind looks up
 * bttp and bttp_star, takes the root as contentLl, and then looks up imageRecycleview. It stops at
 * the first id it cannot find, so it never returns a half-bound result.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemChoujianEditTupianbiaotiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bttp;

  @NonNull
  public final TextView bttpStar;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * Only the view reference is held; the adapter and items are set by code outside this class.
   */
  @NonNull
  public final RecyclerView imageRecycleview;

  private ItemChoujianEditTupianbiaotiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bttp, @NonNull TextView bttpStar, @NonNull LinearLayout contentLl,
      @NonNull RecyclerView imageRecycleview) {
    this.rootView = rootView;
    this.bttp = bttp;
    this.bttpStar = bttpStar;
    this.contentLl = contentLl;
    this.imageRecycleview = imageRecycleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoujianEditTupianbiaotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoujianEditTupianbiaotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens below by hand when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_choujian_edit_tupianbiaoti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoujianEditTupianbiaotiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bttp;
      TextView bttp = ViewBindings.findChildViewById(rootView, id);
      if (bttp == null) {
        break missingId;
      }

      id = R.id.bttp_star;
      TextView bttpStar = ViewBindings.findChildViewById(rootView, id);
      if (bttpStar == null) {
        break missingId;
      }

      // contentLl is the root, cast without a lookup, so this step cannot fail by a missing id. At
      // this point id still holds R.id.bttp_star, but no break can follow this step.
      LinearLayout contentLl = (LinearLayout) rootView;

      // imageRecycleview is checked last, so it is reported only when both TextViews were found.
      id = R.id.imageRecycleview;
      RecyclerView imageRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycleview == null) {
        break missingId;
      }

      // rootView and contentLl are the same LinearLayout object.
      return new ItemChoujianEditTupianbiaotiBinding((LinearLayout) rootView, bttp, bttpStar,
          contentLl, imageRecycleview);
    }
    // Example: if bttp is missing, id is R.id.bttp and nothing after it is searched, so a missing
    // imageRecycleview in the same layout goes unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
