/*
 * Plays a tone on the music stream when the user taps send or "didn't hear it", shows the wave
 * circle and enables next; next moves DeviceEnterActivity to the join fragment. changedWaveView
 * resets the page to the send state and shows either the audio-device pictures or the wave
 * picture, based on the type in mIStoreChannel. One ToneGenerator is created on the first send,
 * reused by later sends, and released in onDestroy.
 */
package com.dramerio.view.fragment;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.View;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.view.activity.DeviceEnterActivity;

/**
 * Sound-wave setup: the phone sends the Wi-Fi by sound while the wave shows; once the device
 * says it heard it, the join step follows. "Didn't hear it" sends again.
 */
public class DeviceEnterNetWaveFragment extends BaseFragment implements View.OnClickListener {

    /**
     * This is the tone length in milliseconds passed to startTone: 1500 gives 1.5 seconds of sound
     * per send.
     */
    private static final int TONE_MS = 1500;

    /**
     * The generator stays null until the first send; onDestroy releases it only if it was created.
     */
    private ToneGenerator mToneGenerator;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_netwave;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        changedWaveView();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        v.findViewById(R.id.rel_send_sound).setOnClickListener(this);
        v.findViewById(R.id.tv_no_hear).setOnClickListener(this);
        v.findViewById(R.id.btn_device_network_wave).setOnClickListener(this);
    }

    /**
     * Back to the "send" state, with the pictures of the device kind.
     */
    public void changedWaveView() {
        boolean audio = DeviceEnterActivity.DEVICE_TYPE_AUDIO.equals(DeviceEnterActivity.mIStoreChannel.getDeviceType());
        v.findViewById(R.id.audio_device_img).setVisibility(audio ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.audio_device_tip).setVisibility(audio ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.wave_img).setVisibility(audio ? View.GONE : View.VISIBLE);
        v.findViewById(R.id.mycircleview).setVisibility(View.GONE);
        v.findViewById(R.id.rel_send_sound).setVisibility(View.VISIBLE);
        // Next stays disabled until a sound has been sent since the last reset, because sendSound
        // is the only method that enables it.
        v.findViewById(R.id.btn_device_network_wave).setEnabled(false);
    }

    private void sendSound() {
        if (mToneGenerator == null) {
            // The generator is created once at MAX_VOLUME on STREAM_MUSIC, so the media volume
            // setting controls how loud the tone is.
            mToneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }
        mToneGenerator.startTone(ToneGenerator.TONE_DTMF_0, TONE_MS);
        v.findViewById(R.id.mycircleview).setVisibility(View.VISIBLE);
        v.findViewById(R.id.btn_device_network_wave).setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // "Didn't hear it" does the same as the first send: it plays the tone again and keeps next
        // enabled.
        if (id == R.id.rel_send_sound || id == R.id.tv_no_hear) {
            sendSound();
        } else if (id == R.id.btn_device_network_wave) {
            ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_NETJOIN);
        }
    }

    @Override
    public void onDestroy() {
        if (mToneGenerator != null) {
            // This frees the generator's audio resources before the fragment is destroyed; it is
            // skipped when no sound was ever sent.
            mToneGenerator.release();
        }
        super.onDestroy();
    }
}
