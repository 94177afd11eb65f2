/*
 * Runs one task: it shows the task title, loads the task detail, and turns its JSON content into
 * editable rows in a RecyclerView. It then checks the rows and submits them as a whole. A row asks
 * for pictures through the adapter listener, which opens the picture picker. Each picked file is
 * uploaded on its own, and the resulting URL is added to the row that asked. The fields
 * addPicturePosition and pendingUploads tie the upload steps together: the first records which row
 * receives each URL, and the second keeps the loading view shown until every upload has answered.
 * The loaded detail entity is kept so the standards popup can show it later.
 */
package com.dramerio.view.module.renwu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.lib.log.L;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dramerio.evaluation.activity.KpSelectPictureActivity;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.businessassistant.BusinessAssistantManager;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.SubTaskDetailEntity;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.TaskDetailEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.ypyun.UPYunUtils;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.view.module.renwu.bean.ZhiXingRenwuSuccessBean;
import com.dramerio.view.module.renwu.view.BiaoZhunPopWindow;
import com.dramerio.view.module.renwu.view.SubRenWuZhiXingAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Handles its own clicks through onClick for two views: the standards label and the confirm
 * button.
 */
public class RenWuZhiXingActivity extends BaseTitleBarActivity implements View.OnClickListener {
    private static final String TAG = "RenWuZhiXingActivity";
    /**
     * Intent keys written by openActivity and read back in onCreate. The id extra is used for the
     * detail request, and the subid extra is the id sent on submit.
     */
    static final String EXTRA_TASk_TITLE = "task_title";
    static final String EXTRA_TASk_ID = "task_id";
    static final String EXTRA_TASk_TYPE = "task_type";
    static final String EXTRA_TASk_subid = "task_subid";
    static final String EXTRA_TASk_storeid = "task_storeid";
    static final String EXTRA_BEAN = "extra_bean";
    String title;
    String taskid;
    String storeid;
    String subid;
    /**
     * Compared with the STORE value in commit. Only for that type is store_id added to the submit
     * request.
     */
    public int tastType;
    TextView tv_taskname;
    TextView tv_biaozhun;
    RecyclerView recycleview;
    TextView tv_sure;
    /**
     * Null until the detail request succeeds. After that it holds the entity as returned, which
     * may itself be null. It is passed unchanged to the popup.
     */
    TaskDetailEntity mTaskDetailEntity;
    BiaoZhunPopWindow mBiaoZhunPopWindow;
    SubRenWuZhiXingAdapter adapter;

    public static void openActivity(Activity activity, String title, String taskid, String storedid , String subid , int tastType) {
        Intent intent = new Intent(activity, RenWuZhiXingActivity.class);
        intent.putExtra(EXTRA_TASk_TITLE, title);
        intent.putExtra(EXTRA_TASk_ID, taskid);
        intent.putExtra(EXTRA_TASk_TYPE, tastType);
        intent.putExtra(EXTRA_TASk_subid, subid);
        intent.putExtra(EXTRA_TASk_storeid, storedid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent has no type, the screen defaults to the STORE type.
        tastType = getIntent().getIntExtra(EXTRA_TASk_TYPE ,  RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.STORE.getValue());
        title = getIntent().getStringExtra(EXTRA_TASk_TITLE);
        taskid = getIntent().getStringExtra(EXTRA_TASk_ID);
        subid = getIntent().getStringExtra(EXTRA_TASk_subid);
        storeid = getIntent().getStringExtra(EXTRA_TASk_storeid);
        // The layout must be set before initViews, because initViews looks up its views with
        // findViewById.
        setContentView(R.layout.activity_renwuzhixing);
        this.initViews();
        this.initdata();
    }

    private void initdata() {
        // The title from the intent shows at once. A non-empty title from the server replaces it
        // later.
        if (!TextUtils.isEmpty(title)){
            tv_taskname.setText(title);
        }
        requestData();
    }

    private void initViews() {
        tv_taskname = findViewById(R.id.tv_taskname);
        tv_biaozhun = findViewById(R.id.tv_biaozhun);
        recycleview = findViewById(R.id.recycleview);
        tv_biaozhun.setOnClickListener(this);
        tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);

        recycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new SubRenWuZhiXingAdapter(this);
        recycleview.setAdapter(adapter);
        // When a row asks for pictures, its position is saved before the picker opens, and the
        // picker's maximum is the row's remaining capacity. The result comes back in
        // onActivityResult with the same request code.
        adapter.setListener((position, adapter1) -> {
            addPicturePosition = position;
            Intent intent = new Intent(RenWuZhiXingActivity.this, KpSelectPictureActivity.class);
            intent.putExtra("extra_is_kp", false);
            intent.putExtra("extra_max_num", adapter1.getCanAddCount());
            intent.putExtra("extra_isHasVideo", true);
            intent.putExtra("extra_isSupportVideo", false);
            RenWuZhiXingActivity.this.startActivityForResult(intent, RequestCodeUtils.EXAMINE_SELECT_SUCAI_requestCode);
        });
    }

