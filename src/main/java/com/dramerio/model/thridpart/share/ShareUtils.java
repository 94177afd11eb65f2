package com.dramerio.model.thridpart.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.frame.lib.utils.FileProviderUtils;

import java.io.File;

/**
 * Sharing of downloaded files.
 */
public class ShareUtils {

    /** The local file name of a report PDF: the name with ".pdf" added when missing. */
    public static String getKpPdfName(String fileName) {
        if (fileName == null || fileName.length() == 0) {
            fileName = String.valueOf(System.currentTimeMillis());
        }
        return fileName.toLowerCase().endsWith(".pdf") ? fileName : fileName + ".pdf";
    }

    /** Offers the file to WeChat's share screen. */
    public static void sendFileToWeixin(Context context, String path, String mimeType) {
        Uri uri = FileProviderUtils.getFileForUri(context, new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setPackage("com.tencent.mm");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
