package com.dramerio.huiting.beans;

import java.io.Serializable;

/**
 * One audio download of the download list. Serializable, because DownLoadManager stores the whole
 * list as a serialized ArrayList.
 */
public class AudioDownloadItem implements Serializable {
    public String audioUrl;
    public String audioPath;// local file the audio is written to
    public int downloadId;
    public long soFarBytes;
    public long totalBytes;
}
