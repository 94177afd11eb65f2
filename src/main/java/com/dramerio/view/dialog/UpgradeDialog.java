/*
 * App update dialog with two panes, an upgrade prompt and a download progress view. Confirming
 * switches panes and starts a background thread that streams mUpgrade's link into a local file.
 * The thread posts failed, success and progress codes to mHandler, which updates the UI on the
 * handler's thread; success dismisses and hands the file to IUpgradeCallback. mIsCannel, set from
 * the strategy, decides whether the cancel buttons only close and notify or finish every activity.
 * mIsDownloadAPK is shared with the thread as its stop flag.
 */
package com.dramerio.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.frame.lib.log.F;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.view.MaxHeightListView;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.model.user.http.bean.AppUpgradeEntity;
import com.dramerio.model.util.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpgradeDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Message codes sent from the download thread to mHandler.
     */
    private static final int DOWNLOAD_FAILED = 1;

    private static final int DOWNLOAD_SUCCESS = 2;

    private static final int DOWNLOAD_UPDATE = 3;

    /**
     * Name of the file the package is written to; a retry reuses the same name.
     */
    private static final String DEFAULT_APK_NAME = "huidian.apk";

    private RelativeLayout mLayoutUpgrade;

    private RelativeLayout mLayoutDownLoad;

    private TextView mTvUpgrade;

    private View view_dialog_download_line;

    private Button mBtnCommit;

    private Button mBtnCannel;

    private TextView mTvProgress;

    private TextView mTvFailed;

    private Button mBtnProgress;

    private Button mBtnRetry;

    private ProgressBar mPbProgress;

    private MaxHeightListView mTvUpgradeDetailInfo;

    private AppUpgradeEntity.AppUpgrade mUpgrade;

    private File mApkFile;

    /**
     * Set just before the thread starts and cleared by either cancel button or when the thread
     * ends. The loop reads it after each chunk.
     */
    private boolean mIsDownloadAPK = false;

    /**
     * True only when the strategy is "1". Then the cancel buttons close and notify the callback;
     * otherwise they finish all activities.
     */
    private boolean mIsCannel = false;

    private IUpgradeCallback mCallback;

    public UpgradeDialog(Context context, AppUpgradeEntity.AppUpgrade upgrade) {
        super(context, R.style.DialogDefaultStyle);
        mUpgrade = upgrade;
        mIsCannel = "1".equals(upgrade.getStrategy()) ? true : false;
        // Back key and outside taps cannot close it, so the user must press one of the buttons.
        setBackKeyToDismiss(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view_upgrade);
        // The views are bound first because showViewUpgrade and registListener both use the
        // fields.
        initViews();
        showViewUpgrade();
        registListener();
    }

    private void initViews() {
        mLayoutUpgrade = (RelativeLayout) findViewById(R.id.ll_dialog_upgrade);
        mLayoutDownLoad = (RelativeLayout) findViewById(R.id.ll_dialog_download);
        mTvUpgrade = (TextView) findViewById(R.id.tv_dialog_upgrade_message);
        mBtnCommit = (Button) findViewById(R.id.btn_dialog_upgrade_commit);
        mBtnCannel = (Button) findViewById(R.id.btn_dialog_upgrade_cannel);
        mTvProgress = (TextView) findViewById(R.id.tv_dialog_download_progress);
        mTvFailed = (TextView) findViewById(R.id.tv_dialog_download_failed);
        mBtnProgress = (Button) findViewById(R.id.btn_dialog_download_cannel);
        mBtnRetry = (Button) findViewById(R.id.btn_dialog_download_retry);
        view_dialog_download_line = findViewById(R.id.view_dialog_download_line);
        mPbProgress = (ProgressBar) findViewById(R.id.pb_dialog_download_progress);
        mTvUpgradeDetailInfo = (MaxHeightListView) findViewById(R.id.tv_dialog_upgrade_message_detail);
    }

    private void registListener() {
        mBtnCommit.setOnClickListener(this);
        mBtnCannel.setOnClickListener(this);
        mBtnProgress.setOnClickListener(this);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Expects the version as two parts joined by "_", e.g. "2.3.1_45" fills user_version_code with
     * "2.3.1" and "45". The info is split on "<br>" into list rows, so "Fix A<br>Fix B" shows two
     * rows. Empty info hides the title and message and sets no adapter.
     */
    private void showViewUpgrade() {
        mLayoutDownLoad.setVisibility(View.GONE);
        mLayoutUpgrade.setVisibility(View.VISIBLE);
        mBtnCannel.setText(mIsCannel ? R.string.info_dialog_upgrade_cannel : R.string.info_dialog_upgrade_exit);
        TextView tv_dialog_upgrade_message_detail_top = (TextView) findViewById(R.id.tv_dialog_upgrade_message_detail_top);
        try {
            String[] versions = mUpgrade.getVersion().split("_");
            mTvUpgrade.setText(mContext.getString(R.string.user_version_code, versions[0], versions[1]));
            if (mUpgrade == null || TextUtil.isEmpty(mUpgrade.getInfo())) {
                tv_dialog_upgrade_message_detail_top.setVisibility(View.GONE);
                mTvUpgrade.setVisibility(View.GONE);
                return;
            } else {
                tv_dialog_upgrade_message_detail_top.setVisibility(View.VISIBLE);
                mTvUpgrade.setVisibility(View.VISIBLE);
            }
            String[] arr_textView = mUpgrade.getInfo().split("<br>");
            ArrayAdapter<String> listAdapter = new ArrayAdapter<>(mContext, R.layout.item_update_textview, R.id.tv_update_item, arr_textView);
            mTvUpgradeDetailInfo.setAdapter(listAdapter);
        } catch (Exception e) {
            mTvUpgrade.setText(mContext.getString(R.string.user_version_code, "1.0.0", "0"));
            tv_dialog_upgrade_message_detail_top.setVisibility(View.GONE);
            mTvUpgrade.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the progress to 0% and hides retry and its divider, so a retry starts from a clean
     * view. The cancel label follows mIsCannel.
     */
    private void showViewDownload() {
        mLayoutUpgrade.setVisibility(View.GONE);
        mLayoutDownLoad.setVisibility(View.VISIBLE);
        mBtnRetry.setVisibility(View.GONE);
        view_dialog_download_line.setVisibility(View.GONE);
        mTvProgress.setText("0%");
        mPbProgress.setProgress(0);
        mBtnProgress.setText(mIsCannel ? R.string.info_dialog_logout_cancel : R.string.info_dialog_upgrade_exit);
    }

    private void downloadAPK() {
        mTvFailed.setText(R.string.info_dialog_upgrade_start);
        mApkFile = F.createNewFile(F.getDownloadFile(), DEFAULT_APK_NAME);
        // If no file could be created, a failure is posted, which shows retry, and no thread
        // starts.
        if (mApkFile == null) {
            mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
            return;
        }
        mIsDownloadAPK = true;
        new Thread(mRunnable).start();
    }

    /**
     * Reads the response in 4 KB chunks only on HTTP 200; any other code posts a failure. Each
     * chunk is written, counted and reported as a percentage. Any exception posts a failure, and
     * the finally block always clears the stop flag and closes the streams.
     */
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            HttpURLConnection connection = null;
            FileOutputStream output = null;
            InputStream input = null;
            try {
                URL url = new URL(mUpgrade.getLink());
                connection = (HttpURLConnection) url.openConnection();
                input = connection.getInputStream();
                output = new FileOutputStream(mApkFile);
                connection.connect();
                long total = connection.getContentLength();
                long hasRead = 0;
                byte[] buffer = new byte[1024 * 4];
                int length = -1;
                if (connection.getResponseCode() == 200) {
                    while (true) {
                        // Network state is checked before every read, so a lost connection stops
                        // the loop with a failure.
                        if (!NetworkUtils.getInsance().isNetWorkAvailable(mContext)) {
                            mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                            break;
                        }
                        // 将读取数据写入文件
                        length = input.read(buffer);
                        // read returns -1 at end of stream, which counts as success.
                        if (length <= 0) {
                            mHandler.sendEmptyMessage(DOWNLOAD_SUCCESS);
                            break;
                        }
                        output.write(buffer, 0, length);
                        hasRead += length;
                        // 更新界面
                        Message msg = mHandler.obtainMessage();
                        // Example: total 2,000,000 and hasRead 500,000 gives 25. An unknown length
                        // (getContentLength returns -1) always reports 0.
                        msg.arg1 = total > 0 ? (int) ((hasRead * 100f) / total) : 0;
                        msg.what = DOWNLOAD_UPDATE;
                        mHandler.sendMessage(msg);
                        // 取消下载
                        if (!mIsDownloadAPK) {
                            break;
                        }
                    }
                } else {
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
            } finally {
                mIsDownloadAPK = false;
                try {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.close();
                    }
                } catch (Exception e) {
                }
            }

        }
    };

    /**
     * Created without a Looper, so it handles messages on the looper of the thread that builds the
     * dialog. Each message first drops queued messages with the same code, so a burst of progress
     * updates does not pile up.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            mHandler.removeMessages(msg.what);
            switch (msg.what) {
                // Shows 100%, closes the dialog, then passes the downloaded file to the callback.
                case DOWNLOAD_SUCCESS:
                    mPbProgress.setProgress(100);
                    mTvProgress.setText("100%");
                    dismiss();
                    if (mCallback != null) {
                        mCallback.onDialogDownLoadSuccess(mApkFile);
                    }
                    break;
                case DOWNLOAD_FAILED:
                    // Shows retry with its divider and the failure text, and keeps cancel usable.
                    mBtnProgress.setEnabled(true);
                    mBtnRetry.setVisibility(View.VISIBLE);
                    view_dialog_download_line.setVisibility(View.VISIBLE);
                    mTvFailed.setText(R.string.info_dialog_upgrade_failed);
                    break;
                case DOWNLOAD_UPDATE:
                    int progress = msg.arg1;
                    mPbProgress.setProgress(progress);
                    mTvProgress.setText(progress + "%");
                    break;
            }
        }
    };

    public void addCallback(IUpgradeCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btn_dialog_upgrade_commit == id) {
            // The view switch comes first so the progress pane is reset before the download
            // begins.
            showViewDownload();
            downloadAPK();
        } else if (R.id.btn_dialog_upgrade_cannel == id) {
            dismiss();
            // Clears the stop flag. Forced updates (mIsCannel false) then finish all activities;
            // otherwise the callback gets the version and strategy to defer.
            mIsDownloadAPK = false;
            if (!mIsCannel) {
                ActivityStackUtils.getInstance().finishAllActivity(mContext, true);
            } else {
                if (mCallback != null) {
                    mCallback.onDialogUpgradeLater(mUpgrade.getVersion(), mUpgrade.getStrategy());
                }
            }
        } else if (R.id.btn_dialog_download_cannel == id) {
            dismiss();
            // Clearing the flag makes a running download loop exit after its current chunk.
            // Optional updates report onDialogUpgradeFailed.
            mIsDownloadAPK = false;
            if (!mIsCannel) {
                ActivityStackUtils.getInstance().finishAllActivity(mContext, true);
            } else {
                if (mCallback != null) {
                    mCallback.onDialogUpgradeFailed();
                }
            }
        } else if (R.id.btn_dialog_download_retry == id) {
            // Retry repeats the confirm path, creating the file again and starting a new thread.
            showViewDownload();
            downloadAPK();
        }
    }

    /**
     * This class calls onDialogDownLoadSuccess with the downloaded file, onDialogUpgradeFailed
     * when an optional download is cancelled, and onDialogUpgradeLater when an optional prompt is
     * cancelled.
     */
    public interface IUpgradeCallback {

        void onDialogDownLoadSuccess(File apkFile);

        void onDialogUpgradeFailed();

        void onDialogUpgradeSuccess();

        void onDialogUpgradeLater(String version, String strategy);

    }

}
