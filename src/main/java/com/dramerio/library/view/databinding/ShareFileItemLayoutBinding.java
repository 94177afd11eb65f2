/*
 * Binds an icon image, an item LinearLayout and a name text view from the share_file_item_layout
 * resource to typed fields under a RelativeLayout root. inflate builds the tree and calls bind.
 * bind resolves each child by id and throws a NullPointerException naming the first missing id, so
 * a returned instance always has all three fields set.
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

public final class ShareFileItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView nameTv;

  private ShareFileItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconIv,
      @NonNull LinearLayout itemLl, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.itemLl = itemLl;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_file_item_layout, parent, false);
    // parent must be non-null when attachToParent is true. The view is added after inflation so
    // that the inflate call returns the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFileItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one throw site serve all lookups. A break leaves id at the failed
    // lookup, so if icon_iv and item_ll exist but name_tv does not, the message names name_tv.
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.item_ll;
      LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ShareFileItemLayoutBinding((RelativeLayout) rootView, iconIv, itemLl, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