    @Override
    protected void onChangedTitleBarStyle(TextView leftv, TextView midv, TextView rightv, TextView right2v) {
        super.onChangedTitleBarStyle(leftv, midv, rightv, right2v);
        leftv.setText(R.string.view_renwu31);
    }

    private void requestData() {
        this.showViewStubLoading();
        // Only the task id is sent, under the key "id".
        NameValueUtils nam = new NameValueUtils();
        nam.put("id", taskid);
        BusinessAssistantManager.getInstance().requestTaskDetail(nam, new BaseIF<TaskDetailEntity>() {
            @Override
            public void onSuccess(TaskDetailEntity entity) {
                RenWuZhiXingActivity.this.hideViewStubLoading();
                if (entity!= null&& entity.data != null){
                    if (!TextUtils.isEmpty(entity.data.title)){
                        tv_taskname.setText(entity.data.title);
                    }
                    if (entity.data.content != null){
                        // If parsing throws, mList stays the empty list created here, so the
                        // adapter still gets a non-null list and shows no rows.
                        ArrayList<SubTaskDetailEntity.ContentDTO> mList = new ArrayList();
                        try {
                           mList = new Gson().fromJson(entity.data.content, new TypeToken<ArrayList<SubTaskDetailEntity.ContentDTO>>() {}.getType());
                        } catch (Exception e) {
                            Log.e("lbin6666",e.getMessage());
                        }
                        adapter.updaterList(mList);
                    }
                }
                // Assigned even when the entity or its data is null. The popup then receives that
                // value.
                mTaskDetailEntity = entity;
            }

            @Override
            public void onFailed(VolleyEntity errorEntity) {
                hideViewStubLoading();
                // On failure the loading view is hidden and an error message is shown. The adapter
                // keeps whatever rows it had.
                showContent(RenWuZhiXingActivity.this , R.string.view_baobei39);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results marked OK from the picker request are handled. Cancelled picks change
        // nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCodeUtils.EXAMINE_SELECT_SUCAI_requestCode) {
                ArrayList<KpSelectPictureActivity.SelectPictureAdapter.PictureBean> list = (ArrayList<KpSelectPictureActivity.SelectPictureAdapter.PictureBean>) data.getSerializableExtra("extra_result_data");
                // The camera flag is passed to uploadPicture as the delete flag. Files shot by the
                // camera are removed after their upload ends, whether it succeeded or failed;
                // files picked from the gallery are kept.
                final boolean isCamera = data.getBooleanExtra("extra_result_data_isCamera", false);
                L.d(TAG, list);
                L.d(TAG, "isCamera=" + isCamera);
                if (null != list) {
                    // Each picture starts its own upload, and the shared loading view stays until
                    // the last callback.
                    for (KpSelectPictureActivity.SelectPictureAdapter.PictureBean b : list) {
                        uploadPicture(b.pictureFile, isCamera);
                    }
                }
            }
        }
    }

    /**
     * Stays -1 until a row first asks for pictures. It is read when each upload starts, not when
     * it finishes.
     */
    private int addPicturePosition = -1;

    private int pendingUploads = 0;

    /**
     * Each call raises pendingUploads, and each callback lowers it by one. For example, three
     * picks raise the count to 3, and the loading view hides only when the third callback arrives,
     * whatever its outcome. The row position is copied at the start, so each URL goes to the row
     * that was current when its upload began.
     */
    private void uploadPicture(final String picfile, final boolean isDeletePhotoFile) {
        this.showViewStubLoading();
        pendingUploads++;
        final int position = addPicturePosition;
        // The remote name is a time-based string from DateUtils plus ".jpg". The same name is used
        // to build the URL on success.
        String filename = DateUtils.getInstance().createTimeStrFileNameNew() + ".jpg";
        final String finalFilename = filename;
        UPYunUtils instance = UPYunUtils.getInstance(AppMgrUtils.getInstance().getUPYun());
        instance.uploadPic(picfile, filename, new UPYunUtils.UploadPicCB() {
            @Override
            public void onSuccess() {
                String url;
                // For a private cloud, the URL is the base URL by itself. Otherwise the remote
                // name is appended: a file named "a.jpg" gives URL + "/a.jpg".
                if (OtherConfigUtils.getInstance().isPrivateCloud(RenWuZhiXingActivity.this)) {
                    url = UPYunUtils.URL;
                } else {
                    url = UPYunUtils.URL + "/" + finalFilename;
                }
                if (--pendingUploads == 0) RenWuZhiXingActivity.this.hideViewStubLoading();
                Log.i(TAG, "url---" + url);
                if (isDeletePhotoFile && !TextUtils.isEmpty(picfile)) {
                    File file = new File(picfile);
                    if (file.exists()) {
                        L.i("dramerio", "delete file:" + picfile);
                        file.delete();
                    }
                }
                // The URL is added only on success. A failed upload leaves the row unchanged.
                adapter.addPhoto(position ,  url);
            }

            @Override
            public void onFail() {
                if (--pendingUploads == 0) RenWuZhiXingActivity.this.hideViewStubLoading();
                Log.i(TAG, "fail--222222-");
                Toast.makeText(RenWuZhiXingActivity.this, "\u56fe\u7247\u4e0a\u4f20\u5931\u8d25", Toast.LENGTH_SHORT).show();
                if (isDeletePhotoFile && !TextUtils.isEmpty(picfile)) {
                    File file = new File(picfile);
                    if (file.exists()) {
                        L.i("dramerio", "delete file:" + picfile);
                        file.delete();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tap flips the selected state. The selected state shows the up arrow and opens the
        // popup; the unselected state shows the down arrow and hides it.
        if (tv_biaozhun == v) {
            tv_biaozhun.setSelected(!tv_biaozhun.isSelected());
            if (tv_biaozhun.isSelected()) {
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_renwu_biaozhun_up);
                // setCompoundDrawables draws using the drawable's current bounds, so the bounds
                // are set to the intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tv_biaozhun.setCompoundDrawables(null, null, drawable, null);
                showPop(v);
            } else {
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_renwu_biaozhun_down);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tv_biaozhun.setCompoundDrawables(null, null, drawable, null);
                hidePop();
            }
        }else if (tv_sure == v){
           commit();
        }
    }

    private void showPop(View v) {
        // The popup is built once, anchored to the view from the first tap, and reused afterwards
        // with fresh data each time it opens.
        if (mBiaoZhunPopWindow == null) {
            mBiaoZhunPopWindow = new BiaoZhunPopWindow(this, v);
        }
        mBiaoZhunPopWindow.showPop(mTaskDetailEntity);
        // If the popup closes while still marked open, control goes back through onClick. That
        // resets the selected flag and the arrow icon.
        mBiaoZhunPopWindow.setOnDismissListener(() -> {
            if (tv_biaozhun.isSelected()) RenWuZhiXingActivity.this.onClick(tv_biaozhun);
        });
    }

    private void hidePop() {
        // Does nothing if the popup was never created or is already closed.
        if (mBiaoZhunPopWindow != null && mBiaoZhunPopWindow.isShowing()) {
            mBiaoZhunPopWindow.hidePopupWindow();
        }
    }

    /**
     * Rows are checked in order, and the first failing row stops the submit. If a row's type
     * contains "1", its text must be non-empty; if the type contains "2", its img_url must be
     * non-empty. The text check runs first, so a row with type "12" and both fields empty reports
     * the text message. Rows with an empty type are not checked.
     */
    private void commit() {
        if (adapter != null && adapter.getList() != null) {
            for (int i = 0; i < adapter.getList().size(); i++) {
                SubTaskDetailEntity.ContentDTO contentDTO = adapter.getList().get(i);
                String type = contentDTO.type;
                if (!TextUtils.isEmpty(type)) {
                    if (type.contains("1")) {
                        if (TextUtils.isEmpty(contentDTO.text)) {
                            showContent(this, R.string.view_renwu106);
                            // The row's top is taken from the layout manager's child at the same
                            // index. The outer scroll view then scrolls to it, so the failing row
                            // comes into view.
                            int rowTop = recycleview.getLayoutManager().getChildAt(i).getTop();
                            findViewById(R.id.mNestedScrollView).scrollTo(0, rowTop);
                            return;
                        }
                    }
                    if (type.contains("2")) {
                        if (TextUtils.isEmpty(contentDTO.img_url)) {
                            showContent(this, R.string.view_renwu107);
                            int rowTop = recycleview.getLayoutManager().getChildAt(i).getTop();
                            findViewById(R.id.mNestedScrollView).scrollTo(0, rowTop);
                            return;
                        }
                    }
                }

            }
        }
        showViewStubLoading();
        NameValueUtils nvu = new NameValueUtils();
        // The submit uses subid as "id", not the task id used for loading.
        nvu.put("id", subid);
        if (RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.STORE.getValue() == tastType){
            nvu.put("store_id", storeid);
        }
        if (adapter != null && adapter.getList() != null) {
            // The whole row list is serialized back to JSON, including text and photo URLs the
            // user entered.
            nvu.put("content", new Gson().toJson(adapter.getList()));
        }
        BusinessAssistantManager.getInstance().requestBusinessAssistantTaskTaskHandle(nvu, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                // On success the loading view is not hidden, because the screen closes right away.
                // The posted event lets EventBus subscribers react to the finished task.
                showContent(RenWuZhiXingActivity.this , R.string.view_renwu104);
                EventBus.getDefault().post(new ZhiXingRenwuSuccessBean());
                finish();
            }

            @Override
            public void onFailed(VolleyEntity errorEntity) {
                // On failure the screen stays open with its rows intact, so the user can submit
                // again.
                hideViewStubLoading();
                showContent(RenWuZhiXingActivity.this , R.string.view_baobei27);
            }
        });
    }
}
