/*
 * Shows a clothing-analysis dashboard of five pie charts with legend lists, three horizontal bar
 * lists and six summary texts, all filled from one statistics request for a chosen store set and
 * date range. onCreate binds the views, gives each pie a grey placeholder arc and wires the
 * listeners. The first window focus, or a successful return from the date or store picker, calls
 * autoRefresh on the pull-to-refresh layout, and onRefresh sends the request. A successful
 * response is stored in mStatisticsData and spread by updateUI into setPieChartData, prepareData
 * and updateFuzhuangFenxiItem, and then the refresh indicator is closed. Each pie draws from its
 * own ArcValue list, so those lists are cleared and refilled rather than replaced.
 */
package com.dramerio.clothinganalysis.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.lib.log.L;
import com.frame.lib.utils.DensityUtil;
import com.dramerio.clothinganalysis.R;
import com.dramerio.clothinganalysis.adapter.HorizontalBarAdapter;
import com.dramerio.clothinganalysis.adapter.KequnXingbieAdapter;
import com.dramerio.clothinganalysis.adapter.KequnnianlingAdapter;
import com.dramerio.clothinganalysis.pop.RemindPop;
import com.dramerio.clothinganalysis.pop.SummaryPop;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.clothinganalysis.ClothingAnalysisManager;
import com.dramerio.model.thridpart.http.manager.clothinganalysis.entity.ClothingAnaylsisStatisticsEntity;
import com.dramerio.model.thridpart.utils.Constant;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.ComListView;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableScrollView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.ArcValue;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * The activity is its own pull-to-refresh listener and click listener, and onClick tells the
 * clickable views apart by their id.
 */
