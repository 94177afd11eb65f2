// Stand-in for com.zhihu.matisse (media picker, not served): picks through the system's document picker and returns Uris and file paths.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.zhihu.matisse.internal.utils.PathUtils;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens the system picker for the requested MIME types (several items when more than one may be
 * picked), keeps at most the allowed number, and returns their Uris under EXTRA_RESULT_SELECTION
 * and their file paths under EXTRA_RESULT_SELECTION_PATH. An item with no file behind it is copied
 * into the app's cache so that it still has a path. Cancelling returns RESULT_CANCELED.
 */
public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_MIME_TYPES = "extra_mime_types";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";

    /**
     * SelectionCreator.forResult sets this before starting the activity. Matisse keeps this
     * listener in its selection settings rather than in a static field of the activity.
     */
    public static OnSelectedListener sOnSelectedListener;

    private static final int REQUEST_PICK = 1;

    private int mMaxSelectable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxSelectable = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1));
        if (savedInstanceState != null) {
            return;
        }
        ArrayList<String> types = getIntent().getStringArrayListExtra(EXTRA_MIME_TYPES);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (types == null || types.isEmpty()) {
            pick.setType("*/*");
        } else if (types.size() == 1) {
            pick.setType(types.get(0));
        } else {
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            // Picks beyond mMaxSelectable are silently dropped here. Matisse's own grid stops the
            // user at the limit and says why.
            for (int i = 0; i < clip.getItemCount() && uris.size() < mMaxSelectable; i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<Uri> pickedUris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            String path = PathUtils.getPath(this, uri);
            if (path == null || !new File(path).canRead()) {
                path = copyToCache(uri);
            }
            if (path != null) {
                pickedUris.add(uri);
                paths.add(path);
            }
        }
        // The listener is called once here, with the final picks. Matisse calls it each time the
        // selection changes in its grid.
        if (sOnSelectedListener != null) {
            sOnSelectedListener.onSelected(pickedUris, paths);
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, pickedUris);
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        // Unlike Matisse, the result carries no original-size flag beside the Uris and paths.
        setResult(RESULT_OK, result);
        finish();
    }

    private String copyToCache(Uri uri) {
        String type = getContentResolver().getType(uri);
        String ext = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
        File dir = new File(getCacheDir(), "picked");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + (ext != null ? "." + ext : ""));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
    }
}
