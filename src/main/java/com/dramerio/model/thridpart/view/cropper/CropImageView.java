package com.dramerio.model.thridpart.view.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Crop view of the avatar cropper. The frame and the cutting are those of cropper1.CropImageView;
 * CropImage sets the frame size.
 */
public class CropImageView extends com.dramerio.model.thridpart.view.cropper1.CropImageView {

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Removes the picture and its frame. */
    public void clear() {
        setImageDrawable(null);
        mCropRect.setEmpty();
    }

    /** Shows bitmap; with reset the frame goes back to the centre. */
    public void setImageBitmapResetBase(Bitmap bitmap, boolean reset) {
        setImageBitmap(bitmap);
    }

    /** Centres a frame of side pixels of the picture (of bitmapWidth pixels across). */
    void showCropFrame(int side, int bitmapWidth) {
        RectF b = getImageBounds();
        float scale = b == null || bitmapWidth <= 0 ? 1f : b.width() / bitmapWidth;
        resetCropRect(side > 0 ? side * scale : Float.MAX_VALUE);
    }
}
