/*
 * Shows a grid of the figures chosen in StoreDataSurveySettingActivity, summed or averaged over
 * the period picked in the radio group. Each period change or returning settings result builds a
 * date range from the calendar, sends one GET request, and folds the returned daily rows per item
 * id into mValues. The adapter pairs mItems (what to show, in order) with mValues (what was
 * computed), showing "--" where no value exists. A request counter makes only the newest reply
 * update the grid, so switching periods quickly cannot show an older period's figures.
 */
package com.dramerio.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.homepage.HomePageComm;
import com.dramerio.model.thridpart.http.manager.homepage.entity.StoreSettingEntity;
import com.dramerio.model.thridpart.view.ComGridView;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.activity.StoreDataSurveySettingActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The data tab of a store: the figures the user chose (see StoreDataSurveySettingActivity) for
 * today, the last seven days, this month or this quarter. The server lists the store's daily
 * figures of the period; each figure here is their sum, or their mean for rates and durations.
 */
public class StoreDataSurveyFragment extends BaseFragment {

    /**
     * When a result with this code comes back as RESULT_OK, the chosen figures are reloaded and
     * fetched again.
     */
    private static final int REQUEST_SETTING = 1;

    private RadioGroup date_group_rg;
    private TextView summary_date;
    private ComGridView gridview;
    private View empty_grid;
    private FigureAdapter mAdapter;
    private String mStoreId;
    /**
     * The figures to show, in grid order; refilled from the settings by loadItems.
     */
    private final List<StoreSettingEntity> mItems = new ArrayList<>();
    /**
     * Maps an item id to its formatted value. Ids with no entry show "--".
     */
    private final Map<String, String> mValues = new HashMap<>();
    /**
     * Incremented for each request. A reply whose captured number differs is stale and is ignored.
     */
    private int mRequestSeq;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_store_data_survey;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        date_group_rg = (RadioGroup) v.findViewById(R.id.date_group_rg);
        summary_date = (TextView) v.findViewById(R.id.summary_date);
        gridview = (ComGridView) v.findViewById(R.id.gridview);
        empty_grid = v.findViewById(R.id.empty_grid);
        // Only the figure grid is kept on this tab.
        v.findViewById(R.id.btn_tab_hour).setVisibility(View.GONE);
        v.findViewById(R.id.summary_chart).setVisibility(View.GONE);
        v.findViewById(R.id.data_chart).setVisibility(View.GONE);
        v.findViewById(R.id.store_data_rank).setVisibility(View.GONE);
        v.findViewById(R.id.summary_old_date).setVisibility(View.GONE);
        v.findViewById(R.id.data_summmary_help).setVisibility(View.GONE);
        mAdapter = new FigureAdapter();
        gridview.setAdapter(mAdapter);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        date_group_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every period change fetches again, so the grid always matches the checked tab.
                requestFigures();
            }
        });
        View.OnClickListener openSetting = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreDataSurveySettingActivity.open(getActivity());
            }
        };
        v.findViewById(R.id.total_summary_set).setOnClickListener(openSetting);
        ((CompoundButton) v.findViewById(R.id.show_set)).setOnClickListener(openSetting);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The store id comes from the host activity's "store_id" extra and is sent as is.
        mStoreId = getActivity().getIntent().getStringExtra("store_id");
        loadItems();
        // check fires onCheckedChanged when the checked button changes. A second request may then
        // follow, and the counter keeps only the last reply.
        date_group_rg.check(R.id.btn_tab_day);
        requestFigures();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTING && resultCode == Activity.RESULT_OK) {
            loadItems();
            requestFigures();
        }
    }

    private void loadItems() {
        mItems.clear();
        mItems.addAll(StoreDataSurveySettingActivity.getShowItems(getActivity()));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * First and last day (yyyy-MM-dd) of the checked period, up to today.
     */
    private String[] period() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar end = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        int checked = date_group_rg.getCheckedRadioButtonId();
        // Week means today plus the six days before it; on the 10th the range is the 4th to the
        // 10th.
        if (checked == R.id.btn_tab_week) {
            start.add(Calendar.DAY_OF_MONTH, -6);
        } else if (checked == R.id.btn_tab_month) {
            // Month runs from its first day to today.
            start.set(Calendar.DAY_OF_MONTH, 1);
        } else if (checked == R.id.btn_tab_season) {
            // The month index is rounded down to its quarter's first month: August (7) gives 7/3*3
            // = 6, so the range starts on July 1. With day or no tab checked, start and end are
            // both today.
            start.set(Calendar.MONTH, start.get(Calendar.MONTH) / 3 * 3);
            start.set(Calendar.DAY_OF_MONTH, 1);
        }
        return new String[]{format.format(start.getTime()), format.format(end.getTime())};
    }

    private void requestFigures() {
        final String[] period = period();
        final int seq = ++mRequestSeq;
        // A single-day period shows one date instead of "a ~ a".
        summary_date.setText(period[0].equals(period[1]) ? period[0] : period[0] + " ~ " + period[1]);
        NameValueUtils params = new NameValueUtils();
        params.put("store_id", mStoreId);
        params.put("start_date", period[0]);
        params.put("end_date", period[1]);
        showViewStubLoading();
        HttpRequest<FigureEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<FigureEntity>() {
            @Override
            public void onRequestSuccess(FigureEntity entity) {
                // Replies are dropped once the fragment is detached or a newer request has been
                // sent. The newer request hides the loading view itself.
                if (!isAdded() || seq != mRequestSeq) {
                    return;
                }
                hideViewStubLoading();
                // Values are cleared first, so figures absent from this reply show "--" instead of
                // an older period's number.
                mValues.clear();
                if (entity != null && entity.data != null && entity.data.items != null) {
                    sumFigures(entity.data.items);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFailed(VolleyEntity e) {
                if (!isAdded() || seq != mRequestSeq) {
                    return;
                }
                hideViewStubLoading();
                mValues.clear();
                mAdapter.notifyDataSetChanged();
            }
        });
        GsonRequest<FigureEntity> gsonRequest = request.createGsonRequestByGet(
                HomePageComm.builder_URL_statistic_total_summary() + params.toString(false),
                new TypeToken<FigureEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    private void sumFigures(List<FigureEntity.Figure> figures) {
        Map<String, BigDecimal> sums = new HashMap<>();
        Map<String, Integer> counts = new HashMap<>();
        for (FigureEntity.Figure figure : figures) {
            // Rows without an item id cannot be matched to a figure and are skipped.
            if (TextUtils.isEmpty(figure.item_id)) {
                continue;
            }
            BigDecimal value;
            try {
                // A null value throws NullPointerException and non-numeric text throws
                // NumberFormatException. Both are caught, so the row adds nothing to the sum or
                // the count.
                value = new BigDecimal(figure.value);
            } catch (RuntimeException notNumber) {
                continue;
            }
            BigDecimal sum = sums.get(figure.item_id);
            sums.put(figure.item_id, sum == null ? value : sum.add(value));
            Integer count = counts.get(figure.item_id);
            // The count covers only parsed rows, so a mean divides by the days that had a value.
            counts.put(figure.item_id, count == null ? 1 : count + 1);
        }
        for (StoreSettingEntity item : mItems) {
            BigDecimal sum = sums.get(item.id);
            // A chosen figure with no parsed rows gets no entry and shows "--".
            if (sum == null) {
                continue;
            }
            // rates, durations and the per-customer price (101010) average over the days
            boolean mean = "%".equals(item.unit) || "时".equals(item.unit) || "h".equals(item.unit)
                    || "Hour".equals(item.unit) || "101010".equals(item.id);
            // Means keep two decimals, rounded half up: rates of 20, 25 and 26 give 71/3 = 23.67.
            // Other figures are plain sums.
            BigDecimal result = mean ? sum.divide(new BigDecimal(counts.get(item.id)), 2, BigDecimal.ROUND_HALF_UP) : sum;
            // stripTrailingZeros turns 22.50 into 22.5, but would make 100 into 1E+2;
            // toPlainString prints that back as "100".
            mValues.put(item.id, result.stripTrailingZeros().toPlainString());
        }
    }

    private class FigureAdapter extends BaseAdapter {

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // The empty view depends only on whether any figure is chosen, not on whether values
            // arrived.
            empty_grid.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public StoreSettingEntity getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled rows are reused as they are, so every field set below must be set on
                // each call.
                convertView = View.inflate(getActivity(), R.layout.itemview_store_data_overview_display, null);
            }
            StoreSettingEntity item = getItem(position);
            // A unit, when present, is appended in brackets, e.g. "title(%)".
            String name = TextUtils.isEmpty(item.unit) ? item.title : item.title + "(" + item.unit + ")";
            ((TextView) convertView.findViewById(R.id.item_name_tv)).setText(name);
            String value = mValues.get(item.id);
            ((TextView) convertView.findViewById(R.id.item_count_tv)).setText(value != null ? value : "--");
            // These row parts have no use here and are hidden on every bind.
            convertView.findViewById(R.id.item_percent_tv).setVisibility(View.GONE);
            convertView.findViewById(R.id.item_name_color).setVisibility(View.GONE);
            return convertView;
        }
    }

    /**
     * The store's daily figures of the period, one row per figure and day.
     */
    static class FigureEntity extends BaseEntity {
        /**
         * Filled by Gson from the reply; the field names must match the JSON keys. Each Figure's
         * date is not read, and all rows of an item are combined.
         */
        Data data;

        static class Data {
            List<Figure> items;
        }

        static class Figure {
            String item_id;
            String date;
            String value;
        }
    }
}
