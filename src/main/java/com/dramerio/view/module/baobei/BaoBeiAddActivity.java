/*
 * Form screen that creates a new record or edits an existing one: a store, a date range, a reason
 * text and uploaded pictures. The open overloads pick add or edit mode through intent extras.
 * onCreate reads those extras before initView, which prefills the form from the passed bean in
 * edit mode. The store, calendar and picture pickers report back through onActivityResult. Each
 * chosen picture is uploaded on its own, and the shared pendingUploads counter decides when the
 * loading overlay is hidden. The confirm button validates the form, then sends an add or update
 * request; on success it posts a refresh event on EventBus and finishes.
 */
package com.dramerio.view.module.baobei;

import android.app.Activity;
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
import com.dramerio.evaluation.activity.KpSelectPictureActivity;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.ChooseCalendarActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.dialog.CommSetInfoDialog;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.businessassistant.BusinessAssistantManager;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.RecordationPageEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.ypyun.UPYunUtils;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.model.view.CustSpaceItemDecoration;
import com.dramerio.model.view.adapter.CommImageHorizontalListAddAdapter;

import java.io.File;
import java.util.ArrayList;

public class BaoBeiAddActivity extends BaseTitleBarActivity implements View.OnClickListener{

    RelativeLayout rel_selectstore;
    TextView tv_selectstore;
    RelativeLayout rel_selectdate;
    TextView tv_selectdate;
    TextView tv_baobei_reason;
    TextView tv_sure;
    RecyclerView imageRecycleview;
    CommImageHorizontalListAddAdapter adapter;
    /**
     * Empty until a store is picked or loaded from the bean; submit is refused while it stays
     * empty.
     */
    private String selectStoreId = "";
    private String selectStoreName = "";
    /**
     * Date strings from the calendar picker or the bean; both must be non-empty before submit, and
     * they are passed back to the calendar as its current range.
     */
    private String startDate;
    private String endDate;

    /**
     * Set only through the second open overload. It blocks store changes and turns submit into an
     * update request that carries bean.id.
     */
    boolean isEdit = false;
    RecordationPageEntity.ItemsDTO bean;
    int itemIndex = -1;

    static final String EXTRA_IS_EDIT = "extra_is_edit";
    static final String EXTRA_BEAN = "extra_bean";
    static final String EXTRA_ITEM_INDEX = "extra_item_index";

    /**
     * Add mode: no extras are set, so onCreate falls back to isEdit false, bean null and itemIndex
     * -1.
     */
    public static void open(Activity act){
        Intent intent = new Intent(act, BaoBeiAddActivity.class);
        act.startActivity(intent);
    }
    /**
     * The bean goes in as a Serializable extra, matching the getSerializableExtra cast in
     * onCreate.
     */
    public static void open(Activity act,RecordationPageEntity.ItemsDTO bean,boolean isEdit,int itemIndex){
        Intent intent = new Intent(act, BaoBeiAddActivity.class);
        intent.putExtra(EXTRA_IS_EDIT,isEdit);
        intent.putExtra(EXTRA_BEAN,bean);
        intent.putExtra(EXTRA_ITEM_INDEX,itemIndex);
        act.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before initView runs, because initView uses isEdit and bean to decide
        // whether to prefill the form.
        isEdit = getIntent().getBooleanExtra(EXTRA_IS_EDIT,false);
        bean = (RecordationPageEntity.ItemsDTO) getIntent().getSerializableExtra(EXTRA_BEAN);
        itemIndex = getIntent().getIntExtra(EXTRA_ITEM_INDEX,-1);
        setContentView(R.layout.activity_baobei_add);
        initView();
    }

