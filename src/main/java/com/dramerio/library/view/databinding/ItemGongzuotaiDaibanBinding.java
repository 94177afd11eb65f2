/*
 * Exposes item_gongzuotai_daiban through typed fields: a LinearLayout root with an ImageView and
 * three TextViews. The root is also exposed as layout_2. inflate creates the layout and passes it
 * to bind. bind looks up image_res, tv_num, tv_title and tv_unit in turn and throws on the first
 * one absent. Every field of a returned binding is therefore non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemGongzuotaiDaibanBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageRes;

  /**
   * Not a child; bind sets it to the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private ItemGongzuotaiDaibanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageRes, @NonNull LinearLayout layout_2, @NonNull TextView tvNum,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.imageRes = imageRes;
    this.layout_2 = layout_2;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGongzuotaiDaibanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGongzuotaiDaibanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached by hand below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gongzuotai_daiban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGongzuotaiDaibanBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // id is set before each lookup, and the error path after the block reads it.
    missingId: {
      id = R.id.image_res;
      ImageView imageRes = ViewBindings.findChildViewById(rootView, id);
      if (imageRes == null) {
        break missingId;
      }

      // Taken straight from the root, so it needs no null check and cannot cause a break. This
      // cast runs before tv_num is searched, so a non-LinearLayout root fails here with
      // ClassCastException.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // layout2 and the first argument are the same LinearLayout.
      return new ItemGongzuotaiDaibanBinding((LinearLayout) rootView, imageRes, layout2, tvNum,
          tvTitle, tvUnit);
    }
    // Reached only by a break, with id on the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
