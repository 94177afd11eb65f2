/*
 * Wraps a MediaCodec H.264 encoder that is fed from the camera. start configures the codec with
 * the stored size, frame rate and bit rate, a one-second key-frame interval and the rotation set
 * beforehand, then publishes itself in sStarted. The camera callback calls the static
 * onPreviewFrame, which forwards each frame to that encoder. encode converts the frame with
 * toEncoderFormat, queues it with a timestamp from the frame counter and drains the finished
 * output, writing it to the dump file when one is open. stop unpublishes the encoder before
 * releasing the codec, and the synchronized methods keep encode off a released codec.
 */
package com.dramerio.mobile.live.api;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Environment;

import com.dramerio.play.support.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The H.264 encoder of a live session. The camera's NV21 preview frames are converted to the
 * encoder's colour format (Live.mVideoColorFormat) and encoded; with mDumpFile the stream is also
 * written to live_video.h264 on the external storage.
 */
class Video {

    /**
     * Read only in start, so a change affects the next encoder started.
     */
    static boolean mDumpFile = false;

    /** The started encoder, the one the camera's frames go to. */
    private static volatile Video sStarted;

    private final int mWidth, mHeight, mFramerate, mBitrate;
    private int mDegrees;
    private MediaCodec mCodec;
    private FileOutputStream mDump;
    private long mFrameCount;
    private final MediaCodec.BufferInfo mInfo = new MediaCodec.BufferInfo();

    Video(int width, int height, int framerate, int bitrate) {
        mWidth = width;
        mHeight = height;
        mFramerate = framerate;
        mBitrate = bitrate;
    }

    synchronized void start() {
        if (mCodec != null) {
            return;
        }
        try {
            MediaFormat format = MediaFormat.createVideoFormat("video/avc", mWidth, mHeight);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, Live.mVideoColorFormat);
            format.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, mFramerate);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            format.setInteger(MediaFormat.KEY_ROTATION, mDegrees);
            mCodec = MediaCodec.createEncoderByType("video/avc");
            mCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mCodec.start();
            if (mDumpFile) {
                mDump = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "live_video.h264"));
            }
            sStarted = this;
        } catch (IOException | RuntimeException e) {
            L.e("_dev", "video encoder start failed: " + e);
            stop();
        }
    }

    synchronized void stop() {
        // Only the published encoder clears sStarted, so stopping another instance never cuts off
        // the one receiving frames.
        if (sStarted == this) {
            sStarted = null;
        }
        if (mCodec != null) {
            try {
                mCodec.stop();
            } catch (RuntimeException ignored) {
                // not started
            }
            mCodec.release();
            mCodec = null;
        }
        if (mDump != null) {
            try {
                mDump.close();
            } catch (IOException ignored) {
            }
            mDump = null;
        }
    }

    /**
     * Applies to the encoders started from now on.
     */
    void setDisplayOrientation(int degrees) {
        mDegrees = degrees;
    }

    static void onPreviewFrame(byte[] nv21) {
        Video video = sStarted;
        // Frames that arrive while no encoder is started are dropped.
        if (video != null && nv21 != null) {
            video.encode(nv21);
        }
    }

    private synchronized void encode(byte[] nv21) {
        if (mCodec == null) {
            return;
        }
        try {
            // Waits up to 10 ms (10000 µs) for a free input buffer; if none comes, the frame is
            // skipped but pending output is still drained below.
            int in = mCodec.dequeueInputBuffer(10000);
            if (in >= 0) {
                ByteBuffer buffer = mCodec.getInputBuffer(in);
                byte[] frame = toEncoderFormat(nv21);
                buffer.clear();
                // Truncates rather than overflows when the converted frame is larger than the
                // codec's buffer.
                int length = Math.min(frame.length, buffer.remaining());
                buffer.put(frame, 0, length);
                // The presentation time in microseconds is the frame index times 1000000 over the
                // frame rate: at 25 fps, frame 50 is stamped 2000000. Math.max keeps a zero frame
                // rate from dividing by zero.
                mCodec.queueInputBuffer(in, 0, length, mFrameCount++ * 1000000L / Math.max(1, mFramerate), 0);
            }
            int out;
            // A zero timeout takes only buffers already finished; negative results such as
            // try-again or format-changed end the loop.
            while ((out = mCodec.dequeueOutputBuffer(mInfo, 0)) >= 0) {
                if (mDump != null && mInfo.size > 0) {
                    ByteBuffer encoded = mCodec.getOutputBuffer(out);
                    byte[] bytes = new byte[mInfo.size];
                    encoded.position(mInfo.offset);
                    encoded.get(bytes);
                    mDump.write(bytes);
                }
                mCodec.releaseOutputBuffer(out, false);
            }
        } catch (IOException | RuntimeException e) {
            L.e("_dev", "video encode failed: " + e);
        }
    }

    /**
     * NV21 is the Y plane then V,U pairs. Semi-planar encoders take U,V pairs, planar ones the U
     * plane then the V plane.
     */
    private byte[] toEncoderFormat(byte[] nv21) {
        int ySize = mWidth * mHeight;
        // A frame shorter than a full YUV 4:2:0 image is passed through unconverted.
        if (nv21.length < ySize * 3 / 2) {
            return nv21;
        }
        byte[] out = new byte[ySize * 3 / 2];
        System.arraycopy(nv21, 0, out, 0, ySize);
        // For 640x480, ySize is 307200 and quarter, the count of chroma pairs, is 76800; planar
        // output then puts U at 307200 and V at 384000.
        int quarter = ySize / 4;
        boolean planar = Live.mVideoColorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
        for (int i = 0; i < quarter; i++) {
            byte v = nv21[ySize + 2 * i];
            byte u = nv21[ySize + 2 * i + 1];
            if (planar) {
                out[ySize + i] = u;
                out[ySize + quarter + i] = v;
            } else {
                out[ySize + 2 * i] = u;
                out[ySize + 2 * i + 1] = v;
            }
        }
        return out;
    }
}
