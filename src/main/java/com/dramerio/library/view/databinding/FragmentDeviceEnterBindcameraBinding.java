/*
 * Binds the fragment_device_enter_bindcamera layout, giving typed access to a Button, a
 * RecyclerView and a TextView under a RelativeLayout root. inflate builds the view tree and passes
 * it to bind. bind resolves the three children in order and throws on the first absent one, so a
 * returned binding always holds three non-null children.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentDeviceEnterBindcameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDeviceNext;

  /**
   * Held as the RecyclerView itself; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView cameradevicesRv;

  @NonNull
  public final TextView emptyTv;

  private FragmentDeviceEnterBindcameraBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDeviceNext, @NonNull RecyclerView cameradevicesRv,
      @NonNull TextView emptyTv) {
    this.rootView = rootView;
    this.btnDeviceNext = btnDeviceNext;
    this.cameradevicesRv = cameradevicesRv;
    this.emptyTv = emptyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceEnterBindcameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceEnterBindcameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_enter_bindcamera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceEnterBindcameraBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_device_next;
      Button btnDeviceNext = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceNext == null) {
        break missingId;
      }

      id = R.id.cameradevices_rv;
      RecyclerView cameradevicesRv = ViewBindings.findChildViewById(rootView, id);
      if (cameradevicesRv == null) {
        break missingId;
      }

      // Checked last, so a layout missing both btn_device_next and empty_tv reports only
      // btn_device_next.
      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      return new FragmentDeviceEnterBindcameraBinding((RelativeLayout) rootView, btnDeviceNext,
          cameradevicesRv, emptyTv);
    }
    // getResourceName resolves the int id back to its qualified resource name so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