    private void initView(){
        rel_selectstore = findViewById(R.id.rel_selectstore);
        tv_selectstore = findViewById(R.id.tv_selectstore);
        rel_selectstore.setOnClickListener(this);
        rel_selectdate = findViewById(R.id.rel_selectdate);
        tv_selectdate = findViewById(R.id.tv_selectdate);
        rel_selectdate.setOnClickListener(this);
        tv_baobei_reason = findViewById(R.id.tv_baobei_reason);
        tv_baobei_reason.setOnClickListener(this);
        tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        imageRecycleview = findViewById(R.id.imageRecycleview);
        imageRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        imageRecycleview.addItemDecoration(new CustSpaceItemDecoration(DPUtils.dp2px(this,5),0,false));
        adapter = new CommImageHorizontalListAddAdapter(this, 3);
        imageRecycleview.setAdapter(adapter);
        if(isEdit && null!=bean){
            selectStoreId = bean.store_id;
            selectStoreName = bean.group_name;
            tv_selectstore.setText(bean.group_name);
            tv_baobei_reason.setText(bean.remark);
            startDate = bean.start_date;
            endDate = bean.end_date;
            setYouxiaoQiDate();
            if(!TextUtils.isEmpty(bean.standard_pic_url)){
                // The saved pictures are one comma-separated string. They are walked from last to
                // first, each added at index 0; for "a,b,c" the calls are addImage("c",0),
                // addImage("b",0), addImage("a",0).
                String[] listP = bean.standard_pic_url.split(",");
                for (int i =listP.length-1; i >=0; i--) {
                    adapter.addImage(listP[i],0);
                }
            }

        }
        adapter.setImageAddListener(new CommImageHorizontalListAddAdapter.ImageAddListener() {
            @Override
            public void addImage(int pos) {
                Intent intent = new Intent(BaoBeiAddActivity.this, KpSelectPictureActivity.class);
                intent.putExtra("extra_is_kp",false);
                // The adapter's remaining capacity is passed to the picker as its maximum
                // selection count.
                intent.putExtra("extra_max_num",adapter.getCanAddCount());
                intent.putExtra("extra_isHasVideo",true);
                intent.putExtra("extra_isSupportVideo",false);
                startActivityForResult(intent,RequestCodeUtils.EXAMINE_SELECT_SUCAI_requestCode);
            }
        });
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvTitle, TextView tvLeft,TextView tvTitleRight,TextView tvTitleSub) {
        super.onChangedTitleBarStyle(tvTitle, tvLeft,tvTitleRight,tvTitleSub);
        // The title reads the intent extra directly, so it does not depend on the isEdit field
        // having been assigned yet.
        boolean isEdit = getIntent().getBooleanExtra(EXTRA_IS_EDIT,false);
        if(isEdit){
            tvTitle.setText(R.string.view_baobei37);
        }else{
            tvTitle.setText(R.string.view_baobei14);
        }
    }

