/*
 * Shows live customer flow for the chosen stores on one chosen day, split into three views: an
 * overview card, an hourly chart of visitors entering and leaving plus a customer line, and an
 * hourly chart that compares the chosen day's customer count with a second date. Loading always
 * runs through pull-to-refresh. autoRefresh leads to onRefresh, then requestStoreNum, then
 * requestHttpData, which starts two request chains. In each chain, the request for the chosen day
 * must succeed before the request for the comparison date is sent. The store and date pickers
 * return through onActivityResult. It updates store_ids or chooseTime and then refreshes again.
 * Touching either chart shows a floating tip that is removed after two seconds.
 */
package com.dramerio.model.membermanage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.frame.lib.log.L;
import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.bean.CustomerTabsRefreshBean;
import com.dramerio.model.membermanage.http.entity.CustomerFlowResBean;
import com.dramerio.model.membermanage.http.entity.RealTimeCustomerFlowOverviewResBean;
import com.dramerio.model.membermanage.model.CMemberManageManager;
import com.dramerio.model.membermanage.util.DPUtils;
import com.dramerio.model.membermanage.util.MemberUtils;
import com.dramerio.model.membermanage.util.StringUtils;
import com.dramerio.model.membermanage.view.CustomerRealTimeFlowAllDataCycleRatioView;
import com.dramerio.model.membermanage.view.CustomerSelectDateViewNew;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.manager.customer.entity.CusStoreList;
import com.dramerio.model.thridpart.http.manager.store.entity.GroupStoreAllEntity;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.IntentAction;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.thridpart.view.NoAvailableView;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableNestedScrollView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.BaseRes;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ChooseStoreUtils;
import com.dramerio.model.util.GsonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.ComboLineColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.ColumnValue;
import lecho.lib.hellocharts.model.ComboLineColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SimpleValueFormatter;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ComboLineColumnChartView;

/**
 * 实时客流
 */

public class RealTimeCustomerFlowFragment extends SelectViewFragment implements View.OnClickListener, CustomerSelectDateViewNew.CusCallBackListener, PullToRefreshLayout.OnRefreshListener {


    /**
     * Drives all loading. autoRefresh calls onRefresh, and the overview request chain closes the
     * refresh with refreshFinish(SUCCEED) on success or refreshFinish(FAIL) on failure.
     */
    private PullToRefreshLayout mRefreshLayout;
    /**
     * Placeholder shown while no store is chosen. It is visible from initUI until requestStoreNum
     * finds a non-empty store_ids.
     */
    NoAvailableView mNoAvailableView;
    /**
     * Overview card. setOverviewData gives it the chosen-day result and the comparison-date result
     * together, and rgAllData decides which comparison date is used.
     */
    CustomerRealTimeFlowAllDataCycleRatioView mCustomerHbView;
    /**
     * Stays true until the first onRefresh. onStart reloads the store list only while it is true,
     * so coming back to the fragment after a refresh keeps the stores the user picked.
     */
    private boolean mIsFirst = true;
    /**
     * Nothing in this class reassigns it, so finishRefreshOrLoadmore always ends a refresh and
     * never a load-more.
     */
    private boolean mIsRefresh = true;
    /**
     * Comma-separated store ids sent with every request. An empty value makes requestStoreNum show
     * the placeholder instead of requesting.
     */
    private String store_ids = "";

    /**
     * Argument key for newInstance. onCreate reads its value into group_id.
     */
    public static final String TITLE = "title";
    private PullableNestedScrollView scrollview;


    /**
     * Chooses the comparison date of the overview card. When the cycle-ratio button is checked,
     * hbLastStartDate is used; otherwise tbLastStartDate is used.
     */
    private RadioGroup rgAllData;
    private ComboLineColumnChartView clccvRealTimeCustomers;

    /**
     * Chooses the comparison date of the second chart and its labels, using the same hb/tb rule as
     * rgAllData.
     */
    private RadioGroup rgCompareCustomer;
    private ComboLineColumnChartView clccvCompareCustomer;
    // Where the charts were last touched: the tips are placed there.
    private float lastTouchX, lastTouchY;
    /**
     * Empty-state layout for the enter/leave chart. It is shown when the chosen-day data is empty
     * or its request fails.
     */
    private LinearLayout lay_empty_colmchart1;

    /**
     * Empty-state layout for the comparison chart. It is shown when no comparison columns are left
     * after trimming.
     */
    private LinearLayout lay_empty_colmchart2;
    private TextView tvCompareCustomer;
    private TextView tvCompareCustomerTime1;
    private TextView tvCompareCustomerTime2;
    /**
     * Holds at most one floating tip, because showPop clears it before adding a new one. It is
     * cleared again by removeCompareCustomerTip.
     */
    private LinearLayout llCompareCustomerTip;
    private LinearLayout llRealTimeCustomerTip;

    /**
     * Stores the argument under TITLE. onCreate reads getArguments() directly, so a fragment built
     * without an arguments bundle would throw there.
     */
    public static RealTimeCustomerFlowFragment newInstance(String param1) {
        RealTimeCustomerFlowFragment fragment = new RealTimeCustomerFlowFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_real_time_customer_flow;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration is paired with the unregister in onDestroy, so the subscription lasts for
        // the whole fragment lifetime, not just the view lifetime.
        EventBus.getDefault().register(this);
        group_id = getArguments().getString(TITLE, null);
        // Replaces the empty default array with four localized labels. Resources are available
        // here, unlike at field initialization.
        columnchart_values = new String[]{
                getString(R.string.repeatcustomer46),
                getString(R.string.repeatcustomer47),
                getString(R.string.repeatcustomer48),
                getString(R.string.repeatcustomer49),
        };
    }

    public String[] columnchart_values = new String[]{};
    /**
     * Starts from getAxisValues(2, null, null). initUI replaces it when MemberUtils holds both
     * dates, and onActivityResult replaces it when the picker returns non-null axis values.
     */
    public String[] months = SelectViewFragment.getAxisValues(2, null, null);

