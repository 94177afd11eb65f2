/*
 * Holds typed references to the fragment_device_connect layout, two text views and a button under
 * a RelativeLayout root. inflate builds the tree and passes it to bind. bind looks up btn_gotowf,
 * btn_next and wifihotname in that order and throws at the first one that is absent, naming it.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentDeviceConnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGotowf;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView wifihotname;

  private FragmentDeviceConnectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnGotowf, @NonNull Button btnNext, @NonNull TextView wifihotname) {
    this.rootView = rootView;
    this.btnGotowf = btnGotowf;
    this.btnNext = btnNext;
    this.wifihotname = wifihotname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root rather than parent, which would be
    // returned if it were true.
    View root = inflater.inflate(R.layout.fragment_device_connect, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      // Example: if btn_gotowf is found but btn_next is not, id is R.id.btn_next at the break and
      // wifihotname is never searched.
      id = R.id.btn_gotowf;
      TextView btnGotowf = ViewBindings.findChildViewById(rootView, id);
      if (btnGotowf == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.wifihotname;
      TextView wifihotname = ViewBindings.findChildViewById(rootView, id);
      if (wifihotname == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentDeviceConnectBinding((RelativeLayout) rootView, btnGotowf, btnNext,
          wifihotname);
    }
    // Turns the integer id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
