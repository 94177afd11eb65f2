/*
 * Builds one scrolling page of four summary sections over a single date range, and fills each
 * section from its own request. initView inflates the four section layouts into a vertical
 * LinearLayout inside a ScrollView and gives each list an adapter over a list field. initData
 * fixes the range once and fires the four requests together. Each success clears its list, refills
 * it, updates its count label and notifies its adapter. initListener must run after initView,
 * because it uses mYuangongBinding and mUserSummaryAdapter, and it passes on the range that
 * initData set.
 */
package com.dramerio.evaluation.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dramerio.evaluation.adapter.KpDataStatisticAdapter;
import com.dramerio.evaluation.adapter.UserSummaryAdapter;
import com.dramerio.evaluation.adapter.ZjDataStatisticAdapter;
import com.dramerio.evaluation.adapter.ZjRWDataStatisticAdapter;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.library.model.evaluation.databinding.ActivityKpMoreLayoutBinding;
import com.dramerio.library.model.evaluation.databinding.ActivityShujufenxiBinding;
import com.dramerio.library.model.evaluation.databinding.ActivityZjMdsjMoreLayoutBinding;
import com.dramerio.library.model.evaluation.databinding.ActivityZjRwsjMoreLayoutBinding;
import com.dramerio.library.model.evaluation.databinding.YuangongGuanliLayoutBinding;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.ExamineStoreSummaryEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.ExamineUserSummaryEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.InspectionMissionSummaryEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.InspectionStoreSummaryEntity;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能:数据分析 (ActivityRoute.Path_XDT_ShuJuFenXiActivity). Over the last week: the evaluations
 * per store, the inspections per store and per mission, and the staff ranked by their
 * evaluations, whose "more" opens YuangongMoreActivity.
 */
public class ShuJuFenXiActivity extends BaseTitleBarActivity {

    /* view start */
    private ActivityKpMoreLayoutBinding mKpBinding;
    private ActivityZjMdsjMoreLayoutBinding mZjBinding;
    private ActivityZjRwsjMoreLayoutBinding mZjRwBinding;
    private YuangongGuanliLayoutBinding mYuangongBinding;
    /* view end */

