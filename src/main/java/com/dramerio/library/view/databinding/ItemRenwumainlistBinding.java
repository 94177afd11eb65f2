/*
 * Gives typed access to the item_renwumainlist layout: a RelativeLayout root with an ImageView,
 * five LinearLayouts and eleven TextViews, plus a second reference to the root itself. bind looks
 * up seventeen child ids in a fixed order and aborts with the first missing one. Once all are
 * found, it passes them with the root to the private constructor. Both inflate overloads inflate
 * the layout and then call bind, so fields are only ever set after a complete, successful lookup.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemRenwumainlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagemenu;

  @NonNull
  public final LinearLayout layStorename;

  @NonNull
  public final LinearLayout laySxtime;

  @NonNull
  public final LinearLayout layTime;

  @NonNull
  public final LinearLayout layZhixingjinduMendian;

  @NonNull
  public final LinearLayout layZxrname;

  /**
   * Refers to the same RelativeLayout object that getRoot returns, not to a separate child; bind
   * sets it from the root without any id lookup.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStorename;

  @NonNull
  public final TextView tvSxtime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvZhixingjindu;

  @NonNull
  public final TextView tvZhixingmendian;

  @NonNull
  public final TextView tvZhixingmendianLeft;

  @NonNull
  public final TextView tvZhixingren;

  @NonNull
  public final TextView tvZhixingrenLeft;

  @NonNull
  public final TextView tvZxrname;

  /**
   * The parameter layout2 is stored in the field layout_2; every other parameter keeps its field's
   * name.
   */
  private ItemRenwumainlistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagemenu,
      @NonNull LinearLayout layStorename, @NonNull LinearLayout laySxtime,
      @NonNull LinearLayout layTime, @NonNull LinearLayout layZhixingjinduMendian,
      @NonNull LinearLayout layZxrname, @NonNull RelativeLayout layout2, @NonNull TextView tvName,
      @NonNull TextView tvStorename, @NonNull TextView tvSxtime, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLeft, @NonNull TextView tvZhixingjindu,
      @NonNull TextView tvZhixingmendian, @NonNull TextView tvZhixingmendianLeft,
      @NonNull TextView tvZhixingren, @NonNull TextView tvZhixingrenLeft,
      @NonNull TextView tvZxrname) {
    this.rootView = rootView;
    this.imagemenu = imagemenu;
    this.layStorename = layStorename;
    this.laySxtime = laySxtime;
    this.layTime = layTime;
    this.layZhixingjinduMendian = layZhixingjinduMendian;
    this.layZxrname = layZxrname;
    this.layout_2 = layout2;
    this.tvName = tvName;
    this.tvStorename = tvStorename;
    this.tvSxtime = tvSxtime;
    this.tvTime = tvTime;
    this.tvTimeLeft = tvTimeLeft;
    this.tvZhixingjindu = tvZhixingjindu;
    this.tvZhixingmendian = tvZhixingmendian;
    this.tvZhixingmendianLeft = tvZhixingmendianLeft;
    this.tvZhixingren = tvZhixingren;
    this.tvZhixingrenLeft = tvZhixingrenLeft;
    this.tvZxrname = tvZxrname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenwumainlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached and without
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenwumainlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's RelativeLayout root, which bind
    // requires, and not the parent. The parent still supplies LayoutParams, and the later addView
    // attaches the root only if asked.
    View root = inflater.inflate(R.layout.item_renwumainlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenwumainlistBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // The six lookups before layout2, then the eleven after it, run strictly in source order. The
    // first null jumps past the constructor call and leaves id set to that view's id. For example,
    // if tv_time and tv_zxrname are both absent, tv_time is reached first, so the message names
    // tv_time.
    missingId: {
      id = R.id.imagemenu;
      ImageView imagemenu = ViewBindings.findChildViewById(rootView, id);
      if (imagemenu == null) {
        break missingId;
      }

      id = R.id.lay_storename;
      LinearLayout layStorename = ViewBindings.findChildViewById(rootView, id);
      if (layStorename == null) {
        break missingId;
      }

      id = R.id.lay_sxtime;
      LinearLayout laySxtime = ViewBindings.findChildViewById(rootView, id);
      if (laySxtime == null) {
        break missingId;
      }

      id = R.id.lay_time;
      LinearLayout layTime = ViewBindings.findChildViewById(rootView, id);
      if (layTime == null) {
        break missingId;
      }

      id = R.id.lay_zhixingjindu_mendian;
      LinearLayout layZhixingjinduMendian = ViewBindings.findChildViewById(rootView, id);
      if (layZhixingjinduMendian == null) {
        break missingId;
      }

      id = R.id.lay_zxrname;
      LinearLayout layZxrname = ViewBindings.findChildViewById(rootView, id);
      if (layZxrname == null) {
        break missingId;
      }

      // No lookup happens here: layout2 is the root cast to RelativeLayout, so this step can never
      // trigger the missing-view exception. A root of another type throws ClassCastException at
      // this point, before any tv_ id has been checked.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      // id is reassigned here. Until now it still held lay_zxrname, which is harmless because this
      // step never breaks out.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_storename;
      TextView tvStorename = ViewBindings.findChildViewById(rootView, id);
      if (tvStorename == null) {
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

      id = R.id.tv_time_left;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_zhixingjindu;
      TextView tvZhixingjindu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhixingjindu == null) {
        break missingId;
      }

      id = R.id.tv_zhixingmendian;
      TextView tvZhixingmendian = ViewBindings.findChildViewById(rootView, id);
      if (tvZhixingmendian == null) {
        break missingId;
      }

      id = R.id.tv_zhixingmendian_left;
      TextView tvZhixingmendianLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvZhixingmendianLeft == null) {
        break missingId;
      }

      id = R.id.tv_zhixingren;
      TextView tvZhixingren = ViewBindings.findChildViewById(rootView, id);
      if (tvZhixingren == null) {
        break missingId;
      }

      id = R.id.tv_zhixingren_left;
      TextView tvZhixingrenLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvZhixingrenLeft == null) {
        break missingId;
      }

      id = R.id.tv_zxrname;
      TextView tvZxrname = ViewBindings.findChildViewById(rootView, id);
      if (tvZxrname == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. Together with layout2, this passes the same
      // object to two constructor parameters.
      return new ItemRenwumainlistBinding((RelativeLayout) rootView, imagemenu, layStorename,
          laySxtime, layTime, layZhixingjinduMendian, layZxrname, layout2, tvName, tvStorename,
          tvSxtime, tvTime, tvTimeLeft, tvZhixingjindu, tvZhixingmendian, tvZhixingmendianLeft,
          tvZhixingren, tvZhixingrenLeft, tvZxrname);
    }
    // The id from the step that broke out is converted to a name such as
    // package:id/tv_zhixingren_left, so among the seventeen lookups the message shows which one
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
