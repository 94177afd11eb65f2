package com.dramerio.model.thridpart.view.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

/**
 * Drives a CropImageView: crop shows the frame over the bitmap, cropAndSave returns the framed
 * part scaled to the wanted size.
 */
public class CropImage {

    private final CropImageView mView;
    private int mCropWidth;

    public CropImage(Context context, CropImageView view, Handler handler) {
        mView = view;
    }

    /** The frame side in picture pixels. */
    public void setCropWidth(int width) {
        mCropWidth = width;
    }

    public void crop(final Bitmap bitmap) {
        mView.post(new Runnable() {
            @Override
            public void run() {
                mView.showCropFrame(mCropWidth, bitmap.getWidth());
            }
        });
    }

    public Bitmap cropAndSave(int width, int height) {
        Bitmap cropped = mView.getCroppedBitmap();
        if (cropped == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }
}
