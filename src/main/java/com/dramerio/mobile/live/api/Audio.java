/*
 * Records the microphone and AAC-encodes it. Recording runs on a thread that start launches and
 * stop ends by clearing the shared volatile mRunning flag, then waits for up to a second. On that
 * thread, record sets up the recorder, encoder and optional dump file. It then repeatedly feeds
 * PCM into the encoder and drains the encoded output until the flag drops or a call throws. Its
 * finally block releases everything and clears the flag.
 */
package com.dramerio.mobile.live.api;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.Environment;

import com.dramerio.play.support.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The AAC encoder of a live session: records the microphone (mono, 16 bit) on its own thread and
 * encodes it; with mDumpFile the encoded frames are also written to live_audio.aac on the
 * external storage.
 */
class Audio {

    /**
     * Read only when record starts, so a change takes effect at the next start.
     */
    static boolean mDumpFile = false;

    private final int mSamplingrate, mBitrate;
    /**
     * Volatile so the recording thread sees stop's write; record also clears it when it exits.
     */
    private volatile boolean mRunning;
    private Thread mThread;

    Audio(int samplingrate, int bitrate) {
        mSamplingrate = samplingrate;
        mBitrate = bitrate;
    }

    synchronized void start() {
        // A second start while running does nothing, so only one recording thread exists at a
        // time.
        if (mRunning) {
            return;
        }
        mRunning = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                record();
            }
        }, "live-audio");
        mThread.start();
    }

    synchronized void stop() {
        mRunning = false;
        if (mThread != null) {
            try {
                // Waits up to a second; if the thread is still running, the reference is dropped
                // anyway.
                mThread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mThread = null;
        }
    }

    private void record() {
        // The channel count comes from Live.mChannel, and the encoder format below uses the same
        // value.
        int channel = Live.mChannel == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        int minSize = AudioRecord.getMinBufferSize(mSamplingrate, channel, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord recorder = null;
        MediaCodec codec = null;
        FileOutputStream dump = null;
        // A failure in setup or in the loop ends the thread; the finally block then releases
        // whatever was created.
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, mSamplingrate, channel,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, 2048));
            MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", mSamplingrate, Live.mChannel);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate);
            codec = MediaCodec.createEncoderByType("audio/mp4a-latm");
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            if (mDumpFile) {
                dump = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "live_audio.aac"));
            }
            recorder.startRecording();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long startNanos = System.nanoTime();
            while (mRunning) {
                // Waits up to 10 ms for a free input buffer; when none comes, it goes straight on
                // to draining output.
                int in = codec.dequeueInputBuffer(10000);
                if (in >= 0) {
                    ByteBuffer buffer = codec.getInputBuffer(in);
                    buffer.clear();
                    int read = recorder.read(buffer, buffer.remaining());
                    // A negative read (an error code) is queued as an empty buffer. The timestamp
                    // is in microseconds since recording began.
                    codec.queueInputBuffer(in, 0, Math.max(read, 0), (System.nanoTime() - startNanos) / 1000, 0);
                }
                int out;
                // Drains without waiting; negative results, such as try-again or format-changed,
                // end the inner loop.
                while ((out = codec.dequeueOutputBuffer(info, 0)) >= 0) {
                    if (dump != null && info.size > 0) {
                        ByteBuffer encoded = codec.getOutputBuffer(out);
                        byte[] bytes = new byte[info.size];
                        // Reads exactly info.size bytes starting at info.offset within the output
                        // buffer.
                        encoded.position(info.offset);
                        encoded.get(bytes);
                        dump.write(bytes);
                    }
                    // Each output buffer is released whether or not it was dumped, so the encoder
                    // does not run out of buffers.
                    codec.releaseOutputBuffer(out, false);
                }
            }
        } catch (IOException | RuntimeException e) {
            L.e("_dev", "audio failed: " + e);
        } finally {
            if (recorder != null) {
                try {
                    recorder.stop();
                } catch (RuntimeException ignored) {
                    // never started
                }
                recorder.release();
            }
            if (codec != null) {
                try {
                    codec.stop();
                } catch (RuntimeException ignored) {
                }
                codec.release();
            }
            if (dump != null) {
                try {
                    dump.close();
                } catch (IOException ignored) {
                }
            }
            // Cleared even after a failure, so start can launch a new thread.
            mRunning = false;
        }
    }
}
