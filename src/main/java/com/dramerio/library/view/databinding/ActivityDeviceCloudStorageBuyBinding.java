/*
 * Binds the activity_device_cloud_storage_buy layout, looking up the same three IDs (btn_sure,
 * et_url, wv_view) as the binding for activity_device_cloud_storage, but inside this layout.
 * inflate creates the tree and passes it to bind, which resolves each child in order and throws a
 * NullPointerException naming the first missing one. The two bindings are separate types, so
 * neither can be bound to the other's inflated tree through inflate.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityDeviceCloudStorageBuyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final WebView wvView;

  private ActivityDeviceCloudStorageBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSure, @NonNull EditText etUrl, @NonNull WebView wvView) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etUrl = etUrl;
    this.wvView = wvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceCloudStorageBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form; root layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceCloudStorageBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the RelativeLayout root is returned rather than the parent;
    // attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.activity_device_cloud_storage_buy, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceCloudStorageBuyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss, so a tree lacking both the button and the WebView reports
    // only btn_sure.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.wv_view;
      WebView wvView = ViewBindings.findChildViewById(rootView, id);
      if (wvView == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root element; any other type fails with a
      // ClassCastException.
      return new ActivityDeviceCloudStorageBuyBinding((RelativeLayout) rootView, btnSure, etUrl,
          wvView);
    }
    // Maps the failing numeric id to its resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
