// Stand-in for the com.frame.lib framework library (not served): content URIs for files through androidx FileProvider.
package com.frame.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileProviderUtils {

    private FileProviderUtils() {
    }

    /**
     * The content URI of the file through the provider "<package>.fileprovider"; a plain file URI
     * when the app declares no such provider.
     */
    public static Uri getFileForUri(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }

    /** A camera intent that writes the photo to file. */
    public static Intent getImageCaptureIntent(Context context, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileForUri(context, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }
}
