/*
 * Turns 16-bit audio samples into bytes in the device's native byte order, and computes a loudness
 * value in decibels from the samples' mean square.
 */
package com.dramerio.model.thridpart.utils;

import com.frame.lib.log.L;

import java.nio.ByteOrder;

public class DecibelsUtils {

    private static DecibelsUtils instance;

    private DecibelsUtils() {
        super();
    }

    public static DecibelsUtils getInstance() {
        if (null == instance) {
            instance = new DecibelsUtils();
        }
        return instance;
    }

    private boolean isBigEndian() {
        return ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    }

    /**
     * Writes each short as two bytes, low byte first on little-endian devices and high byte first
     * on big-endian ones. Each input element is shifted right by 8 in place, so the caller's array
     * holds the shifted values afterwards.
     */
    public byte[] short2byte(short[] _buffer) {
        byte[] buffer = new byte[_buffer.length * 2];

        for (int i = 0; i < _buffer.length; i++) {
            if (isBigEndian()) {
                buffer[2 * i + 1] = (byte) (_buffer[i] & 0xff);
                _buffer[i] >>= 8;
                buffer[2 * i + 0] = (byte) (_buffer[i] & 0xff);
            } else {
                buffer[2 * i + 0] = (byte) (_buffer[i] & 0xff);
                _buffer[i] >>= 8;
                buffer[2 * i + 1] = (byte) (_buffer[i] & 0xff);
            }
        }
        return buffer;
    }

    public double calculateDecibels(short[] buffer, int size) {
        long squareAmplitude = 0;
        for (int i = 0; i < buffer.length; i++) {
            // Each square is at most 32768 squared, which fits an int, and the sum is kept in a
            // long.
            squareAmplitude += buffer[i] * buffer[i];
        }
        // Sums over the whole array but divides by size. Example: samples {100, -100} with size 2
        // give a mean square of 10000, so 40 dB. A size of 0 yields Infinity, or NaN when the sum
        // is also 0.
        double decibels = 10 * Math.log10(squareAmplitude * 1.0 / size);
        L.i("dramerio", "decibels: " + decibels);
        return decibels;
    }

}
