// Stand-in for com.zhihu.matisse (media picker, not served): how the picker loads thumbnails.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);
}
