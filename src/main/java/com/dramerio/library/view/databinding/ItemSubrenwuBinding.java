/*
 * Gives typed access to the views of the item_subrenwu layout: an arrow ImageView and three
 * TextViews under a RelativeLayout root. inflate builds the tree and delegates to bind, which
 * finds each child by id. If one is absent, bind throws a NullPointerException naming the first id
 * it could not find. layout_2 is the one field not looked up by id: bind fills it with the root
 * view itself, so layout_2 and getRoot() return the same object.
 */
package com.dramerio.library.view.databinding;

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

import com.dramerio.library.view.R;

public final class ItemSubrenwuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Same instance as rootView, so changes made through either reference affect the same view.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView tvFinishtime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZxr;

  private ItemSubrenwuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull RelativeLayout layout_2, @NonNull TextView tvFinishtime, @NonNull TextView tvTitle,
      @NonNull TextView tvZxr) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.layout_2 = layout_2;
    this.tvFinishtime = tvFinishtime;
    this.tvTitle = tvTitle;
    this.tvZxr = tvZxr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubrenwuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root stays detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubrenwuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs to cast
    // and search.
    View root = inflater.inflate(R.layout.item_subrenwu, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubrenwuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // No lookup happens here, so this step can never take the missing-id path. It fails only by
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.tv_finishtime;
      TextView tvFinishtime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishtime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zxr;
      TextView tvZxr = ViewBindings.findChildViewById(rootView, id);
      if (tvZxr == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layout2.
      return new ItemSubrenwuBinding((RelativeLayout) rootView, imgArrow, layout2, tvFinishtime,
          tvTitle, tvZxr);
    }
    // id holds the last id assigned, which is the lookup that failed; the root cast above never
    // changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
