/*
 * Downloads a remote file into a local file as soon as the dialog is created, shows progress in a
 * circular view, and lets the user send the finished file to WeChat. onCreate binds the views and
 * listeners, then creates the target file and starts a worker thread. The worker streams the
 * response into the file and posts failure, success or progress messages to mHandler, which
 * updates the UI on the main thread. mHandler and mIsDownloadFile are shared with the worker.
 * Dismissing nulls the handler, which ends the worker's loop and stops further posts, and clearing
 * the flag stops it after the current chunk.
 */
package com.dramerio.evaluation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.frame.lib.log.F;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.share.ShareUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.view.CircleProgressView2;
import com.dramerio.model.util.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownFileDialog extends BaseDialog implements View.OnClickListener {
    private Button mBtnCancel;
    private Button mBtnSure;
    private CircleProgressView2 mPbProgress;
    /**
     * The message codes carried in Message.what between the worker thread and mHandler.
     */
    private static final int DOWNLOAD_FAILED = 0x01;
    private static final int DOWNLOAD_SUCCESS = 0x02;
    private static final int DOWNLOAD_UPDATE = 0x03;
    private File mFile;

    /**
     * Set by the worker when it starts, and cleared by dis() and by the worker's finally block. It
     * is checked after each chunk is written.
     */
    private boolean mIsDownloadFile = false;
    private String fileHttpUrl;
    private String filename;

    public DownFileDialog(Context context, String fileHttpUrl,String filename) {
        super(context, R.style.DialogDefaultStyle);
        this.fileHttpUrl = fileHttpUrl;
        this.filename = filename;
        // Back key and outside touches are disabled, so only the two buttons can close the dialog
        // while a download runs.
        setBackKeyToDismiss(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view_downfile);
        initViews();
        registListener();
        downloadFile();
    }

    private void initViews() {
        mBtnCancel = (Button) findViewById(R.id.btn_dialog_download_cannel);
        mBtnSure = (Button) findViewById(R.id.btn_dialog_download_sure);
        mPbProgress = (CircleProgressView2) findViewById(R.id.pb_dialog_download_progress);
        mPbProgress.setProgressData(0, "0%", "加载中");
        // The send button stays disabled until DOWNLOAD_SUCCESS, and the cancel handler also uses
        // its state to tell whether the download finished.
        mBtnSure.setEnabled(false);
    }

    private void registListener() {
        mBtnCancel.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
    }

    private void downloadFile() {
        mFile = F.createNewFile(F.getKpPdfDownloadFile(),ShareUtils.getKpPdfName(filename));
        // If the file cannot be created, the failure message is handled on a later main-loop pass,
        // which shows a toast and closes the dialog without starting the worker.
        if (mFile == null) {
            mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
            return;
        }
        new Thread(mRunnable).start();
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mIsDownloadFile = true;
            URL url = null;
            HttpURLConnection conn = null;
            InputStream inputStream = null;
            FileOutputStream fos = null;
            try {
                url = new URL(fileHttpUrl);
                conn = (HttpURLConnection) url.openConnection();
                // getInputStream already opens the connection, so the later connect() has no
                // further effect.
                inputStream = conn.getInputStream();
                fos = new FileOutputStream(mFile);
                conn.connect();
                // getContentLength is -1 when the server sends no length, and progress then stays
                // at 0 until the success message sets 100.
                long fileLength = conn.getContentLength();
                byte[] bs = new byte[2048];
                int len = 0;
                long total = 0;
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) { // 200
                    // The loop ends once dismiss() has nulled the handler, so nothing is posted to
                    // a closed dialog.
                    while (mHandler != null) {
                        if (!NetworkUtils.getInsance().isNetWorkAvailable(mContext)) {
                            if (mHandler != null) mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                            break;
                        }
                        // A read of -1 marks the end of the stream and is reported as success.
                        len = inputStream.read(bs);
                        if (len > 0) {
                            fos.write(bs, 0, len);
                            total += len;
                            // For example, 1024 of 4096 bytes gives 25.0, which is truncated to 25
                            // in arg1.
                            float progress = fileLength > 0 ? total * 100f / fileLength : 0;
                            if (mHandler != null) {
                                Message message = mHandler.obtainMessage();
                                message.arg1 = (int) progress;
                                message.what = DOWNLOAD_UPDATE;
                                mHandler.sendMessage(message);
                            }
                            // A cancel via dis() stops the loop after the chunk just written, and
                            // no further message is sent.
                            if (!mIsDownloadFile) {
                                break;
                            }
                        } else {
                            if (mHandler != null) mHandler.sendEmptyMessage(DOWNLOAD_SUCCESS);
                            break;
                        }
                    }
                } else {
                    // Any status other than 200 is reported as a failure without reading the body.
                    if (mHandler != null) mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (mHandler != null) mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
            } finally {
                // The flag is reset and the connection and streams are released on every exit
                // path, whether the worker succeeded, failed or was cancelled.
                mIsDownloadFile = false;
                try {
                    if (conn != null) (conn).disconnect();
                    if (inputStream != null) inputStream.close();
                    if (fos != null) fos.close();
                } catch (Exception e2) {

                }
            }
        }
    };

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dropping other queued messages of the same type keeps a backlog of progress updates
            // from piling up on the main thread.
            removeMessages(msg.what);
            switch (msg.what) {
                case DOWNLOAD_FAILED:
                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                    // A failed download deletes the partial file before the dialog closes.
                    F.deleteFile(mFile);
                    dis();
                    break;
                case DOWNLOAD_SUCCESS:
                    mPbProgress.setProgressData(100, "100%", "加载完成");
                    mBtnSure.setEnabled(true);
                    break;
                case DOWNLOAD_UPDATE:
                    int progress = msg.arg1;
                    mPbProgress.setProgressData(progress, progress + "%", "加载中");
                    break;

            }
        }
    };

    /**
     * The WeChat app id is read from config for both creating and registering the API. If WeChat
     * is installed, the file is shared as application/pdf and the method returns true; otherwise
     * it shows a toast and returns false.
     */
    public static boolean sendFileToWeixin(Context context, File mFile) {
        IWXAPI iWXAPI = WXAPIFactory.createWXAPI(context, OtherConfigUtils.getInstance().getPropertyValueByKey(context,"weixin_appId"), false);
        iWXAPI.registerApp(OtherConfigUtils.getInstance().getPropertyValueByKey(context,"weixin_appId"));
        if (iWXAPI.isWXAppInstalled()) {
            ShareUtils.sendFileToWeixin(context, mFile.getAbsolutePath(), "application/pdf");
            return true;
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.device_thirdshare11), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_dialog_download_sure) {
            sendFileToWeixin(mContext, mFile);
        } else if (id == R.id.btn_dialog_download_cannel) {
            // A cancel before success removes the incomplete file, while a finished file is kept
            // on disk.
            if (!mBtnSure.isEnabled()) F.deleteFile(mFile);
            dis();
        }
    }

    /**
     * Clearing the flag first tells a running worker to stop after its current chunk.
     */
    private void dis() {
        mIsDownloadFile = false;
        dismiss();
    }

    @Override
    public void dismiss() {
        // Removing pending messages and nulling the handler ends the worker's loop and makes later
        // dismiss calls skip this block.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.dismiss();
    }
}
