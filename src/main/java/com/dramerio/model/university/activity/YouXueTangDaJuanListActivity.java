/*
 * Shows the paper entries of one task as a vertical list. openActivity puts the task id into the
 * intent, and onCreate reads it back, builds the list and then requests the entries for that
 * task_id. A successful reply replaces the shared list in place and refreshes the adapter. Tapping
 * a row opens the paper detail screen for that row's id.
 */
package com.dramerio.model.university.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.university.UniversityManager;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskPaperListEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.university.R;
import com.dramerio.model.university.adapter.YouxueTangDajuanListAdapter;

import java.util.ArrayList;

public class YouXueTangDaJuanListActivity extends BaseTitleBarActivity {
    private static final String EXTRA_taskid = "extra_taskid";
    String taskid;
    RecyclerView recycleview;
    /**
     * The adapter is built over this instance, and requestData refills it in place with clear and
     * addAll before notifying, so the field is never reassigned.
     */
    ArrayList<SchoolTaskPaperListEntity.ListDTO> mList = new ArrayList<>();
    YouxueTangDajuanListAdapter adapter;

    public static void openActivity(Context context, String taskid) {
        Intent intent = new Intent(context, YouXueTangDaJuanListActivity.class);
        intent.putExtra(EXTRA_taskid, taskid);
        context.startActivity(intent);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tv_title, TextView tv_left, TextView tv_right) {
        super.onChangedTitleBarStyle(tv_title, tv_left, tv_right);
        tv_title.setText(R.string.youxuetang_string_15);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youxuetang_dajuanlist);

        // This is null when the activity is started without the extra; openActivity always sets
        // it.
        taskid = getIntent().getStringExtra(EXTRA_taskid);
        // initView must run first, because the reply callback calls adapter.notifyDataSetChanged
        // and the adapter has to exist before the request goes out.
        initView();
        requestData();
    }

    private void requestData() {
        showViewStubLoading();
        NameValueUtils params = new NameValueUtils();
        params.put("task_id", taskid);
        UniversityManager.getInstance().requestschool_task_paper_list(params, new BaseIF<SchoolTaskPaperListEntity>() {
            @Override
            public void onSuccess(SchoolTaskPaperListEntity result) {
                hideViewStubLoading();
                // A missing body, data or list keeps whatever rows are already shown; only the
                // loading view is hidden.
                if (result != null && result.data != null && result.data.list != null) {
                    mList.clear();
                    mList.addAll(result.data.list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                hideViewStubLoading();
                // A failure shows a message and leaves the list as it was.
                showContent(YouXueTangDaJuanListActivity.this, R.string.youxuetang_string_23);
            }
        });
    }

    private void initView() {
        recycleview = findViewById(R.id.recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new YouxueTangDajuanListAdapter(mList);
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(dto -> {
            YouXueTangShiJuanDetailActivity.openActivity(YouXueTangDaJuanListActivity.this, dto.id);
        });
    }
}
