/*
 * Binds the itemview_renxingshuxing2 layout: a LinearLayout root that also serves as contentLl,
 * with an image and a time text view inside it. The inflate overloads build the tree and call
 * bind. bind casts the root, then looks up jiance_iv and jiance_time_tv, and either returns a full
 * binding or throws naming the first missing id.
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

public final class ItemviewRenxingshuxing2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ImageView jianceIv;

  @NonNull
  public final TextView jianceTimeTv;

  private ItemviewRenxingshuxing2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull ImageView jianceIv,
      @NonNull TextView jianceTimeTv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.jianceIv = jianceIv;
    this.jianceTimeTv = jianceTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewRenxingshuxing2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewRenxingshuxing2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_renxingshuxing2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewRenxingshuxing2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any id is stored, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked. id is assigned before every break, which
      // keeps the error path below valid.
      LinearLayout contentLl = (LinearLayout) rootView;

      id = R.id.jiance_iv;
      ImageView jianceIv = ViewBindings.findChildViewById(rootView, id);
      if (jianceIv == null) {
        break missingId;
      }

      // This lookup is reached only after jiance_iv was found. If it fails, id holds
      // R.id.jiance_time_tv at the break.
      id = R.id.jiance_time_tv;
      TextView jianceTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (jianceTimeTv == null) {
        break missingId;
      }

      return new ItemviewRenxingshuxing2Binding((LinearLayout) rootView, contentLl, jianceIv,
          jianceTimeTv);
    }
    // This is reached only from a break, so id always holds one of the two child ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
