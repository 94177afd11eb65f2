/*
 * Ranks stores by people entered over a period. updateFragment asks PassengerManager for the
 * per-store sums, and the reply comes back on the EventBus to onEventMainThread, which sorts it
 * and rebuilds the row list. The period and the show-all flag are plain fields set by getInstance,
 * so they are saved and restored with the instance state to survive recreation. The bus
 * registration is guarded against registering twice.
 */
package com.dramerio.model.passengeranalyzer.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.library.model.passengeranalyzer.R;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.report.api.dramerio.com.entity.KeliuStatisticsAllStoreEntity;
import com.dramerio.model.thridpart.http.manager.report.api.dramerio.com.passenger.PassengerManager;
import com.dramerio.model.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores ranked by passengers entered over the period (most first): the top TOP_COUNT, or all of
 * them when showAll is set. The per-store sums arrive on the EventBus.
 */
public class AnalyzerRankListFragment extends BaseFragment {

    /**
     * How many rows are shown when not showing all.
     */
    private static final int TOP_COUNT = 5;
    private static final String KEY_START_TIME = "start_time";
    private static final String KEY_END_TIME = "end_time";
    private static final String KEY_SHOW_ALL = "show_all";

    private String mStartTime;
    private String mEndTime;
    private boolean mShowAll;
    private LinearLayout mRankList;

    /**
     * Sets the fields directly instead of through arguments; onSaveInstanceState keeps them across
     * recreation.
     */
    public static AnalyzerRankListFragment getInstance(String startTime, String endTime, boolean showAll) {
        AnalyzerRankListFragment fragment = new AnalyzerRankListFragment();
        fragment.mStartTime = startTime;
        fragment.mEndTime = endTime;
        fragment.mShowAll = showAll;
        return fragment;
    }

    /**
     * Only stores the value; the caller must call updateFragment to load the new period, and the
     * end date setter below works the same way.
     */
    public void setStartTime(String startTime) {
        this.mStartTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.mEndTime = endTime;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored values overwrite those set by getInstance, which a recreated fragment no longer
        // has.
        if (savedInstanceState != null) {
            mStartTime = savedInstanceState.getString(KEY_START_TIME);
            mEndTime = savedInstanceState.getString(KEY_END_TIME);
            mShowAll = savedInstanceState.getBoolean(KEY_SHOW_ALL);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_START_TIME, mStartTime);
        outState.putString(KEY_END_TIME, mEndTime);
        outState.putBoolean(KEY_SHOW_ALL, mShowAll);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_analyzer_rank_list;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mRankList = (LinearLayout) v.findViewById(R.id.ll_rank_list);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The first load runs as soon as the data phase starts.
        updateFragment();
    }

    @Override
    public void updateFragment() {
        NameValueUtils params = new NameValueUtils();
        params.put("start_date", mStartTime);
        params.put("end_date", mEndTime);
        // Nothing comes back here; the result arrives through onEventMainThread.
        PassengerManager.getInstance().keliuStatisticsAllStore(params);
    }

    /**
     * Handles each KeliuStatisticsAllStoreEntity the bus delivers while this fragment is
     * registered.
     */
    public void onEventMainThread(KeliuStatisticsAllStoreEntity entity) {
        // Ignores replies that come before the views exist or after the fragment has left its
        // activity.
        if (mRankList == null || getActivity() == null) {
            return;
        }
        // Old rows are cleared before the null check, so an empty or failed reply leaves an empty
        // list.
        mRankList.removeAllViews();
        if (entity == null || entity.data == null || entity.data.items == null) {
            return;
        }
        // Sorts a copy so the entity's own list keeps its order for any other receiver.
        List<KeliuStatisticsAllStoreEntity.Item> items = new ArrayList<>(entity.data.items);
        // Descending by entered count: counts "12", "40" and "7" are ordered 40, 12, 7.
        Collections.sort(items, (a, b) -> StringUtils.strToInt(b.enter_count) - StringUtils.strToInt(a.enter_count));
        // Stops at TOP_COUNT rows unless mShowAll is set; fewer stores simply give fewer rows.
        for (int i = 0; i < items.size() && (mShowAll || i < TOP_COUNT); i++) {
            TextView row = new TextView(getActivity());
            // Each row reads as "rank. name  count", for example "1. Store  40".
            row.setText(String.format("%d. %s  %s", i + 1, items.get(i).store_name, items.get(i).enter_count));
            mRankList.addView(row);
        }
    }

    @Override
    public void EventBusRegister() {
        super.EventBusRegister();
        // Registering an already registered subscriber is skipped, so calling this twice is
        // harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void EventBusUnregister() {
        super.EventBusUnregister();
        EventBus.getDefault().unregister(this);
    }
}
