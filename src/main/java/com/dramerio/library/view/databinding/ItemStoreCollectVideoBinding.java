/*
 * Binds the item_store_collect_video layout: a LinearLayout root holding a RecyclerView named
 * cameraList, three ImageViews and the TextView tvStoreName. Both inflate overloads call bind on
 * the new root. bind finds the five children by ID in a fixed order and builds the immutable
 * holder, or throws a NullPointerException for the first child not found.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemStoreCollectVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView cameraList;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final TextView tvStoreName;

  private ItemStoreCollectVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cameraList, @NonNull ImageView ivCollect, @NonNull ImageView ivPhone,
      @NonNull ImageView ivPlayer, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.cameraList = cameraList;
    this.ivCollect = ivCollect;
    this.ivPhone = ivPhone;
    this.ivPlayer = ivPlayer;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreCollectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCollectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_store_collect_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCollectVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The ID being looked up is stored before each search so that, after a break, it identifies
    // the missing view. With cameraList absent, nothing else is searched and the message names
    // cameraList.
    missingId: {
      id = R.id.cameraList;
      RecyclerView cameraList = ViewBindings.findChildViewById(rootView, id);
      if (cameraList == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivPlayer;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root must be a LinearLayout.
      return new ItemStoreCollectVideoBinding((LinearLayout) rootView, cameraList, ivCollect,
          ivPhone, ivPlayer, tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