    @Override
    public void initUI(Bundle bundle) {
        super.initUI(bundle);
        initFilterView(false, false);
        // Start and end are the same single day. The hb comparison date comes from
        // createDateToYMD(1), and the tb dates come from getLastYearDateYMD of the start and end.
        chooseTime.setStartTime(DateUtils.getInstance().createDateToYMD());
        chooseTime.setEndTime(chooseTime.getStartTime());
        chooseTime.hbLastStartDate = DateUtils.getInstance().createDateToYMD(1);
        chooseTime.hbLastEndDate = DateUtils.getInstance().createDateToYMD(1);
        chooseTime.tbLastStartDate = DateUtils.getInstance().getLastYearDateYMD(chooseTime.getStartTime());
        chooseTime.tbLastEndDate = DateUtils.getInstance().getLastYearDateYMD(chooseTime.getEndTime());
        chooseTime.info = getString(R.string.gkfx_ketj165);
        // Only the text before the first space is shown, so a time-of-day part in the start time
        // never reaches the date label.
        setTimeStr(chooseTime.getStartTime().split(" ")[0]);
        // Both dates must be non-empty. One without the other keeps the default months.
        if (!TextUtils.isEmpty(MemberUtils.getInstance().getStartDate()) && !TextUtils.isEmpty(MemberUtils.getInstance().getEndDate())) {
            months = getAxisValues(5, MemberUtils.getInstance().getStartDate(), MemberUtils.getInstance().getEndDate());
        }

        mRefreshLayout = v.findViewById(R.id.refresh_layout);
        mNoAvailableView = v.findViewById(R.id.nav_noavailableview);
        // Positions the placeholder text using the screen width and 1.5/8 of the screen height.
        mNoAvailableView.measureDistanceToTextView(ScreenUtils.getScreenWidth(getActivity()), ScreenUtils.getScreenHeight(getActivity()) * 1.5f / 8);
        mNoAvailableView.setNoneText(getString(R.string.gkfx_ketj337), getString(R.string.gkfx_ketj338));
        mNoAvailableView.setVisibility(View.VISIBLE);
        // Tapping the placeholder's refresh text runs the same pull-to-refresh path as a manual
        // pull.
        mNoAvailableView.executeClickRefreshToTextView(v -> mRefreshLayout.autoRefresh());
        scrollview = v.findViewById(R.id.scrollview);
        mRefreshLayout.setOnRefreshListener(this);
        mCustomerHbView = v.findViewById(R.id.customerHbView);
        // Passing true selects the hbLastStartDate mode, matching the value the rgAllData listener
        // passes when the cycle-ratio button is checked.
        mCustomerHbView.setDefaultDate(chooseTime, true);


        rgAllData = v.findViewById(R.id.rg_all_data);
        rgCompareCustomer = v.findViewById(R.id.rg_compare_customer);
        clccvRealTimeCustomers = v.findViewById(R.id.clccv_real_time_customers);
        // Horizontal zoom and container scrolling let up to 24 hourly columns be panned sideways
        // inside the vertical scroll view.
        clccvRealTimeCustomers.setZoomType(ZoomType.HORIZONTAL);
        clccvRealTimeCustomers.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lay_empty_colmchart1 = v.findViewById(R.id.lay_empty_colmchart1);
        clccvCompareCustomer = v.findViewById(R.id.clccv_compare_customer);
        View.OnTouchListener touchRecorder = (view, event) -> {
            lastTouchX = event.getX();
            lastTouchY = event.getY();
            return false;
        };
        clccvRealTimeCustomers.setOnTouchListener(touchRecorder);
        clccvCompareCustomer.setOnTouchListener(touchRecorder);
        clccvCompareCustomer.setZoomType(ZoomType.HORIZONTAL);
        clccvCompareCustomer.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lay_empty_colmchart2 = v.findViewById(R.id.lay_empty_colmchart2);
        tvCompareCustomer = v.findViewById(R.id.tv_compare_customer);
        // The initial label uses the hb date, the same text the rgCompareCustomer listener sets
        // for the cycle-ratio button.
        tvCompareCustomer.setText(getContext().getString(com.dramerio.library.model.thridpart.R.string.comm_huanbi) + chooseTime.hbLastStartDate);

        // Help icon: shows a tip popup anchored under the icon. Because the popup is focusable and
        // touchable outside, a tap elsewhere dismisses it.
        v.findViewById(R.id.iv_all_data_help).setOnClickListener(v1 -> {
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_real_time_customer_flow_tip, (ViewGroup) v, false);
            PopupWindow popupWindow = new PopupWindow();
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(popView);
            // Offsets the popup 30dp to the left and 17dp down from the icon.
            popupWindow.showAsDropDown(v1, -DPUtils.dip2px(getContext(), 30), DPUtils.dip2px(getContext(), 17));
        });
        tvCompareCustomerTime1 = v.findViewById(R.id.tv_compare_customer_time1);
        tvCompareCustomerTime2 = v.findViewById(R.id.tv_compare_customer_time2);
        // Time labels shown before any data arrives: the chosen day, and the hb comparison date.
        tvCompareCustomerTime1.setText(chooseTime.getStartTime());
        tvCompareCustomerTime2.setText(chooseTime.hbLastStartDate);
        llCompareCustomerTip = v.findViewById(R.id.ll_compare_customer_tip);
        llRealTimeCustomerTip = v.findViewById(R.id.ll_real_time_customer_tip);
    }


    @Override
    public void initListener(Bundle bundle) {
        super.initListener(bundle);
        // Switching the overview mode resets the card's date mode and re-requests only the
        // overview chain. The charts are untouched.
        rgAllData.setOnCheckedChangeListener((group, checkedId) -> {
            mCustomerHbView.setDefaultDate(chooseTime, checkedId == R.id.rb_all_data_cycle_ratio);
            requestRealTimeCustomerFlowOverview();
        });
        // Switching the comparison mode updates both date labels and then reruns
        // requestCustomerFlow, which rebuilds both hourly charts.
        rgCompareCustomer.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_compare_customer_cycle_ratio) {
                tvCompareCustomer.setText(getContext().getString(com.dramerio.library.model.thridpart.R.string.comm_huanbi) + chooseTime.hbLastStartDate);
                tvCompareCustomerTime2.setText(chooseTime.hbLastStartDate);
            } else {
                tvCompareCustomer.setText(getContext().getString(com.dramerio.library.model.thridpart.R.string.comm_tongbi) + chooseTime.tbLastStartDate);
                tvCompareCustomerTime2.setText(chooseTime.tbLastStartDate);
            }
            requestCustomerFlow();
        });
        // Tip for the enter/leave chart. Column touches and point touches both lead to showPop
        // with the hour index.
        clccvRealTimeCustomers.setOnValueTouchListener(new ComboLineColumnChartOnValueSelectListener() {
            private void showPop(int columnIndex, float x, float y) {
                // Cancels any pending removal, so a new tip stays for the full two seconds instead
                // of vanishing early.
                clccvRealTimeCustomers.getHandler().removeCallbacks(removeRealTimeCustomerTip);
                llRealTimeCustomerTip.removeAllViews();
                // The tip is inflated invisible and attached to the container first, so it gets
                // measured before the posted block positions it. This avoids one frame drawn at
                // the wrong spot.
                final View realTimeCustomerTipView = LayoutInflater.from(getContext()).inflate(R.layout.view_real_time_customer_flow_tip, llRealTimeCustomerTip, false);
                realTimeCustomerTipView.setVisibility(View.INVISIBLE);
                llRealTimeCustomerTip.addView(realTimeCustomerTipView);
                String title;
                // The title is the hour range: index 5 gives "5-6", and index 23 wraps to "23-0",
                // matching the x-axis labels.
                if (columnIndex == 23) {
                    title = "23-0";
                } else {
                    title = columnIndex + "-" + (columnIndex + 1);
                }
                ((TextView) realTimeCustomerTipView.findViewById(R.id.tv_title)).setText(title);
                ComboLineColumnChartData data = clccvRealTimeCustomers.getComboLineColumnChartData();
                List<SubcolumnValue> valueList = data.getColumnChartData().getColumns().get(columnIndex).getValues();
                // Enter/leave columns always carry two values: index 0 is enter, index 1 is leave.
                // Any other size returns early and leaves the tip invisible, with no removal
                // scheduled.
                if (valueList.size() != 2) {
                    return;
                }
                ((TextView) realTimeCustomerTipView.findViewById(R.id.tv_enter)).setText((int) valueList.get(0).getValue() + "");
                ((TextView) realTimeCustomerTipView.findViewById(R.id.tv_leave)).setText((int) valueList.get(1).getValue() + "");
                // The customer count comes from the first line's point at the same index. If that
                // point is missing, "0" is shown.
                if (null != data.getLineChartData()) {
                    List<Line> lineList = data.getLineChartData().getLines();
                    if (lineList != null && !lineList.isEmpty()) {
                        List<PointValue> customerList = lineList.get(0).getValues();
                        if (customerList != null && customerList.size() > columnIndex) {
                            int customer = (int) customerList.get(columnIndex).getY();
                            ((TextView) realTimeCustomerTipView.findViewById(R.id.tv_customer)).setText(customer + "");
                        } else {
                            ((TextView) realTimeCustomerTipView.findViewById(R.id.tv_customer)).setText("0");
                        }
                    }
                }
                // Runs after layout, when the tip's measured size is known, and centers the tip on
                // the touch point inside the container.
                realTimeCustomerTipView.post(() -> {
                    int width = realTimeCustomerTipView.getMeasuredWidth();
                    int height = realTimeCustomerTipView.getMeasuredHeight();
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) realTimeCustomerTipView.getLayoutParams();
                    // Horizontal clamp. With x=100 and width 80, px=60. With x=290, width 80 and
                    // container 300, px=250 would overflow, so px becomes 300-80=220.
                    int px = (int) (x - width / 2);
                    if (px < 0) {
                        px = 0;
                    } else if (px + width > llRealTimeCustomerTip.getMeasuredWidth()) {
                        px = llRealTimeCustomerTip.getMeasuredWidth() - width;
                    }
                    layoutParams.leftMargin = px;

                    // Vertical clamp, the same as the horizontal one, except 30dp is kept clear
                    // below the tip.
                    int py = (int) (y - height / 2);
                    int dp30 = DPUtils.dip2px(getContext(), 30);
                    if (py < 0) {
                        py = 0;
                    } else if ((py + height + dp30) > llRealTimeCustomerTip.getMeasuredHeight()) {
                        py = llRealTimeCustomerTip.getMeasuredHeight() - height - dp30;
                    }
                    layoutParams.topMargin = py;
                    realTimeCustomerTipView.setLayoutParams(layoutParams);
                    realTimeCustomerTipView.setVisibility(View.VISIBLE);
                });
                clccvRealTimeCustomers.postDelayed(removeRealTimeCustomerTip, 2000);
            }

            @Override
            public void onColumnValueSelected(int columnIndex, int valueIndex, SubcolumnValue value) {
                showPop(columnIndex, lastTouchX, lastTouchY);
            }

            @Override
            public void onPointValueSelected(int columnIndex, int pointIndex, PointValue value) {
                // Points are created with x equal to the column index, so pointIndex selects the
                // matching hourly column.
                showPop(pointIndex, lastTouchX, lastTouchY);
            }

            @Override
            public void onValueDeselected() {

            }
        });
        clccvCompareCustomer.setOnValueTouchListener(new ComboLineColumnChartOnValueSelectListener() {

            // Same steps as the first chart's tip. In addition, it shows both dates, and the line
            // value is a ratio rather than a count.
            private void showPop(int columnIndex, float x, float y) {
                clccvCompareCustomer.getHandler().removeCallbacks(removeCompareCustomerTip);
                llCompareCustomerTip.removeAllViews();
                final View compareCustomerTipView = LayoutInflater.from(getContext()).inflate(R.layout.view_compare_customer_tip, llCompareCustomerTip, false);
                compareCustomerTipView.setVisibility(View.INVISIBLE);
                llCompareCustomerTip.addView(compareCustomerTipView);
                String title;
                if (columnIndex == 23) {
                    title = "23-0";
                } else {
                    title = columnIndex + "-" + (columnIndex + 1);
                }
                ((TextView) compareCustomerTipView.findViewById(R.id.tv_time)).setText(chooseTime.getStartTime());
                // The second date follows the radio button at touch time, so it matches the
                // comparison the chart was built with.
                if (rgCompareCustomer.getCheckedRadioButtonId() == R.id.rb_compare_customer_cycle_ratio) {
                    ((TextView) compareCustomerTipView.findViewById(R.id.tv_time2)).setText(chooseTime.hbLastStartDate);
                } else {
                    ((TextView) compareCustomerTipView.findViewById(R.id.tv_time2)).setText(chooseTime.tbLastStartDate);
                }
                ((TextView) compareCustomerTipView.findViewById(R.id.tv_title)).setText(title);
                ComboLineColumnChartData data = clccvCompareCustomer.getComboLineColumnChartData();
                // Comparison columns have two values only for hours covered by both days: index 0
                // is the chosen day's customers, index 1 is the comparison day's.
                List<SubcolumnValue> valueList = data.getColumnChartData().getColumns().get(columnIndex).getValues();
                if (valueList.size() != 2) {
                    return;
                }
                ((TextView) compareCustomerTipView.findViewById(R.id.tv_enter)).setText((int) valueList.get(0).getValue() + "");
                ((TextView) compareCustomerTipView.findViewById(R.id.tv_leave)).setText((int) valueList.get(1).getValue() + "");
                if (null != data.getLineChartData()) {
                    List<Line> lineList = data.getLineChartData().getLines();
                    if (lineList != null && !lineList.isEmpty()) {
                        List<PointValue> customerList = lineList.get(0).getValues();
                        if (customerList != null && customerList.size() > columnIndex) {
                            // The line holds a fraction, shown as a percentage with two decimals.
                            // For example, 0.2 becomes "20.00".
                            float customer = customerList.get(columnIndex).getY();
                            ((TextView) compareCustomerTipView.findViewById(R.id.tv_customer)).setText(String.format("%.2f", customer * 100f));
                        } else {
                            ((TextView) compareCustomerTipView.findViewById(R.id.tv_customer)).setText("0");
                        }
                    }
                }
                compareCustomerTipView.post(() -> {
                    int width = compareCustomerTipView.getMeasuredWidth();
                    int height = compareCustomerTipView.getMeasuredHeight();
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) compareCustomerTipView.getLayoutParams();
                    int px = (int) (x - width / 2);
                    if (px < 0) {
                        px = 0;
                    } else if (px + width > llCompareCustomerTip.getMeasuredWidth()) {
                        px = llCompareCustomerTip.getMeasuredWidth() - width;
                    }
                    layoutParams.leftMargin = px;

                    int py = (int) (y - height / 2);
                    int dp30 = DPUtils.dip2px(getContext(), 30);
                    if (py < 0) {
                        py = 0;
                    } else if ((py + height + dp30) > llCompareCustomerTip.getMeasuredHeight()) {
                        py = llCompareCustomerTip.getMeasuredHeight() - height - dp30;
                    }
                    layoutParams.topMargin = py;
                    compareCustomerTipView.setLayoutParams(layoutParams);
                    compareCustomerTipView.setVisibility(View.VISIBLE);
                });
                clccvCompareCustomer.postDelayed(removeCompareCustomerTip, 2000);
            }

            @Override
            public void onColumnValueSelected(int columnIndex, int valueIndex, SubcolumnValue value) {
                showPop(columnIndex, lastTouchX, lastTouchY);
            }

            @Override
            public void onPointValueSelected(int columnIndex, int pointIndex, PointValue value) {
                showPop(pointIndex, lastTouchX, lastTouchY);
            }

            @Override
            public void onValueDeselected() {

            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only runs until the first refresh. Later starts keep the current store choice and data.
        if (mIsFirst) {
            scrollview.smoothScrollTo(0, 0);
            initStoreList();
        }
    }

    private void initStoreList() {
        // The default store list comes from ChooseStoreUtils. Its ids become store_ids.
        List<GroupStoreAllEntity.Data> storeList = ChooseStoreUtils.getInstance().getJinjingStoreList();
        if (storeList != null && !storeList.isEmpty()) {
            // Shows the store count and the first store's name.
            setStoreName(storeList.size(), storeList.get(0).store_name, "");
            if (storeList.size() == 1) {
                // With exactly one store, the name is replaced by the queried store name. On
                // failure, the list's name stays.
                CStoreManager.getInstance().queryStoreNameByStoreId(storeList.get(0).store_id, new BaseIF<String>() {
                    @Override
                    public void onSuccess(String result) {
                        setStoreName(1, result, "");
                    }

                    @Override
                    public void onFailed(VolleyEntity volleyEntity) {

                    }
                });
            }
            // Joins the ids with commas. For ids a and b, this builds "a,b," and then deleteCharAt
            // removes the trailing comma, giving "a,b". The list is non-empty here, so there is
            // always a comma to remove.
            StringBuilder sb = new StringBuilder();
            for (GroupStoreAllEntity.Data sub : storeList) {
                sb.append(sub.store_id);
                sb.append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            store_ids = sb.toString();
        } else {
            setStoreName(0, "", "");
        }
        // Refreshes even with no stores. requestStoreNum then shows the placeholder and finishes
        // the refresh.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Gate before any network call. With no stores, it shows the placeholder and ends the refresh
     * with status 0 instead of requesting.
     */
    private void requestStoreNum() {
        if (!TextUtils.isEmpty(store_ids)) {
            mNoAvailableView.setVisibility(View.GONE);
            requestHttpData();
        } else {
            mNoAvailableView.setVisibility(View.VISIBLE);
            finishRefreshOrLoadmore(0);
        }
    }

    /**
     * Each runnable clears its tip container. showPop posts it through postDelayed and cancels it
     * again.
     */
    private Runnable removeRealTimeCustomerTip = () -> llRealTimeCustomerTip.removeAllViews();

    private Runnable removeCompareCustomerTip = () -> llCompareCustomerTip.removeAllViews();

    @Override
    public void onDestroyView() {
        clccvRealTimeCustomers.removeCallbacks(removeRealTimeCustomerTip);
        clccvCompareCustomer.removeCallbacks(removeCompareCustomerTip);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Store picker, request code 0. It passes the current store_ids, and onActivityResult reads
     * back choose_store_id and choose_store_name.
     */
    @Override
    public void onclickStore() {
        Intent intent = new Intent(getActivity(), CommChooseStoreActivity.class);
        intent.putExtra("extra_widget_id", "1000149");
        intent.putExtra("choose_store_id", store_ids);
        intent.putExtra("issupportmorestore", true);
        startActivityForResult(intent, 0);
    }

    /**
     * Date picker, request code 256. The extras ask for single-day selection and hide the week and
     * month choices, because every request here uses one day.
     */
    @Override
    public void onclickDate() {
        Intent intent = new Intent(getContext(), ChooseDateActivity.class);
        // Passes the current selection, so the picker opens on the day already shown.
        intent.putExtra("mIndex", chooseTime.getTime());
        intent.putExtra("mDateStrStart", chooseTime.getStartTime());
        intent.putExtra("mDateStrEnd", chooseTime.getEndTime());
        intent.putExtra("extra_single_select", true);
        intent.putExtra("extra_show_lastday", true);
        intent.putExtra("extra_show_before_yesterday", true);
        intent.putExtra("extra_hide_week", true);
        intent.putExtra("extra_hide_month", true);
        intent.putExtra("extra_hide_month3", true);
        intent.putExtra("extra_hide_month6", true);
        intent.putExtra("one_year", true);
        startActivityForResult(intent, IntentAction.CODE.CHOOSE_DATE);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Clears mIsFirst so later onStart calls no longer reload the default store list.
        mIsFirst = false;
        requestStoreNum();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    /**
     * Scrolls to the top and triggers a full reload through pull-to-refresh. Both pickers' results
     * end here.
     */
    @Override
    public void selectViewRefresh() {
        scrollview.smoothScrollTo(0, 0);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void selectJindianStore(boolean status) {

    }

    /**
     * type is passed through as the finish status. Callers use 0 here; the request callbacks use 0
     * for success and 1 for failure.
     */
    private void finishRefreshOrLoadmore(int type) {
        if (mIsRefresh) {
            mRefreshLayout.refreshFinish(type);
        } else {
            mRefreshLayout.loadmoreFinish(type);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or missing data leaves everything unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            CustomerTabsRefreshBean bean = new CustomerTabsRefreshBean();
            if (requestCode == IntentAction.CODE.CHOOSE_DATE) {

                // Replaces chooseTime with the picked day, including its hb/tb comparison dates,
                // before any label or request reads it.
                chooseTime = getCurrTime(data);
                setTimeStr(chooseTime.getStartTime().split(" ")[0]);

                //刷新时间
                tvCompareCustomerTime1.setText(chooseTime.getStartTime());
                if (rgCompareCustomer.getCheckedRadioButtonId() == R.id.rb_compare_customer_cycle_ratio) {
                    tvCompareCustomerTime2.setText(chooseTime.hbLastStartDate);
                    tvCompareCustomer.setText(getContext().getString(com.dramerio.library.model.thridpart.R.string.comm_huanbi) + chooseTime.hbLastStartDate);
                } else {
                    tvCompareCustomerTime2.setText(chooseTime.tbLastStartDate);
                    tvCompareCustomer.setText(getContext().getString(com.dramerio.library.model.thridpart.R.string.comm_tongbi) + chooseTime.tbLastStartDate);
                }

                // A null result keeps the previous axis labels.
                String[] dates = getAxisValues(data);
                if (null != dates) months = dates;

                // Resets the card's date mode to the new chooseTime before the refresh asks for
                // overview data.
                mCustomerHbView.setDefaultDate(chooseTime, rgAllData.getCheckedRadioButtonId() == R.id.rb_all_data_cycle_ratio);
                selectViewRefresh();
            } else if (requestCode == 0) {
                // The picker's ids replace store_ids. A null or empty value makes requestStoreNum
                // show the placeholder.
                store_ids = data.getStringExtra("choose_store_id");
                String stores = data.getStringExtra("choose_store_name");
                if (TextUtils.isEmpty(stores)) {
                    setStoreName(0, "", "");
                } else {
                    // For names "A,B,C", this shows count 3 with name "A".
                    String[] storeArr = stores.split(",");
                    setStoreName(storeArr.length, storeArr[0], "");
                }
                selectViewRefresh();
                L.d("NFL", "store_ids:" + store_ids + " storeNames:" + stores);
            }
        }
    }

    /**
     * Receives CustomerTabsRefreshBean events through the EventBus registered in onCreate. It
     * takes no action.
     */
    public void onEventMainThread(CustomerTabsRefreshBean bean) {

    }

    /**
     * Starts both chains at once. Each shows the loading stub and hides it in its own callbacks,
     * so they finish independently.
     */
    private void requestHttpData() {
        requestRealTimeCustomerFlowOverview();
        requestCustomerFlow();
    }

    /**
     * Overview chain: chosen day first, then the comparison date, and both results go to
     * mCustomerHbView together.
     */
    private void requestRealTimeCustomerFlowOverview() {
        showViewStubLoading();
        StringBuilder sb = new StringBuilder();
        List<CusStoreList> jinjingStoreList = storelist;
        for (CusStoreList store : jinjingStoreList) {
            sb.append(store.store_id);
            sb.append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        // The first request uses the chosen day. Any failure or a code other than "0" stops the
        // chain and ends the refresh with status 1.
        CMemberManageManager.getInstance().requestRealTimeCustomerFlowOverview(store_ids, chooseTime.getStartTime(), new HttpRequest.AbstractRequestListener<BaseRes<RealTimeCustomerFlowOverviewResBean>>() {
            @Override
            public void onRequestSuccess(BaseRes<RealTimeCustomerFlowOverviewResBean> response) {
                if (response == null || response.getData() == null || !"0".equals(response.getCode())) {
                    hideViewStubLoading();
                    mRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                    return;
                }
                // Nested so the comparison is only asked for after the chosen day succeeded.
                // rgAllData picks hbLastStartDate or tbLastStartDate.
                CMemberManageManager.getInstance().requestRealTimeCustomerFlowOverview(store_ids, rgAllData.getCheckedRadioButtonId() == R.id.rb_all_data_cycle_ratio ? chooseTime.hbLastStartDate : chooseTime.tbLastStartDate, new HttpRequest.AbstractRequestListener<BaseRes<RealTimeCustomerFlowOverviewResBean>>() {
                    @Override
                    public void onRequestSuccess(BaseRes<RealTimeCustomerFlowOverviewResBean> res) {
                        if (res != null && res.getData() != null && "0".equals(res.getCode())) {
                            // Uses the outer response captured from the first request, so the card
                            // always gets a matching pair of results.
                            mCustomerHbView.setOverviewData(response.getData(), res.getData());
                            mRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                        } else {
                            mRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                        }
                        hideViewStubLoading();
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity volleyEntity) {
                        hideViewStubLoading();
                        mRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                    }
                });
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                hideViewStubLoading();
                mRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
            }
        });
    }

    /**
     * Hourly chain: builds the enter/leave chart from the chosen day, then requests the comparison
     * date to build the second chart on the same hours.
     */
    private void requestCustomerFlow() {
        showViewStubLoading();
        StringBuilder sb = new StringBuilder();
        List<CusStoreList> jinjingStoreList = storelist;
        for (CusStoreList store : jinjingStoreList) {
            sb.append(store.store_id);
            sb.append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        // An empty list, a null list or a failure shows both empty layouts, because the comparison
        // chart needs the chosen-day columns.
        CMemberManageManager.getInstance().requestCustomerFlow(store_ids, chooseTime.getStartTime(), new HttpRequest.AbstractRequestListener<BaseRes<List<CustomerFlowResBean>>>() {
            @Override
            public void onRequestSuccess(BaseRes<List<CustomerFlowResBean>> response) {
                if (response == null || response.getData() == null || response.getData().isEmpty()) {
                    lay_empty_colmchart1.setVisibility(View.VISIBLE);
                    lay_empty_colmchart2.setVisibility(View.VISIBLE);
                    hideViewStubLoading();
                    return;
                }
                // For today or a later day, hours that have not started are dropped. At 14:xx,
                // nowHour is 14, so minHour is min(24, 15) = 15 and only indexes 0-14 remain.
                // Since the list is non-empty and nowHour+1 is at least 1, at least one hour
                // always stays.
                if (DateUtils.getInstance().convertoDateYMD(chooseTime.getStartTime()) >= DateUtils.getInstance().convertoDateYMD(DateUtils.getInstance().createDateToYMD())) {
                    //如果选择的是当天，只加载到当前小时
                    int nowHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    int minHour = Math.min(response.getData().size(), nowHour + 1);
                    response.getData().subList(minHour, response.getData().size()).clear();
                }
                // After trimming the list cannot be empty, so this normally hides the first empty
                // layout.
                lay_empty_colmchart1.setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                // Two chart datasets: one for the enter/leave chart, one for the comparison chart.
                // Both are filled in the same hourly loop.
                ComboLineColumnChartData comboLineColumnChartData = new ComboLineColumnChartData();
                ComboLineColumnChartData compareCustomerData = new ComboLineColumnChartData();
                //  X轴
                List<AxisValue> xValuesList = new ArrayList<>();
                // The x axis is shared by both charts, so their hour labels match.
                Axis axisXBottom = new Axis(xValuesList);
                //  列数据
                ColumnChartData columnChartData = new ColumnChartData();
                List<Column> columnsList = new ArrayList<>();
                columnChartData.setColumns(columnsList);
                ColumnChartData compareCustomerColumnChartData = new ColumnChartData();
                List<Column> compareCustomerColumnsList = new ArrayList<>();
                compareCustomerColumnChartData.setColumns(compareCustomerColumnsList);
                //  折线数据
                LineChartData lineChartData = new LineChartData();
                List<Line> lines = new ArrayList<>();
                lineChartData.setLines(lines);
                List<PointValue> pointValueList = new ArrayList<>();
                Line line = new Line(pointValueList);
                line.setStrokeWidth(2);    //折线线条宽度
                line.setCubic(false);     //是否是平滑的线
                line.setHasLabels(false);   //折点数据不显示
                line.setHasLines(true);   //折线显示 是
                line.setHasPoints(true);  //折点显示 是
                line.setPointRadius(3);    //折点半径
                line.setColor(Color.parseColor("#F5635B"));   //设置折点折线颜色

                // Both bounds start at 0, so the axis range always includes 0 whatever the counts
                // are.
                float leftMax = 0;
                float leftMin = 0;
                for (int i = 0; i < response.getData().size(); ++i) {
                    AxisValue xAxisValue = new AxisValue(i);
                    // Labels match the tip titles: "0-1" through "22-23", and "23-0" for the last
                    // hour.
                    if (23 == i) xAxisValue.setLabel("23-0".toCharArray());
                    else xAxisValue.setLabel((i + "-" + (i + 1)).toCharArray());
                    xValuesList.add(xAxisValue);
                    //柱状图数据
                    Column column = new Column();
                    column.setValues(new ArrayList<>());
                    for (int j = 0; j < 2; ++j) {
                        ColumnValue columnValue = new ColumnValue();
                        // Value 0 is enter (blue) and value 1 is leave (grey). showPop relies on
                        // this order when it reads indexes 0 and 1.
                        columnValue.setValue(StringUtils.strToInt(j == 0 ? response.getData().get(i).getEnter() : response.getData().get(i).getLeave()));
                        columnValue.setColor(Color.parseColor(j == 0 ? "#3895FD" : "#DDDDDD"));
                        column.getValues().add(columnValue);
                        if (leftMax < columnValue.getValue()) {
                            leftMax = columnValue.getValue();
                        }
                        if (leftMin > columnValue.getValue()) {
                            leftMin = columnValue.getValue();
                        }
                    }
                    columnsList.add(column);
                    //折线图数据
                    float customer = StringUtils.strToInt(response.getData().get(i).getCustomer());
                    if (leftMax < customer) {
                        leftMax = customer;
                    }
                    if (leftMin > customer) {
                        leftMin = customer;
                    }
                    pointValueList.add(new PointValue(i, customer));

                    // The comparison column starts with the chosen day's customer count at index
                    // 0. The comparison callback appends the other day's value at index 1.
                    Column customerColumn = new Column();
                    customerColumn.setValues(new ArrayList<>());
                    ColumnValue columnValue = new ColumnValue();
                    columnValue.setValue(customer);
                    columnValue.setColor(Color.parseColor("#3895FD"));
                    customerColumn.getValues().add(columnValue);
                    compareCustomerColumnsList.add(customerColumn);
                }
                comboLineColumnChartData.setColumnChartData(columnChartData);

                lines.add(line);
                // Lets the line data compute its bounds after the line is added.
                lineChartData.finish();
                comboLineColumnChartData.setLineChartData(lineChartData);
                compareCustomerData.setColumnChartData(compareCustomerColumnChartData);

                List<AxisValue> axisValuesLeft = new ArrayList<>();
                // Six ticks from leftMin. With leftMax 120 and leftMin 0, gap is 120/5+1 = 25,
                // giving 0, 25 … 125.
                int gap = (int) ((leftMax - leftMin) / 5) + 1;
                for (int i = 0; i < 5 + 1; ++i) {
                    axisValuesLeft.add(new AxisValue(leftMin + gap * i));
                }
                //0坐标线放中间
                float d = 0;
                if (axisValuesLeft.get(0).getValue() > 0) {
                    d = -axisValuesLeft.get(0).getValue();
                } else if (axisValuesLeft.get(axisValuesLeft.size() - 1).getValue() < 0) {
                    d = -axisValuesLeft.get(axisValuesLeft.size() - 1).getValue();
                } else if (axisValuesLeft.get(axisValuesLeft.size() - 1).getValue() > 0 && axisValuesLeft.get(0).getValue() < 0) {
                    for (int i = 1; i < axisValuesLeft.size(); i++) {
                        if (axisValuesLeft.get(i).getValue() > 0) {
                            d = axisValuesLeft.get(i).getValue();
                            if (d + axisValuesLeft.get(i - 1).getValue() > 0) {
                                d = axisValuesLeft.get(i - 1).getValue();
                            } else {
                                d = axisValuesLeft.get(i).getValue();
                            }
                            break;
                        }
                    }
                }
                if (d != 0) {
                    for (AxisValue axisValue : axisValuesLeft) {
                        axisValue.setValue(axisValue.getValue() + d);
                    }
                }
                // When the larger of |leftMin|/5 and leftMax/5 is at least 1, the ticks become
                // symmetric around 0. With leftMax 120, gapLeft is 24, giving -120 … 120. Below 5
                // in both directions, the earlier ticks stay. For example, with max 3 the ticks
                // are 0 … 5.
                int gapLeft = (int) Math.max(leftMin / -5f, leftMax / 5f);
                if (gapLeft > 0) {
                    axisValuesLeft.clear();
                    for (int i = -5; i < 5 + 1; ++i) {
                        axisValuesLeft.add(new AxisValue(i * gapLeft));
                    }
                }
                L.d("axisValuesLeft", GsonUtil.getString(axisValuesLeft));
                // The axis is drawn inside the chart with grid lines.
                comboLineColumnChartData.setAxisYLeft(new Axis().setHasLines(true).setValues(axisValuesLeft).setInside(true).setName(getContext().getString(R.string.repeatcustomer28)));
                comboLineColumnChartData.setAxisXBottom(axisXBottom);
                clccvRealTimeCustomers.setComboLineColumnChartData(comboLineColumnChartData);

                // The comparison date follows rgCompareCustomer. The callback closes over the
                // chosen-day lists built above.
                CMemberManageManager.getInstance().requestCustomerFlow(store_ids, rgCompareCustomer.getCheckedRadioButtonId() == R.id.rb_compare_customer_cycle_ratio ? chooseTime.hbLastStartDate : chooseTime.tbLastStartDate, new HttpRequest.AbstractRequestListener<BaseRes<List<CustomerFlowResBean>>>() {
                    @Override
                    public void onRequestSuccess(BaseRes<List<CustomerFlowResBean>> res) {
                        if (res != null && res.getData() != null) {
                            // Keeps only hours present in both days. If the comparison has 10
                            // entries and the chosen day 15, columns 10-14 are removed.
                            int minSize = Math.min(res.getData().size(), compareCustomerColumnsList.size());
                            compareCustomerColumnsList.subList(minSize, compareCustomerColumnsList.size()).clear();
                            // Seeded from the chosen day's first hour. That entry always exists,
                            // because the list kept at least one hour.
                            float max = StringUtils.strToInt(response.getData().get(0).getCustomer());
                            float min = max;
                            for (int i = 0; i < minSize; ++i) {
                                ColumnValue columnValue = new ColumnValue(StringUtils.strToInt(res.getData().get(i).getCustomer()));
                                columnValue.setColor(Color.parseColor("#DDDDDD"));
                                compareCustomerColumnsList.get(i).getValues().add(columnValue);
                                // Scans both values of each column, so the axis covers both days.
                                for (SubcolumnValue columnValue1 : compareCustomerColumnsList.get(i).getValues()) {
                                    if (columnValue1.getValue() > max) {
                                        max = columnValue1.getValue();
                                    }
                                    if (columnValue1.getValue() < min) {
                                        min = columnValue1.getValue();
                                    }
                                }
                            }

                            LineChartData compareCustomerLineChartData = new LineChartData(new ArrayList<>());
                            Line compareCustomerLine = new Line(new ArrayList<>());
                            compareCustomerLine.setStrokeWidth(2);    //折线线条宽度
                            compareCustomerLine.setCubic(false);     //是否是平滑的线
                            compareCustomerLine.setHasLabels(false);   //折点数据不显示
                            compareCustomerLine.setHasLines(true);   //折线显示 是
                            compareCustomerLine.setHasPoints(true);  //折点显示 是
                            compareCustomerLine.setPointRadius(3);    //折点半径
                            compareCustomerLine.setColor(Color.parseColor("#F5635B"));   //设置折点折线颜色
                            // Each point is (chosen − comparison) / comparison for that hour. A
                            // column without a comparison value gets 0.
                            for (int i = 0; i < compareCustomerColumnsList.size(); ++i) {
                                float v = 0;
                                if (compareCustomerColumnsList.get(i).getValues().size() > 1) {
                                    // A zero comparison value gives 0 instead of dividing by zero.
                                    if (compareCustomerColumnsList.get(i).getValues().get(1).getValue() == 0) {
                                        compareCustomerLine.getValues().add(new PointValue(i, 0));
                                    } else {
                                        float triangularOthers = compareCustomerColumnsList.get(i).getValues().get(1).getValue();
                                        float compareOthers = compareCustomerColumnsList.get(i).getValues().get(0).getValue();
                                        // With chosen 120 and comparison 100, the ratio is
                                        // (120−100)/100 = 0.2, shown as 20% on the right axis and
                                        // 20.00 in the tip.
                                        v = (compareOthers - triangularOthers) / triangularOthers;
                                        compareCustomerLine.getValues().add(new PointValue(i, v));
                                    }
                                } else {
                                    compareCustomerLine.getValues().add(new PointValue(i, 0));
                                }
                            }
                            compareCustomerLineChartData.getLines().add(compareCustomerLine);
                            compareCustomerLineChartData.finish();

                            List<AxisValue> axisValueList = new ArrayList<>();
                            // Same tick procedure as the first chart: six ticks, a shift toward 0,
                            // then symmetric ticks when the bounds allow.
                            int gap2 = (int) ((max - min) / 5) + 1;
                            for (int i = 0; i < 5 + 1; ++i) {
                                axisValueList.add(new AxisValue(min + gap2 * i));
                            }
                            //0坐标线放中间
                            float d2 = 0;
                            if (axisValueList.get(0).getValue() > 0) {
                                d2 = -axisValueList.get(0).getValue();
                            } else if (axisValueList.get(axisValueList.size() - 1).getValue() < 0) {
                                d2 = -axisValueList.get(axisValueList.size() - 1).getValue();
                            } else if (axisValueList.get(0).getValue() < 0 && axisValueList.get(axisValueList.size() - 1).getValue() > 0) {
                                for (int i = 1; i < axisValueList.size(); i++) {
                                    if (axisValueList.get(i).getValue() > 0) {
                                        d2 = axisValueList.get(i).getValue();
                                        if (d2 + axisValueList.get(i - 1).getValue() > 0) {
                                            d2 = axisValueList.get(i - 1).getValue();
                                        } else {
                                            d2 = axisValueList.get(i).getValue();
                                        }
                                        break;
                                    }
                                }
                            }
                            if (d2 != 0) {
                                for (AxisValue axisValue : axisValueList) {
                                    axisValue.setValue(axisValue.getValue() + d2);
                                }
                            }
                            int gapLeft2 = (int) Math.max(min / -5f, max / 5f);
                            if (gapLeft2 > 0) {
                                axisValueList.clear();
                                for (int i = -5; i < 5 + 1; ++i) {
                                    axisValueList.add(new AxisValue(i * gapLeft2));
                                }
                            }
                            L.d("axisValueList", GsonUtil.getString(axisValueList));
                            compareCustomerData.setAxisYLeft(new Axis().setHasLines(true).setValues(axisValueList).setInside(true).setName(getContext().getString(R.string.repeatcustomer28)));
                            // The right axis reuses the left tick list. The formatter multiplies
                            // each value by 100 before formatting, and then the "%" suffix is
                            // added.
                            compareCustomerData.setAxisYRight(new Axis().setHasLines(false).setValues(axisValueList).setInside(true).setFormatter(new SimpleValueFormatter(0, true, null, "%".toCharArray()) {
                                @Override
                                public int formatAutoValue(char[] formattedValue, float[] values, int numDigits) {
                                    for (int i = 0; i < values.length; i++) {
                                        values[i] = values[i] * 100f;
                                    }
                                    return super.formatAutoValue(formattedValue, values, numDigits);
                                }
                                @Override
                                public int formatValue(char[] formattedValue, float[] values, char[] suffix) {
                                    for (int i = 0; i < values.length; i++) {
                                        values[i] = values[i] * 100f;
                                    }
                                    return super.formatValue(formattedValue, values, suffix);
                                }
                            }).setName(getContext().getString(R.string.customerphoto50)));
                            // Same x-axis object as the first chart, so both show identical hour
                            // labels.
                            compareCustomerData.setAxisXBottom(axisXBottom);
                            compareCustomerData.setLineChartData(compareCustomerLineChartData);
                            clccvCompareCustomer.setComboLineColumnChartData(compareCustomerData);

                        }
                        // Empty when the comparison returned no entries, because trimming then
                        // removed every column. A null response leaves the columns, so the layout
                        // is hidden.
                        lay_empty_colmchart2.setVisibility(compareCustomerColumnsList.isEmpty() ? View.VISIBLE : View.GONE);
                        hideViewStubLoading();
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity volleyEntity) {
                        hideViewStubLoading();
                        // A failed comparison request shows this empty layout, because the chart
                        // still holds the previous contents.
                        lay_empty_colmchart2.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                // A failed chosen-day request shows both empty layouts. Unlike the overview chain,
                // it does not finish the refresh.
                lay_empty_colmchart1.setVisibility(View.VISIBLE);
                lay_empty_colmchart2.setVisibility(View.VISIBLE);
                hideViewStubLoading();
            }
        });
    }

}
