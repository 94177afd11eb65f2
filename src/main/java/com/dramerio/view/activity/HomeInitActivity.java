package com.dramerio.view.activity;

import com.dramerio.model.thridpart.activity.BaseActivity;

/**
 * Base of the home screen. The home data (user, permissions, modules, stores) has been loaded by
 * ModuleLoadTask before the home screen opens.
 */
public class HomeInitActivity extends BaseActivity {
}
