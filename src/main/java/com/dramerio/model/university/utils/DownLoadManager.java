/*
 * Keeps an ordered queue of video downloads, stores it on disk with Java serialization in a file
 * under F.getDownloadFile(), and runs the queue one item at a time through FileDownloader. start()
 * launches a single item, and its listener writes progress back into that SingleDownLoad. When an
 * item finishes or fails, the listener starts the next unfinished item after it. An item counts as
 * finished when soFarBytes equals totalBytes. The listener looks items up in mDownLoads, so the
 * list should be set by saveDownloadList or getDownLoadList before start is called. stop() pauses
 * the running task and saves the list, so progress survives a restart.
 */
package com.dramerio.model.university.utils;

import android.util.Log;

import com.frame.lib.log.F;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.dramerio.model.university.model.SingleDownLoad;
import com.dramerio.model.util.Empty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class DownLoadManager {
    /**
     * Cached queue shared by the listener callbacks, stop() and the save/load methods; it stays
     * null until saved or successfully read from disk.
     */
    private ArrayList<SingleDownLoad> mDownLoads;
    /**
     * Id of the running FileDownloader task, or 0 when nothing is running; stop() only acts when
     * this is non-zero.
     */
    private int currDownloadId;
    private static final String FILE_NAME="videos.json";
    /**
     * The singleton is built once, when getInstance first touches this holder class.
     */
    private static class DownLoadManagerHolder {
        private static final DownLoadManager mgr = new DownLoadManager();
    }

    private DownLoadManager() {
    }

    public static DownLoadManager getInstance() {
        return DownLoadManagerHolder.mgr;
    }

    /**
     * Overwrites the file with the serialized object; on an IOException the trace is printed and
     * nothing else is reported.
     */
    private void writeObject(Object commObject, String filePath) {
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(new FileOutputStream(new File(filePath)));
            oos.writeObject(commObject);
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the file does not exist or anything fails while reading, so callers must
     * handle null.
     */
    private Object readObject(String filePath) {
        Object object = null;
        try {
            File file = new File(filePath);
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                try {
                    ObjectInputStream ois = new ObjectInputStream(fis);
                    object = ois.readObject();
                    ois.close();
                } finally {
                    fis.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public void saveDownloadList(ArrayList<SingleDownLoad> list) {
        mDownLoads = list;
        writeObject(mDownLoads, F.getDownloadFile().getAbsolutePath() + "/" + FILE_NAME);
    }

    /**
     * Reads from disk only while the cache is null; a missing file leaves it null, so the read is
     * tried again on the next call.
     */
    public ArrayList<SingleDownLoad> getDownLoadList() {
        if (mDownLoads == null) {
            mDownLoads = (ArrayList<SingleDownLoad>)readObject(F.getDownloadFile().getAbsolutePath() + "/" + FILE_NAME);
        }
        return mDownLoads;
    }

    public int getCurrDownloadId() {
        return currDownloadId;
    }

    public void start(final SingleDownLoad downLoad) {
        if (Empty.getInstance().isEmpty(downLoad)) return;
        if (Empty.getInstance().isEmpty(downLoad.videoUrl)) return;
        // The task id is kept both on the item and as the current id, so stop() can pause it;
        // setPath with false treats videoPath as a file, not a folder.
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
                        // Logs percent done, e.g. 50 of 200 bytes gives 25.
                        Log.e("benz","正在后台下载：" + (int) (downLoad.soFarBytes * 1.0f / downLoad.totalBytes * 100));
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Setting soFarBytes to totalBytes marks the item finished, so this scan
                        // and later ones skip it.
                        downLoad.soFarBytes = downLoad.totalBytes;
                        int currIndex = mDownLoads.indexOf(downLoad);
                        currIndex = currIndex + 1;
                        if (currIndex < mDownLoads.size()) {
                            // Scans only items after this one and starts the first unfinished one,
                            // e.g. with B just done in [A, B, C(done), D] it skips C and starts D;
                            // if none is left, the current id stays 0.
                            for (int i = currIndex; i < mDownLoads.size(); i++) {
                                if (mDownLoads.get(i).soFarBytes != mDownLoads.get(i).totalBytes){//不是已下载,重新下载
                                    start(mDownLoads.get(i));
                                    return;
                                }else{
                                    currDownloadId = 0;
                                }
                            }
                        }else{
                            currDownloadId = 0;
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        downLoad.soFarBytes = soFarBytes;
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // The failed item stays unfinished; the queue goes on with the next
                        // pending item after it, as after a completed one.
                        currDownloadId = 0;
                        for (int i = mDownLoads.indexOf(downLoad) + 1; i < mDownLoads.size(); i++) {
                            if (mDownLoads.get(i).soFarBytes != mDownLoads.get(i).totalBytes) {
                                start(mDownLoads.get(i));
                                return;
                            }
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    /**
     * Clears the id and saves the list, so each item's soFarBytes at the moment of pausing is
     * written to disk.
     */
    public void stop() {
        if (currDownloadId != 0) {
            FileDownloader.getImpl().pause(currDownloadId);
            currDownloadId = 0;
            saveDownloadList(mDownLoads);
        }
    }

    /**
     * 转换文件大小
     */
    public String getNetFileSizeDescription(long fileS) {
        StringBuffer fileSizeString = new StringBuffer();
        // Sizes are scaled by powers of 1024 and shown with one decimal, e.g. 1536 gives 1.5KB;
        // zero or negative gives 0B, and below 1024 the raw byte count is shown.
        DecimalFormat df = new DecimalFormat("###.0");
        if (fileS >= 1024 * 1024 * 1024) {
            fileSizeString.append(df.format((double) fileS / (1024 * 1024 * 1024))).append("GB");
        } else if (fileS >= 1024 * 1024) {
            fileSizeString.append(df.format((double) fileS / (1024 * 1024))).append("MB");
        } else if (fileS >= 1024) {
            fileSizeString.append(df.format((double) fileS / 1024)).append("KB");
        } else if (fileS <= 0) {
            fileSizeString.append("0B");
        } else {
            fileSizeString.append((int) fileS).append("B");
        }
        return fileSizeString.toString();
    }

}
