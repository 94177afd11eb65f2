package com.dramerio.model.thridpart.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Screen whose content can be covered by the loading view (showViewStubLoading /
 * hideViewStubLoading). The loading members are declared on BaseActivity, so adapters and pop-ups
 * that hold a BaseActivity can use them as well; screens with a title bar extend
 * BaseTitleBarActivity, a BaseViewStubActivity.
 */
public class BaseViewStubActivity extends BaseActivity {

    /**
     * Background colour (a colour resource) behind the whole layout.
     */
    public void setLayoutBackgroudColor(int colorRes) {
        View content = findViewById(android.R.id.content);
        if (content != null) {
            content.setBackgroundColor(ContextCompat.getColor(this, colorRes));
        }
    }
}
