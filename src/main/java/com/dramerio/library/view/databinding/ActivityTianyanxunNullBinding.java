/*
 * Binds activity_tianyanxun_null, a LinearLayout root with an ImageView and a TextView, to two
 * public fields. inflate creates the tree and calls bind, which finds both views and builds the
 * binding, or throws naming the absent one.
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

public final class ActivityTianyanxunNullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNone;

  @NonNull
  public final TextView tvClick;

  private ActivityTianyanxunNullBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNone,
      @NonNull TextView tvClick) {
    this.rootView = rootView;
    this.ivNone = ivNone;
    this.tvClick = tvClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTianyanxunNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTianyanxunNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is handled by addView below instead of by the inflater, so a true value
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tianyanxun_null, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTianyanxunNullBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // iv_none is checked before tv_click; when both are absent the exception names iv_none.
      id = R.id.iv_none;
      ImageView ivNone = ViewBindings.findChildViewById(rootView, id);
      if (ivNone == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout's root to be a LinearLayout.
      return new ActivityTianyanxunNullBinding((LinearLayout) rootView, ivNone, tvClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name of the id held at the break, not from the raw
    // integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
