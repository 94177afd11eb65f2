/*
 * Gives typed access to twelve child views of the item_xiang_mu_detail_layout layout, whose root
 * is a LinearLayout. The children are three LinearLayouts, a RelativeLayout, six TextViews, an
 * ImageView and a plain View. inflate creates the tree and hands it to bind, and bind can also
 * wrap an existing tree. bind looks up each child by id in a fixed order and constructs the object
 * only if all twelve are found. Otherwise it stops at the first one missing and throws a
 * NullPointerException naming that id.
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

public final class ItemXiangMuDetailLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as LinearLayout; bind requires the inflated root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardContent;

  @NonNull
  public final RelativeLayout cardRl;

  @NonNull
  public final TextView fenzu;

  @NonNull
  public final LinearLayout fenzuLl;

  @NonNull
  public final TextView fzrTv;

  @NonNull
  public final TextView jiedianName;

  /**
   * Declared as plain View, so the view with id shuxian can be of any class, and callers get only
   * View methods without casting.
   */
  @NonNull
  public final View shuxian;

  @NonNull
  public final LinearLayout sprLl;

  @NonNull
  public final TextView sprTv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView ztTv;

  /**
   * Arguments are positional. The six TextView parameters share a type, so swapping two of them
   * compiles but binds the wrong views.
   */
  private ItemXiangMuDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardContent, @NonNull RelativeLayout cardRl, @NonNull TextView fenzu,
      @NonNull LinearLayout fenzuLl, @NonNull TextView fzrTv, @NonNull TextView jiedianName,
      @NonNull View shuxian, @NonNull LinearLayout sprLl, @NonNull TextView sprTv,
      @NonNull ImageView statusIv, @NonNull TextView timeTv, @NonNull TextView ztTv) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.cardRl = cardRl;
    this.fenzu = fenzu;
    this.fenzuLl = fenzuLl;
    this.fzrTv = fzrTv;
    this.jiedianName = jiedianName;
    this.shuxian = shuxian;
    this.sprLl = sprLl;
    this.sprTv = sprTv;
    this.statusIv = statusIv;
    this.timeTv = timeTv;
    this.ztTv = ztTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXiangMuDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXiangMuDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root so bind searches it and not
    // the parent.
    View root = inflater.inflate(R.layout.item_xiang_mu_detail_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXiangMuDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in a fixed order, each setting id first. Only the first missing view is
    // reported. For example, if both fenzu and zt_tv are absent, the search stops at fenzu and
    // zt_tv is never checked.
    missingId: {
      id = R.id.card_content;
      LinearLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.card_rl;
      RelativeLayout cardRl = ViewBindings.findChildViewById(rootView, id);
      if (cardRl == null) {
        break missingId;
      }

      id = R.id.fenzu;
      TextView fenzu = ViewBindings.findChildViewById(rootView, id);
      if (fenzu == null) {
        break missingId;
      }

      id = R.id.fenzu_ll;
      LinearLayout fenzuLl = ViewBindings.findChildViewById(rootView, id);
      if (fenzuLl == null) {
        break missingId;
      }

      id = R.id.fzr_tv;
      TextView fzrTv = ViewBindings.findChildViewById(rootView, id);
      if (fzrTv == null) {
        break missingId;
      }

      id = R.id.jiedian_name;
      TextView jiedianName = ViewBindings.findChildViewById(rootView, id);
      if (jiedianName == null) {
        break missingId;
      }

      id = R.id.shuxian;
      // The result is assigned to a View, so no type constraint applies beyond being found.
      View shuxian = ViewBindings.findChildViewById(rootView, id);
      if (shuxian == null) {
        break missingId;
      }

      id = R.id.spr_ll;
      LinearLayout sprLl = ViewBindings.findChildViewById(rootView, id);
      if (sprLl == null) {
        break missingId;
      }

      id = R.id.spr_tv;
      TextView sprTv = ViewBindings.findChildViewById(rootView, id);
      if (sprTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      // The result is assigned to an ImageView, so a view with this id of an incompatible class
      // fails with ClassCastException rather than taking the missing-id path.
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.zt_tv;
      TextView ztTv = ViewBindings.findChildViewById(rootView, id);
      if (ztTv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemXiangMuDetailLayoutBinding((LinearLayout) rootView, cardContent, cardRl,
          fenzu, fenzuLl, fzrTv, jiedianName, shuxian, sprLl, sprTv, statusIv, timeTv, ztTv);
    }
    // id holds whichever of the twelve ids failed, resolved here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
