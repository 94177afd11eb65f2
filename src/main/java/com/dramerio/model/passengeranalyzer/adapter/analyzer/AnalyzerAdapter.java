/*
 * Adapter for the single head card of the passenger analysis. The screen calls the render methods
 * as each request returns: the period, the store names, the totals, the day count and the store
 * count each update their own field. Each call except the no-argument one also stores the current
 * indicator choice and switch state, then redraws. Binding shows "--" for any figure not yet
 * known. It wires taps on the period and store labels to the listener, and reports indicator and
 * switch changes back through rememberCheck and rememberSelect.
 */
package com.dramerio.model.passengeranalyzer.adapter.analyzer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.model.passengeranalyzer.R;
import com.dramerio.model.passengeranalyzer.http.entity.AnalyzerStatisticsEntity;
import com.dramerio.model.thridpart.http.manager.report.api.dramerio.com.entity.KeliuStatisticsAllDateEntity;
import com.dramerio.model.thridpart.http.manager.report.api.dramerio.com.entity.KeliuStatisticsAllStoreEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * The head card of the passenger analysis: the chosen period and stores (tapping them asks the
 * listener to choose again), the entered / left / passed totals and the number of days and stores
 * counted. The indicator choice and the "only own devices" switch are reported back so the
 * screen can keep them when it renders again.
 */
public class AnalyzerAdapter extends RecyclerView.Adapter<AnalyzerAdapter.ViewHolder> {

    /**
     * Implemented by the hosting screen, which opens its pickers and stores the two choices.
     */
    public interface OnClickListener {
        void selectTime();

        void selectStore();

        void rememberCheck(int checkId);

        void rememberSelect(boolean isSelected);
    }

    private final Activity mActivity;
    private final OnClickListener mListener;
    private String mTime;
    private String mStore;
    private AnalyzerStatisticsEntity.Data mStatistics;
    /**
     * -1 means not yet counted and shows "--"; the store count below follows the same rule.
     */
    private int mDayCount = -1;
    private int mStoreCount = -1;
    /**
     * 0 means no indicator stored, so binding leaves the radio group as it is.
     */
    private int mCheckId;
    /**
     * The switch starts checked until a render call passes another value.
     */
    private boolean mSelected = true;

    public AnalyzerAdapter(Activity activity, RecyclerView recyclerView, OnClickListener listener) {
        this.mActivity = activity;
        this.mListener = listener;
    }

    /**
     * Redraws with the stored values, without changing the indicator or switch state.
     */
    public void renderData() {
        notifyDataSetChanged();
    }

    public void renderData(AnalyzerStatisticsEntity entity, int checkId, boolean selected) {
        // A null entity clears the totals back to "--".
        mStatistics = entity == null ? null : entity.data;
        render(checkId, selected);
    }

    public void renderData(KeliuStatisticsAllDateEntity entity, int checkId, boolean selected) {
        // Counts distinct dates, so a date counted by several stores counts once: store A with the
        // 1st and 2nd and store B with the 2nd and 3rd give 3. entity.data.items must not be null;
        // a store with no days adds nothing.
        Set<String> days = new HashSet<>();   // the days any chosen store counted on
        for (KeliuStatisticsAllDateEntity.Item store : entity.data.items) {
            if (store.days != null) {
                for (KeliuStatisticsAllDateEntity.Day day : store.days) {
                    days.add(day.date);
                }
            }
        }
        mDayCount = days.size();
        render(checkId, selected);
    }

    public void renderData(KeliuStatisticsAllStoreEntity entity, int checkId, boolean selected) {
        // The store count is the number of items in the reply; entity.data.items must not be null.
        mStoreCount = entity.data.items.size();
        render(checkId, selected);
    }

    public void renderTime(String time, int checkId, boolean selected) {
        mTime = time;
        render(checkId, selected);
    }

    public void renderStore(String store, int checkId, boolean selected) {
        mStore = store;
        render(checkId, selected);
    }

    /**
     * Every render path goes through here, so the stored indicator and switch always match the
     * latest call.
     */
    private void render(int checkId, boolean selected) {
        mCheckId = checkId;
        mSelected = selected;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_analyzer_head, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The period and store texts are set only once known, so the layout's text shows until
        // then.
        if (mTime != null) {
            holder.time.setText(mTime);
        }
        if (mStore != null) {
            holder.store.setText(mStore);
        }
        holder.time.setOnClickListener(v -> mListener.selectTime());
        holder.store.setOnClickListener(v -> mListener.selectStore());
        holder.enter.setText(mStatistics == null ? "--" : mStatistics.enter_count);
        holder.leave.setText(mStatistics == null ? "--" : mStatistics.leave_count);
        holder.pass.setText(mStatistics == null ? "--" : mStatistics.pass_count);
        holder.days.setText(mDayCount < 0 ? "--" : String.valueOf(mDayCount));
        holder.stores.setText(mStoreCount < 0 ? "--" : String.valueOf(mStoreCount));
        // The listener is removed before the state is restored so that this programmatic check is
        // not reported back through rememberCheck, then put back for user changes.
        holder.indicators.setOnCheckedChangeListener(null);
        if (mCheckId != 0) {
            holder.indicators.check(mCheckId);
        }
        holder.indicators.setOnCheckedChangeListener((group, checkedId) -> mListener.rememberCheck(checkedId));
        // Same detach, set, reattach order for the switch, so restoring it does not call
        // rememberSelect.
        holder.ulu.setOnCheckedChangeListener(null);
        holder.ulu.setChecked(mSelected);
        holder.ulu.setOnCheckedChangeListener((button, isChecked) -> mListener.rememberSelect(isChecked));
    }

    @Override
    public int getItemCount() {
        // Always exactly one row: the head card.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView store;
        final TextView enter;
        final TextView leave;
        final TextView pass;
        final TextView days;
        final TextView stores;
        final RadioGroup indicators;
        final CheckBox ulu;

        ViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.tv_analyzer_time);
            store = (TextView) itemView.findViewById(R.id.tv_analyzer_store);
            enter = (TextView) itemView.findViewById(R.id.tv_analyzer_enter);
            leave = (TextView) itemView.findViewById(R.id.tv_analyzer_leave);
            pass = (TextView) itemView.findViewById(R.id.tv_analyzer_pass);
            days = (TextView) itemView.findViewById(R.id.tv_analyzer_days);
            stores = (TextView) itemView.findViewById(R.id.tv_analyzer_stores);
            indicators = (RadioGroup) itemView.findViewById(R.id.indicators_radio_group);
            ulu = (CheckBox) itemView.findViewById(R.id.cb_analyzer_ulu);
        }
    }
}
