/*
 * Binds the item_choujian_edit_fujianbiaoti resource to typed references. contentLl is the
 * LinearLayout root itself, fileRecycleview is a MaxRecyclerView from the model view package, and
 * fjbt and fjbt_star are TextViews. inflate inflates the layout and calls bind. bind takes the
 * root as contentLl and then looks up the remaining three children by id. Because contentLl and
 * the root are the same view, changes through contentLl also affect what getRoot returns.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.view.MaxRecyclerView;

public final class ItemChoujianEditFujianbiaotiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * The list view is only referenced here; its adapter and contents are set by the code that owns
   * this binding.
   */
  @NonNull
  public final MaxRecyclerView fileRecycleview;

  @NonNull
  public final TextView fjbt;

  @NonNull
  public final TextView fjbtStar;

  private ItemChoujianEditFujianbiaotiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull MaxRecyclerView fileRecycleview,
      @NonNull TextView fjbt, @NonNull TextView fjbtStar) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.fileRecycleview = fileRecycleview;
    this.fjbt = fjbt;
    this.fjbtStar = fjbtStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoujianEditFujianbiaotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoujianEditFujianbiaotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent then adds the root by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choujian_edit_fujianbiaoti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoujianEditFujianbiaotiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // contentLl is the root itself rather than a looked-up child, so it can never be missing and
      // needs no id. This cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout contentLl = (LinearLayout) rootView;

      // fileRecycleview is the first real lookup, so it is the name reported when every child is
      // absent.
      id = R.id.fileRecycleview;
      MaxRecyclerView fileRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (fileRecycleview == null) {
        break missingId;
      }

      id = R.id.fjbt;
      TextView fjbt = ViewBindings.findChildViewById(rootView, id);
      if (fjbt == null) {
        break missingId;
      }

      id = R.id.fjbt_star;
      TextView fjbtStar = ViewBindings.findChildViewById(rootView, id);
      if (fjbtStar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLl, so both fields refer to
      // the same LinearLayout.
      return new ItemChoujianEditFujianbiaotiBinding((LinearLayout) rootView, contentLl,
          fileRecycleview, fjbt, fjbtStar);
    }
    // A break from any of the three lookups lands here. For example, a missing fjbt_star gives id
    // R.id.fjbt_star and a message ending in its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
