/*
 * Second step of creating or editing a task: the user picks an execution mode (by store or by
 * person), chooses stores and executors, then submits. The task fields from the first step arrive
 * as intent extras through openActivity and are sent on unchanged by commit. In store mode, every
 * change to the stores or executors calls requestStoreUserMapping, which asks the server for a
 * store-to-user mapping and polls once a second while the result is pending; commit needs that
 * mapping (storeUser) before it can send the task. In edit mode, initData locks the mode switch
 * and requestData loads the existing task to restore the selections. The selected state of the two
 * mode TextViews, selectStoreId, userZxrlist and storeUser are the shared state that every handler
 * reads and resets.
 */
package com.dramerio.view.module.renwu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.frame.lib.log.L;
import com.google.gson.Gson;
import com.dramerio.library.view.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseAssignorStoreIdsActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.dialog.DialogBuilder;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.businessassistant.BusinessAssistantManager;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.StoreUserMappingEntity;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.TaskDetailEntity;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.popup.CommShowTipPopwindow;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.treeview.bean.TreeBean;
import com.dramerio.view.module.renwu.RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE;
import com.dramerio.view.module.renwu.bean.AddRenwuSuccessBean;
import com.dramerio.view.module.renwu.bean.EditRenwuSuccessBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class RenWuAddStep2Activity extends BaseTitleBarActivity implements View.OnClickListener {

    /**
     * The selected state of these two toggles is the execution mode; onClick keeps exactly one of
     * them selected.
     */
    TextView tv_mendianzhixing;
    TextView tv_renyuanzhixing;
    TextView tv_cancel;
    TextView tv_sure;
    TextView tv_store;
    RelativeLayout rel_store;
    TextView tv_zxr;
    RelativeLayout rel_zxr;

    /**
     * Tip row naming the chosen stores that have no executor in the server's mapping; both tip
     * texts are filled only by a status "1" mapping response.
     */
    LinearLayout lay_storezxrtip;
    TextView tv_storezxrtip1;
    TextView tv_storezxrtip2;

    ImageView img_wenhao;


    /**
     * Intent keys for the first-step task fields; only commit reads them back, as request
     * parameters with the same names.
     */
    static final String EXTRA_title = "title";
    static final String EXTRA_remark = "remark";
    static final String EXTRA_standard_pic_url = "standard_pic_url";
    static final String EXTRA_start_date = "start_date";
    static final String EXTRA_end_date = "end_date";
    static final String EXTRA_content = "content";

    /**
     * The task id and edit flag use literal keys, which must match the reads in onCreate and
     * onChangedTitleBarStyle.
     */
    public static void openActivity(Context mContext, String title, String remark, String standard_pic_url, String start_date, String end_date, String content,boolean isEdit,String taskid){
        Intent intent = new Intent(mContext,RenWuAddStep2Activity.class);
        intent.putExtra(EXTRA_title,title);
        intent.putExtra(EXTRA_remark,remark);
        intent.putExtra(EXTRA_standard_pic_url,standard_pic_url);
        intent.putExtra(EXTRA_start_date,start_date);
        intent.putExtra(EXTRA_end_date,end_date);
        intent.putExtra(EXTRA_content,content);
        intent.putExtra("extra_taskid", taskid);
        intent.putExtra("extra_isedit", isEdit);
        mContext.startActivity(intent);
    }

    boolean isEdit = false;
    String taskid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView and initData, because initData branches on isEdit and requestData
        // needs taskid.
        isEdit = getIntent().getBooleanExtra("extra_isedit", false);
        taskid = getIntent().getStringExtra("extra_taskid");
        setContentView(R.layout.activity_renwuaddstep2);
        initView();
        initData();
    }

    private void initView() {
        tv_mendianzhixing = findViewById(R.id.tv_mendianzhixing);
        tv_renyuanzhixing = findViewById(R.id.tv_renyuanzhixing);
        tv_mendianzhixing.setOnClickListener(this);
        tv_renyuanzhixing.setOnClickListener(this);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        tv_store = findViewById(R.id.tv_store);
        rel_store = findViewById(R.id.rel_store);
        rel_store.setOnClickListener(this);
        tv_zxr = findViewById(R.id.tv_zxr);
        rel_zxr = findViewById(R.id.rel_zxr);
        rel_zxr.setOnClickListener(this);
        lay_storezxrtip = findViewById(R.id.lay_storezxrtip);
        tv_storezxrtip1 = findViewById(R.id.tv_storezxrtip1);
        tv_storezxrtip2 = findViewById(R.id.tv_storezxrtip2);


        img_wenhao = findViewById(R.id.img_wenhao);
        img_wenhao.setOnClickListener(this);

        // Runs the tv_mendianzhixing branch of onClick, so a new task starts in store mode with
        // rel_store visible and no executors; in edit mode requestData can override this once the
        // detail arrives.
        tv_mendianzhixing.performClick();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tv_title, TextView tv_back, TextView tv_hits, TextView tv_right) {
        super.onChangedTitleBarStyle(tv_title, tv_back, tv_hits, tv_right);
        tv_title.setText(R.string.view_renwu53);
        // Edit mode replaces the creation title set on the line above.
        if(getIntent().getBooleanExtra("extra_isedit", false)){
            tv_title.setText(R.string.view_renwu108);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view identity; every clickable view registered in initView lands in one of
        // these branches.
        if (v == rel_store) {
            Intent intent = new Intent(this, CommChooseStoreActivity.class);
            // Passes the current comma-separated ids so the picker can preselect them; the second
            // extra allows choosing several stores.
            intent.putExtra("choose_store_id", selectStoreId);
            intent.putExtra("issupportmorestore", true);
            startActivityForResult(intent, REQUEST_CODE_CHOOSE_SELECT_STORE);
        } else if (v == rel_zxr) {
            Intent intent = new Intent(this, CommChooseAssignorStoreIdsActivity.class);
            intent.putExtra("EXTRA_LIST", userZxrlist);
            intent.putExtra("title", getString(R.string.view_renwu8));
            startActivityForResult(intent, REQUEST_CODE_CHOOSE_SELECT_USER);
        } else if(v == img_wenhao){
            new CommShowTipPopwindow(this).showPopupWindow(v, getString(R.string.view_renwu86), false);
        } else if (v == tv_cancel) {
            clickCancel();
        } else if (v == tv_sure) {
            // Checks run in order: a mode must be selected, then store mode needs stores,
            // executors and a finished mapping, and person mode needs executors.
            if (!tv_mendianzhixing.isSelected() && !tv_renyuanzhixing.isSelected()) {
                showContent(this, R.string.view_renwu99);
                return;
            }
            if (tv_mendianzhixing.isSelected()) {
                if (TextUtils.isEmpty(selectStoreId)) {
                    showContent(this, R.string.view_renwu84);
                    return;
                }
                if(userZxrlist == null || userZxrlist.size() == 0){
                    showContent(this, R.string.view_renwu85);
                    return;
                }
                // A null mapping means no status "1" reply has arrived yet, so this tap starts a
                // new mapping request and returns without committing; the user taps again once it
                // completes.
                if(storeUser == null){
                    requestStoreUserMapping();
                    return;
                }
            }
            if (tv_renyuanzhixing.isSelected()) {
                if(userZxrlist == null || userZxrlist.size() == 0){
                    showContent(this, R.string.view_renwu85);
                    return;
                }
            }
            commit();
        } else if (v == tv_mendianzhixing) {
            // Returns early on a re-tap so an already active mode does not lose its chosen
            // executors through clearZxr.
            if(v.isSelected()){
                return;
            }
            tv_mendianzhixing.setSelected(true);
            tv_renyuanzhixing.setSelected(false);
            rel_store.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(tv_storezxrtip1.getText().toString().trim()) && !TextUtils.isEmpty(tv_storezxrtip2.getText().toString().trim())){
                lay_storezxrtip.setVisibility(View.VISIBLE);
            }else{
                lay_storezxrtip.setVisibility(View.GONE);
            }

            // Switching modes drops the executors and the mapping so picks from the other mode are
            // not submitted; selectStoreId is kept.
            clearZxr();
        } else if (v == tv_renyuanzhixing) {
            if(v.isSelected()){
                return;
            }
            tv_mendianzhixing.setSelected(false);
            tv_renyuanzhixing.setSelected(true);
            rel_store.setVisibility(View.GONE);
            clearZxr();
        }
    }

    /**
     * Resets the executor selection in place, the mapping and the empty-store tip; the chosen
     * stores are left unchanged.
     */
    private void clearZxr() {
        userZxrlist.clear();
        storeUser = null;
        tv_storezxrtip1.setText("");
        tv_storezxrtip2.setText("");
        lay_storezxrtip.setVisibility(View.GONE);
        tv_zxr.setText("");
    }

    @Override
    public void onTitleBarClickLeft(View view) {
        // Sends the title-bar back button through the same confirmation dialog as the cancel
        // button.
        tv_cancel.performClick();
    }

    private void clickCancel() {
        // Confirming finishes the activity and discards the input; cancelling only closes the
        // dialog.
        new DialogBuilder(this).title(getString(R.string.comm_remind)).sureText(getString(R.string.comm_sure)).cancelText(getString(R.string.comm_cancel))
                .message(getString(R.string.view_renwu80))
                .setSureOnClickListener((btn, dialog) -> {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    finish();
                })
                .setCancelOnClickListener((btn, dialog) -> {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                })
                .build().show();
    }

    /**
     * Request codes that tell onActivityResult which picker returned.
     */
    private static final int REQUEST_CODE_CHOOSE_SELECT_STORE = 11113;
    private static final int REQUEST_CODE_CHOOSE_SELECT_USER = 11143;
    /**
     * Comma-separated ids of the chosen stores; an empty string means none are chosen.
     */
    private String selectStoreId = "";//门店ID
    /**
     * Chosen executors; clearZxr empties it in place, while picker results and requestData replace
     * or refill it.
     */
    private ArrayList<TreeBean> userZxrlist = new ArrayList<>();
    /**
     * Store-to-user mapping from the server; null until a status "1" reply, and reset to null by
     * clearZxr and before every new mapping request.
     */
    List<StoreUserMappingEntity.StoreUserDTO> storeUser;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling a picker keeps the earlier
        // selection.
        if(resultCode == RESULT_OK){
            if (requestCode == REQUEST_CODE_CHOOSE_SELECT_STORE) {
                selectStoreId = data.getStringExtra("choose_store_id");
                // The count comes from getStoreIds; for example "3,5,9" shows 3.
                tv_store.setText(getString(R.string.view_renwu87, getStoreIds(selectStoreId).size()));
                requestStoreUserMapping();
            } else if(requestCode == REQUEST_CODE_CHOOSE_SELECT_USER){
                // The picker's list replaces the field and may be null, in which case the label is
                // cleared and the mapping request below sends nothing.
                userZxrlist = (ArrayList<TreeBean>) data.getSerializableExtra("EXTRA_LIST");
                if(userZxrlist != null && !userZxrlist.isEmpty()){
                    tv_zxr.setText(getString(R.string.view_renwu88, userZxrlist.size()));
                } else {
                    tv_zxr.setText("");
                }
                requestStoreUserMapping();
            }
        }
    }

    /**
     * Does nothing outside store mode. It clears the old tip and mapping first so a stale mapping
     * cannot be committed. User ids are joined with a leading comma, then the first comma is
     * removed: ids 7 and 8 give ",7,8", which becomes "7,8". If either the stores or the users are
     * empty, no request is made and storeUser stays null.
     */
    private void requestStoreUserMapping() {
        if(!tv_mendianzhixing.isSelected()){
            return;
        }
        tv_storezxrtip1.setText("");
        tv_storezxrtip2.setText("");
        lay_storezxrtip.setVisibility(View.GONE);
        storeUser = null;
        String userIds = "";
        if(userZxrlist != null && !userZxrlist.isEmpty()){
            StringBuilder builder = new StringBuilder();
            for (TreeBean bean : userZxrlist) {
                builder.append(",").append(bean.itemId);
            }
            userIds = builder.toString().replaceFirst(",", "");
        }
        if(!TextUtils.isEmpty(selectStoreId) && !TextUtils.isEmpty(userIds)){
            requestStoreUserMapping(selectStoreId, userIds,null);
        }

    }

    /**
     * The taskid parameter is the server's pending task_id used for polling, not the activity's
     * edit task id. The loading view stays up across poll retries and is hidden on each final
     * outcome.
     */
    private void requestStoreUserMapping(String storeids,String userIds,String taskid) {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("user_ids", userIds);
        nameValueUtils.put("store_ids", storeids);
        if(!TextUtils.isEmpty(taskid)){
            nameValueUtils.put("id", taskid);
        }
        BusinessAssistantManager.getInstance().requestStoreUserMapping(nameValueUtils, new BaseIF<StoreUserMappingEntity>() {

            @Override
            public void onSuccess(StoreUserMappingEntity sBaseEntity) {
                if (null == sBaseEntity || null == sBaseEntity.data) {
                    hideViewStubLoading();
                    showContent(RenWuAddStep2Activity.this, R.string.view_baobei39);
                    return;
                }
                List<StoreUserMappingEntity.StoreUserDTO> storeUser = sBaseEntity.data.storeUser;
                List<String> emptyUserStore = sBaseEntity.data.emptyUserStore;
                String status = sBaseEntity.data.status;
                String task_id = sBaseEntity.data.task_id;
                // Status "1" means the mapping is ready; emptyUserStore lists the chosen store ids
                // that have no executor, and the tip shows their count and names.
                if("1".equals(status)){
                    hideViewStubLoading();
                    if(emptyUserStore != null && emptyUserStore.size() > 0){
                        tv_storezxrtip1.setText(getString(R.string.view_renwu89, emptyUserStore.size()));
                        getStoreName(emptyUserStore);

                        lay_storezxrtip.setVisibility(View.VISIBLE);
                    }
                    // Saved even when some stores have no executor, so the next sure tap can
                    // commit anyway.
                    RenWuAddStep2Activity.this.storeUser = storeUser;
                }else if("0".equals(status) && !TextUtils.isEmpty(task_id)){
                    //请求成功 但是数据处理中，稍后执行
                    lay_storezxrtip.postDelayed(()->{
                        // Status "0" with a task_id means the server is still working: retry after
                        // 1000 ms with the current selectStoreId, the user ids captured in this
                        // call, and the returned task_id.
                        requestStoreUserMapping(selectStoreId, userIds,task_id);
                    },1000);
                }else {
                    // Any other status, or "0" without a task_id, is treated as failure.
                    hideViewStubLoading();
                    showContent(RenWuAddStep2Activity.this, R.string.view_baobei39);
                }
            }

            @Override
            public void onFailed(VolleyEntity sVolleyEntity) {
                hideViewStubLoading();
                showContent(RenWuAddStep2Activity.this, R.string.view_baobei39);
            }

        });
    }

    private static final String TAG = "RenWuAddStep2Activity";
    /**
     * Loads the whole store list with an empty filter and keeps the names whose id is in
     * emptyUserStore. For example, stores A(1), B(2) and C(3) with empty ids [1, 3] give "A,C"
     * once the trailing comma is removed. On failure it only logs, and the second tip text stays
     * empty.
     */
    private void getStoreName(List<String> emptyUserStore) {
        if (emptyUserStore != null && emptyUserStore.size() > 0) {
            CStoreManager.getInstance().queryStoreList("", new IStoreListCallback<List<IStoreList>>() {
                @Override
                public void onStoreListSuccess(List<IStoreList> iStoreLists) {
                    StringBuilder builder = new StringBuilder();
                    for (IStoreList store : iStoreLists) {
                        if(emptyUserStore.contains(store.getStoreId())){
                            builder.append(store.getStoreName()).append(",");
                        }
                    }
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    tv_storezxrtip2.setText(builder.toString());
                }

                @Override
                public void onStoreListFailed(VolleyEntity volleyEntity) {
                    L.w("devlog6666", "门店列表查询失败");
                }
            });
        }
    }

    /**
     * Sends the first-step fields plus the mode-specific data: in store mode, storeUser serialized
     * as JSON under store_ids; in person mode, comma-joined user ids. Edit mode adds the task id
     * and calls the update endpoint, and otherwise the add endpoint is called. On success it posts
     * an event and finishes; on failure the screen stays open for another try.
     */
    private void commit() {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("title", getIntent().getStringExtra(EXTRA_title));
        nameValueUtils.put("remark", getIntent().getStringExtra(EXTRA_remark));
        nameValueUtils.put("standard_pic_url", getIntent().getStringExtra(EXTRA_standard_pic_url));
        nameValueUtils.put("content", getIntent().getStringExtra(EXTRA_content));
        nameValueUtils.put("start_date", getIntent().getStringExtra(EXTRA_start_date));
        nameValueUtils.put("end_date", getIntent().getStringExtra(EXTRA_end_date));
        // Store mode sends "1" and everything else sends "2"; the check in onClick ensures one of
        // the modes is selected.
        nameValueUtils.put("task_type", tv_mendianzhixing.isSelected() ? "1" : "2");
        if(tv_mendianzhixing.isSelected() && storeUser != null){
            // The sure-tap check guarantees a mapping exists in store mode before commit runs.
            nameValueUtils.put("store_ids", new Gson().toJson(storeUser));
        }
        if(tv_renyuanzhixing.isSelected()){
            String userIds = "";
            if(userZxrlist != null && !userZxrlist.isEmpty()){
                StringBuilder builder = new StringBuilder();
                for (TreeBean bean : userZxrlist) {
                    builder.append(",").append(bean.itemId);
                }
                userIds = builder.toString().replaceFirst(",", "");
            }
            // Uses the same join as requestStoreUserMapping: the leading comma is removed, giving
            // "7,8".
            nameValueUtils.put("user_ids", userIds);
        }

        if(isEdit){
            //编辑
            nameValueUtils.put("id", taskid);
            BusinessAssistantManager.getInstance().requestBusinessAssistantTaskUpdate(nameValueUtils, new BaseIF<BaseEntity>() {
                @Override
                public void onSuccess(BaseEntity baseEntity) {
                    hideViewStubLoading();
                    showContent(RenWuAddStep2Activity.this, R.string.view_renwu102);
                    //发送编辑成功事件
                    EventBus.getDefault().post(new EditRenwuSuccessBean());
                    RenWuAddStep2Activity.this.finish();
                }

                @Override
                public void onFailed(VolleyEntity volleyEntity) {
                    hideViewStubLoading();
                    showContent(RenWuAddStep2Activity.this, R.string.view_renwu103);
                }
            });

        }else{
            //新建
            BusinessAssistantManager.getInstance().requestBusinessAssistantTaskAdd(nameValueUtils, new BaseIF<BaseEntity>() {
                @Override
                public void onSuccess(BaseEntity baseEntity) {
                    hideViewStubLoading();
                    showContent(RenWuAddStep2Activity.this, R.string.view_renwu100);
                    //发送新建成功事件
                    EventBus.getDefault().post(new AddRenwuSuccessBean());
                    RenWuAddStep2Activity.this.finish();
                }

                @Override
                public void onFailed(VolleyEntity volleyEntity) {
                    hideViewStubLoading();
                    showContent(RenWuAddStep2Activity.this, R.string.view_renwu101);
                }
            });
        }
    }
    /**
     * 获取门店IDS
     */
    public static ArrayList<String> getStoreIds(String store_ids) {
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(store_ids)) {
            String[] split = store_ids.split(",");
            for (String store_id : split) {
                list.add(store_id);
            }
        }
        return list;
    }

    private void initData() {
        // In edit mode the execution mode cannot be changed; the toggles are disabled and given
        // the disabled selector drawable.
        if(isEdit){
            this.tv_mendianzhixing.setEnabled(false);
            this.tv_renyuanzhixing.setEnabled(false);
            Drawable bottomDrawable = ContextCompat.getDrawable(this,R.drawable.selector_singlechoose_check_disable);
            // setCompoundDrawables uses the drawable's bounds as given, so the bounds are set to
            // its intrinsic size first or the icon would not appear.
            bottomDrawable.setBounds(0, 0, bottomDrawable.getIntrinsicWidth(), bottomDrawable.getIntrinsicHeight());
            this.tv_mendianzhixing.setCompoundDrawables(bottomDrawable, null, null, null);

            Drawable bottomDrawable2 = ContextCompat.getDrawable(this,R.drawable.selector_singlechoose_check_disable);
            bottomDrawable2.setBounds(0, 0, bottomDrawable2.getIntrinsicWidth(), bottomDrawable2.getIntrinsicHeight());
            this.tv_renyuanzhixing.setCompoundDrawables(bottomDrawable2, null, null, null);

            requestData();
        }
    }

    /**
     * Loads the task by taskid and restores the mode, stores and executors; a null response or
     * null data leaves the default store mode from initView.
     */
    private void requestData() {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("id", taskid);
        BusinessAssistantManager.getInstance().requestTaskDetail(nameValueUtils, new BaseIF<TaskDetailEntity>() {
            @Override
            public void onSuccess(TaskDetailEntity sBaseEntity) {
                hideViewStubLoading();
                if(sBaseEntity == null || sBaseEntity.data == null){
                    return;
                }

                //是编辑任务时 回显数据
                String task_type = sBaseEntity.data.task_type;
                // task_type is compared with the tab-type enum values as strings; a type that
                // matches neither keeps the current selection.
                if(String.valueOf(RENWU_CHILD_TAB_TYPE.STORE.getValue()).equals(task_type)){
                    tv_mendianzhixing.setSelected(true);
                    tv_renyuanzhixing.setSelected(false);
                }else if(String.valueOf(RENWU_CHILD_TAB_TYPE.POEPLE.getValue()).equals(task_type)){
                    tv_mendianzhixing.setSelected(false);
                    tv_renyuanzhixing.setSelected(true);
                }

                if(String.valueOf(RENWU_CHILD_TAB_TYPE.POEPLE.getValue()).equals(task_type)){
                    //人员执行
                    rel_store.setVisibility(View.GONE);
                    if(sBaseEntity != null && sBaseEntity.data != null && sBaseEntity.data.users != null && sBaseEntity.data.users.size() > 0){
                        tv_zxr.setText(getString(R.string.view_renwu88, sBaseEntity.data.users.size()));
                        // In person mode the executors are rebuilt from the task's users, and the
                        // count label is set only when there is at least one user.
                        userZxrlist = new ArrayList<>();
                        for (TaskDetailEntity.UsersDTO user : sBaseEntity.data.users) {
                            TreeBean bean = new TreeBean(user.uid, user.name);
                            userZxrlist.add(bean);
                        }
                    }
                }

                if(String.valueOf(RENWU_CHILD_TAB_TYPE.STORE.getValue()).equals(task_type)){
                    //门店执行 回显门店及执行人
                    rel_store.setVisibility(View.VISIBLE);
                    List<TaskDetailEntity.StoresDTO> stores = sBaseEntity.data.stores;
                    HashSet<String> storeIds = new HashSet<>();
                    HashSet<String> storeIds2 = new HashSet<>();
                    HashSet<String> userIds = new HashSet<>();
                    ArrayList<TreeBean> executors = new ArrayList<>();
                    if(sBaseEntity != null && sBaseEntity.data != null && stores != null && stores.size() > 0){
                        // Each store row either has no executor (uid empty or "0") or has one
                        // executor, who is added once no matter how many stores share them. For
                        // example, rows (s1,u7), (s2,u7) and (s3,0) give stores {s1,s2,s3} and
                        // executors [u7].
                        for (TaskDetailEntity.StoresDTO storesDTO : stores) {
                            if(TextUtils.isEmpty(storesDTO.uid) || "0".equals(storesDTO.uid)){
                                storeIds.add(storesDTO.store_id);
                            }else{
                                if(!userIds.contains(storesDTO.uid)){
                                    userIds.add(storesDTO.uid);
                                    TreeBean userBean = new TreeBean(storesDTO.uid, storesDTO.name);
                                    executors.add(userBean);
                                }
                            }
                            storeIds2.add(storesDTO.store_id);
                        }
                        tv_store.setText(getString(R.string.view_renwu87, storeIds2.size()));
                        StringBuilder builder = new StringBuilder();
                        // HashSet order is unspecified, so the ids in selectStoreId may come out
                        // in a different order than the server sent them.
                        for (String storeId : storeIds2) {
                            builder.append(storeId).append(",");
                        }
                        if(builder.toString().endsWith(",")){
                            builder.deleteCharAt(builder.length() - 1);
                        }
                        selectStoreId = builder.toString();
                    }

                    // Refilled in place so the list object stays the same; the mapping request
                    // then rebuilds storeUser, which lets a later sure tap commit without
                    // re-picking.
                    userZxrlist.clear();
                    userZxrlist.addAll(executors);
                    tv_zxr.setText(getString(R.string.view_renwu88, userZxrlist.size()));
                    requestStoreUserMapping();
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                hideViewStubLoading();
                showContent(RenWuAddStep2Activity.this, R.string.view_baobei39);
            }
        });
    }

}
