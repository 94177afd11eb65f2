package com.dramerio.media;

/**
 * Turns the bytes of a network configuration into a sound a listening device can pick up: a WAV
 * file (44.1 kHz, 16-bit mono PCM) with a start tone, then one tone per 4-bit half of each byte
 * (high half first, tone n at BASE_FREQ + n * STEP_FREQ Hz), then an end tone.
 */
public class StringConvertSoundUtils {

    private static final int SAMPLE_RATE = 44100;
    private static final int TONE_MS = 50;
    private static final int MARK_MS = 100;
    private static final int BASE_FREQ = 1500;
    private static final int STEP_FREQ = 150;
    private static final int START_FREQ = 4000;
    private static final int END_FREQ = 4200;

    private static final StringConvertSoundUtils INSTANCE = new StringConvertSoundUtils();

    public static StringConvertSoundUtils getInstance() {
        return INSTANCE;
    }

    /** The WAV file bytes for the first length bytes of data; empty for no data. */
    public byte[] stringConvertSound(byte[] data, int length) {
        if (data == null || length <= 0) {
            return new byte[0];
        }
        int toneSamples = SAMPLE_RATE * TONE_MS / 1000;
        int markSamples = SAMPLE_RATE * MARK_MS / 1000;
        int samples = 2 * markSamples + 2 * length * toneSamples;
        byte[] wav = new byte[44 + samples * 2];
        writeHeader(wav, samples * 2);
        int pos = 44;
        pos = writeTone(wav, pos, START_FREQ, markSamples);
        for (int i = 0; i < length; i++) {
            pos = writeTone(wav, pos, BASE_FREQ + ((data[i] >> 4) & 0x0f) * STEP_FREQ, toneSamples);
            pos = writeTone(wav, pos, BASE_FREQ + (data[i] & 0x0f) * STEP_FREQ, toneSamples);
        }
        writeTone(wav, pos, END_FREQ, markSamples);
        return wav;
    }

    private static int writeTone(byte[] out, int pos, int freq, int count) {
        int ramp = SAMPLE_RATE / 500;
        for (int i = 0; i < count; i++) {
            double edge = Math.min(1.0, Math.min(i, count - 1 - i) / (double) ramp);
            short v = (short) (Math.sin(2 * Math.PI * freq * i / SAMPLE_RATE) * 0.8 * Short.MAX_VALUE * edge);
            out[pos++] = (byte) v;
            out[pos++] = (byte) (v >> 8);
        }
        return pos;
    }

    private static void writeHeader(byte[] out, int dataLength) {
        putAscii(out, 0, "RIFF");
        putInt(out, 4, 36 + dataLength);
        putAscii(out, 8, "WAVEfmt ");
        putInt(out, 16, 16);
        putShort(out, 20, 1);
        putShort(out, 22, 1);
        putInt(out, 24, SAMPLE_RATE);
        putInt(out, 28, SAMPLE_RATE * 2);
        putShort(out, 32, 2);
        putShort(out, 34, 16);
        putAscii(out, 36, "data");
        putInt(out, 40, dataLength);
    }

    private static void putAscii(byte[] out, int pos, String s) {
        for (int i = 0; i < s.length(); i++) {
            out[pos + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] out, int pos, int v) {
        putShort(out, pos, v);
        putShort(out, pos + 2, v >> 16);
    }

    private static void putShort(byte[] out, int pos, int v) {
        out[pos] = (byte) v;
        out[pos + 1] = (byte) (v >> 8);
    }
}
