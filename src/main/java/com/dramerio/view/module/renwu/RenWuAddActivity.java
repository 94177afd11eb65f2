/*
 * Activity for the first step of creating or editing a task. It collects a name, a description, a
 * date range, reference images and a list of detail rows, checks them, and passes everything to
 * RenWuAddStep2Activity. In edit mode it loads the existing task by id, fills the form with it and
 * locks the name. Picked images are uploaded to UPYun one by one, and each returned URL is added
 * to the image adapter; a shared pendingUploads counter keeps the loading view up until every
 * upload has reported back. The screen registers on the EventBus in onCreate and unregisters in
 * onDestroy, and it closes itself when a success bean arrives.
 */
package com.dramerio.view.module.renwu;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.lib.log.L;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dramerio.evaluation.activity.KpSelectPictureActivity;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.ChooseCalendarActivity;
import com.dramerio.model.thridpart.dialog.CommSetInfoDialog;
import com.dramerio.model.thridpart.dialog.DialogBuilder;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.businessassistant.BusinessAssistantManager;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.SubTaskDetailEntity;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.TaskDetailEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.ypyun.UPYunUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.model.view.CustSpaceItemDecoration;
import com.dramerio.model.view.adapter.CommImageHorizontalListAddAdapter;
import com.dramerio.view.module.renwu.bean.AddRenwuSuccessBean;
import com.dramerio.view.module.renwu.bean.EditRenwuSuccessBean;
import com.dramerio.view.module.renwu.view.AddRenwuMingXiAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * 创建任务
 */
public class RenWuAddActivity extends BaseTitleBarActivity implements View.OnClickListener {
    /**
     * These keys are written by openActivity and read in onCreate and onChangedTitleBarStyle.
     */
    public static final String EXTRA_ISEDIT = "extra_isedit";//是否是编辑任务
    public static final String EXTRA_TASKID = "extra_taskid";//编辑的那条任务的taskid
    private static final String TAG = "RenWuAddActivity";
    TextView tv_renwu_reason;
    RelativeLayout rel_taskname;
    TextView tv_taskname;
    RelativeLayout rel_selectdate;
    TextView tv_selectdate;
    TextView tv_addrenwumingxi;
    RecyclerView imageRecycleview;
    RecyclerView recyclemingxi;
    TextView tv_cancel;
    TextView tv_sure;
    CommImageHorizontalListAddAdapter adapter;
    String taskid;
    /**
     * Default range: startDate comes from createDateToYMD() and endDate from the same helper with
     * -6. Both are replaced by the calendar result or by a loaded task.
     */
    String startDate = DateUtils.getInstance().createDateToYMD();
    String endDate = DateUtils.getInstance().createDateToYMD(-6);
    AddRenwuMingXiAdapter mAddRenwuMingXiAdapter;
    /**
     * This list is handed to AddRenwuMingXiAdapter in initView. The code changes it here and then
     * calls notifyDataSetChanged so the rows redraw.
     */
    ArrayList<SubTaskDetailEntity.ContentDTO> mingxiList = new ArrayList<SubTaskDetailEntity.ContentDTO>();
    boolean isEdit = false;

    /**
     * taskid is only used by requestData and forwarded to step 2, so it may be null when isEdit is
     * false.
     */
    public static void openActivity(Context mContext, String taskid, boolean isEdit) {
        Intent mIntent = new Intent(mContext, RenWuAddActivity.class);
        mIntent.putExtra(EXTRA_TASKID, taskid);
        mIntent.putExtra(EXTRA_ISEDIT, isEdit);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before initView and initData run, because both of those branch on
        // isEdit.
        isEdit = getIntent().getBooleanExtra(EXTRA_ISEDIT, false);//是否是编辑
        taskid = getIntent().getStringExtra(EXTRA_TASKID);//编辑的taskid
        // Must stay paired with the unregister in onDestroy so the two onEventMainThread handlers
        // stop receiving after destruction.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_renwuadd);
        initView();
        initData();

    }

