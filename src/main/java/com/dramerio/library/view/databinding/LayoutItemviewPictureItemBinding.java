/*
 * Binds a RelativeLayout item to its single ZoomableImageView child, found by ID. inflate creates
 * the item and passes it to bind, adding it to a parent only when asked. bind returns a binding if
 * the child exists and otherwise throws an exception naming the missing ID. The binding keeps only
 * the two view references.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.ZoomableImageView;

public final class LayoutItemviewPictureItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZoomableImageView civPicture;

  private LayoutItemviewPictureItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ZoomableImageView civPicture) {
    this.rootView = rootView;
    this.civPicture = civPicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached item; getRoot() must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching follows as a separate explicit
    // step that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_itemview_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewPictureItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById returns whatever type the target variable declares, so a view of another
    // class under this ID surfaces as a cast failure rather than null.
    missingId: {
      id = R.id.civ_picture;
      ZoomableImageView civPicture = ViewBindings.findChildViewById(rootView, id);
      if (civPicture == null) {
        break missingId;
      }

      // Needs the civ_picture child to be found and the root to be a RelativeLayout; otherwise
      // this line is never reached or the cast throws.
      return new LayoutItemviewPictureItemBinding((RelativeLayout) rootView, civPicture);
    }
    // The integer ID becomes its resource name so the failure identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
