/*
 * Binds the QR-code share layout, exposing an ImageView, a LinearLayout and a TextView beneath a
 * RelativeLayout root. The inflate methods create the view tree, and bind resolves the three ids
 * in order. bind throws NullPointerException for the first one absent and otherwise builds the
 * binding. Because the constructor is private, every instance comes out of bind with all fields
 * set.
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

public final class ActivityQrcodeShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final LinearLayout laySn;

  @NonNull
  public final TextView tvDevicesn;

  private ActivityQrcodeShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCode, @NonNull LinearLayout laySn, @NonNull TextView tvDevicesn) {
    this.rootView = rootView;
    this.imgCode = imgCode;
    this.laySn = laySn;
    this.tvDevicesn = tvDevicesn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; adding it to parent is done
    // separately just below.
    View root = inflater.inflate(R.layout.activity_qrcode_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeShareBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Order of the three lookups: img_code, then lay_sn, then tv_devicesn. If more than one is
      // absent, the earliest in this order is the one reported.
      id = R.id.img_code;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.lay_sn;
      LinearLayout laySn = ViewBindings.findChildViewById(rootView, id);
      if (laySn == null) {
        break missingId;
      }

      id = R.id.tv_devicesn;
      TextView tvDevicesn = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new ActivityQrcodeShareBinding((RelativeLayout) rootView, imgCode, laySn, tvDevicesn);
    }
    // Only a break reaches here. getResourceName converts the failed id into its full
    // "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
