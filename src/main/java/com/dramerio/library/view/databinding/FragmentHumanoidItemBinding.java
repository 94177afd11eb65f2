/*
 * Binds the fragment_humanoid_item layout: bind finds one ImageView by id beneath the LinearLayout
 * root and exposes the root a second time as itemlayout. inflate builds the tree and passes it to
 * bind, which throws with the resource name if the image is absent.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentHumanoidItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ItemImage;

  @NonNull
  public final LinearLayout itemlayout;

  private FragmentHumanoidItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ItemImage,
      @NonNull LinearLayout itemlayout) {
    this.rootView = rootView;
    this.ItemImage = ItemImage;
    this.itemlayout = itemlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHumanoidItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHumanoidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_humanoid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHumanoidItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ItemImage;
      // findChildViewById looks only beneath rootView, which is why the root itself is taken by a
      // cast below rather than by a lookup.
      ImageView ItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ItemImage == null) {
        break missingId;
      }

      // The root layout itself is the item layout.
      LinearLayout itemlayout = (LinearLayout) rootView;

      // itemlayout and rootView are the same object, so getRoot and itemlayout give one view; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentHumanoidItemBinding((LinearLayout) rootView, ItemImage, itemlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
