/*
 * Shows device-level passenger flow analysis in three sections: an overview panel comparing this
 * period with a previous one, a bar-and-line chart per day or per hour, and a ranking of devices
 * sorted one way or the other. A pull-to-refresh, a date or store change, or showing the fragment
 * again calls requestAll, which starts three independent request chains. Each chain nests
 * callbacks: current-period data with the selected devices, previous-period data whose range comes
 * from chooseTime, and store-wide data sent with null device ids, which serves as the denominator
 * for ratios. The chains share hourOrDay, rankingOrderDesc and the inherited chooseTime, storelist
 * and filterparams, and every callback returns early once getActivity() is null.
 */
package com.dramerio.model.membermanage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.frame.lib.log.L;
import com.frame.lib.utils.JUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.http.entity.CustomerJzklOverviewEntity;
import com.dramerio.model.membermanage.http.entity.FacePassengerFlowRankingBean;
import com.dramerio.model.membermanage.http.entity.FacePassengerFlowRankingParamsBean;
import com.dramerio.model.membermanage.http.entity.PassengerFlowEntity;
import com.dramerio.model.membermanage.listener.MemberCallBackListener;
import com.dramerio.model.membermanage.model.CMemberManageManager;
import com.dramerio.model.membermanage.util.MemberUtils;
import com.dramerio.model.membermanage.util.StringUtils;
import com.dramerio.model.membermanage.view.CompareTextView2;
import com.dramerio.model.membermanage.view.DeviceAnalysisOverView;
import com.dramerio.model.membermanage.view.nestedscroll.PullableNestedScrollView2;
import com.dramerio.model.thridpart.db.ChooseTimeBean;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.IntentAction;
import com.dramerio.model.thridpart.utils.LanguageUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.thridpart.view.AutoLinearLayoutManager;
import com.dramerio.model.thridpart.view.ComItemTitleButtonWenhao;
import com.dramerio.model.thridpart.view.NoAvailableView;
import com.dramerio.model.thridpart.view.chart.BarBean;
import com.dramerio.model.thridpart.view.chart.BarLineChart;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.volley.BaseRes;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.PageBaseData2;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ChooseStoreUtils;
import com.dramerio.model.view.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.model.ChartBean;
import lecho.lib.hellocharts.util.ChartAddGridUtils;
import lecho.lib.hellocharts.view.ChartViewUtils;

/**
 * The layout comes from getLayoutResId, and the inherited field v must already be inflated when
 * initUI runs, since every view lookup goes through it.
 */
public class DeviceAnalysisFragment extends SelectViewFragment {
    private RadioGroup rgRanking;

    private LinearLayout lay_keliuchart;
    private LinearLayout keliuchartLL;
    private BarLineChart keliuchart;

    private DeviceAnalysisOverView customerHbView3;
    private ComItemTitleButtonWenhao citbwhCustomerFlow;
    private ComItemTitleButtonWenhao citbw_customer_flow_trend;
    private RadioGroup rg_btn_day_hour;
    private TextView tv_kl_detail_title1;
    private TextView tv_kl_detail_title2;
    private TextView tv_kl_detail_title3;
    private CompareTextView2 tv_kl_compare1;
    private CompareTextView2 tv_kl_compare2;
    private CompareTextView2 tv_kl_compare3;
    private PullableNestedScrollView2 scrollview;

    private MaxRecyclerView mrvRanking;
    /**
     * The adapter is created when the field is initialised, so initUI can attach it at once and
     * requestRanking can refill it later without recreating it.
     */
    private RankingAdapter rankingAdapter = new RankingAdapter();

    private PullToRefreshLayout mRefreshLayout;
    private NoAvailableView mNoAvailableView;
    /**
     * Bundle key under which newInstance stores the group id; onCreate reads it back into
     * group_id, which is then sent with the chart and ranking requests.
     */
    private static final String GROUP_IP = "group_id";
    private String group_id;



