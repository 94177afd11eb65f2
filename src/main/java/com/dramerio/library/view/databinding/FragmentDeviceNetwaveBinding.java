/*
 * Binds the fragment_device_netwave layout to an object of eleven typed child views under a
 * RelativeLayout root, including a WaveView from the view package. Callers get an instance from an
 * inflate overload, which creates the tree and calls bind, or call bind directly on a root they
 * already hold. bind looks up every child in field order and constructs the binding only when none
 * is missing, so all fields are non-null afterward. A missing child raises an exception naming the
 * first id not found.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.view.view.WaveView;

public final class FragmentDeviceNetwaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioDeviceImg;

  @NonNull
  public final TextView audioDeviceTip;

  @NonNull
  public final Button btnDeviceNetworkWave;

  @NonNull
  public final ImageView centerWaveImg;

  @NonNull
  public final TextView deviceTip1;

  /**
   * Typed as the WaveView class, so callers can use its own methods without casting.
   */
  @NonNull
  public final WaveView mycircleview;

  @NonNull
  public final RelativeLayout relSendSound;

  @NonNull
  public final TextView tvDeviceEnterWave;

  @NonNull
  public final TextView tvNoHear;

  @NonNull
  public final TextView tvSendSound;

  @NonNull
  public final ImageView waveImg;

  /**
   * Reachable only through bind, which supplies views it has already found under rootView.
   */
  private FragmentDeviceNetwaveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioDeviceImg, @NonNull TextView audioDeviceTip,
      @NonNull Button btnDeviceNetworkWave, @NonNull ImageView centerWaveImg,
      @NonNull TextView deviceTip1, @NonNull WaveView mycircleview,
      @NonNull RelativeLayout relSendSound, @NonNull TextView tvDeviceEnterWave,
      @NonNull TextView tvNoHear, @NonNull TextView tvSendSound, @NonNull ImageView waveImg) {
    this.rootView = rootView;
    this.audioDeviceImg = audioDeviceImg;
    this.audioDeviceTip = audioDeviceTip;
    this.btnDeviceNetworkWave = btnDeviceNetworkWave;
    this.centerWaveImg = centerWaveImg;
    this.deviceTip1 = deviceTip1;
    this.mycircleview = mycircleview;
    this.relSendSound = relSendSound;
    this.tvDeviceEnterWave = tvDeviceEnterWave;
    this.tvNoHear = tvNoHear;
    this.tvSendSound = tvSendSound;
    this.waveImg = waveImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceNetwaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceNetwaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build the root's layout params. Attaching
    // stays manual below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_netwave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceNetwaveBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    // Each break leaves id set to the lookup that just failed, so the error path after the block
    // can report it.
    missingId: {
      id = R.id.audio_device_img;
      ImageView audioDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (audioDeviceImg == null) {
        break missingId;
      }

      id = R.id.audio_device_tip;
      TextView audioDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (audioDeviceTip == null) {
        break missingId;
      }

      id = R.id.btn_device_network_wave;
      Button btnDeviceNetworkWave = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceNetworkWave == null) {
        break missingId;
      }

      id = R.id.center_wave_img;
      ImageView centerWaveImg = ViewBindings.findChildViewById(rootView, id);
      if (centerWaveImg == null) {
        break missingId;
      }

      id = R.id.device_tip1;
      TextView deviceTip1 = ViewBindings.findChildViewById(rootView, id);
      if (deviceTip1 == null) {
        break missingId;
      }

      id = R.id.mycircleview;
      // The lookup's result type comes from this declaration. A view under mycircleview that is
      // not a WaveView causes ClassCastException on assignment rather than a null result.
      WaveView mycircleview = ViewBindings.findChildViewById(rootView, id);
      if (mycircleview == null) {
        break missingId;
      }

      id = R.id.rel_send_sound;
      RelativeLayout relSendSound = ViewBindings.findChildViewById(rootView, id);
      if (relSendSound == null) {
        break missingId;
      }

      id = R.id.tv_device_enter_wave;
      TextView tvDeviceEnterWave = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceEnterWave == null) {
        break missingId;
      }

      id = R.id.tv_no_hear;
      TextView tvNoHear = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHear == null) {
        break missingId;
      }

      id = R.id.tv_send_sound;
      TextView tvSendSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSound == null) {
        break missingId;
      }

      id = R.id.wave_img;
      ImageView waveImg = ViewBindings.findChildViewById(rootView, id);
      if (waveImg == null) {
        break missingId;
      }

      // All eleven lookups succeeded if control gets here. The root must be a RelativeLayout for
      // this cast and for getRoot's return type.
      return new FragmentDeviceNetwaveBinding((RelativeLayout) rootView, audioDeviceImg,
          audioDeviceTip, btnDeviceNetworkWave, centerWaveImg, deviceTip1, mycircleview,
          relSendSound, tvDeviceEnterWave, tvNoHear, tvSendSound, waveImg);
    }
    // For example, if every child but tv_no_hear is found, id is R.id.tv_no_hear, and the message
    // ends with that entry's resource name. Children after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
