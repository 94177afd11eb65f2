/*
 * Keeps one shared list of video downloads, saves it to disk with Java serialization and runs the
 * downloads one at a time through FileDownloader. start() launches a single entry and records its
 * id in currDownloadId. When that download completes, the listener looks for the next unfinished
 * entry in the list and starts it, so one call to start() works through the rest of the list.
 * stop() pauses the running task and writes the list back with its progress. The completion step
 * reads mDownLoads, so the list must be loaded with getDownLoadList() or set with
 * saveDownloadList() before a download finishes.
 */
package com.dramerio.model.thridpart.utils;

import android.util.Log;

import com.frame.lib.log.F;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.dramerio.model.util.Empty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class DownLoadManagerComm {
    private static final String FILE_NAME = "videos.json";
    private ArrayList<SingleDownLoadComm> mDownLoads;
    private int currDownloadId;

    /**
     * The holder class is initialised on the first getInstance() call, and the JVM's class
     * initialisation creates exactly one manager without explicit locking.
     */
    private static class DownLoadManagerHolder {
        private final static DownLoadManagerComm mgr = new DownLoadManagerComm();
    }

    public static DownLoadManagerComm getInstance() {
        return DownLoadManagerHolder.mgr;
    }

    private DownLoadManagerComm() {
    }

    /**
     * Replaces any existing file at the path. An IOException is only printed, so the caller gets
     * no sign that the write failed.
     */
    private void writeObject(Object obj, String path) {
        try (FileOutputStream fileStream = new FileOutputStream(new File(path));
             ObjectOutputStream outputStream = new ObjectOutputStream(fileStream)) {
            outputStream.writeObject(obj);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the file does not exist or when any exception occurs while reading or
     * deserialising it.
     */
    private Object readObject(String path) {
        Object obj = null;
        try {
            File file = new File(path);
            if (file.exists()) {
                try (FileInputStream fileStream = new FileInputStream(file);
                     ObjectInputStream ois = new ObjectInputStream(fileStream)) {
                    obj = ois.readObject();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Sets the cached list before writing, so the cache changes even if the write fails. The
     * list's elements must be Serializable for the write to succeed.
     */
    public void saveDownloadList(ArrayList<SingleDownLoadComm> downloadList) {
        this.mDownLoads = downloadList;
        writeObject(downloadList, F.getDownloadFile().getAbsolutePath() + "/" + FILE_NAME);
    }

    /**
     * Reads the disk only while the cache is null. After that, later calls return the same
     * in-memory list. Returns null if nothing has been saved yet.
     */
    public ArrayList<SingleDownLoadComm> getDownLoadList() {
        if (mDownLoads == null) {
            mDownLoads = (ArrayList<SingleDownLoadComm>) readObject(F.getDownloadFile().getAbsolutePath() + "/" + FILE_NAME);
        }
        return mDownLoads;
    }

    public int getCurrDownloadId() {
        return currDownloadId;
    }

    /**
     * A null entry, or one without a URL, is ignored and nothing is started.
     */
    public void start(final SingleDownLoadComm downLoad) {
        if (Empty.getInstance().isEmpty(downLoad)) {
            return;
        }
        if (Empty.getInstance().isEmpty(downLoad.videoUrl)) {
            return;
        }
        // The id from start() is stored on the entry and as the current task, so stop() can pause
        // it. Passing false treats videoPath as a file path, not a directory.
        downLoad.downloadId = currDownloadId = FileDownloader.getImpl().create(downLoad.videoUrl)
                .setPath(downLoad.videoPath, false)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        downLoad.soFarBytes = soFarBytes;
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        downLoad.soFarBytes = soFarBytes;
                        // Percentage of the entry's own totalBytes; for example, 512 of 2048 bytes
                        // gives 25.
                        Log.e("benz", "正在后台下载："+ (int) (downLoad.soFarBytes * 1.0f / downLoad.totalBytes * 100));
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Setting soFarBytes equal to totalBytes is how an entry is marked
                        // finished, and the loop below uses that same test to skip it.
                        downLoad.soFarBytes = downLoad.totalBytes;
                        // indexOf uses equals. If the entry is not in the list it returns -1, so
                        // the scan starts at 0. In a list of three where entry 0 just finished and
                        // entry 1 is already complete, entry 1 is skipped and entry 2 is started.
                        int index = mDownLoads.indexOf(downLoad);
                        index += 1;
                        // 继续下载列表中下一个未完成的任务
                        if (index < mDownLoads.size()) {
                            for (int i = index; i < mDownLoads.size(); i++) {
                                if (mDownLoads.get(i).soFarBytes == mDownLoads.get(i).totalBytes) {
                                    // This clears the current id while skipping. If an unfinished
                                    // entry is found, start() sets it again; otherwise it stays 0.
                                    currDownloadId = 0;
                                    continue;
                                }
                                // Starting the next entry from inside the callback chains the
                                // downloads, one completion after another.
                                start(mDownLoads.get(i));
                                break;
                            }
                        } else {
                            currDownloadId = 0;
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Keeps the partial byte count so that the list saved by stop() records
                        // how far the download got.
                        downLoad.soFarBytes = soFarBytes;
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
    }

    /**
     * Acts only while a task id is recorded. It pauses that task, clears the id, then saves the
     * list with its current progress.
     */
    public void stop() {
        if (currDownloadId != 0) {
            FileDownloader.getImpl().pause(currDownloadId);
            currDownloadId = 0;
            saveDownloadList(mDownLoads);
        }
    }

    /**
     * 获取网络文件大小
     */
    public String getNetFileSizeDescription(long size) {
        StringBuffer bytes = new StringBuffer();
        // Uses binary units with one decimal; "###.0" prints 1500 bytes as 1500/1024 ≈ 1.46, which
        // becomes "1.5KB", and 1048576 as "1.0MB".
        DecimalFormat format = new DecimalFormat("###.0");
        if (size >= 1024 * 1024 * 1024) {
            double i = (size / (1024.0 * 1024.0 * 1024.0));
            bytes.append(format.format(i)).append("GB");
        } else if (size >= 1024 * 1024) {
            double i = (size / (1024.0 * 1024.0));
            bytes.append(format.format(i)).append("MB");
        } else if (size >= 1024) {
            double i = (size / (1024.0));
            bytes.append(format.format(i)).append("KB");
        } else if (size <= 0) {
            bytes.append("0B");
        } else {
            bytes.append((int) size).append("B");
        }
        return bytes.toString();
    }
}
