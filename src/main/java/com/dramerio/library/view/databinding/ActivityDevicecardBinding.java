/*
 * Holds typed references to five child views of the activity_devicecard layout, whose root must be
 * a RelativeLayout. inflate builds the view tree and passes its root to bind. bind looks up each
 * required child by ID in a fixed order and builds the binding only when every lookup succeeds;
 * otherwise it throws. All fields are final and set once in the private constructor, so a binding
 * always reflects the tree it came from.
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

public final class ActivityDevicecardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final LinearLayout laySn;

  @NonNull
  public final TextView tvDevicesn;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  private ActivityDevicecardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCode,
      @NonNull LinearLayout laySn, @NonNull TextView tvDevicesn, @NonNull TextView tvInfo1,
      @NonNull TextView tvInfo2) {
    this.rootView = rootView;
    this.imgCode = imgCode;
    this.laySn = laySn;
    this.tvDevicesn = tvDevicesn;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even with a parent, lets the parent supply layout params while the
    // inflater returns the inflated root rather than the parent. Attaching is then done by hand,
    // so a true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_devicecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicecardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      id = R.id.tv_info1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      return new ActivityDevicecardBinding((RelativeLayout) rootView, imgCode, laySn, tvDevicesn,
          tvInfo1, tvInfo2);
    }
    // id still holds the first ID whose lookup failed: if img_code is found but lay_sn is not, the
    // message names lay_sn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
