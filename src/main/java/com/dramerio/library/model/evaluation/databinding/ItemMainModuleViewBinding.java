/*
 * Binds the item_main_module_view layout to typed fields. inflate builds the view tree, attaches
 * it to a parent on request, and hands the root to bind. bind finds an ImageView, a GifImageView
 * from the pl.droidsonroids.gif library, a nested RelativeLayout and a TextView by id, and stores
 * them with the RelativeLayout root. The root is exposed twice, via getRoot and layout_2, as the
 * same object.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemMainModuleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final GifImageView imgRightTop;

  /**
   * Holds the root view itself, not a child, and is always identical to getRoot().
   */
  @NonNull
  public final RelativeLayout layout_2;

  /**
   * A child RelativeLayout found by id, distinct from the root.
   */
  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView tvName;

  private ItemMainModuleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIcon, @NonNull GifImageView imgRightTop, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout relTop, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgRightTop = imgRightTop;
    this.layout_2 = layout2;
    this.relTop = relTop;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainModuleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainModuleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only supplies layout parameters, and adding happens
    // below.
    View root = inflater.inflate(R.layout.item_main_module_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainModuleViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_right_top;
      // The assignment casts to GifImageView, so a plain ImageView under img_right_top throws
      // ClassCastException rather than the missing-view error.
      GifImageView imgRightTop = ViewBindings.findChildViewById(rootView, id);
      if (imgRightTop == null) {
        break missingId;
      }

      // Taken from the root without a lookup. A non-RelativeLayout root fails here with
      // ClassCastException, before rel_top and tv_name are checked.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMainModuleViewBinding((RelativeLayout) rootView, imgIcon, imgRightTop,
          layout2, relTop, tvName);
    }
    // id holds the failing lookup's id. For example, if only tv_name is absent, the message ends
    // with tv_name's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
