/*
 * Binds the item_aivideo layout, a RelativeLayout root holding a Flowlayout, one ImageView and
 * eight TextViews, all exposed as public final fields. Both inflate overloads build the tree and
 * pass it to bind. bind finds those ten children by id and also stores the root a second time
 * under layout_2. It returns a binding only when every lookup succeeds, so no field is null;
 * otherwise it throws a NullPointerException that names the first absent id.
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
import com.dramerio.model.view.flowview.Flowlayout;

public final class ItemAivideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final Flowlayout attrLy;

  @NonNull
  public final TextView bagTv;

  @NonNull
  public final TextView deviceTv;

  @NonNull
  public final ImageView jianceIv;

  @NonNull
  public final TextView jianceTimeTv;

  /**
   * Not looked up by id: bind fills it with the root itself, so layout_2 and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView lcTv;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final TextView storeTv;

  @NonNull
  public final TextView ucTv;

  /**
   * Private, so instances come only from bind; the layout2 parameter is stored in the layout_2
   * field.
   */
  private ItemAivideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView ageTv,
      @NonNull Flowlayout attrLy, @NonNull TextView bagTv, @NonNull TextView deviceTv,
      @NonNull ImageView jianceIv, @NonNull TextView jianceTimeTv, @NonNull RelativeLayout layout2,
      @NonNull TextView lcTv, @NonNull TextView sexTv, @NonNull TextView storeTv,
      @NonNull TextView ucTv) {
    this.rootView = rootView;
    this.ageTv = ageTv;
    this.attrLy = attrLy;
    this.bagTv = bagTv;
    this.deviceTv = deviceTv;
    this.jianceIv = jianceIv;
    this.jianceTimeTv = jianceTimeTv;
    this.layout_2 = layout2;
    this.lcTv = lcTv;
    this.sexTv = sexTv;
    this.storeTv = storeTv;
    this.ucTv = ucTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static ItemAivideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAivideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back instead of the parent, while the
    // parent still supplies layout params when present.
    View root = inflater.inflate(R.layout.item_aivideo, parent, false);
    // The flag is honoured by this addView call, so true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAivideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.age_tv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.attr_ly;
      Flowlayout attrLy = ViewBindings.findChildViewById(rootView, id);
      if (attrLy == null) {
        break missingId;
      }

      id = R.id.bag_tv;
      TextView bagTv = ViewBindings.findChildViewById(rootView, id);
      if (bagTv == null) {
        break missingId;
      }

      id = R.id.device_tv;
      TextView deviceTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.jiance_iv;
      ImageView jianceIv = ViewBindings.findChildViewById(rootView, id);
      if (jianceIv == null) {
        break missingId;
      }

      id = R.id.jiance_time_tv;
      TextView jianceTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (jianceTimeTv == null) {
        break missingId;
      }

      // The root is cast here, between the jiance_time_tv and lc_tv lookups, so a root that is not
      // a RelativeLayout throws ClassCastException before lc_tv, sex_tv, store_tv and uc_tv are
      // checked.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.lc_tv;
      TextView lcTv = ViewBindings.findChildViewById(rootView, id);
      if (lcTv == null) {
        break missingId;
      }

      id = R.id.sex_tv;
      TextView sexTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTv == null) {
        break missingId;
      }

      id = R.id.store_tv;
      TextView storeTv = ViewBindings.findChildViewById(rootView, id);
      if (storeTv == null) {
        break missingId;
      }

      id = R.id.uc_tv;
      TextView ucTv = ViewBindings.findChildViewById(rootView, id);
      if (ucTv == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so the root object fills both rootView and
      // layout_2.
      return new ItemAivideoBinding((RelativeLayout) rootView, ageTv, attrLy, bagTv, deviceTv,
          jianceIv, jianceTimeTv, layout2, lcTv, sexTv, storeTv, ucTv);
    }
    // If every view up to store_tv is found but uc_tv is not, id still holds R.id.uc_tv and the
    // message ends in id/uc_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
