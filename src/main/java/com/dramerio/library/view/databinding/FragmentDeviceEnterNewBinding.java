/*
 * Binds fragment_device_enter_new, exposing a nested RelativeLayout and seven text views under a
 * RelativeLayout root as typed final fields. Both inflate overloads inflate that layout and pass
 * the root to bind. bind checks eight ids in a fixed sequence and calls the private constructor
 * only when every one resolves. Callers get either a binding with all eight references non-null or
 * a NullPointerException naming the first absent id, never a partial binding.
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

public final class FragmentDeviceEnterNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested container found by id like the text views; it is distinct from rootView, which is the
   * root itself.
   */
  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView tvDeviceEnterAudio;

  @NonNull
  public final TextView tvDeviceEnterBtbeacon;

  @NonNull
  public final TextView tvDeviceEnterInfoNote;

  @NonNull
  public final TextView tvDeviceEnterInfoTitle;

  @NonNull
  public final TextView tvDeviceEnterIpc;

  @NonNull
  public final TextView tvDeviceEnterNvr;

  @NonNull
  public final TextView tvDeviceEnterPhone;

  /**
   * Nine parameters, one per field, in the same order as the lookups in bind.
   */
  private FragmentDeviceEnterNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView tvDeviceEnterAudio,
      @NonNull TextView tvDeviceEnterBtbeacon, @NonNull TextView tvDeviceEnterInfoNote,
      @NonNull TextView tvDeviceEnterInfoTitle, @NonNull TextView tvDeviceEnterIpc,
      @NonNull TextView tvDeviceEnterNvr, @NonNull TextView tvDeviceEnterPhone) {
    this.rootView = rootView;
    this.relativeLayout2 = relativeLayout2;
    this.tvDeviceEnterAudio = tvDeviceEnterAudio;
    this.tvDeviceEnterBtbeacon = tvDeviceEnterBtbeacon;
    this.tvDeviceEnterInfoNote = tvDeviceEnterInfoNote;
    this.tvDeviceEnterInfoTitle = tvDeviceEnterInfoTitle;
    this.tvDeviceEnterIpc = tvDeviceEnterIpc;
    this.tvDeviceEnterNvr = tvDeviceEnterNvr;
    this.tvDeviceEnterPhone = tvDeviceEnterPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceEnterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegating with a null parent means no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceEnterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is a separate addView, so bind always gets the inflated
    // root, not the parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_enter_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceEnterNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // relativeLayout2 is checked first, so a layout missing it reports that id even if text
      // views are missing too.
      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_device_enter_audio;
      TextView tvDeviceEnterAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceEnterAudio == null) {
        break missingId;
      }

      id = R.id.tv_device_enter_btbeacon;
      TextView tvDeviceEnterBtbeacon = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceEnterBtbeacon == null) {
        break missingId;
      }

      id = R.id.tv_device_enter_info_note;
      TextView tvDeviceEnterInfoNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceEnterInfoNote == null) {
        break missingId;
      }

      id = R.id.tv_device_enter_info_title;
      TextView tvDeviceEnterInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceEnterInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_enter_ipc;
      TextView tvDeviceEnterIpc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceEnterIpc == null) {
        break missingId;
      }

      id = R.id.tv_device_enter_nvr;
      TextView tvDeviceEnterNvr = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceEnterNvr == null) {
        break missingId;
      }

      // Eighth and last check; passing it means all required children were found.
      id = R.id.tv_device_enter_phone;
      TextView tvDeviceEnterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceEnterPhone == null) {
        break missingId;
      }

      // The cast is made only here, after all lookups, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view error.
      return new FragmentDeviceEnterNewBinding((RelativeLayout) rootView, relativeLayout2,
          tvDeviceEnterAudio, tvDeviceEnterBtbeacon, tvDeviceEnterInfoNote, tvDeviceEnterInfoTitle,
          tvDeviceEnterIpc, tvDeviceEnterNvr, tvDeviceEnterPhone);
    }
    // Uses the id left by the failed lookup; getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
