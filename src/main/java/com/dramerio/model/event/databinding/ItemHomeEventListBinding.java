/*
 * Holds typed references to the views of the item_home_event_list layout, whose root is a
 * ShadowContainer holding an image, three LinearLayouts and two TextViews. Both inflate overloads
 * build the tree and pass its root to bind. bind finds each child by id and only then calls the
 * private constructor, so a holder never exists with a view left unset. The fields are final, so
 * one holder keeps the same views for its whole life.
 */
package com.dramerio.model.event.databinding;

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

import com.dramerio.model.event.R;
import com.dramerio.model.view.shadowview.ShadowContainer;

public final class ItemHomeEventListBinding implements ViewBinding {
  @NonNull
  private final ShadowContainer rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final LinearLayout layHasneirong;

  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final LinearLayout layZanwuneirong;

  @NonNull
  public final TextView tvStorename;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that bind is the only way in, and bind calls it only after every lookup has
   * returned a view.
   */
  private ItemHomeEventListBinding(@NonNull ShadowContainer rootView, @NonNull ImageView imgPic,
      @NonNull LinearLayout layHasneirong, @NonNull LinearLayout layItem,
      @NonNull LinearLayout layZanwuneirong, @NonNull TextView tvStorename,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.layHasneirong = layHasneirong;
    this.layItem = layItem;
    this.layZanwuneirong = layZanwuneirong;
    this.tvStorename = tvStorename;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's container-dependent layout attributes are not turned into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because LayoutInflater returns the parent, not the new root, when it
    // attaches, and bind needs the layout's own root; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_home_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEventListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.lay_hasneirong;
      LinearLayout layHasneirong = ViewBindings.findChildViewById(rootView, id);
      if (layHasneirong == null) {
        break missingId;
      }

      id = R.id.lay_item;
      LinearLayout layItem = ViewBindings.findChildViewById(rootView, id);
      if (layItem == null) {
        break missingId;
      }

      id = R.id.lay_zanwuneirong;
      LinearLayout layZanwuneirong = ViewBindings.findChildViewById(rootView, id);
      if (layZanwuneirong == null) {
        break missingId;
      }

      id = R.id.tv_storename;
      TextView tvStorename = ViewBindings.findChildViewById(rootView, id);
      if (tvStorename == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShadowContainer.
      return new ItemHomeEventListBinding((ShadowContainer) rootView, imgPic, layHasneirong,
          layItem, layZanwuneirong, tvStorename, tvTime);
    }
    // Reached only through a break, so id is the first id not found: if img_pic exists but
    // lay_hasneirong does not, the message names lay_hasneirong.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
