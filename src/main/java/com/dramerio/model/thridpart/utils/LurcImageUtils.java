/*
 * Loads bitmaps from file paths into ImageViews by decoding them in TaskManager tasks. The cached
 * overload first checks a per-path map of soft references and, after a decode, stores the result
 * there. mViewPaths, a WeakHashMap, remembers the last path asked for on each view without keeping
 * the view alive. When a result arrives, the cached overload shows it only if the view still wants
 * that path. The second overload skips both the cache and that check.
 */
package com.dramerio.model.thridpart.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.frame.lib.task.ITask;
import com.frame.lib.task.MSG;
import com.frame.lib.task.TaskManager;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class LurcImageUtils {
    private static LurcImageUtils instance;
    private TaskManager mTaskManager = new TaskManager();
    /**
     * Soft references let the garbage collector drop cached bitmaps under memory pressure. The map
     * entry stays, so readers must check get() for null.
     */
    private Map<String, SoftReference<Bitmap>> mMap = new HashMap<>();
    /** The path most recently requested for each view. */
    private Map<ImageView, String> mViewPaths = new WeakHashMap<>();

    private LurcImageUtils() {

    }

    /**
     * 单例模式
     */
    public static LurcImageUtils getInstance() {
        // The instance is created lazily on the first call, with no lock.
        if (instance == null) {
            instance = new LurcImageUtils();
        }
        return instance;
    }

    /**
     * 加载图片通过文件的形式加载图片（图库图片的加载）
     */
    public void loadImage(final ImageView imageView, final String path) {
        // The path is recorded before any branch. If a view asks for A and then B, and A finishes
        // last, A is cached but not shown.
        mViewPaths.put(imageView, path);
        if (TextUtils.isEmpty(path)) {
            imageView.setImageBitmap(null);
        } else {

            SoftReference<Bitmap> bitmap = mMap.get(path);
            // A cleared soft reference counts as a cache miss and triggers a new decode.
            if (bitmap != null && bitmap.get() != null) {
                imageView.setImageBitmap(bitmap.get());
            } else {
                // Every task is created with id 0.
                mTaskManager.addTask(new LoadImageTask(0, path, new ILoadCallback() {
                    @Override
                    public void onLoadImage(Bitmap bitmap) {
                        mMap.put(path, new SoftReference<>(bitmap));
                        if (path.equals(mViewPaths.get(imageView))) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                }));
            }
        }
    }

    /**
     * 加载图片（不使用缓存）
     */
    public void loadImage(final ImageView imageView, final String path, boolean isCache) {
        // Results are not cached and not checked against mViewPaths. The view shows whichever load
        // finishes last.
        mViewPaths.put(imageView, path);
        if (TextUtils.isEmpty(path)) {
            imageView.setImageBitmap(null);
        } else {
            mTaskManager.addTask(new LoadImageTask(0, path, new ILoadCallback() {
                @Override
                public void onLoadImage(Bitmap bitmap) {
                    imageView.setImageBitmap(bitmap);
                }
            }));
        }
    }

    /**
     * 加载图片任务类型
     */
    private class LoadImageTask extends ITask<Bitmap> implements ITask.ITaskCallBack<Bitmap> {

        private String mPath;
        private ILoadCallback mCallback;

        public LoadImageTask(int taskId, String path, ILoadCallback callback) {
            super(taskId);
            // The task registers itself as its own callback, so success() receives the message
            // that doTask() returns.
            setCb(this);
            mPath = path;
            mCallback = callback;
        }

        @Override
        public MSG<Bitmap> doTask() {
            //1.根据图片路径解析到内存中
            // Read the size first and sample down to the screen's size, so a full-size photo is
            // not decoded whole.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating any pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mPath, options);
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            // Example: a 4000x3000 image on a 1080x1920 screen gives max(3, 1) = 3, which the
            // decoder rounds down to 2. An unreadable file reports -1 sizes, so the result is
            // clamped to 1.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth / metrics.widthPixels,
                    options.outHeight / metrics.heightPixels));
            options.inJustDecodeBounds = false;
            // Returns null if the file cannot be decoded. The view is then cleared, and the cached
            // null reference makes the next request decode again.
            Bitmap bitmap = BitmapFactory.decodeFile(mPath, options);
            msg.setObj(bitmap);
            //返回数据到成功回调
            return msg;
        }

        @Override
        public void success(MSG<Bitmap> msg) {
            // A null bitmap is still passed on to the callback.
            if (mCallback != null) {
                mCallback.onLoadImage(msg.getObj());
            }
        }
    }

    private interface ILoadCallback {
        public void onLoadImage(Bitmap bitmap);
    }
}
