/*
 * Binds the register-protocol layout, whose only required child is a WebView under a
 * RelativeLayout root. inflate builds the layout and passes it to bind. bind either returns a
 * binding holding both views or throws a NullPointerException naming the missing id.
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

public final class ActivityRegisterProtocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The WebView found under register_clause_web. It is set only when that lookup returned
   * non-null.
   */
  @NonNull
  public final WebView registerClauseWeb;

  private ActivityRegisterProtocolBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView registerClauseWeb) {
    this.rootView = rootView;
    this.registerClauseWeb = registerClauseWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned and can be passed straight to
    // bind, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.activity_register_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterProtocolBinding bind(@NonNull View rootView) {
    // The lookup keeps its id so that a missing view can be reported.
    int id;
    missingId: {
      id = R.id.register_clause_web;
      WebView registerClauseWeb = ViewBindings.findChildViewById(rootView, id);
      if (registerClauseWeb == null) {
        break missingId;
      }

      // With a single lookup there is no ordering question. The only other failure here is
      // ClassCastException when the root is not a RelativeLayout.
      return new ActivityRegisterProtocolBinding((RelativeLayout) rootView, registerClauseWeb);
    }
    // id still equals register_clause_web, since it is the sole lookup. The message therefore
    // always names that resource when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