    @Override
    public void onClick(View v) {
        if(v == rel_selectstore){
            if(isEdit){
                //不能选
                return;
            }
            // The store picker gets the current id and runs in single-store mode; its result
            // arrives in onActivityResult under REQUEST_CODE_SELECT_STORE.
            Intent intent = new Intent(this, CommChooseStoreActivity.class);
            intent.putExtra("choose_store_id",selectStoreId);
            intent.putExtra("issupportmorestore",false);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_STORE);
        }else if(v == rel_selectdate){
            // The calendar opens in range mode, seeded with the current start and end dates, which
            // may still be null.
            Intent intent = new Intent(this, ChooseCalendarActivity.class);
            intent.putExtra("extra_single_choose",false);
            intent.putExtra("mDateStrStart",startDate);
            intent.putExtra("mDateStrEnd",endDate);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_DATE);
        }else if(v == tv_baobei_reason){
            CommSetInfoDialog dialog = new CommSetInfoDialog(this);
            // The dialog is seeded with the current reason; the lambda writes the text it returns
            // back into the same view.
            dialog.showPop(tv_baobei_reason.getText().toString(), getString(R.string.view_baobei18), getString(R.string.view_baobei19), 200, str -> tv_baobei_reason.setText(str));
        }else if(v == tv_sure){
            // Checks run in order: store, reason, at least one uploaded picture, then both dates.
            // The first failure shows its message and returns, so no request is sent. Pictures
            // still uploading do not count until their URL is added.
            if(TextUtils.isEmpty(selectStoreId)){
                showContent(this, R.string.view_baobei22);
                return;
            }
            if(TextUtils.isEmpty(tv_baobei_reason.getText().toString().trim())){
                showContent(this, R.string.view_baobei23);
                return;
            }
            if(TextUtils.isEmpty(adapter.getImageUrlStrings())){
                showContent(this, R.string.view_baobei24);
                return;
            }
            if(TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)){
                showContent(this, R.string.view_baobei25);
                return;
            }
            if(isEdit){
                showViewStubLoading();
                // The update request carries the record id from the bean plus the same fields as
                // an add.
                NameValueUtils nameValueUtils = new NameValueUtils();
                nameValueUtils.put("id",bean.id);
                nameValueUtils.put("store_id",selectStoreId);
                if(!TextUtils.isEmpty(tv_baobei_reason.getText().toString().trim())){
                    nameValueUtils.put("remark",tv_baobei_reason.getText().toString().trim());
                }
                nameValueUtils.put("start_date",startDate);
                nameValueUtils.put("end_date",endDate);
                String imageStr = adapter.getImageUrlStrings();
                if(!TextUtils.isEmpty(imageStr)){
                    nameValueUtils.put("standard_pic_url",imageStr);
                }
                showViewStubLoading();
                // On success: the overlay is hidden, a message is shown, and a refresh event is
                // posted so the list screen reloads before this screen closes.
                BusinessAssistantManager.getInstance().requestRecordationUpdate(nameValueUtils, new BaseIF<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        hideViewStubLoading();
                        BaoBeiAddActivity.this.showContent(BaoBeiAddActivity.this, R.string.view_baobei26);
                        BaoBeiMainActivity.RefereshBaoBeiList refereshBaoBeiList = new BaoBeiMainActivity.RefereshBaoBeiList();
                        EventBus.getDefault().post(refereshBaoBeiList);
                        BaoBeiAddActivity.this.finish();
                    }

                    @Override
                    public void onFailed(VolleyEntity errormsg) {
                        hideViewStubLoading();
                        // One specific server error code gets its own message; every other
                        // failure, including a null error, shows the generic update-failed
                        // message.
                        if(null!=errormsg && "100500006".equals(errormsg.getCode())){
                            BaoBeiAddActivity.this.showContent(BaoBeiAddActivity.this, R.string.view_baobei28);
                        }else{
                            BaoBeiAddActivity.this.showContent(BaoBeiAddActivity.this, R.string.view_baobei27);
                        }
                    }
                });
            }else{
                showViewStubLoading();
                // The add request sends the same fields as an update but no id, since the server
                // has none to match yet.
                NameValueUtils nameValueUtils = new NameValueUtils();
                nameValueUtils.put("store_id",selectStoreId);
                if(!TextUtils.isEmpty(tv_baobei_reason.getText().toString().trim())){
                    nameValueUtils.put("remark",tv_baobei_reason.getText().toString().trim());
                }
                nameValueUtils.put("start_date",startDate);
                nameValueUtils.put("end_date",endDate);
                String imageStr = adapter.getImageUrlStrings();
                if(!TextUtils.isEmpty(imageStr)){
                    nameValueUtils.put("standard_pic_url",imageStr);
                }
                BusinessAssistantManager.getInstance().requestRecordationAdd(nameValueUtils, new BaseIF<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity o) {
                        BaoBeiAddActivity.this.showContent(BaoBeiAddActivity.this, R.string.view_baobei21);
                        BaoBeiAddActivity.this.hideViewStubLoading();
                        EventBus.getDefault().post(new BaoBeiMainActivity.RefereshBaoBeiList());
                        BaoBeiAddActivity.this.finish();
                    }

                    @Override
                    public void onFailed(VolleyEntity errormsg) {
                        BaoBeiAddActivity.this.hideViewStubLoading();
                        BaoBeiAddActivity.this.showContent(BaoBeiAddActivity.this, R.string.view_baobei20);
                    }
                });
            }

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker leaves the current selection
        // unchanged.
        if (resultCode == Activity.RESULT_OK){
            if(requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_STORE){
                // The returned id and name replace the current store; the name is what the row
                // shows.
                String storeid = data.getStringExtra("choose_store_id");
                String storename = data.getStringExtra("choose_store_name");
                selectStoreId = storeid;
                selectStoreName = storename;
                tv_selectstore.setText(storename);
            }else if(requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_DATE){
                // Both ends of the range are replaced together, then the label is rebuilt.
                startDate = data.getStringExtra("mDateStrStart");
                endDate = data.getStringExtra("mDateStrEnd");
                setYouxiaoQiDate();
            }else if(requestCode == RequestCodeUtils.EXAMINE_SELECT_SUCAI_requestCode){
                // Each picked picture is uploaded on its own. The camera flag is passed as the
                // delete flag, so files captured by the camera are removed locally after their
                // upload ends, whether it succeeds or fails.
                ArrayList<KpSelectPictureActivity.SelectPictureAdapter.PictureBean> datas = (ArrayList<KpSelectPictureActivity.SelectPictureAdapter.PictureBean>) data.getSerializableExtra("extra_result_data");
                boolean isCamera = data.getBooleanExtra("extra_result_data_isCamera", false);
                L.d(TAG,datas);
                L.d(TAG,"isCamera="+isCamera);
                if (datas != null) {
                    for (KpSelectPictureActivity.SelectPictureAdapter.PictureBean p : datas) {
                        uploadPicture(p.pictureFile,isCamera);
                    }
                }
            }
        }
    }

    private void setYouxiaoQiDate(){
        // The label is the start date, a separator string resource, then the end date.
        tv_selectdate.setText(startDate+getString(R.string.view_baobei7)+endDate);
    }

    private static final String TAG = "BaoBeiAddActivity";

    /**
     * Number of uploads still in flight. Each uploadPicture increments it and each callback
     * decrements it, so the overlay is hidden only when the last one ends; three pictures count
     * 1,2,3 then 2,1,0.
     */
    private int pendingUploads = 0;

    private void uploadPicture(String pictureStr,boolean isDeletePhotoFile) {
        showViewStubLoading();
        pendingUploads++;
        final String mPath = pictureStr;
        // The remote file name is built from a time string plus ".jpg".
        final String fileName = DateUtils.getInstance().createTimeStrFileNameNew() + ".jpg";
        UPYunUtils upYunUtils = UPYunUtils.getInstance(AppMgrUtils.getInstance().getUPYun());
        upYunUtils.uploadPic(mPath, fileName, new UPYunUtils.UploadPicCB() {
            @Override
            public void onSuccess() {
                String url = "";
                // For a private cloud the base URL is used as is; otherwise the file name is
                // appended, e.g. base "B" and "F.jpg" give "B/F.jpg".
                if (OtherConfigUtils.getInstance().isPrivateCloud(BaoBeiAddActivity.this)) {
                    url = upYunUtils.URL;
                } else {
                    url = upYunUtils.URL + "/" + fileName;
                }
                if (--pendingUploads == 0) hideViewStubLoading();
                Log.i(TAG,"url---"+url);
                if (isDeletePhotoFile && !TextUtils.isEmpty(mPath) && new File(mPath).exists()) {
                    L.i("dramerio", "delete file:" + mPath);
                    new File(mPath).delete();
                }
                // The URL is added at index getItemCount()-1; with 2 items that is index 1.
                adapter.addImage(url,adapter.getItemCount()-1);
            }

            @Override
            public void onFail() {
                // A failure also decrements the counter, so the overlay is not left showing; the
                // picture is not added and a toast reports the failure.
                if (--pendingUploads == 0) hideViewStubLoading();
                Log.i(TAG,"fail--222222-");
                Toast.makeText(BaoBeiAddActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                if (isDeletePhotoFile && !TextUtils.isEmpty(mPath) && new File(mPath).exists()) {
                    L.i("dramerio", "delete file:" + mPath);
                    new File(mPath).delete();
                }
            }
        });
    }
}
