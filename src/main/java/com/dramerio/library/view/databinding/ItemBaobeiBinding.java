/*
 * Binds the item_baobei layout, exposing the ImageView imagemenu and four TextViews as public
 * final fields, plus the root RelativeLayout through both getRoot and layout_2. Both inflate
 * overloads build the tree and pass it to bind. bind resolves the five children by id and
 * constructs the binding only when all are found, and otherwise throws a NullPointerException that
 * names the first missing id.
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

public final class ItemBaobeiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagemenu;

  /**
   * Not found by id: it is the root itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRolename;

  @NonNull
  public final TextView tvSxtime;

  @NonNull
  public final TextView tvTime;

  private ItemBaobeiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagemenu,
      @NonNull RelativeLayout layout2, @NonNull TextView tvName, @NonNull TextView tvRolename,
      @NonNull TextView tvSxtime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imagemenu = imagemenu;
    this.layout_2 = layout2;
    this.tvName = tvName;
    this.tvRolename = tvRolename;
    this.tvSxtime = tvSxtime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and stays detached.
   */
  @NonNull
  public static ItemBaobeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaobeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned, while a given parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_baobei, parent, false);
    // Attachment is done by this addView call, so true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaobeiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.imagemenu;
      ImageView imagemenu = ViewBindings.findChildViewById(rootView, id);
      if (imagemenu == null) {
        break missingId;
      }

      // The cast sits after the imagemenu lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any TextView is checked.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rolename;
      TextView tvRolename = ViewBindings.findChildViewById(rootView, id);
      if (tvRolename == null) {
        break missingId;
      }

      id = R.id.tv_sxtime;
      TextView tvSxtime = ViewBindings.findChildViewById(rootView, id);
      if (tvSxtime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemBaobeiBinding((RelativeLayout) rootView, imagemenu, layout2, tvName, tvRolename,
          tvSxtime, tvTime);
    }
    // If imagemenu, tv_name and tv_rolename are found but tv_sxtime is not, the message ends in
    // id/tv_sxtime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
