/*
 * Binds the item_choujian_edit_riqibiaoti resource to typed references. The root is a
 * RelativeLayout and is also exposed as contentRl, and the TextViews rqbt, rqbt_star and rqbt_tv
 * are found below it by id. inflate inflates the layout and calls bind. bind resolves the three
 * children in order and throws on the first one that is absent. Because of the aliasing, contentRl
 * and getRoot return the same view.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemChoujianEditRiqibiaotiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final TextView rqbt;

  @NonNull
  public final TextView rqbtStar;

  @NonNull
  public final TextView rqbtTv;

  private ItemChoujianEditRiqibiaotiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRl, @NonNull TextView rqbt, @NonNull TextView rqbtStar,
      @NonNull TextView rqbtTv) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.rqbt = rqbt;
    this.rqbtStar = rqbtStar;
    this.rqbtTv = rqbtTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoujianEditRiqibiaotiBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoujianEditRiqibiaotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attaching off keeps the parent's layout params, while the
    // actual add waits for the flag. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_choujian_edit_riqibiaoti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoujianEditRiqibiaotiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // contentRl is the root itself, so this step has no lookup and cannot break out of the
      // block. The cast needs a RelativeLayout root.
      RelativeLayout contentRl = (RelativeLayout) rootView;

      id = R.id.rqbt;
      // ViewBindings.findChildViewById searches beneath rootView only, so an id set on the root
      // itself would not be found here.
      TextView rqbt = ViewBindings.findChildViewById(rootView, id);
      if (rqbt == null) {
        break missingId;
      }

      id = R.id.rqbt_star;
      TextView rqbtStar = ViewBindings.findChildViewById(rootView, id);
      if (rqbtStar == null) {
        break missingId;
      }

      id = R.id.rqbt_tv;
      TextView rqbtTv = ViewBindings.findChildViewById(rootView, id);
      if (rqbtTv == null) {
        break missingId;
      }

      // Both rootView and contentRl receive the same RelativeLayout.
      return new ItemChoujianEditRiqibiaotiBinding((RelativeLayout) rootView, contentRl, rqbt,
          rqbtStar, rqbtTv);
    }
    // Example: if rqbt is present but rqbt_star is not, the search stops at rqbt_star, id keeps
    // that value, and rqbt_tv is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
