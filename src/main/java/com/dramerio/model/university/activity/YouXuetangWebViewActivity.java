/*
 * Title-bar activity that adds nothing to BaseTitleBarActivity.
 */
package com.dramerio.model.university.activity;

import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;

public class YouXuetangWebViewActivity extends BaseTitleBarActivity {
}
