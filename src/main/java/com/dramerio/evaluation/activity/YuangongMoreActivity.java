/*
 * Lists user summary items for a date range and kp_type, and opens UserDetailActivity for a tapped
 * entry. start() stores the times and kp_type in the Intent. onCreate runs initView, initData and
 * initListener in that order, because initListener calls into the adapter that initData creates.
 * initData builds the adapter over the shared mUserSummaryItems list and issues
 * examineUserSummary; the callback rewrites that list and notifies the adapter. The detail
 * listener passes on the clicked user ids and names with this screen's own start_time, end_time
 * and kp_type, so the detail screen queries the same range.
 */
package com.dramerio.evaluation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.evaluation.adapter.UserSummaryAdapter;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.ExamineUserSummaryEntity;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:人员表现 查看更多
 */
public class YuangongMoreActivity extends BaseTitleBarActivity {

    private final static String EXTRA_DATA = "kp_type";

    /* view start */
    private RecyclerView recycleview;
    /* view end */

    /* data start */
    private UserSummaryAdapter mUserSummaryAdapter;
    /**
     * Default 2 when no kp_type extra is given; it is forwarded unchanged to UserDetailActivity.
     */
    private int mKpType = 2;
    /**
     * The adapter holds this list; it is only cleared and refilled, never replaced.
     */
    private List<ExamineUserSummaryEntity.ExamineUserSummaryItem> mUserSummaryItems = new ArrayList<>();
    /* data end */

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_yuangong_more_layout);
        initView();
        initData();
        // Must follow initData, since mUserSummaryAdapter stays null until then.
        initListener();
    }

    @Override
    protected void onChangedTitleBarStyle(final TextView tvTitleBarText, final TextView tvTitleBarLeft, TextView tvTitleBarRight) {
        super.onChangedTitleBarStyle(tvTitleBarText, tvTitleBarLeft, tvTitleBarRight);
        tvTitleBarText.setText(R.string.evaluation_str_show_more);
        tvTitleBarText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public static void start(Context mContext, String start_time, String end_time, int kp_type) {
        Intent intent = new Intent(mContext, YuangongMoreActivity.class);
        intent.putExtra("start_time", start_time);
        intent.putExtra("end_time", end_time);
        intent.putExtra(EXTRA_DATA, kp_type);
        mContext.startActivity(ActivityStackUtils.setPackageName(intent, mContext));
    }

    private void initView() {
        recycleview = (RecyclerView) findViewById(R.id.recycleview);
    }

    private void initData() {
        // Read before requestUserSummary so the examine_from check sees the passed value.
        mKpType = getIntent().getIntExtra(EXTRA_DATA, 2);
        showViewStubLoading();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        mUserSummaryAdapter = new UserSummaryAdapter(YuangongMoreActivity.this, mUserSummaryItems);
        recycleview.setAdapter(mUserSummaryAdapter);
        requestUserSummary();
    }

    private void initListener() {
        // The dates are read from the Intent again at click time rather than cached in fields.
        mUserSummaryAdapter.setDetailListener((userIds, userNames) ->
                UserDetailActivity.start(YuangongMoreActivity.this, userIds, userNames, getIntent().getStringExtra("start_time"),
                        getIntent().getStringExtra("end_time"), mKpType)
        );
    }

    private void requestUserSummary() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("start_date", getIntent().getStringExtra("start_time"));
        nameValueUtils.put("end_date", getIntent().getStringExtra("end_time"));
        // Only 0 and 1 are sent; for example the default 2 sends just start_date and end_date.
        if (0 == mKpType || 1 == mKpType) {
            nameValueUtils.put("examine_from", String.valueOf(mKpType));
        }
        EvaluationManager.getInstance().examineUserSummary(nameValueUtils, new BaseIF<ExamineUserSummaryEntity>() {
            @Override
            public void onSuccess(ExamineUserSummaryEntity response) {
                // Cleared first so a null or empty data field yields an empty list.
                mUserSummaryItems.clear();
                if (null != response.data && !response.data.isEmpty()) {
                    mUserSummaryItems.addAll(response.data);
                }
                mUserSummaryAdapter.notifyDataSetChanged();
                hideViewStubLoading();
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // The failure path also empties the list, so no rows from an earlier response
                // remain.
                mUserSummaryItems.clear();
                mUserSummaryAdapter.notifyDataSetChanged();
                hideViewStubLoading();
            }
        });
    }


}
