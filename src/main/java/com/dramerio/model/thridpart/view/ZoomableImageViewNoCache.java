package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dramerio.model.view.photoview.PhotoView;

/**
 * Picture preview that the user can zoom and pan; the zooming is PhotoView's.
 */
public class ZoomableImageViewNoCache extends PhotoView {

    public ZoomableImageViewNoCache(Context context) {
        super(context);
    }

    public ZoomableImageViewNoCache(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomableImageViewNoCache(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
