/*
 * Shows one plan node's form rows and audit history, loaded from the server by the "extra_id"
 * extra, and lets the user attach pictures and documents to rows before submitting the form or
 * approving or rejecting it. Pictures go through UPYunUtils. Documents go to COS through a
 * CosXmlService built from temporary credentials fetched at startup. Adapter callbacks store the
 * target row in mAdapterIndex before a picker opens, and the later result or upload callback
 * writes into that row of mListContents and then notifies mEditAdapter. COS callbacks hand their
 * UI work to mHandler on the main looper. Submit sends the whole row list as JSON, while approve
 * and reject send an audit status, and both close the screen with RESULT_OK on success.
 */
package com.dramerio.view.module.kaidianchoujian.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.frame.lib.log.F;
import com.frame.lib.log.L;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.tag.InitiateMultipartUpload;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.InitMultipleUploadListener;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.dramerio.evaluation.activity.KpSelectPictureActivity;
import com.dramerio.library.view.R;
import com.dramerio.library.view.databinding.ActivityXiangmuEditBinding;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.CommViewDocActivity;
import com.dramerio.model.thridpart.activity.common.NetWorkFileDisplayActivity;
import com.dramerio.model.thridpart.dialog.CommSetInfoCancelBackupDialog;
import com.dramerio.model.thridpart.grant.PermissionsUtils;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.view.module.kaidianchoujian.utils.ChoujianUtils;
import com.dramerio.model.thridpart.http.manager.choujian.ChoujianManager;
import com.dramerio.model.thridpart.http.manager.choujian.entity.PlanNodesDetailEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.TxSignEntity;
import com.dramerio.model.thridpart.http.manager.university.UniversityManager;
import com.dramerio.model.thridpart.http.manager.university.entity.SignedUrlResponse;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.ypyun.UPYunUtils;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.university.activity.AndroidPdfViewActivity;
import com.dramerio.model.university.utils.DownLoadManager;
import com.dramerio.model.view.adapter.DynamicCommImageHorizontalListAddAdapter;
import com.dramerio.view.module.kaidianchoujian.TCloudUtils.MySessionCredentialProvider;
import com.dramerio.view.module.kaidianchoujian.adapter.XiangMuAuditAdapter;
import com.dramerio.view.module.kaidianchoujian.adapter.XiangmuEditAdapter;
import com.dramerio.view.module.kaidianchoujian.adapter.XiangmuFujianAdapter;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the listener for the picture and attachment adapters and for EasyPermissions results,
 * so every row callback comes back into this class.
 */
