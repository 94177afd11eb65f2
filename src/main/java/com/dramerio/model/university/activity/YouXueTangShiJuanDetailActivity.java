/*
 * Shows the summary of one answered paper record and opens its per-question view. openActivity
 * passes a record id, and onCreate reads it, builds the views and adapter, then calls requestData.
 * On success, the callback fills the score, count and time text, and gives the adapter numbered
 * labels with the error and right lists. It also keeps the detail list in listdetail, the one
 * piece of state the callback shares with onClick, which hands that list to
 * YouXueTangShiJuanDaTiDetailActivity starting at index 0.
 */
package com.dramerio.model.university.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.university.UniversityManager;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskPaperDetailEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskPaperEntity;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.statusbar.StatusBarUtil;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.university.R;
import com.dramerio.model.university.adapter.YouXueTangShijuanDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class YouXueTangShiJuanDetailActivity extends BaseViewStubActivity implements View.OnClickListener {

    /**
     * Intent key written by openActivity and read back in onCreate.
     */
    private static final String EXTRA_id = "extra_id";
    TextView tv_left;
    LinearLayout rel_layout;
    TextView tv_look_shijuan;
    RecyclerView recyclerview;
    TextView tv_kechengname;
    TextView tv_datitime;
    TextView tv_defen;
    TextView tv_defenall;
    TextView tv_datizhengquenum;
    TextView tv_datiallnum;
    TextView tv_datitimeshi;
    TextView tv_datitimefen;

    YouXueTangShijuanDetailAdapter adapter;

    /**
     * Record id from the intent; when it is null or empty, requestData sends no record_id at all.
     */
    String id_2;

    public static void openActivity(Context activity, String id) {
        Intent intent = new Intent(activity, YouXueTangShiJuanDetailActivity.class);
        intent.putExtra(EXTRA_id, id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youxuetang_shijuandetail);
        // Must be read before requestData, which builds its parameters from it.
        id_2 = getIntent().getStringExtra(EXTRA_id);
        // initView has to run first because the request callback writes into the views and the
        // adapter created there.
        initView();
        requestData();
    }

    @Override
    protected void setStatusBar(boolean mIsDarkFont) {
        StatusBarUtil.translucentStatusBar(this);
    }

    private void initView() {
        rel_layout = (LinearLayout) findViewById(R.id.rel_layout);
        tv_look_shijuan = (TextView) findViewById(R.id.tv_look_shijuan);
        tv_left = (TextView) findViewById(R.id.tv_left);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        tv_kechengname = (TextView) findViewById(R.id.tv_kechengname);
        tv_datitime = (TextView) findViewById(R.id.tv_datitime);
        tv_defen = (TextView) findViewById(R.id.tv_defen);
        tv_defenall = (TextView) findViewById(R.id.tv_defenall);
        tv_datizhengquenum = (TextView) findViewById(R.id.tv_datizhengquenum);
        tv_datiallnum = (TextView) findViewById(R.id.tv_datiallnum);
        tv_datitimeshi = (TextView) findViewById(R.id.tv_datitimeshi);
        tv_datitimefen = (TextView) findViewById(R.id.tv_datitimefen);
        tv_left.setOnClickListener(this);
        tv_look_shijuan.setOnClickListener(this);
        StatusBarUtil.setViewPadingTop(this, rel_layout);
        // Six cells per grid row, one numbered label per question.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 6));
        adapter = new YouXueTangShijuanDetailAdapter(this);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Both views share this listener, so the view's identity decides the action.
        if (v == tv_left) {
            finish();
        } else if (v == tv_look_shijuan) {
            // listdetail stays null until a successful response carries detail, so taps before
            // that or after a failed request do nothing.
            if (listdetail != null) {
                YouXueTangShiJuanDaTiDetailActivity.openActivity(YouXueTangShiJuanDetailActivity.this, listdetail, 0);
            }
        }
    }

    /**
     * Written only by the request callback and read by onClick.
     */
    public List<SchoolTaskPaperEntity.SchoolTaskPaperDTO> listdetail;

    private void requestData() {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        if (!TextUtils.isEmpty(id_2)) {
            nameValueUtils.put("record_id", id_2);
        }
        UniversityManager.getInstance().requestschool_task_paper_detail(nameValueUtils, new BaseIF<SchoolTaskPaperDetailEntity>() {
            @Override
            public void onSuccess(SchoolTaskPaperDetailEntity response) {
                // Loading is hidden on both success and failure, so the stub never stays shown.
                hideViewStubLoading();
                // A null response or data leaves the views as laid out and listdetail unchanged.
                if (response != null && response.data != null) {
                    if (response.data.summary != null) {
                        setSummary(response.data.summary);
                    }
                    if (response.data.detail != null) {
                        listdetail = response.data.detail;
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
                // On failure the content area shows the youxuetang_string_23 message instead.
                showContent(YouXueTangShiJuanDetailActivity.this, R.string.youxuetang_string_23);
            }

            private void setSummary(SchoolTaskPaperDetailEntity.SummaryDTO summary) {
                tv_kechengname.setText(summary.course_name);
                // End time is the start time shifted by the duration in seconds; it is an empty
                // string if either fails to parse.
                String endtime = getEndTime(summary.start_time, summary.duration);
                tv_datitime.setText(getString(R.string.youxuetang_string_42, summary.start_time, endtime));
                tv_defen.setText(summary.score);
                // The "/" prefix makes score and total read as a pair, e.g. "80" next to "/100".
                tv_defenall.setText("/" + summary.total_score);
                tv_datizhengquenum.setText(summary.right_num);
                tv_datiallnum.setText("/" + summary.total_num);

                // duration is whole seconds: 125 gives 125 / 60 = 2 and 125 % 60 = 5.
                long long_duration = Long.parseLong(summary.duration);
                long diffMinutes = long_duration / 60;  //分钟
                long diffSeconds = long_duration % 60; //秒

                tv_datitimeshi.setText(String.valueOf(diffMinutes));
                tv_datitimefen.setText(String.valueOf(diffSeconds));

                ArrayList<String> data = new ArrayList();
                // Labels run 1 to error count plus right count, e.g. 3 errors and 7 right give "1"
                // through "10".
                for (int i = 1; i <= summary.error.size() + summary.right.size(); i++) {
                    data.add(String.valueOf(i));
                }
                adapter.updater(data, summary.error, summary.right);
            }

            // Parses start_time to milliseconds, adds duration seconds times 1000, and formats the
            // result back; any exception returns an empty string.
            private String getEndTime(String start_time, String duration) {
                try {
                    String createdata;
                    long date_lon = DateUtils.getInstance().convertoDate(start_time);
                    // E.g. duration "90" adds 90000 ms to the parsed start.
                    date_lon += Long.parseLong(duration) * (long) 1000;
                    createdata = DateUtils.getInstance().createDate(date_lon);
                    return createdata;
                } catch (Exception e) {

                }
                return "";
            }
        });
    }
}
