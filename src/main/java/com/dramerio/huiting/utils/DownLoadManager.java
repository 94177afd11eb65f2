/*
 * Keeps the list of audio downloads in memory, stores it on disk with Java object serialization,
 * and runs each download through FileDownloader. getDownLoadList loads the list lazily from the
 * download directory and caches it. startDownload puts new items at the front of that cached list,
 * and only a later saveDownloadList call writes the list back. The listener writes byte counts
 * onto the AudioDownloadItem itself and then notifies the single registered loadingCallback, so
 * screens read progress from the items.
 */
package com.dramerio.huiting.utils;

import android.content.Context;

import com.frame.lib.log.F;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.dramerio.huiting.beans.AudioDownloadItem;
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
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialisation makes that creation happen once.
     */
    private static class DownLoadManagerHolder{
        private static final DownLoadManager mgr = new DownLoadManager();
    }

    private DownLoadManager() {
    }

    public static DownLoadManager getInstance(){
        return DownLoadManagerHolder.mgr;
    }

    /**
     * Despite the extension, the file holds bytes written by ObjectOutputStream, not JSON.
     */
    private static final String FILE_NAME = "ht_audios.json"; //数据存储


    // 文件存储
    private void writeObject(Object object, String path)
    {
        // Write failures are only printed, so callers cannot tell whether the list was stored.
        try
        {
            try (FileOutputStream fos = new FileOutputStream(new File(path));
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(object);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    // 文件读取
    private Object readObject(String path){
        // Returns null when the file is absent, or when opening or deserialising it fails for any
        // reason.
        Object object = null;
        try{
            File f = new File(path);
            if(f.exists()){
                try (FileInputStream fis = new FileInputStream(f);
                     ObjectInputStream ois = new ObjectInputStream(fis)) {
                    object = ois.readObject();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return object;
    }

    // 持久化下载列表
    private ArrayList<AudioDownloadItem> mDownLoads;
    /**
     * Replaces the cache with a copy of the given list, so later changes to the caller's list do
     * not reach the cache, then writes the given list itself.
     */
    public void saveDownloadList(ArrayList<AudioDownloadItem> list){
        mDownLoads = new ArrayList<>(list);
        writeObject(list, F.getDownloadFile().getAbsolutePath()+"/"+FILE_NAME);
    }

    // 持久化下载列表
    public void saveDownloadList(){
        // Writes the cached list as it stands, including items that startDownload added since the
        // last save.
        writeObject(mDownLoads, F.getDownloadFile().getAbsolutePath()+"/"+FILE_NAME);
    }

    // 下载列表
    public ArrayList<AudioDownloadItem> getDownLoadList(){
        // Reads from disk only on first use. A missing or unreadable file gives an empty list, so
        // the result is never null. The cast is unchecked, so the stored object is taken to be a
        // list of AudioDownloadItem.
        if(mDownLoads == null) {
            mDownLoads = (ArrayList) readObject(F.getDownloadFile().getAbsolutePath()+"/"+FILE_NAME);
        }
        if(mDownLoads == null) {
            mDownLoads = new ArrayList<>();
        }
        return mDownLoads;
    }

    public interface loadingCallback{
        void onFresh();
        void onSuccess();
        void onPause();
    }

    /**
     * volatile makes a callback that is set or cleared on one thread visible to whichever thread
     * runs the download listener.
     */
    volatile loadingCallback mCallback;

    private int currDownloadId;

    public void startDownload(AudioDownloadItem downLoad, Context context){
        startDownload(downLoad, context, false);
    }

    /**
     * isInList true means the item is already in the cached list, so it is not added a second
     * time.
     */
    public void startDownload(AudioDownloadItem downLoad, Context context, boolean isInList){

        // setPath with false treats audioPath as the target file rather than a directory, and the
        // id returned by start is stored on the item.
        downLoad.downloadId = FileDownloader.getImpl().create(downLoad.audioUrl)
                .setPath(downLoad.audioPath, false)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        downLoad.soFarBytes = soFarBytes;
                        downLoad.totalBytes = totalBytes;
                        if(mCallback != null) {
                            mCallback.onFresh();
                        }
                    }
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        downLoad.soFarBytes = soFarBytes;
                        downLoad.totalBytes = totalBytes;
                        if(mCallback != null) {
                            mCallback.onFresh();
                        }
                    }
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // On completion both counts are set to the task's total, so progress reads
                        // as full even if the last progress event reported less.
                        downLoad.soFarBytes = task.getTotalBytes();
                        downLoad.totalBytes = task.getTotalBytes();
                        if(mCallback != null) {
                            mCallback.onFresh();
                        }
                        if(mCallback != null) {
                            mCallback.onSuccess();
                        }
                    }
                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        downLoad.soFarBytes = soFarBytes;
                        downLoad.totalBytes = totalBytes;
                        if(mCallback != null) {
                            mCallback.onPause();
                        }
                    }
                    // Errors and warnings only trigger a refresh, and the item's byte counts keep
                    // their last values.
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        if(mCallback != null) {
                            mCallback.onFresh();
                        }
                    }
                    @Override
                    protected void warn(BaseDownloadTask task) {
                        if(mCallback != null) {
                            mCallback.onFresh();
                        }
                    }
                })
                .start();

       if(!isInList) {
           // When Empty reports the cache as empty, it is refilled from getDownLoadList before the
           // new item goes to index 0, which keeps the list newest first.
           if(Empty.getInstance().isEmpty(mDownLoads)) {
               mDownLoads = getDownLoadList();
           }
           mDownLoads.add(0, downLoad);
       }
    }

    /**
     * Picks the largest unit the size reaches and formats it with one decimal, so 1536 gives
     * "1.5KB" and 1048576 gives "1.0MB". Sizes under 1024 print as whole bytes, such as "512B",
     * and zero or negative sizes give "0B".
     */
    public String getNetFileSizeDescription(long size) {
        StringBuffer bytes = new StringBuffer();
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

    /**
     * Only one callback is held: setting one replaces the previous one, and resetCallback stops
     * all notifications.
     */
    public void setCallback(loadingCallback callback) {
        mCallback = callback;
    }

    public void resetCallback() {
        mCallback = null;
    }
}
