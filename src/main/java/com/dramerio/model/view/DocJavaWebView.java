/*
 * Sets up a WebView for the document viewer. Every constructor runs init, which turns on scripts
 * and DOM storage, fits pages to the view's width with pinch zoom, and keeps followed links inside
 * this view. onDestroy is meant to be the last call on it.
 */
package com.dramerio.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView of the document viewer: scripts on, pages open in place and fit the width; onDestroy
 * releases it.
 */
public class DocJavaWebView extends WebView {

    public DocJavaWebView(Context context) {
        super(context);
        init();
    }

    public DocJavaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DocJavaWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With overview mode, a wide viewport loads the page zoomed out to the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // A plain WebViewClient makes followed links load in this view instead of being handed to
        // another app.
        setWebViewClient(new WebViewClient());
    }

    public void onDestroy() {
        stopLoading();
        // The view is detached first so the parent no longer holds a destroyed view.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }
}