    /**
     * The single String argument is stored in the arguments bundle, so the value survives fragment
     * recreation instead of living only in a field.
     */
    public static DeviceAnalysisFragment newInstance(String param1) {
        DeviceAnalysisFragment fragment = new DeviceAnalysisFragment();
        Bundle args = new Bundle();
        args.putString(DeviceAnalysisFragment.GROUP_IP, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.d("DeviceAnalysisFragment");
        // Without arguments, for example when the fragment is built with its plain constructor,
        // group_id stays null and the requests send a null group id.
        if (getArguments() != null) {
            group_id = getArguments().getString(GROUP_IP);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_analysis;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);

        citbwhCustomerFlow = v.findViewById(R.id.citbw_customer_flow);
        citbw_customer_flow_trend = v.findViewById(R.id.citbw_customer_flow_trend);
        rg_btn_day_hour = v.findViewById(R.id.rg_btn_day_hour);
        tv_kl_detail_title1 = (TextView) v.findViewById(R.id.tv_kl_detail_title1);
        tv_kl_detail_title2 = (TextView) v.findViewById(R.id.tv_kl_detail_title2);
        tv_kl_detail_title3 = (TextView) v.findViewById(R.id.tv_kl_detail_title3);
        tv_kl_compare1 = (CompareTextView2) v.findViewById(R.id.tv_kl_compare1);
        tv_kl_compare2 = (CompareTextView2) v.findViewById(R.id.tv_kl_compare2);
        tv_kl_compare3 = (CompareTextView2) v.findViewById(R.id.tv_kl_compare3);

        rgRanking = v.findViewById(R.id.rg_ranking);
        mrvRanking = v.findViewById(R.id.mrv_ranking);
        // AutoLinearLayoutManager lets the list size to its content inside the outer nested scroll
        // view instead of scrolling on its own.
        mrvRanking.setLayoutManager(new AutoLinearLayoutManager(getContext()));
        mrvRanking.setAdapter(rankingAdapter);
        mRefreshLayout = v.findViewById(R.id.refresh_layout);
        mNoAvailableView = v.findViewById(R.id.nav_noavailableview);
        // The empty-state view is positioned using the full screen width and 1.5/8 of the screen
        // height. It starts visible and is hidden only when an overview or ranking request returns
        // data.
        mNoAvailableView.measureDistanceToTextView(ScreenUtils.getScreenWidth(getActivity()),
                ScreenUtils.getScreenHeight(getActivity())*1.5f/8);
        mNoAvailableView.setNoneText(getString(R.string.gkfx_ketj337),getString(R.string.str_select_device));
        mNoAvailableView.setVisibility(View.VISIBLE);
        // Tapping the empty-state text starts a pull refresh, which goes through onRefresh and
        // requestAll.
        mNoAvailableView.executeClickRefreshToTextView(view -> mRefreshLayout.autoRefresh());

        //控制滚到到顶按钮
        scrollview = (PullableNestedScrollView2) v.findViewById(R.id.scrollview);

        customerHbView3 = (DeviceAnalysisOverView) v.findViewById(R.id.customerHbView);
        // The overview view first gets an empty ChooseTimeBean and then the inherited chooseTime.
        // onActivityResult later replaces the date with the one the user picked.
        customerHbView3.setDefaultDate(new ChooseTimeBean());
        customerHbView3.setDefaultData(true,chooseTime);
        keliuchart = (BarLineChart) v.findViewById(R.id.keliuchart);
        keliuchartLL = (LinearLayout) v.findViewById(R.id.keliuchartLL);
        lay_keliuchart = (LinearLayout) v.findViewById(R.id.lay_keliuchart);

        // The chart has two bar series and one line series. requestPassengerFlow and the tooltip
        // read back indices 0 and 1 of the bar colours and index 0 of the line colours, so both
        // arrays must keep at least those lengths.
        keliuchart.setLoading(false);
        keliuchart.setBarNum(2);
        keliuchart.setName("", "",  "");
        keliuchart.setUnit(getString(R.string.gkfx_ketj172), "%");
        keliuchart.setLineColor(new int[]{-7739712});
        keliuchart.setBarColor(new int[]{-10776583, -10363478});
        keliuchart.setBaseLineAndText(true);



        // Both buttons of the overview header reload only the overview. requestCustomerGK asks
        // customerHbView3.isHb() which previous-period range to use, so the header state has to
        // change before the request runs.
        customerHbView3.setCustomerItemViewClicklistener(new ComItemTitleButtonWenhao.CustomerItemViewClicklistener() {

            @Override
            public void clickLeftBtn() {
                showViewStubLoading();
                requestCustomerGK();
            }

            @Override
            public void clickRightBtn() {
                showViewStubLoading();
                requestCustomerGK();
            }

            @Override
            public void clickWenHao() {

            }
        });

        mRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout mPullToRefreshLayout) {
                // Setting mIsRefresh makes finishRefreshOrLoadmore call refreshFinish rather than
                // loadmoreFinish when the overview chain completes.
                mIsRefresh = true;
                L.d("ranking refresh");
                requestAll();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout mPullToRefreshLayout) {

            }
        });

        // The rb_first_ten button means descending order. Any other checked id gives ascending
        // order, and requestRanking reads the flag when it builds its parameters.
        rgRanking.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            showViewStubLoading();
            rankingOrderDesc = checkedId == R.id.rb_first_ten;
            requestRanking();
        });
        //具体客流柱状图开始=========
        citbwhCustomerFlow.setCustomerItemViewClicklistener(new ComItemTitleButtonWenhao.CustomerItemViewClicklistener() {

            @Override
            public void clickLeftBtn() {
                citbw_customer_flow_trend.onlyCheckedLeft();
                showViewStubLoading();
                requestPassengerFlow();
            }

            @Override
            public void clickRightBtn() {
                citbw_customer_flow_trend.onlyCheckedRight();
                showViewStubLoading();
                requestPassengerFlow();
            }

            @Override
            public void clickWenHao() {

            }
        });
        // The trend header does not request anything itself. It forwards the click to
        // citbwhCustomerFlow, so a single selection state, read through isLeftBtnChecked, drives
        // the chart.
        citbw_customer_flow_trend.setCustomerItemViewClicklistener(new ComItemTitleButtonWenhao.CustomerItemViewClicklistener() {

            @Override
            public void clickLeftBtn() {
                citbwhCustomerFlow.checkedLeft();
            }
            @Override
            public void clickRightBtn() {
                citbwhCustomerFlow.checkedRight();
            }

            @Override
            public void clickWenHao() {

            }
        });


        // The btn_hour button gives "1" and anything else gives "2". In the chart code "2" selects
        // date labels and date-based max/min titles, while "1" selects hour labels.
        rg_btn_day_hour.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            showViewStubLoading();
            hourOrDay = checkedId == R.id.btn_hour ? "1" : "2";
            requestPassengerFlow();

        });

        // This runs last because initStoreList calls autoRefresh, which depends on the refresh
        // listener registered above.
        initStoreList();
    }


    @Override
    public void selectViewRefresh() {
        // Scrolls back to the top before the refresh so the pull-to-refresh header and the new
        // overview can be seen.
        scrollview.smoothScrollTo(0,0);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onclickDate() {
        selectDate(true);
    }

    @Override
    public void onclickStore() {
        selectStore(true,false,false);
    }

    //当fragment隐藏或显示时调用
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The fragment reloads every time it becomes visible again, so data loaded while it was
        // hidden is not kept.
        if (!hidden)
            mRefreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A CHOOSE_DATE result carries a new time range. It updates chooseTime, the
            // time label and the overview's date before refreshing, so every request afterwards
            // uses the new range.
            if (requestCode == IntentAction.CODE.CHOOSE_DATE) {
                chooseTime = getCurrTime(data);
                setTimeStr();
                customerHbView3.setDefaultDate(chooseTime);
                selectViewRefresh();
            } else if (requestCode == 0) {
                super.onActivityResult(requestCode, resultCode, data);
                setStoreName(storelist,data.getStringExtra("curentgroupname"));
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The stores are appended with addAll, so any entries already in storelist stay. The first
     * load starts with the autoRefresh call at the end.
     */
    private void initStoreList() {
        storelist.addAll(ChooseStoreUtils.getInstance().getMaxChooseFaceStoreList());
        setNotShowDevices(false);

        setStoreName(storelist, getString(R.string.gkfx_ketj186));

        mRefreshLayout.autoRefresh();
    }

    /**
     * Callers pass 0 when data came back and 1 when it did not; the code is handed unchanged to
     * the refresh layout.
     */
    private void finishRefreshOrLoadmore(int code) {
        if (mIsRefresh) {
            mRefreshLayout.refreshFinish(code);
        } else
            mRefreshLayout.loadmoreFinish(code);
    }

    /**
     * Defaults: refresh mode, descending ranking, and "2" (date-labelled chart) for the day/hour
     * switch.
     */
    private boolean mIsRefresh = true;
    private boolean rankingOrderDesc = true;
    private String hourOrDay = "2";

    /**
     * The loading overlay is shown once and the three requests run at the same time. Each callback
     * hides the overlay on its own, so it disappears when the first one answers, not the last.
     */
    private void requestAll() {
        showViewStubLoading();
        requestCustomerGK();
        requestPassengerFlow();
        requestRanking();
    }


    // 客流概况===========================================================================================
    private void requestCustomerGK() {
        // Requests overview figures for the current range with the selected stores and devices. On
        // success, chooseTime's hb range is used when the overview is in hb mode and the tb range
        // otherwise, and that range is passed to requestCustomerLastGK. A null body finishes the
        // refresh with code 1.
        CMemberManageManager.getInstance().requestFacePassengerflowOverviewJzkl(getSelectStoreIds(),
                getSelectdeviceIds(), getStartDate(), getEndDate(),filterparams,"1", new MemberCallBackListener<CustomerJzklOverviewEntity>() {

                    @Override
                    public void onRequestSuccess(CustomerJzklOverviewEntity memeberBaseEntity) {
                        if (null == getActivity()) {
                            return;
                        }
                        hideViewStubLoading();

                        if (memeberBaseEntity != null && memeberBaseEntity.data != null) {
                            finishRefreshOrLoadmore(0);
                            if (customerHbView3.isHb()) {
                                requestCustomerLastGK(memeberBaseEntity.data, chooseTime.hbLastStartDate, chooseTime.hbLastEndDate);
                            } else {
                                requestCustomerLastGK(memeberBaseEntity.data, chooseTime.tbLastStartDate, chooseTime.tbLastEndDate);
                            }
                        } else {
                            finishRefreshOrLoadmore(1);
                            hideViewStubLoading();
                        }

                    }

                    @Override
                    public void onRequestFailed(VolleyEntity volleyEntity) {
                        finishRefreshOrLoadmore(1);
                        hideViewStubLoading();
                    }
                });

    }


    /**
     * Collects four overview datasets through nested callbacks: current with devices (nowData),
     * previous with devices, current store-wide and previous store-wide. setDataKeLiu gets the
     * first two as soon as they exist, and setDataKeLiu2 runs only when all four requests succeed
     * with data.
     */
    private void requestCustomerLastGK(final CustomerJzklOverviewEntity.DataBean nowData, final String startdate, final String endDate) {
        CMemberManageManager.getInstance().requestFacePassengerflowOverviewJzkl(getSelectStoreIds(),
                getSelectdeviceIds(), startdate, endDate,filterparams,"1", new MemberCallBackListener<CustomerJzklOverviewEntity>() {

                    @Override
                    public void onRequestSuccess(final CustomerJzklOverviewEntity memeberBaseEntity) {
                        if (null == getActivity()) {
                            return;
                        }
                        hideViewStubLoading();
                        if (memeberBaseEntity != null && memeberBaseEntity.data != null) {
                            mNoAvailableView.setVisibility(View.GONE);

                          // The flag is true only when storelist holds exactly one entry, for
                          // example one store out of one, and false for zero or several stores.
                          customerHbView3.setDataKeLiu(nowData, memeberBaseEntity.data, (storelist != null && !storelist.isEmpty() && storelist.size() == 1) ? true : false);
                            // Passing null device ids asks for store-level totals over the same
                            // current range, for comparison with the device figures.
                            CMemberManageManager.getInstance().requestFacePassengerflowOverviewJzkl(getSelectStoreIds(),
                                    null, getStartDate(), getEndDate(),filterparams,"1", new MemberCallBackListener<CustomerJzklOverviewEntity>() {

                                        @Override
                                        public void onRequestSuccess(final CustomerJzklOverviewEntity noDeviceMemeberBaseEntity) {
                                            if (null == getActivity()) {
                                                return;
                                            }
                                            hideViewStubLoading();
                                            if (noDeviceMemeberBaseEntity != null && noDeviceMemeberBaseEntity.data != null) {
                                                finishRefreshOrLoadmore(0);
                                                // Store-wide figures for the same previous range
                                                // that was used for the device request above.
                                                CMemberManageManager.getInstance().requestFacePassengerflowOverviewJzkl(getSelectStoreIds(),
                                                        null, startdate, endDate,filterparams,"1", new MemberCallBackListener<CustomerJzklOverviewEntity>() { //上期数据

                                                            @Override
                                                            public void onRequestSuccess(final CustomerJzklOverviewEntity lastNoDeviceMemeberBaseEntity) {
                                                                if (null == getActivity()) {
                                                                    return;
                                                                }
                                                                hideViewStubLoading();
                                                                if (lastNoDeviceMemeberBaseEntity != null && lastNoDeviceMemeberBaseEntity.data != null) {
                                                                                    mNoAvailableView.setVisibility(View.GONE);
                                                                                    customerHbView3.setDataKeLiu2(nowData, memeberBaseEntity.data, noDeviceMemeberBaseEntity.data, lastNoDeviceMemeberBaseEntity.data);

                                                                }
                                                            }

                                                            @Override
                                                            public void onRequestFailed(VolleyEntity volleyEntity) {
                                                                hideViewStubLoading();
                                                            }
                                                        }
                                                );
                                            } else {
                                                finishRefreshOrLoadmore(1);
                                                hideViewStubLoading();
                                            }

                                        }

                                        @Override
                                        public void onRequestFailed(VolleyEntity volleyEntity) {
                                            hideViewStubLoading();
                                        }
                                    }
                            );

                        }
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity volleyEntity) {
                        hideViewStubLoading();
                    }
                });

    }

    /**
     * Removes any open chart tooltip and rebuilds the three-entry legend before loading. The
     * device flow is then fetched for the current range, followed by store-wide flow with null
     * devices. requestLastPassengerFlow runs after either outcome, so the chart is always redrawn;
     * when a request fails it gets nulls and the chart is emptied.
     */
    private void requestPassengerFlow() {
        // 具体时间客流
        ChartViewUtils.removeView(keliuchartLL);

        String[] tvs = new String[3];
        int[] colors = new int[3];
        colors[0] = keliuchart.getBarColor()[0];
        colors[1] = keliuchart.getBarColor()[1];
        colors[2] = keliuchart.getLineColor()[0];
        tvs[0] = getString(R.string.repeatcustomer131);
        // The second legend label's prefix depends on which button of the chart header is checked,
        // matching the previous-period range that requestLastPassengerFlow picks.
        tvs[1] = (citbwhCustomerFlow.isLeftBtnChecked() ? getString(R.string.repeatcustomer295) : getString(R.string.gkfx_ketj3)) + getString(R.string.repeatcustomer131);
        tvs[2] = getString(R.string.entry_customers_rate_total_customers);
        List<ChartBean> chartBeans = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            ChartBean bean = new ChartBean();
            bean.content = tvs[i];
            bean.color = colors[i];
            // Only the third entry, the one using the line colour, is marked as a line in the
            // legend.
            if (i == 2) {
                bean.line = true;
            }
            chartBeans.add(bean);
        }
        new ChartAddGridUtils().addChartGridView(getActivity(), lay_keliuchart, chartBeans, 2, ChartAddGridUtils.TypeGravity.Center);
        // When getModelIdStr gives an empty string, no request is sent and only the loading
        // overlay is hidden, so the chart keeps whatever it showed before.
        String modelIdStr = MemberUtils.getInstance().getModelIdStr(new String[]{"1"});
        if (!TextUtils.isEmpty(modelIdStr)) {
            CMemberManageManager.getInstance().request_aggs_passengerflowaggs_passenger_flow(modelIdStr, hourOrDay, getSelectStoreIds(), getSelectdeviceIds(),
                    getStartDate(), getEndDate(),filterparams, group_id,new MemberCallBackListener<PassengerFlowEntity>() {
                        @Override
                        public void onRequestSuccess(final PassengerFlowEntity memeberBaseEntity) {
                            if (null == getActivity()) {
                                return;
                            }
                            hideViewStubLoading();

                            if (memeberBaseEntity != null && memeberBaseEntity.data != null) {
                                final PassengerFlowEntity.StaticBean staticX = memeberBaseEntity.data.staticX;
                                // staticX holds the average plus untyped max and min values. Those
                                // are turned back into typed beans by passing toString() through
                                // Gson, and a failed parse leaves the bean null instead of
                                // stopping the update.
                                if (memeberBaseEntity.data.staticX != null) {
                                    tv_kl_detail_title1.setText(getResources().getString(R.string.gkfx_ketj17));
                                    PassengerFlowEntity.StaticBean.MinBean minBean = null;
                                    PassengerFlowEntity.StaticBean.MaxBean maxBean = null;
                                    if (staticX.max != null)
                                        try {
                                            maxBean = new Gson().fromJson(staticX.max.toString(), new TypeToken<PassengerFlowEntity.StaticBean.MaxBean>() {
                                            }.getType());
                                        } catch (Exception e) {
                                        }
                                    if (staticX.min != null)
                                        try {
                                            minBean = new Gson().fromJson(staticX.min.toString(), new TypeToken<PassengerFlowEntity.StaticBean.MinBean>() {
                                            }.getType());
                                        } catch (Exception e) {
                                        }


                                    String maxStr = "--";
                                    // In date mode the peak title shows the formatted max date,
                                    // and in hour mode it shows the raw hour. With no max bean the
                                    // parentheses are empty, giving "title()". In date mode with a
                                    // bean but an empty date the text stays "--".
                                    if ("2".equals(hourOrDay)) {
                                        if (maxBean != null) {
                                            if (maxBean != null && !TextUtils.isEmpty(maxBean.date)) {
                                                maxStr = DateUtils.getInstance().yyyymmddTommdd4(maxBean.date);
                                            }
                                        } else {
                                            maxStr = "";
                                        }
                                    } else {
                                        if (maxBean != null) {
                                            maxStr = maxBean.hour;
                                        } else {
                                            maxStr = "";
                                        }
                                    }

                                    tv_kl_detail_title2.setText(getResources().getString(R.string.gkfx_ketj18) + "(" + maxStr + ")");

                                    // The variable is reused for the minimum title, reset to "--"
                                    // so the maximum's text cannot carry over.
                                    maxStr = "--";

                                    if ("2".equals(hourOrDay)) {
                                        if (minBean != null) {
                                            if (minBean != null && !TextUtils.isEmpty(minBean.date)) {
                                                maxStr = DateUtils.getInstance().yyyymmddTommdd4(minBean.date);
                                            }
                                        } else {
                                            maxStr = "";
                                        }
                                    } else {
                                        if (minBean != null) {
                                            maxStr = minBean.hour;
                                        } else {
                                            maxStr = "";
                                        }
                                    }
                                    tv_kl_detail_title3.setText(getResources().getString(R.string.gkfx_ketj19) + "(" + maxStr + ")");

                                    // The average, max and min values are parsed to floats and
                                    // formatted by JUtils.dataUnit for the current language. A
                                    // missing max or min bean is shown as the formatted value of
                                    // "0".
                                    tv_kl_compare1.setText(JUtils.dataUnit(LanguageUtils.isZh(), JUtils.stringToFloat(staticX.average), getActivity()), "");
                                    tv_kl_compare2.setText(JUtils.dataUnit(LanguageUtils.isZh(), JUtils.stringToFloat(maxBean != null ? maxBean.value : "0"), getActivity()), "");
                                    tv_kl_compare3.setText(JUtils.dataUnit(LanguageUtils.isZh(), JUtils.stringToFloat(minBean != null ? minBean.value : "0"), getActivity()), "");
                                }
                            }

                            // Same aggregation with null device ids, giving store-wide flow per
                            // point, which setKeliuFlow divides by.
                            CMemberManageManager.getInstance().request_aggs_passengerflowaggs_passenger_flow(modelIdStr, hourOrDay, getSelectStoreIds(), null,
                                    getStartDate(), getEndDate(),filterparams,group_id, new MemberCallBackListener<PassengerFlowEntity>() {
                                        @Override
                                        public void onRequestSuccess(final PassengerFlowEntity noDeviceMemeberBaseEntity) {
                                            if (null == getActivity()) {
                                                return;
                                            }
                                            hideViewStubLoading();
                                            requestLastPassengerFlow(citbwhCustomerFlow.isLeftBtnChecked(), memeberBaseEntity, noDeviceMemeberBaseEntity);
                                        }

                                        @Override
                                        public void onRequestFailed(VolleyEntity volleyEntity) {
                                            hideViewStubLoading();
                                            requestLastPassengerFlow(citbwhCustomerFlow.isLeftBtnChecked(), null, null);
                                        }
                                    });
                        }

                        @Override
                        public void onRequestFailed(VolleyEntity volleyEntity) {
                            hideViewStubLoading();
                            requestLastPassengerFlow(citbwhCustomerFlow.isLeftBtnChecked(), null, null);
                        }
                    });
        } else {
            hideViewStubLoading();
        }
    }

    /**
     * isHb is kept for the tooltip wording, while the previous range is read again from the
     * header's current state. Left checked picks chooseTime's hb dates and otherwise the tb dates.
     */
    private void requestLastPassengerFlow(final boolean isHb, final PassengerFlowEntity nowEntity, final PassengerFlowEntity noDeviceMemeberBaseEntity) {


        //上期
        String startDate = "";
        String endDate = "";
        if (citbwhCustomerFlow.isLeftBtnChecked()) {
            startDate = chooseTime.hbLastStartDate;
            endDate = chooseTime.hbLastEndDate;
        } else {
            startDate = chooseTime.tbLastStartDate;
            endDate = chooseTime.tbLastEndDate;
        }
        final String modelIdStr = MemberUtils.getInstance().getModelIdStr(new String[]{"1"});
        // With an empty model id nothing is requested, and the chart keeps whatever it last
        // showed.
        if (!TextUtils.isEmpty(modelIdStr)) {
            CMemberManageManager.getInstance().request_aggs_passengerflowaggs_passenger_flow(modelIdStr, hourOrDay, getSelectStoreIds(), getSelectdeviceIds(),
                    startDate, endDate,filterparams,group_id, new MemberCallBackListener<PassengerFlowEntity>() {
                        @Override
                        public void onRequestSuccess(final PassengerFlowEntity memeberBaseEntity) {
                            setKeliuFlow(nowEntity, memeberBaseEntity);
                        }

                        @Override
                        public void onRequestFailed(VolleyEntity volleyEntity) {
                            setKeliuFlow(nowEntity, null);
                        }

                        // Handles both success and failure. The chart is drawn only from data that
                        // exists on both sides: when either entity, its data or its passenger list
                        // is null or empty, the three lists stay empty and the chart is set to
                        // empty.
                        private void setKeliuFlow(final PassengerFlowEntity currentEntity, final PassengerFlowEntity lastEntity) {
                            if (null == getActivity()) {
                                return;
                            }
                            hideViewStubLoading();

                            final List<List<BarBean>> columnDatas = new ArrayList<List<BarBean>>();
                            List<List<BarBean>> lineDatas = new ArrayList<List<BarBean>>();
                            final List<String> dateDatas = new ArrayList<String>();
                            // 设备客流

                            if (lastEntity != null && lastEntity.data != null && currentEntity != null && currentEntity.data != null) {
                                List<PassengerFlowEntity.PassengersBean> passengers = currentEntity.data.passengers;
                                List<PassengerFlowEntity.PassengersBean> passengers_last = lastEntity.data.passengers;
                                if (passengers != null && passengers.size() > 0 &&
                                        passengers_last != null && passengers_last.size() > 0) {
                                    List<BarBean> lineData = new ArrayList<BarBean>();
                                    for (int i = 0; i < passengers.size(); i++) {
                                        List<BarBean> barBeans = new ArrayList<BarBean>();

                                        // Each point becomes a pair of bars: index 0 is the
                                        // current value and index 1 is the previous value at the
                                        // same index. The tooltip relies on this order.
                                        float currentlVal = StringUtils.strToFloat(passengers.get(i).current_value);
                                        float lastlVal = 0;
                                        // When the previous list is shorter, the missing points
                                        // show a previous value of 0. For example, 24 current
                                        // hours against 20 previous hours gives zero bars for
                                        // hours 20 to 23.
                                        if (passengers_last.size() > i)
                                            lastlVal = StringUtils.strToFloat(passengers_last.get(i).current_value);

                                        barBeans.add(new BarBean(currentlVal, ""));
                                        barBeans.add(new BarBean(lastlVal, ""));
                                        columnDatas.add(barBeans);
                                        // Day mode labels points with the reformatted
                                        // current_date, and hour mode labels them through
                                        // getFormerHour on the hour field.
                                        if ("2".equals(hourOrDay)) {
                                            dateDatas.add(DateUtils.getInstance().yyyymmddTommdd(passengers.get(i).current_date));
                                        } else {
                                            dateDatas.add(StringUtils.getFormerHour(passengers.get(i).hour));
                                        }
                                        if (null != noDeviceMemeberBaseEntity && noDeviceMemeberBaseEntity.data != null) {
                                            List<PassengerFlowEntity.PassengersBean> passengers_nodevice = noDeviceMemeberBaseEntity.data.passengers;
                                            // A line point is added only when the store-wide list
                                            // has exactly as many entries as the device list. The
                                            // value is device flow as a percentage of store flow:
                                            // 30 device against 120 store gives 30*100/120 = 25,
                                            // and a store value of 0 or less gives 0. It is
                                            // formatted with comm_str_float_2 and parsed back to a
                                            // float.
                                            if (passengers_nodevice != null && passengers_nodevice.size() == passengers.size()) {
                                                float noDeviceVal = StringUtils.strToFloat(passengers_nodevice.get(i).current_value);
                                                float curVal = 0;
                                                if (noDeviceVal > 0) {
                                                    curVal = (currentlVal * 100) / noDeviceVal;
                                                }
                                                String format = String.format(Locale.US, getString(R.string.comm_str_float_2), curVal);
                                                lineData.add(new BarBean(Float.parseFloat(format), ""));
                                            }
                                        }
                                    }
                                    // Whenever passengers exist, lineDatas holds exactly one list,
                                    // which may be empty. The tooltip reads lineDatas.get(0).
                                    lineDatas.add(lineData);
                                }
                            }
                            keliuchart.setData(columnDatas, lineDatas, dateDatas);
                            // Tapping a bar opens a tooltip at the tapped point. It is titled with
                            // that point's label and shows the current count, the previous count
                            // labelled by isHb, and the line percentage if any. Counts are cast to long,
                            // so 12.7 shows as 12.
                            keliuchart.setBarClickLis(new BarLineChart.BarClickLis() {

                                @Override
                                public void onSelect(PointF point, int position) {
                                    List<BarBean> bars = columnDatas.get(position);
                                    ChartViewUtils.ChartAboveViewBean bean = new ChartViewUtils.ChartAboveViewBean();
                                    bean.title = dateDatas.get(position);
                                    List<ChartViewUtils.ColorTextBean> colorTexts = new ArrayList<ChartViewUtils.ColorTextBean>();
                                    ChartViewUtils.ColorTextBean colorTextBean = new ChartViewUtils.ColorTextBean();
                                    colorTextBean.color = keliuchart.getBarColor()[0];
                                    colorTextBean.text = getString(R.string.gkfx_ketj20) + (long) bars.get(0).getNum() + getString(R.string.gkfx_ketj172);
                                    colorTexts.add(colorTextBean);

                                    colorTextBean = new ChartViewUtils.ColorTextBean();
                                    colorTextBean.color = keliuchart.getBarColor()[1];
                                    colorTextBean.text = (isHb ? getString(R.string.gkfx_ketj21) : getString(R.string.gkfx_ketj22)) + (long) bars.get(1).getNum() + getString(R.string.gkfx_ketj172);
                                    colorTexts.add(colorTextBean);

                                    if (!lineDatas.isEmpty() && lineDatas.get(0).size() > position) {
                                        colorTextBean = new ChartViewUtils.ColorTextBean();
                                        colorTextBean.color = keliuchart.getLineColor()[0];
                                        colorTextBean.text = getString(R.string.gkfx_ketj23) + lineDatas.get(0).get(position).getNum() + "%";
                                        colorTexts.add(colorTextBean);
                                    }

                                    bean.colorTextList = colorTexts;
                                    ChartViewUtils.addView2(keliuchartLL, point.x, point.y, bean);

                                }
                            });
                            // Any chart movement closes the tooltip, since its fixed position
                            // would no longer match the bars.
                            keliuchart.setBarMoveLis(new BarLineChart.BarMoveLis() {

                                @Override
                                public void onMove() {
                                    ChartViewUtils.removeView(keliuchartLL);

                                }

                            });
                        }
                    });

        }
    }

    /**
     * Asks for 10 ranked devices over the current range, with desc or asc order taken from
     * rankingOrderDesc. The adapter is refilled only when the code is "0" and the list is
     * non-empty; otherwise the previous rows stay on screen.
     */
    private void requestRanking(){
        FacePassengerFlowRankingParamsBean params = new FacePassengerFlowRankingParamsBean(getSelectStoreIds(),getSelectdeviceIds());
        if (rankingOrderDesc) {
            params.setOrder("desc");
        } else {
            params.setOrder("asc");
        }
        params.setPage_size(10);
        params.setStart_date(getStartDate());
        params.setEnd_date(getEndDate());
        params.setGroup_id(group_id);
        CMemberManageManager.getInstance().requestFacePassengerFlowRanking(params,filterparams,
                new HttpRequest.AbstractRequestListener<BaseRes<PageBaseData2<FacePassengerFlowRankingBean>>>() {
                    @Override
                    public void onRequestSuccess(BaseRes<PageBaseData2<FacePassengerFlowRankingBean>> detailBase) {
                        hideViewStubLoading();
                        if (detailBase != null && "0".equals(detailBase.getCode())) {
                            if (detailBase.getData() != null && detailBase.getData().getList() != null &&
                                    !detailBase.getData().getList().isEmpty()) {
                                mNoAvailableView.setVisibility(View.GONE);
                                rankingAdapter.refreshData(detailBase.getData().getList());
                            }
                        }
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity volleyEntity) {
                        hideViewStubLoading();
                    }
                }
        );
    }

    @Override
    public void selectJindianStore(boolean checkJinDian) {

    }

    /**
     * Holds one row of the ranking. The header uses the two-argument constructor, which leaves
     * every view field null, so binding must skip the header position.
     */
    private static class RankingViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrder;
        ImageView civOrder;
        TextView tvStoreName;
        TextView tvDeviceName;
        TextView tvCustomerFlow;
        TextView tvPassFlow;
        TextView tvCustomerRate;
        TextView tvRate;

        public RankingViewHolder(View itemView) {
            super(itemView);
            tvOrder = itemView.findViewById(R.id.tv_order);
            civOrder = itemView.findViewById(R.id.civ_order);
            tvStoreName = itemView.findViewById(R.id.tv_store_name);
            tvDeviceName = itemView.findViewById(R.id.tv_device_name);
            tvCustomerFlow = itemView.findViewById(R.id.tv_customer_flow);
            tvPassFlow = itemView.findViewById(R.id.tv_pass_flow);
            tvCustomerRate = itemView.findViewById(R.id.tv_customer_rate);
            tvRate = itemView.findViewById(R.id.tv_rate);
        }

        // Header row: no item views to bind
        public RankingViewHolder(View itemView, boolean isHead) {
            super(itemView);
        }
    }

    /**
     * Position 0 is always the header, so data rows are shifted down by one and the count is data
     * size plus one. This keeps the header visible even when there is no data.
     */
    private static class RankingAdapter extends RecyclerView.Adapter<RankingViewHolder> {
        private List<FacePassengerFlowRankingBean> data = new ArrayList<>();
        private int[] defaultIvIds = new int[]{R.drawable.icon_first,R.drawable.icon_second,R.drawable.icon_third};

        @Override
        public RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_device_analysis_ranking_head, parent, false);
                return new RankingViewHolder(view, true);
            }else {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_device_analysis_ranking, parent, false);
                return new RankingViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RankingViewHolder holder, int position) {
            if (position == 0)
                return;
            // Converts adapter position to data index. For example, position 1 is data[0], shown
            // as rank "1" with icon_first.
            int positionItem = position - 1;
            FacePassengerFlowRankingBean bean = data.get(positionItem);
            holder.tvOrder.setText((positionItem + 1)+"");
            // The first three ranks show a medal image instead of the number, and later ranks show
            // the number. Both branches set visibility because holders are recycled between rows.
            if (positionItem < 3) {
                holder.civOrder.setImageResource(defaultIvIds[positionItem]);
                holder.civOrder.setVisibility(View.VISIBLE);
                holder.tvOrder.setVisibility(View.GONE);
            }else {
                holder.civOrder.setVisibility(View.GONE);
                holder.tvOrder.setVisibility(View.VISIBLE);
            }
            holder.tvStoreName.setText(bean.getStore_name());
            holder.tvDeviceName.setText(bean.getAlias());
            holder.tvCustomerFlow.setText(bean.getDevice_arrive_count());
            holder.tvPassFlow.setText(bean.getDevice_pass_count());
            float storeArriveCount = StringUtils.strToFloat(bean.getStore_arrive_count());
            float deviceArriveCount = StringUtils.strToFloat(bean.getDevice_arrive_count());
            float devicePassCount = StringUtils.strToFloat(bean.getDevice_pass_count());
            // Arrival rate is device arrivals over device passes times 100, for example 45 of 300
            // gives 15. Share is device arrivals over store arrivals times 100. Both are formatted
            // by floatDecimal2 with a "%" added.
            holder.tvCustomerRate.setText(StringUtils.floatDecimal2(devicePassCount > 0 ? deviceArriveCount/devicePassCount*100 : 0)+"%");
            holder.tvRate.setText(StringUtils.floatDecimal2(storeArriveCount > 0 ? deviceArriveCount/storeArriveCount*100 : 0)+"%");
        }

        /**
         * Replaces all rows, without merging, and redraws the whole list, including the header.
         */
        public void refreshData(List<FacePassengerFlowRankingBean> list) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return data.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // View type 0 inflates the header layout, and every other position uses the row
            // layout.
            if (position == 0) {
                return 0;
            }
            return 1;
        }
    }
}
