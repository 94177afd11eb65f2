/*
 * Shows the detail of one sub-task, built from values passed in the launching Intent plus a server
 * request. openActivity packs the seven extras, and onCreate reads them back before inflating the
 * layout. initViews binds the header views and the list, then initdata fills the header and shows
 * or hides the store row by task type. requestData then asks for the sub-task by id and parses the
 * returned JSON content string into ContentDTO items with Gson. The items are shown in a vertical
 * list through SubRenWuDetailAdapter. Views must be bound before initdata runs, because initdata
 * writes into them directly.
 */
package com.dramerio.view.module.renwu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.businessassistant.BusinessAssistantManager;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.SubTaskDetailEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.module.renwu.view.SubRenWuDetailAdapter;

import java.util.ArrayList;

//子任务详情页
public class SubRenWuDetailActivity extends BaseTitleBarActivity {
    /**
     * These keys pair each putExtra in openActivity with the matching get call in onCreate, so a
     * renamed key must change on both sides.
     */
    static final String EXTRA_TASk_TYPE = "task_type";
    static final String EXTRA_subTaskId = "extra_subTaskId";
    static final String EXTRA_title = "extra_title";
    static final String EXTRA_handle_time = "extra_handle_time";
    static final String EXTRA_group_name = "extra_group_name";
    static final String EXTRA_real_name = "extra_real_name";
    static final String EXTRA_role_name = "extra_role_name";


    TextView tv_taskname;
    TextView tv_time;
    TextView tv_storename;
    TextView tv_zxrname;
    LinearLayout lay_storename;
    RecyclerView recycleview;


    String subTaskId, title, handle_time, group_name, real_name, role_name;
    /**
     * Holds a RENWU_CHILD_TAB_TYPE value, and initdata compares it with STORE and POEPLE to decide
     * whether the store row shows.
     */
    public int tastType;

    /**
     * Starts this screen from the given activity, with each argument carried as an Intent extra
     * and read back unchanged in onCreate.
     */
    public static void openActivity(Activity act, String subTaskId, String title, String handle_time, String group_name, String real_name, String role_name, int task_type) {
        Intent intent = new Intent(act, SubRenWuDetailActivity.class);
        intent.putExtra(EXTRA_TASk_TYPE, task_type);
        intent.putExtra(EXTRA_subTaskId, subTaskId);
        intent.putExtra(EXTRA_title, title);
        intent.putExtra(EXTRA_handle_time, handle_time);
        intent.putExtra(EXTRA_group_name, group_name);
        intent.putExtra(EXTRA_real_name, real_name);
        intent.putExtra(EXTRA_role_name, role_name);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the caller passes no type, it falls back to STORE, so the store row stays visible.
        tastType = getIntent().getIntExtra(EXTRA_TASk_TYPE, RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.STORE.getValue());
        subTaskId = getIntent().getStringExtra(EXTRA_subTaskId);
        title = getIntent().getStringExtra(EXTRA_title);
        handle_time = getIntent().getStringExtra(EXTRA_handle_time);
        group_name = getIntent().getStringExtra(EXTRA_group_name);
        real_name = getIntent().getStringExtra(EXTRA_real_name);
        role_name = getIntent().getStringExtra(EXTRA_role_name);
        // The layout must be set before initViews, since findViewById only finds views in the
        // current content.
        setContentView(R.layout.activity_subrenwu_detail);
        initViews();
        initdata();
    }

    private void initViews() {
        tv_taskname = (TextView) findViewById(R.id.tv_taskname);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_storename = (TextView) findViewById(R.id.tv_storename);
        tv_zxrname = (TextView) findViewById(R.id.tv_zxrname);
        lay_storename = (LinearLayout) findViewById(R.id.lay_storename);
        recycleview = (RecyclerView) findViewById(R.id.recycleview);
    }

    private void initdata() {
        tv_taskname.setText(title);
        tv_time.setText(handle_time);
        tv_storename.setText(group_name);
        // Shows the executor as name followed by role in square brackets, e.g. name A with role B
        // gives A[B].
        tv_zxrname.setText(real_name + "[" + role_name + "]");
        // A type matching neither STORE nor POEPLE leaves the store row at its layout default.
        if (RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.STORE.getValue() == tastType) {
            lay_storename.setVisibility(View.VISIBLE);
        } else if (RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.POEPLE.getValue() == tastType) {
            lay_storename.setVisibility(View.GONE);
        }

        // The network request starts only after the header is filled, so the header shows while
        // the list loads.
        requestData();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView view_back, TextView view_title, TextView view_right, TextView extraView) {
        super.onChangedTitleBarStyle(view_back, view_title, view_right, extraView);
        // Only the back button's label is changed here; the other title bar views keep the base
        // class styling.
        view_back.setText(R.string.view_renwu30);
    }


    private void requestData() {
        // The loading stub shown here is hidden again in both onSuccess and onFailed.
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        // The server looks the sub-task up by the id sent in the "id" parameter.
        nameValueUtils.put("id", subTaskId);
        BusinessAssistantManager.getInstance().requestSubTaskDetail(nameValueUtils, new BaseIF<SubTaskDetailEntity>() {
            @Override
            public void onSuccess(SubTaskDetailEntity response) {
                hideViewStubLoading();
                // The item list arrives as a JSON array string inside data.content, so it is
                // parsed a second time. A null response or empty content leaves the list blank
                // without any message.
                if (response != null && response.data != null && !TextUtils.isEmpty(response.data.content)) {
                    ArrayList<SubTaskDetailEntity.ContentDTO> list= new Gson().fromJson(response.data.content, new TypeToken<ArrayList<SubTaskDetailEntity.ContentDTO>>() {
                    }.getType());
                    // The layout manager is set whenever content is present, but an adapter is
                    // attached only for a non-empty parsed list. An empty array therefore shows no
                    // rows.
                    recycleview.setLayoutManager(new LinearLayoutManager(SubRenWuDetailActivity.this, RecyclerView.VERTICAL, false));
                    if (list != null && list.size() > 0) {
                        recycleview.setAdapter(new SubRenWuDetailAdapter(SubRenWuDetailActivity.this, list));
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
                // On a failed request, the loading stub is replaced by a message from
                // view_baobei39.
                showContent(SubRenWuDetailActivity.this,R.string.view_baobei39);
            }
        });
    }
}