public class XiangmuEditActivity extends BaseTitleBarActivity implements View.OnClickListener, DynamicCommImageHorizontalListAddAdapter.ImageAddListener, DynamicCommImageHorizontalListAddAdapter.ImageRemoveListener, EasyPermissions.PermissionCallbacks, XiangmuFujianAdapter.FileAddListener, XiangmuFujianAdapter.FileRemoveListener {
    /**
     * These MIME types are passed as EXTRA_MIME_TYPES in GetFile, narrowing the picker to Word,
     * PDF, PowerPoint and Excel files.
     */
    public static final String DOC = "application/msword";
    public static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    public static final String PDF = "application/pdf";
    public static final String PPT = "application/vnd.ms-powerpoint";
    public static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    public static final String XLS = "application/vnd.ms-excel";
    public static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    private ActivityXiangmuEditBinding mBinding;
    private TextView mCenterTitle;
    /**
     * Form rows, shared by reference with mEditAdapter, so any change here must be followed by a
     * notify call. A row's text is a String for most types (a comma-separated list of URLs for
     * picture rows) and a List of name/url maps for type "4" rows.
     */
    private List<PlanNodesDetailEntity.BiaoDanBean> mListContents = new ArrayList<>();
    private XiangmuEditAdapter mEditAdapter;
    private XiangMuAuditAdapter mXiangMuAuditAdapter;
    /**
     * Shared by reference with mXiangMuAuditAdapter and refilled by requestData.
     */
    private List<PlanNodesDetailEntity.AuditRecord> mAuditRecordList = new ArrayList<>();
    /**
     * Set only when requestData succeeds. requestAudit and requestCommit read its id, so they
     * depend on the load having finished.
     */
    private PlanNodesDetailEntity.PlanNodesDetailItem mPlanNodesDetailItem;
    /**
     * Checked in addFile before the document picker opens.
     */
    private String[] allNeedPerms = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * While true, getSignedUrl hands non-image files to CommViewDocActivity, and the local
     * download branch is skipped.
     */
    boolean isXDocView = true;
    /**
     * isEdit comes from "extra_edit" and decides whether empty type "3" rows are kept. isView
     * comes from "extra_view" and hides both bottom bars.
     */
    private boolean isEdit = false, isView = false;
    /**
     * The row that the pending picker or upload result belongs to. Each adapter callback
     * overwrites it, so a result is written to whichever row was touched last.
     */
    private int mAdapterIndex = 0;
    /**
     * Stays null until getTecentKey succeeds. Until then, upLoadTecentCloud returns without
     * uploading anything.
     */
    private CosXmlService mCosXmlService;
    /**
     * mCosPath holds the object key of the most recently started COS upload and is also used as
     * the attachment's display name.
     */
    private String mCosPath, mBucket = "YOUR_BUCKET_NAME", mRegion = "ap-shanghai";
    /**
     * 256 is 0x100, so the three codes are consecutive.
     */
    private static final int MSG_SHOW_LOADLING = 256, MSG_HIDE_LOADLING = 0x101, MSG_UPDATE_FILE = 0x102;
    /**
     * Bound to the main looper so that upload callbacks, which may arrive on other threads, touch
     * views only on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE_LOADLING:
                    hideViewStubLoading();
                    break;
                case MSG_SHOW_LOADLING:
                    showViewStubLoading();
                    break;
                case MSG_UPDATE_FILE:
                    // The obj carries the decoded access URL of the uploaded document.
                    String cosUrl = (String) msg.obj;
                    updateContentFujian(cosUrl);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set as the content view before iniData reaches mBinding's recyclers
        // and bottom bars.
        mBinding = ActivityXiangmuEditBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        iniData();
        iniListener();
    }

    /**
     * Wires both adapters to their lists, then starts the detail request and the credential
     * request, which run independently of each other.
     */
    private void iniData() {
        isEdit = getIntent().getBooleanExtra("extra_edit", false);
        isView = getIntent().getBooleanExtra("extra_view", false);
        // isEdit is read once here, so changing it later does not affect the adapter.
        mEditAdapter = new XiangmuEditAdapter(this, mListContents, isEdit);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerview.setAdapter(mEditAdapter);

        mXiangMuAuditAdapter = new XiangMuAuditAdapter(this, mAuditRecordList);
        mBinding.auditRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.auditRecyclerview.setAdapter(mXiangMuAuditAdapter);

        requestData();
        getTecentKey();
    }

    private void iniListener() {
        mBinding.tijiaoTv.setOnClickListener(this);
        mBinding.bohuiTv.setOnClickListener(this);
        mBinding.tongguoTv.setOnClickListener(this);
    }

