package com.dramerio.model.thridpart.activity.common;

import android.app.Activity;
import android.content.Intent;

import com.dramerio.model.thridpart.activity.CommViewDocActivity;

/**
 * Shows an attachment that is neither a picture nor a PDF (a Word, Excel or PowerPoint file) in
 * the document viewer of CommViewDocActivity, from its address on the server; the copy already
 * downloaded is passed along as "file_path".
 */
public class NetWorkFileDisplayActivity extends CommViewDocActivity {
    public static final String EXTRA_FILE_PATH = "file_path";

    public static void actionStart(Activity activity, String filePath, String fileName, String url) {
        Intent intent = new Intent(activity, NetWorkFileDisplayActivity.class);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra("filename", fileName);
        intent.putExtra("url", url);
        intent.putExtra("type", doc);
        activity.startActivity(intent);
    }
}
