// Stand-in for the camera-video SDK (com.dramerio.play): the floating small player's drawing surface.
package com.dramerio.play.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

/**
 * Hands its Surface to the FloatPlayListener once it is ready, so the player can draw there, and
 * reports when it goes away.
 */
public class SmallPlayerView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface FloatPlayListener {
        void OnCreated(Surface surface);

        void OnDestroyed();
    }

    private FloatPlayListener mListener;
    private Surface mSurface;

    public SmallPlayerView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public void setFloatPlayListener(FloatPlayListener listener) {
        mListener = listener;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        mSurface = new Surface(texture);
        if (mListener != null) {
            mListener.OnCreated(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mListener != null) {
            mListener.OnDestroyed();
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