    /* data start */
    private String mStartTime;
    /**
     * Both bounds are set once in initData as yyyy-MM-dd strings. Every request and the screens
     * opened from the staff section share them.
     */
    private String mEndTime;
    /**
     * The adapters hold these same list objects, so the requests clear and refill them in place
     * instead of assigning new lists.
     */
    private List<ExamineStoreSummaryEntity.ExamineStoreSummaryItem> mKpItems = new ArrayList<>();
    private List<InspectionStoreSummaryEntity.InspectionStoreSummaryItem> mZjItems = new ArrayList<>();
    private List<InspectionMissionSummaryEntity.InspectionMissionSummaryItem> mZjRwItems = new ArrayList<>();
    private List<ExamineUserSummaryEntity.ExamineUserSummaryItem> mUserSummaryItems = new ArrayList<>();
    /**
     * Kept as a field because initListener sets its detail listener and requestUserSummary
     * notifies it directly.
     */
    private UserSummaryAdapter mUserSummaryAdapter;
    /* data end */

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // The container of this shared layout receives the generated sections in initView.
        ActivityShujufenxiBinding binding = ActivityShujufenxiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters: the requests and listeners use the bindings and adapters made in
        // initView.
        initView(binding);
        initData();
        initListener();
    }

    @Override
    protected void onChangedTitleBarStyle(final TextView tvTitleBarText, final TextView tvTitleBarLeft, TextView tvTitleBarRight) {
        super.onChangedTitleBarStyle(tvTitleBarText, tvTitleBarLeft, tvTitleBarRight);
        tvTitleBarText.setText(R.string.evaluation_data_analysis);
        tvTitleBarText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void initView(ActivityShujufenxiBinding binding) {
        ScrollView scrollView = new ScrollView(this);
        LinearLayout sections = new LinearLayout(this);
        sections.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(sections);
        // One ScrollView holds all sections, so the page scrolls as a whole, with each
        // RecyclerView inside it.
        binding.fragment.addView(scrollView);
        LayoutInflater inflater = getLayoutInflater();
        // attachToRoot true appends each section to sections in this order: evaluations per store,
        // inspections per store, inspections per mission, staff.
        mKpBinding = ActivityKpMoreLayoutBinding.inflate(inflater, sections, true);
        mZjBinding = ActivityZjMdsjMoreLayoutBinding.inflate(inflater, sections, true);
        mZjRwBinding = ActivityZjRwsjMoreLayoutBinding.inflate(inflater, sections, true);
        mYuangongBinding = YuangongGuanliLayoutBinding.inflate(inflater, sections, true);
        mKpBinding.recycleview.setLayoutManager(new LinearLayoutManager(this));
        mKpBinding.recycleview.setAdapter(new KpDataStatisticAdapter(this, mKpItems));
        mZjBinding.recycleview.setLayoutManager(new LinearLayoutManager(this));
        mZjBinding.recycleview.setAdapter(new ZjDataStatisticAdapter(this, mZjItems));
        mZjRwBinding.recycleview.setLayoutManager(new LinearLayoutManager(this));
        mZjRwBinding.recycleview.setAdapter(new ZjRWDataStatisticAdapter(this, mZjRwItems));
        mYuangongBinding.yuangongRv.setLayoutManager(new LinearLayoutManager(this));
        mUserSummaryAdapter = new UserSummaryAdapter(this, mUserSummaryItems);
        mYuangongBinding.yuangongRv.setAdapter(mUserSummaryAdapter);
    }

    private void initData() {
        // The last week up to today, as yyyy-MM-dd, the form the summaries take.
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
        mStartTime = formatDate.format(DateUtils.getInstance().formatDateToSeconds(6));
        mEndTime = formatDate.format(DateUtils.getInstance().formatDateToSeconds(0));
        // One loading view covers all four parallel requests; only the store-evaluation request
        // hides it, whether it succeeds or fails.
        showViewStubLoading();
        requestKpStoreSummary();
        requestZjStoreSummary();
        requestZjMissionSummary();
        requestUserSummary();
    }

    private void initListener() {
        // kp type 2: the evaluations of both kinds, as YuangongMoreActivity reads it by default.
        mYuangongBinding.yuangongMore.setOnClickListener(v ->
                YuangongMoreActivity.start(ShuJuFenXiActivity.this, mStartTime, mEndTime, 2));
        // The adapter hands back the chosen user ids and names, and the detail screen receives
        // them with the same range.
        mUserSummaryAdapter.setDetailListener((userIds, userNames) ->
                UserDetailActivity.start(ShuJuFenXiActivity.this, userIds, userNames, mStartTime, mEndTime, 2));
    }

    /**
     * Builds a fresh parameter set for each request, all with the same range.
     */
    private NameValueUtils dateParams() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("start_date", mStartTime);
        nameValueUtils.put("end_date", mEndTime);
        return nameValueUtils;
    }

    private void requestKpStoreSummary() {
        EvaluationManager.getInstance().examineStoreSummary(dateParams(), new BaseIF<ExamineStoreSummaryEntity>() {
            @Override
            public void onSuccess(ExamineStoreSummaryEntity response) {
                mKpItems.clear();
                // The total shown is the sum of every store's ec count, e.g. stores with "3" and
                // "4" show 7.
                int count = 0;
                if (null != response.data) {
                    mKpItems.addAll(response.data);
                    for (ExamineStoreSummaryEntity.ExamineStoreSummaryItem item : response.data) {
                        count += Integer.parseInt(item.ec);
                    }
                }
                mKpBinding.tkcsId.setText(String.valueOf(count));
                mKpBinding.recycleview.getAdapter().notifyDataSetChanged();
                // The loading view is hidden here and in this request's onFailed only.
                hideViewStubLoading();
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
            }
        });
    }

    private void requestZjStoreSummary() {
        EvaluationManager.getInstance().inspectionStoreSummary(dateParams(), new BaseIF<InspectionStoreSummaryEntity>() {
            @Override
            public void onSuccess(InspectionStoreSummaryEntity response) {
                mZjItems.clear();
                // Sums the inspection stores' ec values in the same way as the evaluation total.
                int count = 0;
                if (null != response.data) {
                    mZjItems.addAll(response.data);
                    for (InspectionStoreSummaryEntity.InspectionStoreSummaryItem item : response.data) {
                        count += Integer.parseInt(item.ec);
                    }
                }
                mZjBinding.zjsId.setText(String.valueOf(count));
                mZjBinding.recycleview.getAdapter().notifyDataSetChanged();
            }

            // A failure keeps this section's previous list and count; hiding the loading view is
            // left to the evaluation request.
            @Override
            public void onFailed(VolleyEntity entity) {
            }
        });
    }

    private void requestZjMissionSummary() {
        EvaluationManager.getInstance().inspectionMissionSummary(dateParams(), new BaseIF<InspectionMissionSummaryEntity>() {
            @Override
            public void onSuccess(InspectionMissionSummaryEntity response) {
                mZjRwItems.clear();
                if (null != response.data) {
                    mZjRwItems.addAll(response.data);
                }
                // The mission section's count is the number of rows returned, not a sum of counts.
                mZjRwBinding.zirw.setText(String.valueOf(mZjRwItems.size()));
                mZjRwBinding.recycleview.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailed(VolleyEntity entity) {
            }
        });
    }

    private void requestUserSummary() {
        EvaluationManager.getInstance().examineUserSummary(dateParams(), new BaseIF<ExamineUserSummaryEntity>() {
            @Override
            public void onSuccess(ExamineUserSummaryEntity response) {
                // Refilled in place, because mUserSummaryAdapter was built over this same list
                // object.
                mUserSummaryItems.clear();
                if (null != response.data) {
                    mUserSummaryItems.addAll(response.data);
                }
                mUserSummaryAdapter.notifyDataSetChanged();
            }

            // This section has no count label; on failure the staff list stays as it was.
            @Override
            public void onFailed(VolleyEntity entity) {
            }
        });
    }
}
