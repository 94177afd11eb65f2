/*
 * The builder methods collect paths and options, and launch starts one worker thread per path.
 * Each thread runs compress and posts onSuccess or onError to the main thread. compress either
 * returns the source or decodes a smaller bitmap and writes it as a JPEG. Every picture reports to
 * one listener with no path attached, so results of several pictures arrive in no fixed order.
 */
package com.dramerio.model.thridpart.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses pictures before upload, on a worker thread: each picture the filter accepts and that
 * is larger than ignoreBy KB is scaled down (longer side at most 1280 px) and stored as a JPEG in
 * the target folder; others are passed on as they are.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context mContext;
    private final List<String> mPaths = new ArrayList<>();
    /**
     * The default is 100 KB, which compress compares as 102400 bytes.
     */
    private int mIgnoreKB = 100;
    private String mTargetDir;
    private CompressionPredicate mFilter;
    private OnCompressListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        mPaths.add(path);
        return this;
    }

    /** Pictures up to this size (KB) are not compressed. */
    public Luban ignoreBy(int kb) {
        mIgnoreKB = kb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        mTargetDir = dir;
        return this;
    }

    public Luban filter(CompressionPredicate filter) {
        mFilter = filter;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    public void launch() {
        for (final String path : mPaths) {
            // onStart is posted before its thread starts, so on the main queue it always comes
            // before that picture's result.
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) mListener.onStart();
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compress(path);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (mListener != null) mListener.onSuccess(result);
                            }
                        });
                    } catch (final IOException e) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (mListener != null) mListener.onError(e);
                            }
                        });
                    }
                }
            }).start();
        }
    }

    private void post(Runnable r) {
        mMainHandler.post(r);
    }

    private File compress(String path) throws IOException {
        File source = new File(path);
        // The source is returned unchanged when the filter rejects it or when it is small enough.
        // With ignoreBy(100), a file of exactly 102400 bytes is kept as it is.
        if ((mFilter != null && !mFilter.apply(path)) || source.length() <= mIgnoreKB * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // The loop doubles the sample size until the longer side fits, using integer division. For
        // a 4000x3000 picture: 4000/1 and 4000/2=2000 both exceed 1280, so it moves on to 4, and
        // 4000/4=1000 stops the loop, giving a 1000x750 bitmap.
        while (side / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // decodeFile gives null for a file it cannot read as an image; this becomes onError.
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        File dir = mTargetDir != null ? new File(mTargetDir) : mContext.getCacheDir();
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The name is the current millis plus the source name with its last extension removed. For
        // example, "IMG_1.png" becomes "<millis>_IMG_1.jpg", so repeated runs do not overwrite
        // each other.
        File target = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
