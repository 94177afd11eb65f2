package com.dramerio.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.IntentAction;

/**
 * First screen after the privacy and permission checks: it hands over to the login screen, which
 * signs in again on its own when a signed-in user was saved.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = ActivityStackUtils.setPackageName(new Intent(IntentAction.ACTION.LOGIN_PAGE), this);
        startActivity(intent);
        finish();
    }
}
