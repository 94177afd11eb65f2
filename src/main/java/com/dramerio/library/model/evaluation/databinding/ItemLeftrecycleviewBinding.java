/*
 * Binds the item_leftrecycleview layout to typed fields. inflate builds the view tree, attaches it
 * to a parent on request, and passes the root to bind. bind finds two ImageViews and two TextViews
 * by id and stores them with the RelativeLayout root. The root is held twice, as rootView and as
 * layout_2, so getRoot() and layout_2 are the same object.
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

public final class ItemLeftrecycleviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconFilletCornerDown;

  @NonNull
  public final ImageView iconFilletCornerUp;

  /**
   * Not a separate child: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView tvname;

  @NonNull
  public final TextView tvnum;

  private ItemLeftrecycleviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconFilletCornerDown, @NonNull ImageView iconFilletCornerUp,
      @NonNull RelativeLayout layout2, @NonNull TextView tvname, @NonNull TextView tvnum) {
    this.rootView = rootView;
    this.iconFilletCornerDown = iconFilletCornerDown;
    this.iconFilletCornerUp = iconFilletCornerUp;
    this.layout_2 = layout2;
    this.tvname = tvname;
    this.tvnum = tvnum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftrecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftrecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A given parent only supplies layout parameters, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.item_leftrecycleview, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftrecycleviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Order is icon_fillet_corner_down, icon_fillet_corner_up, tvname, tvnum. The first null
      // stops the search and is the only id reported.
      id = R.id.icon_fillet_corner_down;
      ImageView iconFilletCornerDown = ViewBindings.findChildViewById(rootView, id);
      if (iconFilletCornerDown == null) {
        break missingId;
      }

      id = R.id.icon_fillet_corner_up;
      ImageView iconFilletCornerUp = ViewBindings.findChildViewById(rootView, id);
      if (iconFilletCornerUp == null) {
        break missingId;
      }

      // The root is taken directly and no id lookup is made, so this step can never trigger the
      // missing-view error. A root that is not a RelativeLayout throws ClassCastException here
      // instead.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.tvname;
      TextView tvname = ViewBindings.findChildViewById(rootView, id);
      if (tvname == null) {
        break missingId;
      }

      id = R.id.tvnum;
      TextView tvnum = ViewBindings.findChildViewById(rootView, id);
      if (tvnum == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and layout2 are the same instance.
      return new ItemLeftrecycleviewBinding((RelativeLayout) rootView, iconFilletCornerDown,
          iconFilletCornerUp, layout2, tvname, tvnum);
    }
    // id still holds the last failing lookup's resource id. It is never the root, because the root
    // was not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
