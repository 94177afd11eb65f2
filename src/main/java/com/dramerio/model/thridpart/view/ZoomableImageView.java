package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dramerio.model.view.photoview.PhotoView;

/**
 * Picture preview that the user can zoom and pan; the zooming is PhotoView's.
 */
public class ZoomableImageView extends PhotoView {

    public ZoomableImageView(Context context) {
        super(context);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