    /**
     * Edit mode disables the name field and removes its drawable, which matches the early return
     * in onClick. It then loads the task from the server.
     */
    private void initData() {
        if (isEdit) {
            tv_taskname.setEnabled(false);
            rel_taskname.setEnabled(false);
            tv_taskname.setCompoundDrawables(null, null, null, null);
            requestData();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 接收添加任务成功回馈，关闭自己
     *
     * @param mAddRenwuSuccessBean
     */
    public void onEventMainThread(AddRenwuSuccessBean mAddRenwuSuccessBean) {
        // A non-null AddRenwuSuccessBean from the EventBus finishes this screen.
        if (mAddRenwuSuccessBean != null) {
            finish();
        }
    }

    /**
     * 接收编辑任务成功回馈，关闭自己
     *
     * @param mEditRenwuSuccessBean
     */
    public void onEventMainThread(EditRenwuSuccessBean mEditRenwuSuccessBean) {
        if (mEditRenwuSuccessBean != null) {
            finish();
        }
    }

    private void initView() {
        tv_renwu_reason = findViewById(R.id.tv_renwu_reason);
        tv_renwu_reason.setOnClickListener(this);
        rel_taskname = findViewById(R.id.rel_taskname);
        tv_taskname = findViewById(R.id.tv_taskname);
        rel_taskname.setOnClickListener(this);

        rel_selectdate = findViewById(R.id.rel_selectdate);
        tv_selectdate = findViewById(R.id.tv_selectdate);
        rel_selectdate.setOnClickListener(this);
        tv_addrenwumingxi = findViewById(R.id.tv_addrenwumingxi);
        tv_addrenwumingxi.setOnClickListener(this);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        // Runs after tv_selectdate is bound, so the default range is shown straight away.
        setDateStr();

        //参考图片的RecyclerView
        imageRecycleview = findViewById(R.id.imageRecycleview);
        imageRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageRecycleview.addItemDecoration(new CustSpaceItemDecoration(DPUtils.dp2px(this, 5.0F), 0, false));
        adapter = new CommImageHorizontalListAddAdapter(this, 3, 1);
        imageRecycleview.setAdapter(adapter);
        adapter.setImageAddListener(new CommImageHorizontalListAddAdapter.ImageAddListener() {
            @Override
            public void addImage(int position) {
                Intent intent = new Intent(RenWuAddActivity.this, KpSelectPictureActivity.class);
                intent.putExtra("extra_is_kp", false);
                // Passes the adapter's remaining capacity from getCanAddCount as extra_max_num.
                intent.putExtra("extra_max_num", adapter.getCanAddCount());
                intent.putExtra("extra_isHasVideo", true);
                intent.putExtra("extra_isSupportVideo", false);
                // The picked files come back to the EXAMINE_SELECT_SUCAI_requestCode branch of
                // onActivityResult.
                startActivityForResult(intent, RequestCodeUtils.EXAMINE_SELECT_SUCAI_requestCode);
            }
        });

        //明细的RecyclerView
        recyclemingxi = findViewById(R.id.recyclemingxi);
        recyclemingxi.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAddRenwuMingXiAdapter = new AddRenwuMingXiAdapter(this, mingxiList, tv_addrenwumingxi);
        recyclemingxi.setAdapter(mAddRenwuMingXiAdapter);
        // Only a new task gets a default row; in edit mode, requestData replaces the list contents
        // with the server's rows.
        if (!isEdit) {
            //只有添加任务的时候，才默认添加一条明细
            SubTaskDetailEntity.ContentDTO mContentDTO = new SubTaskDetailEntity.ContentDTO();
            // "1,2" is the same default type used by the add-row button in onClick.
            mContentDTO.type = "1,2";
            mingxiList.add(mContentDTO);
            mAddRenwuMingXiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView title, TextView left, TextView middle, TextView right) {
        super.onChangedTitleBarStyle(title, left, middle, right);
        title.setText(getString(R.string.view_renwu53));
        // Reads the extra directly instead of the isEdit field, so the title does not depend on
        // whether onCreate has assigned the field yet.
        boolean isEdit = getIntent().getBooleanExtra(EXTRA_ISEDIT, false);
        if (isEdit) {
            title.setText(getString(R.string.view_renwu108));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == rel_taskname) {
            // Repeats the lock from initData: in edit mode the name cannot be changed.
            if (isEdit) {
                return;
            }
            //任务名称
            CommSetInfoDialog mCommSetInfoDialog = new CommSetInfoDialog(this);
            // The dialog opens with the current text, and its result replaces tv_taskname.
            mCommSetInfoDialog.showPop(tv_taskname.getText().toString(), getString(R.string.view_renwu62), getString(R.string.view_renwu63), 50
                    , new CommSetInfoDialog.CallBackListener() {
                        @Override
                        public void callBack(String result) {
                            tv_taskname.setText(result);
                        }
                    });
        }else if (v == tv_renwu_reason){
            //任务说明
            CommSetInfoDialog mCommSetInfoDialog = new CommSetInfoDialog(this);
            // The description may be left empty. The name has no such setting and is also checked
            // again on submit.
            mCommSetInfoDialog.setCanEmpty(true);
            mCommSetInfoDialog.showPop(tv_renwu_reason.getText().toString(), getString(R.string.view_renwu64), getString(R.string.view_renwu59), 200
                    , new CommSetInfoDialog.CallBackListener() {
                        @Override
                        public void callBack(String result) {
                            tv_renwu_reason.setText(result);
                        }
                    });
        } else if (v == rel_selectdate) {
            //选择日期
            Intent mIntent = new Intent(this, ChooseCalendarActivity.class);
            // Opens the calendar in range mode with the current dates preselected; the result
            // arrives in onActivityResult.
            mIntent.putExtra("extra_single_choose", false);
            mIntent.putExtra("mDateStrStart", startDate);
            mIntent.putExtra("mDateStrEnd", endDate);
            RenWuAddActivity.this.startActivityForResult(mIntent, RequestCodeUtils.REQUEST_CODE_SELECT_DATE);
        } else if (v == tv_addrenwumingxi) {
            //添加明细
            SubTaskDetailEntity.ContentDTO mContentDTO = new SubTaskDetailEntity.ContentDTO();
            mContentDTO.type = "1,2";
            mingxiList.add(mContentDTO);
            mAddRenwuMingXiAdapter.notifyDataSetChanged();
        } else if (v == tv_cancel) {
            // The sure button finishes the screen and discards the input; the cancel button only
            // closes the dialog. The title-bar back button also ends up here.
            new DialogBuilder(this)
                    .title(getString(R.string.comm_remind))
                    .sureText(getString(R.string.comm_sure))
                    .cancelText(getString(R.string.comm_cancel))
                    .message(getString(R.string.view_renwu80))
                    .setSureOnClickListener(new DialogBuilder.BtnClickListener() {
                        @Override
                        public void onclick(View v, Dialog dia) {
                            if (dia != null) {
                                dia.dismiss();
                            }
                            RenWuAddActivity.this.finish();
                        }
                    })
                    .setCancelOnClickListener(new DialogBuilder.BtnClickListener() {
                        @Override
                        public void onclick(View v, Dialog dia) {
                            if (dia != null) {
                                dia.dismiss();
                            }
                        }
                    })
                    .build()
                    .show();
        } else if (v == tv_sure) {
            String taskName = tv_taskname.getText().toString().trim();//任务名称
            String taskReason = tv_renwu_reason.getText().toString().trim();//任务说明
            String imgUrls = adapter.getImageUrlStrings();//参考图片
            String startData = this.startDate;//开始时间
            String endData = this.endDate;//结束时间

            // Only the name is required among the main fields; the description and images may be
            // empty.
            if (TextUtils.isEmpty(taskName)) {
                showContent(this, getString(R.string.view_renwu75));
                return;
            }
            // TextUtils.isEmpty also catches null, which can happen when the calendar result lacks
            // these extras.
            if (TextUtils.isEmpty(startData) || TextUtils.isEmpty(endData)) {
                showContent(this, getString(R.string.view_renwu97));
                return;
            }

            ArrayList<SubTaskDetailEntity.ContentDTO> allMingxi = mAddRenwuMingXiAdapter.getAllData();//明细数据
            // Stops at the first bad row. The message uses a 1-based index, so the third row (i =
            // 2) is reported as 3.
            for (int i = 0; i < allMingxi.size(); i++) {
                SubTaskDetailEntity.ContentDTO mContentDTO = allMingxi.get(i);
                if (TextUtils.isEmpty(mContentDTO.item_name)) {
                    showContent(this, getString(R.string.view_renwu94, (i + 1)));
                    // The row's top inside recyclemingxi is added to recyclemingxi's own top to
                    // get the scroll offset. For example, 400 + 120 = 520 scrolls the
                    // NestedScrollView to y = 520.
                    View rootView = recyclemingxi.getLayoutManager().getChildAt(i);
                    int top = recyclemingxi.getTop() + rootView.getTop();
                    findViewById(R.id.mNestedScrollView).scrollTo(0,top);
                    return;
                }
                if (TextUtils.isEmpty(mContentDTO.type)) {
                    showContent(this, getString(R.string.view_renwu95, (i + 1)));
                    View rootView = recyclemingxi.getLayoutManager().getChildAt(i);
                    int top = recyclemingxi.getTop() + rootView.getTop();
                    findViewById(R.id.mNestedScrollView).scrollTo(0,top);
                    return;
                }
            }
            // The rows are sent to step 2 as a JSON string, together with isEdit and taskid so
            // step 2 knows whether to create or update.
            String contenJson = getJsonMingxi(allMingxi);
            RenWuAddStep2Activity.openActivity(this, taskName, taskReason, imgUrls, startData, endData, contenJson, isEdit, taskid);
        }
    }

    /**
     * Builds a JSON array by hand, one object per row. item_id is written as-is without quotes,
     * item_name is quoted and escaped by Gson, and type is written inside plain quotes. For
     * example, id 5, name a and type 1,2 give [{"item_id":5,"item_name":"a","type":"1,2"}]. A null
     * or empty list gives [].
     */
    private String getJsonMingxi(ArrayList<SubTaskDetailEntity.ContentDTO> allMingxi) {
        StringBuilder str_array = new StringBuilder();
        str_array.append("[");
        if (allMingxi != null) {
            for (SubTaskDetailEntity.ContentDTO mContentDTO : allMingxi) {
                str_array.append("{");
                str_array.append("\"item_id\":" + mContentDTO.item_id + "" + ",");
                //明细名称是用户输入，需转义后再写入JSON
                str_array.append("\"item_name\":" + new Gson().toJson(mContentDTO.item_name) + ",");
                str_array.append("\"type\":\"" + mContentDTO.type + "\"");
                str_array.append("},");
            }
            // After the loop, the last character is the comma from "},", and it is removed. For an
            // empty list the last character is "[", so nothing is deleted.
            if (str_array.lastIndexOf(",") == str_array.length() - 1) {
                str_array.deleteCharAt(str_array.toString().length() - 1);
            }
        }
        str_array.append("]");
        return str_array.toString();
    }

    @Override
    public void onTitleBarClickLeft(View v) {
        // The back arrow goes through the same confirmation dialog as the cancel button.
        tv_cancel.performClick();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the dates and images unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_DATE) {
                //获取选择的日期
                startDate = data.getStringExtra("mDateStrStart");
                endDate = data.getStringExtra("mDateStrEnd");
                setDateStr();
            } else if (requestCode == RequestCodeUtils.EXAMINE_SELECT_SUCAI_requestCode) {
                //选择的图片
                ArrayList<KpSelectPictureActivity.SelectPictureAdapter.PictureBean> list = (ArrayList<KpSelectPictureActivity.SelectPictureAdapter.PictureBean>) data.getSerializableExtra("extra_result_data");
                boolean isCamera = data.getBooleanExtra("extra_result_data_isCamera", false);
                L.d(TAG, list);
                L.d(TAG, "isCamera=" + isCamera);
                if (list != null) {
                    for (KpSelectPictureActivity.SelectPictureAdapter.PictureBean pictureBean : list) {
                        // One upload is started per picked picture, and each one increments
                        // pendingUploads.
                        uploadPicture(pictureBean.pictureFile, isCamera);
                    }
                }
            }
        }
    }

    private void setDateStr() {
        // The R.string.view_baobei7 text goes between the start and end dates.
        tv_selectdate.setText(startDate + getString(R.string.view_baobei7) + endDate);
    }

    /**
     * Counts uploads that have not yet called back. With three pictures it goes 1, 2, 3 and then
     * 2, 1, 0, and the loading view is hidden only on the last callback.
     */
    private int pendingUploads = 0;

    private void uploadPicture(String photo, boolean isCamera) {
        showViewStubLoading();
        pendingUploads++;
        // The remote name is a time-based string plus .jpg, and it is reused to build the URL on
        // success.
        String fileName = DateUtils.getInstance().createTimeStrFileNameNew();
        final String filepath = fileName + ".jpg";
        UPYunUtils upYunUtils = UPYunUtils.getInstance(AppMgrUtils.getInstance().getUPYun());
        upYunUtils.uploadPic(photo, filepath, new UPYunUtils.UploadPicCB() {
            public void onSuccess() {
                String url = null;
                // With a private cloud, the stored URL is UPYunUtils.URL alone; otherwise it is
                // URL + "/" + filepath.
                if (OtherConfigUtils.getInstance().isPrivateCloud(RenWuAddActivity.this)) {
                    url = UPYunUtils.URL;
                } else {
                    url = UPYunUtils.URL + "/" + filepath;
                }
                if (--pendingUploads == 0) hideViewStubLoading();
                Log.i(TAG, "url---" + url);
                // Camera shots are local files made for this upload, so they are deleted whether
                // the upload succeeds or fails. Gallery files are left alone.
                if (isCamera && !TextUtils.isEmpty(photo) && new File(photo).exists()) {
                    L.i("dramerio", "delete file:" + photo);
                    new File(photo).delete();
                }

                // The URL is inserted at getItemCount() - 1, which puts the new image before the
                // adapter's final item.
                adapter.addImage(url, adapter.getItemCount() - 1);
            }

            public void onFail() {
                // The counter is decremented on failure too, so a failed upload does not leave the
                // loading view showing; the picture is simply not added.
                if (--pendingUploads == 0) hideViewStubLoading();
                Log.i(TAG, "fail--222222-");
                Toast.makeText(RenWuAddActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                if (isCamera && !TextUtils.isEmpty(photo) && new File(photo).exists()) {
                    L.i("dramerio", "delete file:" + photo);
                    new File(photo).delete();
                }
            }
        });

    }

    /**
     * Loads the task by id. Each field is overwritten only when the server's value is non-empty,
     * so the defaults stay for missing fields.
     */
    private void requestData() {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("id", taskid);
        BusinessAssistantManager.getInstance().requestTaskDetail(nameValueUtils, new BaseIF<TaskDetailEntity>() {
            @Override
            public void onSuccess(TaskDetailEntity response) {
                hideViewStubLoading();
                if (response == null || response.data == null) {
                    return;
                }
                if (!TextUtils.isEmpty(response.data.title)) {
                    tv_taskname.setText(response.data.title);
                }

                if (!TextUtils.isEmpty(response.data.remark)) {
                    tv_renwu_reason.setText(response.data.remark);
                }
                // The dates are replaced only as a pair, so one missing date keeps the current
                // range.
                if (!TextUtils.isEmpty(response.data.start_date) && !TextUtils.isEmpty(response.data.end_date)) {
                    startDate = response.data.start_date;
                    endDate = response.data.end_date;
                    setDateStr();
                }

                //刷新图片列表
                String imagelist = response.data.standard_pic_url;
                if (!TextUtils.isEmpty(imagelist)) {
                    ArrayList<CommImageHorizontalListAddAdapter.ImageBean> mImageList = new ArrayList<CommImageHorizontalListAddAdapter.ImageBean>();
                    // standard_pic_url holds comma-separated URLs, and each becomes an ImageBean
                    // with false.
                    for (String item : imagelist.split(",")) {
                        mImageList.add(new CommImageHorizontalListAddAdapter.ImageBean(item, false));
                    }
                    adapter.updateAdapter(mImageList);
                }

                String contentStr = response.data.content;
                if (!TextUtils.isEmpty(contentStr)) {
                    try {
                        Gson gson = new Gson();
                        // fromJson runs before clear, so malformed JSON throws first, is logged,
                        // and leaves the current rows in place.
                        ArrayList<SubTaskDetailEntity.ContentDTO> list = gson.fromJson(contentStr, new TypeToken<ArrayList<SubTaskDetailEntity.ContentDTO>>() {
                        }.getType());
                        mingxiList.clear();
                        mingxiList.addAll(list);
                        mAddRenwuMingXiAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        L.e("lbin6666", e.getMessage());
                    }
                }


            }

            @Override
            public void onFailed(VolleyEntity error) {
                // On failure the loading view is hidden and a message is shown; the form keeps its
                // defaults.
                hideViewStubLoading();
                showContent(RenWuAddActivity.this, R.string.view_baobei39);
            }
        });
    }
}
