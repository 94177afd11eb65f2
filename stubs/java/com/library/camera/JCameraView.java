// Stand-in for com.library.camera (camera capture SDK, not served): the camera view; with no camera SDK it shows a notice and a back button, and never takes a photo.
package com.library.camera;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.library.camera.listener.ClickListener;
import com.library.camera.listener.JCameraListener;

/**
 * Shows "camera not available" where the preview would be and a back button in the lower left
 * that calls the left click listener. No photo or clip is ever reported to the JCameraListener.
 */
public class JCameraView extends FrameLayout {

    private final TextView mTip;
    private ClickListener mLeftClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mTip = new TextView(context);
        mTip.setTextColor(Color.WHITE);
        mTip.setGravity(Gravity.CENTER);
        mTip.setText("Camera not available");
        addView(mTip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Button back = new Button(context);
        back.setText("\u2190");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftClickListener != null) {
                    mLeftClickListener.onClick();
                }
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public void setTypeFlash(int type) {
    }

    public void setFeatures(int features) {
    }

    /** The tip shown over the preview; there is no preview, so the notice stays. */
    public void setTip(String tip) {
    }

    public void setLeftClickListener(ClickListener listener) {
        mLeftClickListener = listener;
    }

    public void setSaveVideoPath(String path) {
    }

    public void setJCameraLisenter(JCameraListener listener) {
    }

    /** Shows message while no more items may be added. */
    public void setCanAddPhoto(boolean canAdd, String message) {
        if (!canAdd && message != null && !message.isEmpty()) {
            mTip.setText(message);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void stopVideo() {
    }
}