public class ClothingAnalysisMainActivity extends BaseTitleBarActivity implements PullToRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Tapping either icon opens a RemindPop anchored to that icon.
     */
    private ImageView xingbie_remind_iv;
    private ImageView nianling_remind_iv;

    private PullToRefreshLayout refreshLayout;
    private PullableScrollView scrollview;

    private LinearLayout lay_selectdate;//选择日期
    private TextView tv_selectdate;
    private LinearLayout lay_selectstore;//选择门店
    private TextView tv_selectstore;

    /**
     * updateUI fills these six texts in order from the category, layout, price, style, pattern and
     * color aggregations.
     */
    private TextView item_value_1;
    private TextView item_value_2;
    private TextView item_value_3;
    private TextView item_value_4;
    private TextView item_value_5;
    private TextView item_value_6;

    /**
     * Each pie below is paired with a legend adapter and list, and setPieChartData and
     * resetPieCharStatus pick the pie's adapter and list parent by PieType.
     */
    private PieChartView xinbiePieChart;
    private KequnXingbieAdapter mKequnXingbieAdapter;
    private ComListView kequnxingbielv;

    private PieChartView nianlingPieChart;
    private KequnnianlingAdapter mKequnnianlingAdapter;
    private ComListView kequnnianlinglv;

    private PieChartView banxingPieChart;
    private KequnXingbieAdapter mBanXingAdapter;
    private ComListView banxinglv;

    private PieChartView jiagePieChart;
    private KequnnianlingAdapter mJiaGeAdapter;
    private ComListView jiagelv;

    private PieChartView yansePieChart;
    private KequnXingbieAdapter mYanseAdapter;
    private ComListView yanselv;

    /**
     * The three bar sections each have a list, an adapter, three axis label texts and an
     * empty-state text that prepareData and resetLinesValue switch between.
     */
    private RecyclerView lm_recyclerview;
    private HorizontalBarAdapter mLeiMuAdapter;
    private TextView leimu_line_tv_1;
    private TextView leimu_line_tv_2;
    private TextView leimu_line_tv_3;

    private RecyclerView fg_recyclerview;
    private HorizontalBarAdapter mFengGeAdapter;
    private TextView fengge_line_tv_1;
    private TextView fengge_line_tv_2;
    private TextView fengge_line_tv_3;

    private RecyclerView ta_recyclerview;
    private HorizontalBarAdapter mTuAnAdapter;
    private TextView tuan_line_tv_1;
    private TextView tuan_line_tv_2;
    private TextView tuan_line_tv_3;

    private TextView leimu_empty_tv;
    private TextView fengge_empty_tv;
    private TextView tuan_empty_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clothing_analysis_main);
        // initView must run first, because initData reads the pie views and list parents it looks
        // up, and initListener attaches to views that must already be found.
        initView();
        initData();
        initListener();
    }

    /**
     * The bar adapters are built here from mLeiMuListData, mFengGeListData and mTuAnListData,
     * which the field initializers have already created.
     */
    private void initView() {
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refreshlayout);
        scrollview = (PullableScrollView) findViewById(R.id.scrollview);

        xingbie_remind_iv = (ImageView) findViewById(R.id.xingbie_remind_iv);
        nianling_remind_iv = (ImageView) findViewById(R.id.nianling_remind_iv);

        lay_selectdate = (LinearLayout) findViewById(R.id.lay_selectdate);//选择门店、日期
        tv_selectdate = (TextView) findViewById(R.id.tv_selectdate);//选择门店、日期
        lay_selectdate.setOnClickListener(this);
        lay_selectstore = (LinearLayout) findViewById(R.id.lay_selectstore);//选择门店、日期
        tv_selectstore = (TextView) findViewById(R.id.tv_selectstore);
        lay_selectstore.setOnClickListener(this);

        item_value_1 = (TextView) findViewById(R.id.item_value_1);
        item_value_2 = (TextView) findViewById(R.id.item_value_2);
        item_value_3 = (TextView) findViewById(R.id.item_value_3);
        item_value_4 = (TextView) findViewById(R.id.item_value_4);
        item_value_5 = (TextView) findViewById(R.id.item_value_5);
        item_value_6 = (TextView) findViewById(R.id.item_value_6);

        xinbiePieChart = (PieChartView) findViewById(R.id.piechart); // 性别饼图
        kequnxingbielv = (ComListView) findViewById(R.id.kequnxingbielv); // 顾客性别列表
        // The parent layout, not the list itself, is what gets hidden or shown for each pie
        // depending on whether its total is above zero.
        kequnxingbielv_parent = (LinearLayout) findViewById(R.id.kequnxingbielv_parent);

        nianlingPieChart = (PieChartView) findViewById(R.id.nianling_piechart); // 年龄饼图
        kequnnianlinglv = (ComListView) findViewById(R.id.kequnnianlinglv); // 年龄列表
        kequnnianlinglv_parent = (LinearLayout) findViewById(R.id.kequnnianlinglv_parent);

        banxingPieChart = (PieChartView) findViewById(R.id.banxing_piechart);
        banxinglv = (ComListView) findViewById(R.id.fuzhuangbanxinglv);
        banxinglv_parent = (LinearLayout) findViewById(R.id.fuzhuangbanxinglv_parent);

        jiagePieChart = (PieChartView) findViewById(R.id.jiage_piechart);
        jiagelv = (ComListView) findViewById(R.id.fuzhuangjiagelv);
        jiagelv_parent = (LinearLayout) findViewById(R.id.fuzhuangjiagelv_parent);

        yansePieChart = (PieChartView) findViewById(R.id.yanse_piechart);
        yanselv = (ComListView) findViewById(R.id.fuzhuangyanselv);
        yanselv_parent = (LinearLayout) findViewById(R.id.fuzhuangyanselv_parent);

        // All five pies get the same view settings, so a change in initPieChart applies to every
        // chart.
        initPieChart(xinbiePieChart);
        initPieChart(nianlingPieChart);
        initPieChart(banxingPieChart);
        initPieChart(jiagePieChart);
        initPieChart(yansePieChart);

        lm_recyclerview = (RecyclerView) findViewById(R.id.lm_recyclerview); // 服装分析：类目
        // mLeiMuListData is refilled in place by updateUI, so the object handed to this
        // constructor is the one whose contents change on each response.
        mLeiMuAdapter = new HorizontalBarAdapter(this, mLeiMuListData);
        lm_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        lm_recyclerview.setAdapter(mLeiMuAdapter);
        leimu_line_tv_1 = (TextView) findViewById(R.id.leimu_line_tv_1);
        leimu_line_tv_2 = (TextView) findViewById(R.id.leimu_line_tv_2);
        leimu_line_tv_3 = (TextView) findViewById(R.id.leimu_line_tv_3);

        fg_recyclerview = (RecyclerView) findViewById(R.id.fg_recyclerview); // 服装分析：风格
        mFengGeAdapter = new HorizontalBarAdapter(this, mFengGeListData);
        fg_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        fg_recyclerview.setAdapter(mFengGeAdapter);
        fengge_line_tv_1 = (TextView) findViewById(R.id.fengge_line_tv_1);
        fengge_line_tv_2 = (TextView) findViewById(R.id.fengge_line_tv_2);
        fengge_line_tv_3 = (TextView) findViewById(R.id.fengge_line_tv_3);

        ta_recyclerview = (RecyclerView) findViewById(R.id.ta_recyclerview); // 服装分析：图案
        mTuAnAdapter = new HorizontalBarAdapter(this, mTuAnListData);
        ta_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        ta_recyclerview.setAdapter(mTuAnAdapter);
        tuan_line_tv_1 = (TextView) findViewById(R.id.tuan_line_tv_1);
        tuan_line_tv_2 = (TextView) findViewById(R.id.tuan_line_tv_2);
        tuan_line_tv_3 = (TextView) findViewById(R.id.tuan_line_tv_3);

        leimu_empty_tv = (TextView) findViewById(R.id.leimu_empty_tv);
        fengge_empty_tv = (TextView) findViewById(R.id.fengge_empty_tv);
        tuan_empty_tv = (TextView) findViewById(R.id.tuan_empty_tv);
    }

    /**
     * Fixes each pie at a 270-degree rotation with rotation gestures off, and lets horizontal
     * container scrolling through. Value selection starts as hasPieChartLabelForSelected (false)
     * and is only turned on by setPieChartData once real data is drawn.
     */
    private void initPieChart(PieChartView pieChartView) {
        pieChartView.setValueSelectionEnabled(hasPieChartLabelForSelected);// 设置选择后是否有文字描述
        pieChartView.setCircleFillRatio(1.0f); // 设置饼图的半径
        pieChartView.setChartRotationEnabled(false); // 设置是否可以不停滚动，或者是回弹
        pieChartView.setChartRotation(270, false);
        pieChartView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL); // 设置图标滚动机制
    }

    private void initData() {
        // initData only runs from onCreate, while mStoreIDS still holds its initial empty string,
        // so the first request always uses Constant.storeIds. mChooseStores stays empty until the
        // store picker returns.
        if (TextUtils.isEmpty(mStoreIDS)) {
            mStoreIDS = Constant.storeIds;
        }

        // The same three steps repeat for each pie: build the chart data over its value list, draw
        // the placeholder, then attach a legend adapter.
        xingbiePieChartData = initPieChartData(xinbiePieChart, xingbiePieChartValues);
        initChartData(xinbiePieChart, xingbiePieChartData, xingbiePieChartValues, PieType.XINGBIE);
        mKequnXingbieAdapter = new KequnXingbieAdapter(this);
        kequnxingbielv.setAdapter(mKequnXingbieAdapter);

        nianlingPieChartData = initPieChartData(nianlingPieChart, nianlingPieChartValues);
        initChartData(nianlingPieChart, nianlingPieChartData, nianlingPieChartValues, PieType.NIANLING);
        // The age and price legends share KequnnianlingAdapter and are told their PieType. The
        // gender, layout and color legends use KequnXingbieAdapter.
        mKequnnianlingAdapter = new KequnnianlingAdapter(this, PieType.NIANLING);
        kequnnianlinglv.setAdapter(mKequnnianlingAdapter);


        banxingPieChartData = initPieChartData(banxingPieChart, banxingPieChartValues);
        initChartData(banxingPieChart, banxingPieChartData, banxingPieChartValues, PieType.BANXING);
        mBanXingAdapter = new KequnXingbieAdapter(this);
        banxinglv.setAdapter(mBanXingAdapter);

        jiagePieChartData = initPieChartData(jiagePieChart, jiagePieChartValues);
        initChartData(jiagePieChart, jiagePieChartData, jiagePieChartValues, PieType.JIAGE);
        mJiaGeAdapter = new KequnnianlingAdapter(this, PieType.JIAGE);
        jiagelv.setAdapter(mJiaGeAdapter);

        yansePieChartData = initPieChartData(yansePieChart, yansePieChartValues);
        initChartData(yansePieChart, yansePieChartData, yansePieChartValues, PieType.YANSE);
        mYanseAdapter = new KequnXingbieAdapter(this);
        yanselv.setAdapter(mYanseAdapter);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        lay_selectdate.setOnClickListener(this);
        lay_selectstore.setOnClickListener(this);
        xingbie_remind_iv.setOnClickListener(this);
        nianling_remind_iv.setOnClickListener(this);
    }

    /**
     * Builds chart data that draws labels inside every slice, not only the selected one, and has a
     * white centre circle at 0.8 scale when hasPieChartCenterCircle is true.
     */
    private PieChartData initPieChartData(PieChartView pieChartView, List<ArcValue> pieChartValues) {
        // The chart keeps this very list, so the arcs added to pieChartValues later are the ones drawn.
        @SuppressWarnings("unchecked")
        PieChartData pieChartData = new PieChartData((List<SliceValue>) (List<?>) pieChartValues);
        pieChartData.setHasLabels(true);//是否显示数据
        pieChartData.setHasLabelsOnlyForSelected(false);//是否固定显示数据，无论是否选中
        pieChartData.setHasLabelsOutside(false);//是否在外部显示
        pieChartData.setHasCenterCircle(hasPieChartCenterCircle);//是否有中心
        pieChartData.setCenterCircleScale(0.8f);
        pieChartData.setCenterCircleColor(Color.WHITE);
        return pieChartData;
    }

    /**
     * setPieChartData is given a null item here and returns at its first check, so each chart
     * leaves initData showing the placeholder drawn by resetPieCharStatus.
     */
    private void initChartData(PieChartView pieChartView, PieChartData pieChartData, List<ArcValue> pieChartValues, PieType pieType) {
        pieChartView.setPieChartData(pieChartData);
        resetPieCharStatus(pieChartView, pieChartData, pieChartValues, pieType);
        setPieChartData(pieChartView, pieChartData, pieChartValues, null, pieType);
    }

    //暂无数据
    private void resetPieCharStatus(PieChartView pieChartView, PieChartData pieChartData, final List<ArcValue> pieChartValues, final PieType pieType) {
        // Replaces all arcs with a single grey arc of value 100 with an empty label, shows 0 as
        // the centre number, drops the touch listener and hides this type's legend parent, so a
        // chart with no data has nothing to select.
        pieChartValues.clear();

        ArcValue arcValue = new ArcValue(100);
        char[] label = "".toCharArray();
        arcValue.setLabel(label);
        arcValue.setColor(Color.parseColor("#FFeeeeee"));
        arcValue.setArcInterval(0);//设置每块饼图的间隙
        arcValue.setArcSpacing(0);//设置没块饼图的边界
        pieChartValues.add(arcValue);

        // Layout, price and color pies use caption str_20 and gender and age use str_2.
        // setPieChartData repeats the same split, so the caption does not change between
        // placeholder and data.
        if (PieType.BANXING == pieType || PieType.JIAGE == pieType || PieType.YANSE == pieType) {
            pieChartData.setCenterText2(getString(R.string.clothinganalysis_str_20));
        } else {
            pieChartData.setCenterText2(getString(R.string.clothinganalysis_str_2));
        }
        pieChartData.setCenterText1(0 + "");
        // The data is set on the view again after the captions change, so the view picks up the
        // new centre text.
        pieChartView.setPieChartData(pieChartData);
        pieChartView.setOnValueTouchListener(null);

        if (PieType.XINGBIE == pieType) {
            kequnxingbielv_parent.setVisibility(View.GONE);
        } else if (PieType.NIANLING == pieType) {
            kequnnianlinglv_parent.setVisibility(View.GONE);
        } else if (PieType.BANXING == pieType) {
            banxinglv_parent.setVisibility(View.GONE);
        } else if (PieType.JIAGE == pieType) {
            jiagelv_parent.setVisibility(View.GONE);
        } else if (PieType.YANSE == pieType) {
            yanselv_parent.setVisibility(View.GONE);
        }
    }

    /**
     * Turns one aggregation into arcs, percentages, centre text, a legend and a tap popup for the
     * pie chosen by pieType. item.list may be rewritten in place, and listData keeps the rows
     * whose indexes match the arcs.
     */
    private void setPieChartData(final PieChartView pieChartView, PieChartData pieChartData, List<ArcValue> pieChartValues,
                                 ClothingAnaylsisStatisticsEntity.ClothingAnaylsisStatisticsItem item, final PieType pieType) {
        // A null item or null list leaves the chart as it was, so a response without this
        // aggregation keeps the previous drawing.
        if (item == null) {
            return;
        }
        final List<ClothingAnaylsisStatisticsEntity.ClothingAnaylsisStatisticsBean> listData = new ArrayList<>();
        if (item.list == null) {
            return;
        }

        pieChartValues.clear();
        // Only layout and color pies fold entries past the eighth into one extra str_33 entry.
        // Gender, age and price keep every entry. For example, 11 layout entries whose last three
        // values are 3, 4 and 5 become 9 entries, the ninth valued "12".
        if (item.list.size() > 8) {
            if (PieType.BANXING != pieType && PieType.YANSE != pieType) {
                listData.addAll(item.list);
            } else {
                // 前8项单独显示，其余合并为一项
                ClothingAnaylsisStatisticsEntity.ClothingAnaylsisStatisticsBean bean = new ClothingAnaylsisStatisticsEntity.ClothingAnaylsisStatisticsBean();
                bean.name = getResources().getString(R.string.clothinganalysis_str_33);
                bean.value = "0";
                for (int i = 0; i < item.list.size(); ++i) {
                    if (i < 8) {
                        listData.add(item.list.get(i));
                    } else {
                        // Values are summed as integers, so a value that is not an integer string
                        // throws NumberFormatException here.
                        int value = Integer.valueOf(item.list.get(i).value);
                        int all_value = Integer.valueOf(bean.value);
                        bean.value = String.valueOf(value+all_value);
                    }
                }
                listData.add(bean);
                // item.list is overwritten with the merged rows, so the legend adapter and
                // updateFuzhuangFenxiItem later see the 9-row list, not the original one.
                item.list.clear();
                item.list.addAll(listData);
            }
        } else {
            listData.addAll(item.list);
        }

        // One arc per row in listData order, so arc index i always refers to listData.get(i) in
        // the tap listener below.
        for (int i = 0; i < listData.size(); ++i) {
            ArcValue arcValue = new ArcValue(Float.parseFloat(listData.get(i).value));
            if (item != null && !TextUtils.isEmpty(listData.get(i).value) && !TextUtils.isEmpty(item.total) && !"0".equals(item.total)) {
                // percent is value times 100 over item.total and is then formatted by
                // Constant.getFloatValueV2. For example, a value of 30 with a total of 120 gives
                // 25.0 before formatting.
                listData.get(i).percent = String.valueOf(Float.valueOf(listData.get(i).value) * 100f / Float.valueOf(item.total).floatValue());
                listData.get(i).percent = Constant.getFloatValueV2(listData.get(i).percent);
            } else {
                listData.get(i).percent = "0.00";
            }
            char[] label = "".toCharArray();
            arcValue.setLabel(label);
            // Colors are assigned by position for indexes 0 to 14. Arcs from index 15 on get no
            // setColor call and keep whatever color a new ArcValue starts with.
            if (i == 0) {
                arcValue.setColor(Color.parseColor("#6395FB"));
            } else if (i == 1) {
                arcValue.setColor(Color.parseColor("#65D9AB"));
            } else if (i == 2) {
                arcValue.setColor(Color.parseColor("#667698"));
            } else if (i == 3) {
                arcValue.setColor(Color.parseColor("#F6C02C"));
            } else if (i == 4) {
                arcValue.setColor(Color.parseColor("#7567FB"));
            } else if (i == 5) {
                arcValue.setColor(Color.parseColor("#75CBED"));
            } else if (i == 6) {
                arcValue.setColor(Color.parseColor("#9A67BD"));
            } else if (i == 7) {
                arcValue.setColor(Color.parseColor("#FE9E50"));
            } else if (i == 8) {
                arcValue.setColor(Color.parseColor("#309A99"));
            } else if (i == 9) {
                arcValue.setColor(Color.parseColor("#FF9EC5"));
            } else if (i == 10) {
                arcValue.setColor(Color.parseColor("#B1E8FF"));
            } else if (i == 11) {
                arcValue.setColor(Color.parseColor("#FFE69B"));
            } else if (i == 12) {
                arcValue.setColor(ChartUtils.COLOR_VIOLET);
            } else if (i == 13) {
                arcValue.setColor(ChartUtils.COLOR_GREEN);
            } else if (i == 14) {
                arcValue.setColor(ChartUtils.COLOR_ORANGE);
            }
            // Real slices are separated by a gap of 2, while the placeholder arc uses 0 so that it
            // draws as a closed ring.
            arcValue.setArcInterval(2);// 每块饼图的间隙
            pieChartValues.add(arcValue);
        }

        // This overrides the false set in initPieChart, and it is what lets onValueSelected fire
        // for real slices.
        pieChartView.setValueSelectionEnabled(true);
        if (PieType.BANXING == pieType || PieType.JIAGE == pieType || PieType.YANSE == pieType) {
            pieChartData.setCenterText2(getResources().getString(R.string.clothinganalysis_str_20));
        } else {
            pieChartData.setCenterText2(getResources().getString(R.string.clothinganalysis_str_2));
        }
        // The centre shows item.total exactly as the server sent it, not a sum of the arc values.
        pieChartData.setCenterText1(item.total);
        pieChartData.setCenterText1Color(Color.parseColor("#FF0D0E10"));
        // The dimension resource is read in pixels and converted to sp with the screen's scaled
        // density, because the chart takes its font size in sp.
        pieChartData.setCenterText1FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity, (int) getResources().getDimension(R.dimen.textsize_dp_20)));

        pieChartData.setCenterText2Color(Color.parseColor("#999999"));
        pieChartData.setCenterText2FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity, (int) getResources().getDimension(R.dimen.textsize_dp_12)));
        // A zero total throws away the arcs just built and shows the placeholder instead. A total
        // that does not parse as an integer throws NumberFormatException.
        if (Integer.parseInt(item.total) == 0) {
            resetPieCharStatus(pieChartView, pieChartData, pieChartValues, pieType);
        } else {
            pieChartView.setPieChartData(pieChartData);
        }

        // The legend adapter is updated even when the total is zero, but its parent stays hidden
        // in that case, matching the hiding already done by resetPieCharStatus.
        final boolean ishasvalue = Integer.valueOf(item.total) > 0;
        if (PieType.XINGBIE == pieType) {
            mKequnXingbieAdapter.updateAdapter(item);
            kequnxingbielv_parent.setVisibility(ishasvalue?View.VISIBLE:View.GONE);
        } else if (PieType.NIANLING == pieType) {
            mKequnnianlingAdapter.updateAdapter(item);
            kequnnianlinglv_parent.setVisibility(ishasvalue?View.VISIBLE:View.GONE);
        } else if (PieType.BANXING == pieType) {
            mBanXingAdapter.updateAdapter(item);
            banxinglv_parent.setVisibility(ishasvalue?View.VISIBLE:View.GONE);
        } else if (PieType.JIAGE == pieType) {
            mJiaGeAdapter.updateAdapter(item);
            jiagelv_parent.setVisibility(ishasvalue?View.VISIBLE:View.GONE);
        } else if (PieType.YANSE == pieType) {
            mYanseAdapter.updateAdapter(item);
            yanselv_parent.setVisibility(ishasvalue?View.VISIBLE:View.GONE);
        }

        // The tap popup is only installed when there are rows and a positive total. Otherwise any
        // listener from an earlier response is removed.
        if (listData.size() > 0 && Integer.parseInt(item.total) > 0) {
            pieChartView.setOnValueTouchListener(new PieChartOnValueSelectListener() {
                @Override
                public void onValueDeselected() {
                }

                @Override
                public void onValueSelected(int arcIndex, SliceValue value) {
                    // The tip is placed from the chart's centre.
                    final int touchX = pieChartView.getWidth() / 2, touchY = pieChartView.getHeight() / 2;
                    // Guards against an arc index with no matching row, since arcs and rows are
                    // only kept in step by the loop above.
                    if (arcIndex < listData.size()) {
                        String name = listData.get(arcIndex).name;
                        // Price and age names get a unit suffix string, and the other types show
                        // the raw name.
                        if (PieType.JIAGE == pieType) {
                            name = listData.get(arcIndex).name + getString(R.string.clothinganalysis_str_23);
                        } else if (PieType.NIANLING == pieType) {
                            name = listData.get(arcIndex).name + getString(R.string.comm_select_age);
                        }

                        SummaryPop summaryPop = new SummaryPop(ClothingAnalysisMainActivity.this);
                        // The popup is shifted 60dp left and 20dp up from the chart centre, then
                        // moved up by the chart's measured height. For example, at density 1 a 300
                        // by 300 chart gives x = 150 - 60 = 90 and y = 150 - 20 - 300 = -170.
                        int new_touchx = touchX - DPUtils.dp2px(ClothingAnalysisMainActivity.this, 60);
                        int new_touchy = touchY - DPUtils.dp2px(ClothingAnalysisMainActivity.this, 20);
                        String percent = listData.get(arcIndex).percent + "%";
                        summaryPop.updateData(value.getColor(), name, percent);
                        summaryPop.showPopup(pieChartView, new_touchx, new_touchy - pieChartView.getMeasuredHeight());
                    }
                }
            });
        } else {
            pieChartView.setOnValueTouchListener(null);
        }
    }

    /**
     * 初始化相关的数据
     */
    private boolean hasPieChartLabelForSelected = false;
    /**
     * hasPieChartLabelForSelected is only read by initPieChart, and hasPieChartCenterCircle is
     * only read by initPieChartData, so both only take effect before the first data is set.
     */
    private boolean hasPieChartCenterCircle = true;

    /**
     * These parents wrap the five legend lists and are the views hidden or shown by the pie
     * methods.
     */
    private LinearLayout kequnxingbielv_parent, kequnnianlinglv_parent, banxinglv_parent, jiagelv_parent, yanselv_parent;

    /**
     * Each value list is handed to its PieChartData once in initPieChartData, and after that it is
     * only cleared and refilled, never reassigned.
     */
    private List<ArcValue> xingbiePieChartValues = new ArrayList<ArcValue>();
    private PieChartData xingbiePieChartData;

    private List<ArcValue> nianlingPieChartValues = new ArrayList<ArcValue>();
    private PieChartData nianlingPieChartData;

    private List<ArcValue> banxingPieChartValues = new ArrayList<ArcValue>();
    private PieChartData banxingPieChartData;

    private List<ArcValue> jiagePieChartValues = new ArrayList<ArcValue>();
    private PieChartData jiagePieChartData;

    private List<ArcValue> yansePieChartValues = new ArrayList<ArcValue>();
    private PieChartData yansePieChartData;

    /**
     * Holds the data of the last successful response. A failed request leaves it and the screen
     * unchanged.
     */
    private ClothingAnaylsisStatisticsEntity.ClothingAnaylsisStatisticsData mStatisticsData;

    /**
     * These rows are rebuilt by prepareData on each response and only keep entries with a
     * non-empty, non-"0" value.
     */
    private List<ClothingAnaylsisStatisticsEntity.ClothingAnaylsisStatisticsBean> mLeiMuListData = new ArrayList<>();
    private List<ClothingAnaylsisStatisticsEntity.ClothingAnaylsisStatisticsBean> mFengGeListData = new ArrayList<>();
    private List<ClothingAnaylsisStatisticsEntity.ClothingAnaylsisStatisticsBean> mTuAnListData = new ArrayList<>();


    /**
     * PieType picks a pie's centre caption, legend adapter and parent, whether extra entries are
     * merged, and the popup name suffix.
     */
    public enum PieType {
        XINGBIE, NIANLING, BANXING, JIAGE, YANSE
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // mIsFirst is cleared in onRefresh, so once a refresh has run, regaining window focus does
        // not start another one.
        if (mIsFirst && hasFocus && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        int iId = v.getId();
        if (R.id.lay_selectdate == iId) {
            openSelectDate();
        } else if (R.id.lay_selectstore == iId) {
            openSelectStore();
        } else if (R.id.xingbie_remind_iv == iId) {
            RemindPop remindPop = new RemindPop(this);
            // Both reminder popups are shown 30dp to the left of their icon.
            remindPop.showPopup(xingbie_remind_iv, -DensityUtil.dpTopx(this, 30), 0);
        } else if (R.id.nianling_remind_iv == iId) {
            RemindPop remindPop = new RemindPop(this);
            remindPop.showPopup(nianling_remind_iv, -DensityUtil.dpTopx(this, 30), 0);
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // mIsRefresh records that the pending finish belongs to a refresh, so
        // finishRefreshOrLoadmore closes the right indicator.
        mIsFirst = false;
        mIsRefresh = true;
        requestHttpData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // There is no paging, so load-more is closed immediately with state 6 and no request is
        // sent.
        mIsRefresh = false;
        finishRefreshOrLoadmore(6);
    }

    /**
     * Closes whichever indicator the last onRefresh or onLoadMore call opened. Callers pass 0
     * after success, 1 after failure and 6 from onLoadMore.
     */
    private void finishRefreshOrLoadmore(int state) {
        if (mIsRefresh) {
            refreshLayout.refreshFinish(state);
        } else {
            refreshLayout.loadmoreFinish(state);
        }
    }

    /**
     * store_ids is only sent when mStoreIDS is non-empty, while start_date and end_date are always
     * sent.
     */
    private void requestHttpData() {
        NameValueUtils nameValueUtils = new NameValueUtils();

        if (!TextUtils.isEmpty(mStoreIDS)) {
            nameValueUtils.put("store_ids", mStoreIDS);
        }
        nameValueUtils.put("start_date", mStartDate);
        nameValueUtils.put("end_date", mEndDate);

        ClothingAnalysisManager.getInstance().requestClothingAnalysisStatistics(nameValueUtils, new BaseIF<ClothingAnaylsisStatisticsEntity>() {
            @Override
            public void onSuccess(ClothingAnaylsisStatisticsEntity response) {
                // The UI is updated before the refresh indicator closes, and the indicator still
                // closes with 0 even when response.data is null and updateUI returns early.
                mStatisticsData = response.data;
                updateUI();
                finishRefreshOrLoadmore(0);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                // On failure only the indicator closes, so the charts keep whatever the previous
                // success drew.
                finishRefreshOrLoadmore(1);
            }
        });
    }

    private void updateUI() {
        if (mStatisticsData == null) return;

        // The pies run first because setPieChartData may merge the layout and color lists that
        // updateFuzhuangFenxiItem reads further down.
        setPieChartData(xinbiePieChart, xingbiePieChartData, xingbiePieChartValues, mStatisticsData.gender_aggs, PieType.XINGBIE);
        setPieChartData(nianlingPieChart, nianlingPieChartData, nianlingPieChartValues, mStatisticsData.age_aggs, PieType.NIANLING);
        setPieChartData(banxingPieChart, banxingPieChartData, banxingPieChartValues, mStatisticsData.layout_aggs, PieType.BANXING);
        setPieChartData(jiagePieChart, jiagePieChartData, jiagePieChartValues, mStatisticsData.price_aggs, PieType.JIAGE);
        setPieChartData(yansePieChart, yansePieChartData, yansePieChartValues, mStatisticsData.color_aggs, PieType.YANSE);

        mLeiMuListData.clear();
        mLeiMuListData.addAll(prepareData(mStatisticsData.category_aggs, leimu_line_tv_1, leimu_line_tv_2, leimu_line_tv_3, leimu_empty_tv));
        // The bar adapter receives the aggregation total, or "0" when the aggregation is missing.
        mLeiMuAdapter.updateAdapter(mStatisticsData.category_aggs == null ? "0" : mStatisticsData.category_aggs.total);

        mFengGeListData.clear();
        mFengGeListData.addAll(prepareData(mStatisticsData.style_aggs, fengge_line_tv_1, fengge_line_tv_2, fengge_line_tv_3, fengge_empty_tv));
        mFengGeAdapter.updateAdapter(mStatisticsData.style_aggs == null ? "0" : mStatisticsData.style_aggs.total);

        mTuAnListData.clear();
        mTuAnListData.addAll(prepareData(mStatisticsData.pattern_aggs, tuan_line_tv_1, tuan_line_tv_2, tuan_line_tv_3, tuan_empty_tv));
        mTuAnAdapter.updateAdapter(mStatisticsData.pattern_aggs == null ? "0" : mStatisticsData.pattern_aggs.total);

        // Each summary shows the first entry of its aggregation. For layout and color, that entry
        // is the first of the possibly merged list, which the merge leaves unchanged.
        updateFuzhuangFenxiItem(item_value_1, mStatisticsData.category_aggs);
        updateFuzhuangFenxiItem(item_value_2, mStatisticsData.layout_aggs);
        updateFuzhuangFenxiItem(item_value_3, mStatisticsData.price_aggs);
        updateFuzhuangFenxiItem(item_value_4, mStatisticsData.style_aggs);
        updateFuzhuangFenxiItem(item_value_5, mStatisticsData.pattern_aggs);
        updateFuzhuangFenxiItem(item_value_6, mStatisticsData.color_aggs);
    }

    /**
     * Builds bar rows scaled to the largest value, not to the total, sets the three axis labels
     * from that maximum, and toggles the empty-state text. A null or empty item gives an empty
     * result and the reset labels.
     */
    private List<ClothingAnaylsisStatisticsEntity.ClothingAnaylsisStatisticsBean> prepareData(ClothingAnaylsisStatisticsEntity.ClothingAnaylsisStatisticsItem item, TextView line_1, TextView line_2, TextView line_3, TextView empty_tv) {
        List<ClothingAnaylsisStatisticsEntity.ClothingAnaylsisStatisticsBean> _listdata = new ArrayList<>();

        // max starts at 0 and skips empty values, so it stays 0 unless some value parses as an
        // integer above zero. A value that is not an integer string throws here.
        int max = 0;
        if (item != null && item.list != null && !item.list.isEmpty()) {
            for (int i = 0; i < item.list.size(); ++i) {
                if (!TextUtils.isEmpty(item.list.get(i).value) && max < Integer.valueOf(item.list.get(i).value)) {
                    max = Integer.valueOf(item.list.get(i).value);
                }
            }
            // Rows with an empty value or the exact string "0" are left out of the bars but stay
            // in item.list.
            for (ClothingAnaylsisStatisticsEntity.ClothingAnaylsisStatisticsBean bean : item.list) {
                if (!TextUtils.isEmpty(bean.value) && !"0".equals(bean.value)) {
                    if (max == 0) {
                        bean.percent = "0";
                    } else {
                        // For example, values 40 and 25 give a max of 40, so 40 becomes 100 and 25
                        // becomes 62.5, rounded up to 63.
                        float percent = Float.valueOf(bean.value) * 100 / max;
                        bean.percent = String.valueOf((int) Math.ceil(percent));
                    }
                    _listdata.add(bean);
                }
            }
        }

        if (_listdata.isEmpty()) {
            // An empty row list, whether from a missing item or from every value being empty or
            // "0", falls back to the fixed label strings and shows the empty text.
            resetLinesValue(line_1, line_2, line_3, empty_tv);
        } else {
            // The axis labels sit at 30%, 60% and 90% of the max, so a max of 40 gives 12, 24 and
            // 36 before Constant.getFloatValue formats them.
            line_1.setText(Constant.getFloatValue(String.valueOf(max * 0.3f)));
            line_2.setText(Constant.getFloatValue(String.valueOf(max * 0.6f)));
            line_3.setText(Constant.getFloatValue(String.valueOf(max * 0.9f)));
            empty_tv.setVisibility(View.GONE);
        }
        return _listdata;
    }

    /**
     * Puts fixed string resources on the three axis labels in place of numbers and shows the
     * empty-state text.
     */
    private void resetLinesValue(TextView line_1, TextView line_2, TextView line_3, TextView empty_tv) {
        line_1.setText(R.string.clothinganalysis_str_34);
        line_2.setText(R.string.clothinganalysis_str_35);
        line_3.setText(R.string.clothinganalysis_str_36);
        empty_tv.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the first entry's name only when the list is non-empty, that name is non-empty and the
     * total parses above zero. Any other case shows the comm_thirdpart_str_70 string.
     */
    private void updateFuzhuangFenxiItem(TextView item_value,
                                         ClothingAnaylsisStatisticsEntity.ClothingAnaylsisStatisticsItem item) {
        if (item != null && item.list != null && !item.list.isEmpty() && !TextUtils.isEmpty(item.list.get(0).name)
                && Integer.valueOf(item.total) > 0) {
            item_value.setText(item.list.get(0).name);
        } else {
            item_value.setText(R.string.comm_thirdpart_str_70);
        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView leftView, TextView centerView, TextView rightView) {
        super.onChangedTitleBarStyle(leftView, centerView, rightView);
        // The title text goes in the left title-bar view, after the base class has styled all
        // three views.
        leftView.setText(R.string.clothinganalysis_title_discover);
    }

    /**
     * Opens the store picker with the current comma-joined ids and multi-store selection enabled.
     * The result comes back through onActivityResult under REQUEST_CODE_SELECT_STORE.
     */
    public void openSelectStore() {
        Intent intent = new Intent(this, CommChooseStoreActivity.class);
        intent.putExtra("choose_store_id", mStoreIDS);
        intent.putExtra("issupportmorestore", true);
        intent.putExtra("extra_widget_id", "1000129");
        startActivityForResult(intent, REQUEST_CODE_SELECT_STORE);
    }

    /**
     * Opens the date picker with the current index and range. It returns the new values through
     * onActivityResult under REQUEST_CODE_SELECT_DATE.
     */
    public void openSelectDate() {
        Intent intent = new Intent(this, ChooseDateActivity.class);
        intent.putExtra("mIndex", mIndex);
        intent.putExtra("mDateStrStart", mStartDate);
        intent.putExtra("mDateStrEnd", mEndDate);
        intent.putExtra("extra_show_lastday", true);
        intent.putExtra("extra_show_today", false);
        startActivityForResult(intent, REQUEST_CODE_SELECT_DATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing and do not refresh.
        if (RESULT_OK == resultCode) {
            if (REQUEST_CODE_SELECT_DATE == requestCode) {
                ChooseDateActivity.ChooseDateInfo info = ChooseDateActivity.getDateArray(data);
                mIndex = info.mIndex;
                mStartDate = info.mDataStr;
                mEndDate = info.mDataStrEnd;
                // A one-day range shows a single date, and any other range shows the start and end
                // dates on two lines.
                if (!TextUtils.isEmpty(mStartDate) && mStartDate.equals(mEndDate)) {
                    tv_selectdate.setText(mStartDate);
                } else {
                    tv_selectdate.setText(mStartDate + "\n" + mEndDate);
                }
            } else if (REQUEST_CODE_SELECT_STORE == requestCode) {
                String ids = data.getStringExtra("choose_store_id");//ids拼接字符串
                L.i("dramerio", "onActivityResult:" + ids);
                // The picker's ids string replaces mStoreIDS as is, and mChooseStores is rebuilt
                // from it so the label can show how many stores were chosen.
                mStoreIDS = ids;
                mChooseStores.clear();
                mChooseStores.addAll(getStoreIds(ids));
                tv_selectstore.setText(String.format(getString(R.string.clothinganalysis_str_14), mChooseStores.size()));
            }
            // The refresh runs for any request code that came back with RESULT_OK, after the new
            // date or store values are stored.
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * mIsFirst stays true until the first onRefresh, and onWindowFocusChanged checks it.
     */
    private boolean mIsFirst = true;
    /**
     * mIsRefresh is set by onRefresh and onLoadMore and read by finishRefreshOrLoadmore.
     */
    private boolean mIsRefresh = true;
    /**
     * The two request codes must differ, since onActivityResult tells the pickers apart by them.
     */
    private static final int REQUEST_CODE_SELECT_STORE = 0x0100;
    private static final int REQUEST_CODE_SELECT_DATE = 0x0101;
    private static final int defaultType = -1;

    /**
     * mIndex is passed to the date picker and replaced by the index it returns.
     */
    private int mIndex = 2;
    private String mStartDate = DateUtils.getInstance().createDateToYMD(6);//默认显示最近7天
    private String mEndDate = DateUtils.getInstance().createDateToYMD();
    /**
     * mStoreIDS holds comma-joined store ids, is replaced with Constant.storeIds in initData, and
     * is overwritten by the store picker.
     */
    private String mStoreIDS = "";
    public ArrayList<String> mChooseStores = new ArrayList<>();

    /**
     * Splits the ids on commas without trimming. An empty string gives a one-element list holding
     * "", and split drops trailing empty pieces, so "a,b," gives two entries.
     */
    public static ArrayList<String> getStoreIds(String ids) {
        ArrayList<String> list = new ArrayList<>();
        String[] split = ids.split(",");
        for (String s : split) {
            list.add(s);
        }
        return list;
    }
}
