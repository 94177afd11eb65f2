package com.dramerio.model.thridpart.listener;

import android.view.View;

import com.dramerio.model.thridpart.view.OnMultiClickListener;

/**
 * Click listener that acts once on a quick double tap; the taps are filtered by
 * OnMultiClickListener.
 */
public abstract class NoDoubleClickListener extends OnMultiClickListener {

    public abstract void onNoDoubleClick(View v);

    @Override
    public void onMultiClick(View v) {
        onNoDoubleClick(v);
    }
}
