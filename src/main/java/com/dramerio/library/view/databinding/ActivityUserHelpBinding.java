/*
 * Binds the activity_user_help layout, whose only required child is a WebView. The inflate
 * overloads create the layout and hand its root to bind. bind finds the WebView by id and either
 * wraps it with the RelativeLayout root or throws a NullPointerException naming the missing id.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityUserHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView wvUserHelpView;

  private ActivityUserHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView wvUserHelpView) {
    this.rootView = rootView;
    this.wvUserHelpView = wvUserHelpView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the inflated root, not the parent, is returned and passed to
    // bind; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_user_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.wv_user_help_view;
      WebView wvUserHelpView = ViewBindings.findChildViewById(rootView, id);
      if (wvUserHelpView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast fails.
      return new ActivityUserHelpBinding((RelativeLayout) rootView, wvUserHelpView);
    }
    // Only reachable after the WebView lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
