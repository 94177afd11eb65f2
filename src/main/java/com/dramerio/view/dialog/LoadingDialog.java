/*
 * The constructor turns off the back key through BaseDialog and turns off outside touch. onCreate
 * starts a rotation that never ends, so only a dismiss() from code closes it.
 */
package com.dramerio.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.dramerio.library.view.R;

/**
 * A spinning loading mark that only the code closes.
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.DialogDefaultStyle);
        setBackKeyToDismiss(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_layout);
        ImageView inLoading = (ImageView) findViewById(R.id.in_loading);
        // Pivot 0.5 of its own width and height turns the image about its centre; with 1000 ms per
        // turn, endless repeats and a linear interpolator it spins at a steady speed with no
        // easing at each turn.
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        inLoading.startAnimation(rotate);
    }
}
