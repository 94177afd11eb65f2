/*
 * Binds a search result row whose LinearLayout root must contain three ImageViews and a
 * tvStoreName TextView. bind checks the three image ids, then takes the root itself as the root
 * field, then checks the text view. It either returns a binding with all of them or throws naming
 * the first missing id.
 */
package com.dramerio.library.view.databinding;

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

import com.dramerio.library.view.R;

public final class StorenamebysearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemviewStoreAllListCollect;

  @NonNull
  public final ImageView ivItemviewStoreAllListPhone;

  @NonNull
  public final ImageView ivItemviewStoreAllListPlayer;

  /**
   * Holds the same object as rootView, exposed as a public field in addition to getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvStoreName;

  private StorenamebysearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemviewStoreAllListCollect,
      @NonNull ImageView ivItemviewStoreAllListPhone,
      @NonNull ImageView ivItemviewStoreAllListPlayer, @NonNull LinearLayout root,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivItemviewStoreAllListCollect = ivItemviewStoreAllListCollect;
    this.ivItemviewStoreAllListPhone = ivItemviewStoreAllListPhone;
    this.ivItemviewStoreAllListPlayer = ivItemviewStoreAllListPlayer;
    this.root = root;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorenamebysearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; with attachToParent true the root is
   * added to parent here, which needs a non-null parent.
   */
  @NonNull
  public static StorenamebysearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storenamebysearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorenamebysearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_itemview_store_all_list_collect;
      ImageView ivItemviewStoreAllListCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemviewStoreAllListCollect == null) {
        break missingId;
      }

      id = R.id.iv_itemview_store_all_list_phone;
      ImageView ivItemviewStoreAllListPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivItemviewStoreAllListPhone == null) {
        break missingId;
      }

      id = R.id.iv_itemview_store_all_list_player;
      ImageView ivItemviewStoreAllListPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivItemviewStoreAllListPlayer == null) {
        break missingId;
      }

      // The root field needs no lookup, since it is rootView itself. id is left at the player
      // icon's id, but no break follows before the next assignment, so the messages stay accurate.
      // This cast runs before tvStoreName is checked, so a root that is not a LinearLayout throws
      // ClassCastException even when tvStoreName is also missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new StorenamebysearchBinding((LinearLayout) rootView, ivItemviewStoreAllListCollect,
          ivItemviewStoreAllListPhone, ivItemviewStoreAllListPlayer, root, tvStoreName);
    }
    // id here names the lookup that broke out, for example iv_itemview_store_all_list_phone when
    // only that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
