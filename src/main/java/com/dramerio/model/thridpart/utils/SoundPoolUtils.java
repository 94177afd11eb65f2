/*
 * Keeps one SoundPool of at most two streams and a map from the caller's keys to the pool's sound
 * ids. loadSound must come first for a key; playSound and unloadSound do nothing for a key that
 * was never loaded.
 */
package com.dramerio.model.thridpart.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Short sounds loaded under a key of the caller's choice and played by that key.
 */
public class SoundPoolUtils {

    private static SoundPoolUtils instance;
    private final SoundPool mSoundPool;
    private final SparseIntArray mSounds = new SparseIntArray();

    private SoundPoolUtils() {
        mSoundPool = new SoundPool.Builder().setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
                .build();
    }

    public static synchronized SoundPoolUtils getInstance() {
        if (instance == null) {
            instance = new SoundPoolUtils();
        }
        return instance;
    }

    public void loadSound(Context context, int key, int resId) {
        // Loading is asynchronous, so a play right after this may find the sample not ready.
        // Loading a key again replaces the id stored for it.
        mSounds.put(key, mSoundPool.load(context, resId, 1));
    }

    public void playSound(int key) {
        // 0 marks a missing key; SoundPool.load gives non-zero ids, so 0 never names a loaded
        // sound.
        int soundId = mSounds.get(key, 0);
        if (soundId != 0) {
            // Full volume on both channels, priority 1, no loop, normal rate.
            mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }

    public void unloadSound(int key) {
        int soundId = mSounds.get(key, 0);
        if (soundId != 0) {
            mSoundPool.unload(soundId);
            mSounds.delete(key);
        }
    }
}