    /**
     * EasyPermissions shows msg as the rationale and reports back through onPermissionsGranted or
     * onPermissionsDenied with the given code.
     */
    private void checkPermission(String msg, int code, String... perms) {
        EasyPermissions.requestPermissions(this, msg, code, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // Only the storage request code is handled. A denial shows a message and leaves the row
        // unchanged.
        if (requestCode == PermissionsUtils.RequectCodes.READ_EXTERNAL_STORAGE) {
            showContent(this, R.string.permission_storage_denied);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Resumes the addFile flow after the user grants access. mAdapterIndex was already set
        // there.
        if (requestCode == PermissionsUtils.RequectCodes.READ_EXTERNAL_STORAGE) {
            GetFile();
        }
    }

    private Gson mGson;
    private static final String TAG = XiangmuEditActivity.class.getSimpleName();
    private int downloadTaskId = 0;

    /**
     * Opens the system document picker limited to the MIME constants. The chosen Uri comes back in
     * onActivityResult under REQUEST_SELECT_FILE_CODE.
     */
    private void GetFile() {
        final String[] mimeTypes =
                {
                        DOC,
                        DOCX,
                        PDF,
                        PPT,
                        PPTX,
                        XLS,
                        XLSX
                };
        final Intent galleryIntent;
        // Above API 30 (R), ACTION_OPEN_DOCUMENT is used. Older versions use ACTION_GET_CONTENT.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            galleryIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        }
        galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        //筛选，只显示可以“打开”的结果，如文件(而不是联系人或时区列表)
        galleryIntent.setType("application/*");
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(galleryIntent, ChoujianUtils.REQUEST_SELECT_FILE_CODE);
    }

    @Override
    public void addImage(int limit, int num, int position) {
        mAdapterIndex = position;
        Intent intent = new Intent(XiangmuEditActivity.this, KpSelectPictureActivity.class);
        intent.putExtra("extra_is_kp", false);
        intent.putExtra("extra_max_num", num);
        intent.putExtra("extra_isHasVideo", true);
        intent.putExtra("extra_isSupportVideo", false);
        startActivityForResult(intent, 0x2b82);
    }

    @Override
    public void removePicture(String mCoverPaths, int adapterPos) {
        mAdapterIndex = adapterPos;
        mListContents.get(adapterPos).text = mCoverPaths;
        mEditAdapter.notifyItemChanged(adapterPos);
    }

    @Override
    public void addFile(int limit, int num, int position) {
        mAdapterIndex = position;
        if (!EasyPermissions.hasPermissions(this, allNeedPerms)) {
            checkPermission(getString(R.string.permission_storage_denied), PermissionsUtils.RequectCodes.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            GetFile();
        }
    }

    @Override
    public void openFile(int limit, XiangmuFujianAdapter.FileBean fujianBean, int adapterPos) {
        mAdapterIndex = adapterPos;
        getSignedUrl(fujianBean);
    }

    @Override
    public void removeFile(List<XiangmuFujianAdapter.FileBean> beanList, int adapterPos) {
        mAdapterIndex = adapterPos;
        // The row's text must be null or an ArrayList of maps, as file rows hold. When it is null,
        // a new list is attached to the row.
        ArrayList<Map<String, String>> mapArrayList = (ArrayList<Map<String, String>>) mListContents.get(adapterPos).text;
        if (mapArrayList == null) {
            mapArrayList = new ArrayList<>();
            mListContents.get(adapterPos).text = mapArrayList;
        }
        mapArrayList.clear();
        for (XiangmuFujianAdapter.FileBean fileBean : beanList) {
            if (!fileBean.isAdd) {
                Map<String, String> map = new HashMap<>();
                map.put("name", fileBean.fileName);
                map.put("url", fileBean.fileUrl);
                mapArrayList.add(map);
            }
        }
        mEditAdapter.notifyItemChanged(adapterPos);
    }

    /**
     * Loads the node by "extra_id" and decides which bottom bar and audit section to show from
     * audit_status and isView.
     */
    private void requestData() {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("id", getIntent().getStringExtra("extra_id"));
        ChoujianManager.getInstance().requestPlanNodesDetail(nameValueUtils, new BaseIF<PlanNodesDetailEntity>() {
            @Override
            public void onSuccess(PlanNodesDetailEntity dataObj) {
                // Both lists are cleared before refilling, so repeated loads do not duplicate
                // rows.
                mListContents.clear();
                mAuditRecordList.clear();
                if (dataObj != null && dataObj.data != null) {
                    updateContent(dataObj.data);
                    mPlanNodesDetailItem = dataObj.data;
                    if (!TextUtils.isEmpty(mPlanNodesDetailItem.nodes_title)) {
                        // Relies on onChangedTitleBarStyle having already assigned mCenterTitle.
                        mCenterTitle.setText(mPlanNodesDetailItem.nodes_title);
                    }
                    // Status "3" shows the audit bar instead of the commit bar.
                    if ("3".equals(mPlanNodesDetailItem.audit_status)) {
                        //展示审核
                        mBinding.layBottomAudit.setVisibility(View.VISIBLE);
                        mBinding.layBottomCommit.setVisibility(View.GONE);
                        // The extra header record is prepended only when history exists, so an
                        // empty history stays empty.
                        if (!mAuditRecordList.isEmpty()) {
                            PlanNodesDetailEntity.AuditRecord auditRecord = new PlanNodesDetailEntity.AuditRecord("11");
                            mAuditRecordList.add(0, auditRecord);
                        }
                    } else if ("1".equals(mPlanNodesDetailItem.audit_status)) {
                        //全部不能操作
                        mBinding.layBottomAudit.setVisibility(View.GONE);
                        mBinding.layBottomCommit.setVisibility(View.GONE);
                    } else if ("2".equals(mPlanNodesDetailItem.audit_status)) {
                        //展示重新提交
                        if (!mAuditRecordList.isEmpty()) {
                            // Status "2" shows the commit bar and prepends a "10" record before
                            // any existing history.
                            PlanNodesDetailEntity.AuditRecord auditRecord = new PlanNodesDetailEntity.AuditRecord("10");
                            mAuditRecordList.add(0, auditRecord);
                        }
                        mBinding.layBottomAudit.setVisibility(View.GONE);
                        mBinding.layBottomCommit.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.layBottomAudit.setVisibility(View.GONE);
                        mBinding.layBottomCommit.setVisibility(View.VISIBLE);
                    }
                    // View mode overrides every status above and hides both bars.
                    if (isView) {
                        mBinding.layBottomAudit.setVisibility(View.GONE);
                        mBinding.layBottomCommit.setVisibility(View.GONE);
                    }
                    // Only status "0" hides the audit record section. Every other value, including
                    // null, shows it.
                    if ("0".equals(mPlanNodesDetailItem.audit_status)) {
                        mBinding.auditRecordLl.setVisibility(View.GONE);
                    } else {
                        mBinding.auditRecordLl.setVisibility(View.VISIBLE);
                    }
                }
                // Notifying even when data is null makes the cleared lists show as empty.
                mEditAdapter.notifyDataSetChanged();
                mXiangMuAuditAdapter.notifyDataSetChanged();
                hideViewStubLoading();
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // On failure the lists keep their previous contents and only the loading view is
                // hidden.
                hideViewStubLoading();
            }
        });
    }

    /**
     * Fetches temporary COS credentials and builds mCosXmlService from them. The provider gets the
     * server's expiry time and the current epoch time in seconds, for example 12345 ms becomes 12
     * s. The config uses HTTPS, a 10-second connect timeout and a 30-second socket timeout.
     */
    private void getTecentKey() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        EvaluationManager.getInstance().requestTxSign(nameValueUtils, new BaseIF<TxSignEntity>() {
            @Override
            public void onSuccess(TxSignEntity dataObj) {
                if (dataObj != null && dataObj.data != null) {
                    if (dataObj.data.credentials != null) {
                        MySessionCredentialProvider mySessionCredentialProvider = new MySessionCredentialProvider(dataObj.data.credentials.tmpSecretId, dataObj.data.credentials.tmpSecretKey, dataObj.data.credentials.sessionToken, dataObj.data.expiredTime, System.currentTimeMillis() / 1000);
                        //第一步 创建 CosXmlServiceConfig 对象，根据需要修改默认的配置参数
                        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                                .setRegion(mRegion)
                                .setDebuggable(true)
                                .isHttps(true)
                                .setConnectionTimeout(10 * 1000)
                                .setSocketTimeout(30 * 1000)
                                .builder();
                        //第二步 创建 CosXmlService 对象
                        mCosXmlService = new CosXmlService(XiangmuEditActivity.this, serviceConfig, mySessionCredentialProvider);
                    }
                }
            }

            // A failed credential request leaves mCosXmlService null, so later document picks
            // upload nothing and give no message.
            @Override
            public void onFailed(VolleyEntity entity) {

            }
        });
    }

    /**
     * Uploads one local file to mBucket and routes the result through mHandler. A new
     * TransferManager is built for each call.
     */
    private void upLoadTecentCloud(String filePath) {
        if (mCosXmlService == null) {
            return;
        }
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(mCosXmlService, transferConfig);

        mCosPath = "exampleobject";
        // The key is the text after the last "/". For "/sdcard/Download/plan.pdf" it is
        // "plan.pdf". For "/a.pdf", lastIndexOf returns 0, which fails the > 0 test, so the key
        // stays "exampleobject".
        int start = filePath.lastIndexOf("/");
        if (start > 0) {
            mCosPath = filePath.substring(start + 1);
        }
        Log.d(TAG, "cosPath=" + mCosPath);
        // Passing a null upload id starts a new upload instead of resuming one.
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(mBucket, mCosPath, filePath, null);
        cosxmlUploadTask.setInitMultipleUploadListener(new InitMultipleUploadListener() {
            @Override
            public void onSuccess(InitiateMultipartUpload result) {
                String uploadId = result.uploadId;
            }
        });
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                // Every progress event posts a show message, so the loading view is requested
                // repeatedly during the upload.
                mHandler.sendEmptyMessage(MSG_SHOW_LOADLING);
            }
        });
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                mHandler.sendEmptyMessage(MSG_HIDE_LOADLING);
                // Decodes the access URL, so escapes such as %20 become spaces before the URL is
                // stored in the row.
                String decodeUrl = URLDecoder.decode(result.accessUrl);
                Log.d(TAG, "====onSuccess====CosXmlResult:" + result.httpCode + ",url: " + result.accessUrl + ", decodeUrl=" + decodeUrl);
                // The hide message was queued first on the same handler, so the loading view is
                // hidden before the row is updated.
                Message msg = mHandler.obtainMessage();
                msg.what = MSG_UPDATE_FILE;
                msg.obj = decodeUrl;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                mHandler.sendEmptyMessage(MSG_HIDE_LOADLING);
                // Exactly one of the two exceptions is expected to be non-null. Both paths only
                // print the stack trace, and the user sees no message.
                if (clientException != null) {
                    // 客户端异常
                    clientException.printStackTrace();
                } else {
                    // 服务端异常
                    serviceException.printStackTrace();
                }
            }
        });
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                // State changes are logged only. Completion and failure are handled by the result
                // listener above.
                Log.d(TAG, "====onStateChanged==== state:" + state);
            }
        });
    }

    /**
     * Appends a {url, name} map to the attachment list of row mAdapterIndex and creates the list
     * if the row has none. The name is mCosPath, which holds the key of the most recently started
     * upload.
     */
    private void updateContentFujian(String cosPath) {
        Map<String, String> map = new HashMap<>();
        map.put("url", cosPath);
        map.put("name", mCosPath);
        PlanNodesDetailEntity.BiaoDanBean biaoDanBean = mListContents.get(mAdapterIndex);
        List<Map<String, String>> mapList = (List<Map<String, String>>) biaoDanBean.text;
        if (mapList == null) {
            mapList = new ArrayList<>();
        }
        biaoDanBean.text = mapList;
        mapList.add(map);
        if (mEditAdapter != null) {
            mEditAdapter.notifyItemChanged(mAdapterIndex);
        }
    }

    /**
     * In edit mode every row is kept. Otherwise, type "3" rows with empty text are dropped. Audit
     * records are copied only inside the content check, so a node with no content also shows no
     * history.
     */
    private void updateContent(PlanNodesDetailEntity.PlanNodesDetailItem data) {
        if (data != null && data.content != null && !data.content.isEmpty()) {
            if (isEdit) {
                mListContents.addAll(data.content);
            } else {
                for (PlanNodesDetailEntity.BiaoDanBean biaoDanBean : data.content) {
                    //类型为3且内容为空的项不添加
                    if ("3".equals(biaoDanBean.type) && TextUtils.isEmpty((String) biaoDanBean.text)) {
                        continue;
                    } else {
                        mListContents.add(biaoDanBean);
                    }
                }
            }

            if (data.audit_record != null && !data.audit_record.isEmpty()) {
                mAuditRecordList.addAll(data.audit_record);
            }
        }
    }

    /**
     * Holds the reject reason when the dialog is dismissed without confirming, so the next dialog
     * opens prefilled with it.
     */
    private String mBoHuiRemark = "";

    @Override
    public void onClick(View v) {
        // All three buttons first require checkContentItem to pass and show the same message when
        // it fails.
        int id = v.getId();
        if (id == R.id.tijiao_tv) {
            if (checkContentItem()) {
                requestCommit();
            } else {
                showContent(this, R.string.choujian_str42);
            }
        } else if (id == R.id.bohui_tv) {
            if (checkContentItem()) {
                new CommSetInfoCancelBackupDialog(this).showPop(mBoHuiRemark, getString(R.string.choujian_str43), getString(R.string.choujian_str44), 100, new CommSetInfoCancelBackupDialog.CallBackListener() {
                    @Override
                    public void callBack(boolean istongyi, String info) {
                        // On confirm the typed reason is sent as a rejection. Otherwise it is only
                        // kept in mBoHuiRemark.
                        if (istongyi) {
                            requestAudit(false, info);
                        } else {
                            mBoHuiRemark = info;
                        }
                    }
                });
            } else {
                showContent(this, R.string.choujian_str42);
            }
        } else if (id == R.id.tongguo_tv) {
            if (checkContentItem()) {
                // Approval sends no remark, since requestAudit adds "remark" only for rejections.
                requestAudit(true, "");
            } else {
                showContent(this, R.string.choujian_str42);
            }
        }
    }

    /**
     * Checks only rows whose is_true is "1". A type "4" row needs a non-empty attachment list, and
     * any other type needs non-empty text. For example, a required row with text "" fails. An
     * empty row list passes.
     */
    private boolean checkContentItem() {
        for (PlanNodesDetailEntity.BiaoDanBean biaoDanBean : mListContents) {
            if ("1".equals(biaoDanBean.is_true)) {
                if ("4".equals(biaoDanBean.type)) {
                    if (biaoDanBean.text == null) {
                        return false;
                    } else {
                        List<Map<String, String>> mapArrayList = (List<Map<String, String>>) biaoDanBean.text;
                        if (mapArrayList == null || mapArrayList.isEmpty()) {
                            return false;
                        }
                    }
                } else {
                    if (TextUtils.isEmpty((String) biaoDanBean.text)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }


    /**
     * Sends audit_status 1 for approve and 2 for reject, with the remark only when rejecting. On
     * success it closes with RESULT_OK. On failure it only hides the loading view and keeps the
     * screen open.
     */
    private void requestAudit(boolean istongyi, String info) {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("id", mPlanNodesDetailItem.id);
        nameValueUtils.put("audit_status", istongyi ? 1 : 2);
        if (!istongyi) {
            nameValueUtils.put("remark", info);
        }
        ChoujianManager.getInstance().requestPlanNodesAudit(nameValueUtils, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity dataObj) {
                hideViewStubLoading();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
            }
        });
    }

    /**
     * Serializes the whole row list with a lazily created Gson, so attachment lists go out as JSON
     * arrays inside "content". Success closes with RESULT_OK, and failure leaves the screen open.
     */
    private void requestCommit() {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("id", mPlanNodesDetailItem.id);
        if (mGson == null) {
            mGson = new Gson();
        }
        nameValueUtils.put("content", mGson.toJson(mListContents));
        ChoujianManager.getInstance().requestPlanNodesCommit(nameValueUtils, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity dataObj) {
                hideViewStubLoading();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
            }
        });
    }


    @Override
    protected void onChangedTitleBarStyle(TextView actionCancelTv, TextView maincardlistTitleTv, TextView actionCommitTv) {
        super.onChangedTitleBarStyle(actionCancelTv, maincardlistTitleTv, actionCommitTv);
        // The view that gets this text is also kept as mCenterTitle, so requestData later replaces
        // the text with the node title when one is present.
        actionCancelTv.setText(R.string.choujian_str25);
        mCenterTitle = actionCancelTv;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // Results are handled only for RESULT_OK. 0x2b82 is the picture picker and
            // REQUEST_SELECT_FILE_CODE is the document picker started in GetFile.
            if (requestCode == 0x2b82) {
                // The selected pictures arrive as a serializable list. A null list uploads
                // nothing.
                ArrayList<KpSelectPictureActivity.SelectPictureAdapter.PictureBean> mSelectPicturePathList = (ArrayList<KpSelectPictureActivity.SelectPictureAdapter.PictureBean>) data.getSerializableExtra("extra_result_data");
                boolean isCamera = data.getBooleanExtra("extra_result_data_isCamera", false);

                L.d(TAG, mSelectPicturePathList);
                L.d(TAG, "isCamera=" + isCamera);
                if (mSelectPicturePathList != null) {
                    for (KpSelectPictureActivity.SelectPictureAdapter.PictureBean pictureBean : mSelectPicturePathList) {
                        // Each picture starts its own upload, and each upload raises
                        // pendingUploads.
                        uploadPicture(pictureBean.pictureFile, isCamera);
                    }
                }
            } else if (requestCode == ChoujianUtils.REQUEST_SELECT_FILE_CODE) {
                // PathUtils turns the returned content Uri into a file path. An empty path skips
                // the upload.
                String path = PathUtils.getPath(this, data.getData());
                Log.d(TAG, "path=" + path);
                if (!TextUtils.isEmpty(path)) {
                    upLoadTecentCloud(path);
                }
            }
        }
    }

    /**
     * Counts picture uploads in progress. With three pictures it reaches 3, and only the third
     * callback, success or failure, brings it back to 0 and hides the loading view.
     */
    private int pendingUploads = 0;

    /**
     * Uploads one picture under a time-based ".jpg" name and appends its URL to the row that
     * mAdapterIndex points to when the callback runs.
     */
    private void uploadPicture(String photoFileName, boolean isCamera) {
        showViewStubLoading();
        pendingUploads++;
        final String fileName = DateUtils.getInstance().createTimeStrFileName() + ".jpg";
        UPYunUtils.getInstance(AppMgrUtils.getInstance().getUPYun()).uploadPic(photoFileName, fileName, new UPYunUtils.UploadPicCB() {
            @Override
            public void onSuccess() {
                String str = "";
                // In private-cloud mode the stored URL is UPYunUtils.URL alone. Otherwise the
                // generated file name is appended after a "/".
                if (OtherConfigUtils.getInstance().isPrivateCloud(XiangmuEditActivity.this)) {
                    str = UPYunUtils.URL;
                } else {
                    str = UPYunUtils.URL + "/" + fileName;
                }
                final String url = str;
                if (--pendingUploads == 0) hideViewStubLoading();
                Log.i(TAG, "url---" + url);

                // Camera captures are deleted once uploaded, and picked gallery files are left in
                // place.
                if (isCamera && !TextUtils.isEmpty(photoFileName)) {
                    File file = new File(photoFileName);
                    if (file.exists()) {
                        L.i("storeapp", "delete file:" + photoFileName);
                        file.delete();
                    }
                }
                // Picture rows hold comma-joined URLs. For example, "u1" plus a new "u2" becomes
                // "u1,u2", and an empty row becomes just "u2".
                if (!TextUtils.isEmpty((String) mListContents.get(mAdapterIndex).text)) {
                    mListContents.get(mAdapterIndex).text = mListContents.get(mAdapterIndex).text + "," + url;
                } else {
                    mListContents.get(mAdapterIndex).text = url;
                }
                mEditAdapter.notifyItemChanged(mAdapterIndex);
            }

            @Override
            public void onFail() {
                if (--pendingUploads == 0) hideViewStubLoading();
                Log.i(TAG, "fail--222222-");
                Toast.makeText(XiangmuEditActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                if (isCamera && !TextUtils.isEmpty(photoFileName)) {
                    File file = new File(photoFileName);
                    if (file.exists()) {
                        L.i("storeapp", "delete file:" + photoFileName);
                        file.delete();
                    }
                }
            }
        });
    }

    /**
     * Sends the stored file URL as "video_url" and opens the signed URL from the response. Names
     * ending in png, jpg or gif, in any case, open CommViewDocActivity with mode 1. Other files
     * open with mode 2 while isXDocView is true.
     */
    public void getSignedUrl(XiangmuFujianAdapter.FileBean fujianBean) {
        String url = fujianBean.fileUrl;
        L.d(TAG, "url=" + fujianBean.fileUrl + ", name=" + fujianBean.fileName);
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("video_url", url);
        showViewStubLoading();
        UniversityManager.getInstance().requestSignedUrl(nameValueUtils, new BaseIF<SignedUrlResponse>() {
            @Override
            public void onSuccess(SignedUrlResponse response) {
                hideViewStubLoading();
                String url = response.getData().video_url;
                if (!TextUtils.isEmpty(fujianBean.fileName) && (fujianBean.fileName.toLowerCase().endsWith("png") || fujianBean.fileName.toLowerCase().endsWith("jpg") || fujianBean.fileName.toLowerCase().endsWith("gif"))) {
                    CommViewDocActivity.openActivity(XiangmuEditActivity.this, fujianBean.fileName, null, null, url, 0, 1, "");
                } else {
                    if (isXDocView) {
                        CommViewDocActivity.openActivity(XiangmuEditActivity.this, fujianBean.fileName, null, null, url, 0, 2, "");
                    } else {
                        // Stops any running DownLoadManager work and pauses the previous
                        // FileDownloader task before starting a new one.
                        DownLoadManager.getInstance().stop();
                        if (downloadTaskId != 0) FileDownloader.getImpl().pause(downloadTaskId);
                        String fileName = fujianBean.fileName;
                        // The file is saved under the download folder by its display name. Any
                        // existing file there is deleted first, so the download starts fresh.
                        String realPath = F.getDownloadFile() + "/" + fileName;
                        F.deleteFile(new File(realPath));
                        showViewStubLoading();
                        // setPath with false treats realPath as a file path, not a directory.
                        // Progress callbacks are limited to 300 and spaced at least 400 ms apart.
                        BaseDownloadTask task = FileDownloader.getImpl().create(response.getData().video_url).setPath(realPath, false).setCallbackProgressTimes(300).setMinIntervalUpdateSpeed(400).setListener(new FileDownloadListener() {
                            @Override
                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void completed(BaseDownloadTask task) {
                                hideViewStubLoading();
                                // Downloaded PDFs open in AndroidPdfViewActivity. Any other file
                                // type goes to NetWorkFileDisplayActivity with both the local path
                                // and the signed URL.
                                if (realPath.toLowerCase().endsWith(".pdf")) {
                                    AndroidPdfViewActivity.openActivity(XiangmuEditActivity.this, fujianBean.fileName, null, null, url, 0, realPath);
                                } else {
                                    NetWorkFileDisplayActivity.actionStart(XiangmuEditActivity.this, realPath, fujianBean.fileName, response.getData().video_url);
                                }
                            }

                            @Override
                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                // Every ending that is not a success hides the loading view. Only
                                // error shows a message.
                                hideViewStubLoading();
                            }

                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                hideViewStubLoading();
                                showContent(XiangmuEditActivity.this, getString(R.string.university_string_7));
                            }

                            @Override
                            protected void warn(BaseDownloadTask task) {
                                hideViewStubLoading();
                            }
                        });
                        // The task id is kept so the next download can pause this one.
                        downloadTaskId = task.start();
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // A failed signing request only hides the loading view and shows a short failure
                // toast.
                hideViewStubLoading();
                Toast.makeText(XiangmuEditActivity.this, R.string.fail, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
