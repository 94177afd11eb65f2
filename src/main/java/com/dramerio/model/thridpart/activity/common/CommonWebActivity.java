package com.dramerio.model.thridpart.activity.common;

import com.dramerio.model.thridpart.activity.H5Activity;

/**
 * The web page screen opened from the common pages (privacy policy, bulletins, record number):
 * the same "h5_url" / "h5_title" extras as H5Activity.
 */
public class CommonWebActivity extends H5Activity {
}
