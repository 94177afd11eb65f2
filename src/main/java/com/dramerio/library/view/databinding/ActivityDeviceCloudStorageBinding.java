/*
 * Binds the activity_device_cloud_storage layout, whose RelativeLayout root holds a Button under
 * btn_sure, an EditText under et_url and a WebView under wv_view. Both inflate overloads end in
 * bind, which finds the three children in that order and either builds the binding or throws a
 * NullPointerException with the name of the first ID it could not find.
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

public final class ActivityDeviceCloudStorageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final WebView wvView;

  private ActivityDeviceCloudStorageBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityDeviceCloudStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the XML root are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceCloudStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attach stays false so the return value is
    // the RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_device_cloud_storage, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceCloudStorageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the child that failed: btn_sure
    // first, then et_url, then wv_view.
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

      // The root element must be a RelativeLayout or this cast throws a ClassCastException.
      return new ActivityDeviceCloudStorageBinding((RelativeLayout) rootView, btnSure, etUrl,
          wvView);
    }
    // getResourceName converts the failing id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
