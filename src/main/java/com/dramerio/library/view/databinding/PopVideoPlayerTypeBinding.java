/*
 * Binds a small popup layout with a RelativeLayout root and one text view. Both inflate overloads
 * end in bind, which finds the text view among the root's descendants. If the text view is absent,
 * bind throws a NullPointerException with its resource name; otherwise it returns a holder of the
 * two references.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class PopVideoPlayerTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * Private, so the text view field always holds the view bind found and is never null.
   */
  private PopVideoPlayerTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVideoPlayerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVideoPlayerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root rather than parent; parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.pop_video_player_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVideoPlayerTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is some other view type.
      return new PopVideoPlayerTypeBinding((RelativeLayout) rootView, cancelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
