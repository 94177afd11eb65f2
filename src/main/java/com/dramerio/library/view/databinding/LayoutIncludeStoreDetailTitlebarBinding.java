/*
 * Wraps a title bar view tree whose root is a RelativeLayout and holds direct references to its
 * back image, its more image and its name text. Callers either use inflate, which builds the tree
 * from the layout resource and hands it to bind, or call bind on a tree they already have. Bind is
 * the only caller of the private constructor and checks every required child first, so the public
 * fields are never null once an instance exists.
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

public final class LayoutIncludeStoreDetailTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCommonTitlebarBack;

  @NonNull
  public final ImageView ivCommonTitlebarMore;

  @NonNull
  public final TextView tvCommonTitlebarName;

  private LayoutIncludeStoreDetailTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCommonTitlebarBack, @NonNull ImageView ivCommonTitlebarMore,
      @NonNull TextView tvCommonTitlebarName) {
    this.rootView = rootView;
    this.ivCommonTitlebarBack = ivCommonTitlebarBack;
    this.ivCommonTitlebarMore = ivCommonTitlebarMore;
    this.tvCommonTitlebarName = tvCommonTitlebarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeStoreDetailTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeStoreDetailTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved against it; attaching happens in
    // the addView step below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_include_store_detail_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeStoreDetailTitlebarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so after an early break id still names the
    // absent child; a missing more image leaves id at R.id.iv_common_titlebar_more.
    missingId: {
      id = R.id.iv_common_titlebar_back;
      ImageView ivCommonTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonTitlebarBack == null) {
        break missingId;
      }

      id = R.id.iv_common_titlebar_more;
      ImageView ivCommonTitlebarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonTitlebarMore == null) {
        break missingId;
      }

      id = R.id.tv_common_titlebar_name;
      TextView tvCommonTitlebarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitlebarName == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a RelativeLayout fails with ClassCastException
      // instead of the missing-view error.
      return new LayoutIncludeStoreDetailTitlebarBinding((RelativeLayout) rootView,
          ivCommonTitlebarBack, ivCommonTitlebarMore, tvCommonTitlebarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
