/*
 * Draws the passenger flow chart and its summary figures for the chosen stores, devices and dates.
 * initData sends the first request. Switching between day and hour, or between the two comparison
 * modes, sends it again. Each round is two chained calls to the same endpoint. The chosen period's
 * answer fills the average, busiest and quietest texts and is then carried into the comparison
 * request. setFlowChart pairs both answers by position into two bars per point. isDay and isHbOrTb
 * are the shared state that pick the granularity, the comparison dates and the labels.
 */
package com.dramerio.model.membermanage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.frame.lib.utils.JUtils;
import com.google.gson.Gson;
import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.bean.PassengerFlowParamsBean;
import com.dramerio.model.membermanage.http.entity.PassengerFlowEntity;
import com.dramerio.model.membermanage.listener.IChooseTypeCallback;
import com.dramerio.model.membermanage.listener.MemberCallBackListener;
import com.dramerio.model.membermanage.model.CMemberManageManager;
import com.dramerio.model.membermanage.util.MemberUtils;
import com.dramerio.model.membermanage.util.StringUtils;
import com.dramerio.model.membermanage.view.CompareTextView2;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.LanguageUtils;
import com.dramerio.model.thridpart.view.ComItemTitleButton;
import com.dramerio.model.thridpart.view.chart.BarBean;
import com.dramerio.model.thridpart.view.chart.BarLineChart;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.ChartBean;
import lecho.lib.hellocharts.util.ChartAddGridUtils;
import lecho.lib.hellocharts.view.ChartViewUtils;

/**
 * Passenger flow tab of the passenger statistics: the flow per day or per hour of the chosen period
 * against the comparison period (previous period or same period last year), with the average,
 * busiest and quietest point. Shown when the flow model ("1") is open.
 */
public class kltjKlfbFragment extends BaseFragment {

    /**
     * Set only by newInstance. While it is null, requestPassengerFlow returns at once, so nothing
     * is requested or drawn.
     */
    private PassengerFlowParamsBean mPassengerFlowParamsBean;
    private boolean isJzkl;
    private IChooseTypeCallback mChooseTypeCallback;
    /**
     * true compares with the previous period (hb dates), false with last year (tb dates).
     */
    private boolean isHbOrTb = true;
    /**
     * true asks for one point per day, false for one per hour. pointName and setFlowChart read it
     * again when they label the points.
     */
    private boolean isDay = true;

    private RadioGroup rg_btn_day_hour;
    private ComItemTitleButton titleklqs;
    private TextView tv_kl_detail_title2, tv_kl_detail_title3;
    private CompareTextView2 tv_kl_compare1, tv_kl_compare2, tv_kl_compare3;
    private BarLineChart klfbchart;
    /**
     * klfbchartLL takes the tooltip overlay added on a bar click. lay_klfbchart wraps the chart
     * and receives the legend grid.
     */
    private LinearLayout klfbchartLL, lay_klfbchart;

    /**
     * params may be null, which turns every later request into a no-op.
     */
    public static kltjKlfbFragment newInstance(PassengerFlowParamsBean params, boolean isJzkl, IChooseTypeCallback chooseTypeCallback) {
        kltjKlfbFragment fragment = new kltjKlfbFragment();
        fragment.mPassengerFlowParamsBean = params;
        fragment.isJzkl = isJzkl;
        fragment.mChooseTypeCallback = chooseTypeCallback;
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kltj_klfb;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        rg_btn_day_hour = (RadioGroup) v.findViewById(R.id.rg_btn_day_hour);
        titleklqs = (ComItemTitleButton) v.findViewById(R.id.titleklqs);
        tv_kl_detail_title2 = (TextView) v.findViewById(R.id.tv_kl_detail_title2);
        tv_kl_detail_title3 = (TextView) v.findViewById(R.id.tv_kl_detail_title3);
        tv_kl_compare1 = (CompareTextView2) v.findViewById(R.id.tv_kl_compare1);
        tv_kl_compare2 = (CompareTextView2) v.findViewById(R.id.tv_kl_compare2);
        tv_kl_compare3 = (CompareTextView2) v.findViewById(R.id.tv_kl_compare3);
        klfbchart = (BarLineChart) v.findViewById(R.id.klfbchart);
        klfbchartLL = (LinearLayout) v.findViewById(R.id.klfbchartLL);
        lay_klfbchart = (LinearLayout) v.findViewById(R.id.lay_klfbchart);

        klfbchart.setLoading(false);
        // Current and comparison period as two bars per point.
        klfbchart.setBarNum(2);
        klfbchart.setName("", "", "");
        klfbchart.setUnit(getString(R.string.gkfx_ketj172), "");
        // Index 0 colours the chosen period and index 1 the comparison. The tooltip and the legend
        // read these indexes back through getBarColor, so the order must match the bar order built
        // in setFlowChart.
        klfbchart.setBarColor(new int[]{0xff3aa0ff, 0xffdddddd});
        klfbchart.setBaseLineAndText(true);
        // Hidden unless the passenger flow model is open. requestPassengerFlow separately stops
        // when getModelIdStr gives an empty id.
        lay_klfbchart.setVisibility(MemberUtils.getInstance().isHasModel(MemberUtils.ModelId.PASSENGER_flow) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        // The isAdded guard stops a check change that arrives after detaching from starting a
        // request.
        rg_btn_day_hour.setOnCheckedChangeListener((group, checkedId) -> {
            if (!isAdded()) {
                return;
            }
            // Any button other than btn_hour counts as day, so a cleared group (checkedId -1) also
            // falls back to day.
            isDay = checkedId != R.id.btn_hour;
            requestPassengerFlow();
        });
        // Left compares with the previous period, right with the same period last year. Either
        // button reloads both periods, not just the comparison.
        titleklqs.setCustomerItemViewClicklistener(new ComItemTitleButton.CustomerItemViewClicklistener() {
            @Override
            public void clickLeftBtn() {
                isHbOrTb = true;
                requestPassengerFlow();
            }

            @Override
            public void clickRightBtn() {
                isHbOrTb = false;
                requestPassengerFlow();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        requestPassengerFlow();
    }

    /**
     * 1 per hour, 2 per day.
     */
    private String getDayOrHour() {
        return isDay ? "2" : "1";
    }

    /**
     * Each call clears any open tooltip and shows the loading stub. The stub is hidden either by
     * the failure callback below or by setFlowChart once the comparison answer comes back, whether
     * it succeeded or failed.
     */
    private void requestPassengerFlow() {
        if (mPassengerFlowParamsBean == null || getActivity() == null) {
            return;
        }
        String modelId = MemberUtils.getInstance().getModelIdStr(new String[]{MemberUtils.ModelId.PASSENGER_flow});
        if (TextUtils.isEmpty(modelId)) {
            return;
        }
        ChartViewUtils.removeView(klfbchartLL);
        showViewStubLoading();
        CMemberManageManager.getInstance().request_aggs_passengerflowaggs_passenger_flow(modelId, getDayOrHour(),
                mPassengerFlowParamsBean.selectStoreIds, mPassengerFlowParamsBean.selectdeviceIds, mPassengerFlowParamsBean.startDate,
                mPassengerFlowParamsBean.endDate, mPassengerFlowParamsBean.filterparams, mPassengerFlowParamsBean.group_id,
                new MemberCallBackListener<PassengerFlowEntity>() {
                    @Override
                    public void onRequestSuccess(PassengerFlowEntity entity) {
                        if (getActivity() == null) {
                            return;
                        }
                        showStatics(entity);
                        // The comparison request starts only after this one succeeds, and it
                        // receives the current entity so both periods can be drawn together.
                        requestLastPassengerFlow(modelId, entity);
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity volleyEntity) {
                        if (getActivity() == null) {
                            return;
                        }
                        // On failure no comparison is requested and setFlowChart is not called.
                        // Only the loading stub is removed.
                        hideViewStubLoading();
                    }
                });
    }

    /**
     * The comparison period, then both periods into the chart.
     */
    private void requestLastPassengerFlow(String modelId, final PassengerFlowEntity nowEntity) {
        // The mode is captured now, so the legend and tooltip labels match the dates actually
        // sent, even if the other button is tapped before the answer arrives.
        final boolean isHb = isHbOrTb;
        String startDate = isHb ? mPassengerFlowParamsBean.hbLastStartDate : mPassengerFlowParamsBean.tbLastStartDate;
        String endDate = isHb ? mPassengerFlowParamsBean.hbLastEndDate : mPassengerFlowParamsBean.tbLastEndDate;
        CMemberManageManager.getInstance().request_aggs_passengerflowaggs_passenger_flow(modelId, getDayOrHour(),
                mPassengerFlowParamsBean.selectStoreIds, mPassengerFlowParamsBean.selectdeviceIds, startDate, endDate,
                mPassengerFlowParamsBean.filterparams, mPassengerFlowParamsBean.group_id, new MemberCallBackListener<PassengerFlowEntity>() {
                    @Override
                    public void onRequestSuccess(PassengerFlowEntity lastEntity) {
                        setFlowChart(isHb, nowEntity, lastEntity);
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity volleyEntity) {
                        // A failed comparison still draws the chosen period. With lastEntity null,
                        // every comparison bar is 0.
                        setFlowChart(isHb, nowEntity, null);
                    }
                });
    }

    private void showStatics(PassengerFlowEntity entity) {
        if (entity == null || entity.data == null || entity.data.staticX == null) {
            return;
        }
        PassengerFlowEntity.StaticBean staticX = entity.data.staticX;
        // max and min arrive as untyped Objects. A Gson round trip to JSON and back turns them
        // into MaxBean and MinBean. When either is null, its title shows "--" and its value is
        // formatted from "0".
        PassengerFlowEntity.StaticBean.MaxBean maxBean = staticX.max == null ? null
                : new Gson().fromJson(new Gson().toJson(staticX.max), PassengerFlowEntity.StaticBean.MaxBean.class);
        PassengerFlowEntity.StaticBean.MinBean minBean = staticX.min == null ? null
                : new Gson().fromJson(new Gson().toJson(staticX.min), PassengerFlowEntity.StaticBean.MinBean.class);
        tv_kl_detail_title2.setText(getString(R.string.gkfx_ketj18) + "(" + pointName(maxBean == null ? null : maxBean.date, maxBean == null ? null : maxBean.hour) + ")");
        tv_kl_detail_title3.setText(getString(R.string.gkfx_ketj19) + "(" + pointName(minBean == null ? null : minBean.date, minBean == null ? null : minBean.hour) + ")");
        tv_kl_compare1.setText(JUtils.dataUnit(LanguageUtils.isZh(), JUtils.stringToFloat(staticX.average), getActivity()), "");
        tv_kl_compare2.setText(JUtils.dataUnit(LanguageUtils.isZh(), JUtils.stringToFloat(maxBean != null ? maxBean.value : "0"), getActivity()), "");
        tv_kl_compare3.setText(JUtils.dataUnit(LanguageUtils.isZh(), JUtils.stringToFloat(minBean != null ? minBean.value : "0"), getActivity()), "");
    }

    /**
     * By day, a yyyymmdd date is shortened through yyyymmddTommdd. By hour, the hour goes through
     * getFormerHour. An empty or null value gives "--".
     */
    private String pointName(String date, String hour) {
        if (isDay) {
            return TextUtils.isEmpty(date) ? "--" : DateUtils.getInstance().yyyymmddTommdd(date);
        }
        return TextUtils.isEmpty(hour) ? "--" : StringUtils.getFormerHour(hour);
    }

    private void setFlowChart(final boolean isHb, PassengerFlowEntity nowEntity, PassengerFlowEntity lastEntity) {
        if (getActivity() == null) {
            return;
        }
        hideViewStubLoading();
        // lineDatas stays empty, so the chart receives bars only.
        final List<List<BarBean>> columnDatas = new ArrayList<>();
        final List<List<BarBean>> lineDatas = new ArrayList<>();
        final List<String> dateDatas = new ArrayList<>();
        if (nowEntity != null && nowEntity.data != null && nowEntity.data.passengers != null) {
            List<PassengerFlowEntity.PassengersBean> passengers = nowEntity.data.passengers;
            List<PassengerFlowEntity.PassengersBean> last = lastEntity != null && lastEntity.data != null
                    && lastEntity.data.passengers != null ? lastEntity.data.passengers : new ArrayList<PassengerFlowEntity.PassengersBean>();
            // Points pair by index, so comparison point i is drawn beside current point i. For
            // example, 7 current days against 9 comparison days draw 7 pairs and drop comparison
            // days 8 and 9. Labels come from the current period only.
            for (int i = 0; i < passengers.size(); i++) {
                List<BarBean> bars = new ArrayList<>();
                bars.add(new BarBean(StringUtils.strToFloat(passengers.get(i).current_value), ""));
                // A shorter comparison period counts 0 for the missing points.
                bars.add(new BarBean(last.size() > i ? StringUtils.strToFloat(last.get(i).current_value) : 0f, ""));
                columnDatas.add(bars);
                dateDatas.add(isDay ? DateUtils.getInstance().yyyymmddTommdd(passengers.get(i).current_date)
                        : StringUtils.getFormerHour(passengers.get(i).hour));
            }
        }
        // With no current data, setData receives three empty lists.
        klfbchart.setData(columnDatas, lineDatas, dateDatas);
        // The listener captures this draw's lists, so position indexes the same points the bars
        // were built from. Values are cast to long, so 12.7 shows as 12.
        klfbchart.setBarClickLis((point, position) -> {
            List<BarBean> bars = columnDatas.get(position);
            ChartViewUtils.ChartAboveViewBean bean = new ChartViewUtils.ChartAboveViewBean();
            bean.title = dateDatas.get(position);
            List<ChartViewUtils.ColorTextBean> colorTexts = new ArrayList<>();
            ChartViewUtils.ColorTextBean now = new ChartViewUtils.ColorTextBean();
            now.color = klfbchart.getBarColor()[0];
            now.text = getString(R.string.gkfx_ketj20) + (long) bars.get(0).getNum() + getString(R.string.gkfx_ketj172);
            colorTexts.add(now);
            ChartViewUtils.ColorTextBean before = new ChartViewUtils.ColorTextBean();
            before.color = klfbchart.getBarColor()[1];
            before.text = (isHb ? getString(R.string.gkfx_ketj21) : getString(R.string.gkfx_ketj22)) + (long) bars.get(1).getNum() + getString(R.string.gkfx_ketj172);
            colorTexts.add(before);
            bean.colorTextList = colorTexts;
            ChartViewUtils.addView2(klfbchartLL, point.x, point.y, bean);
        });
        // Any bar movement removes the open tooltip.
        klfbchart.setBarMoveLis(() -> ChartViewUtils.removeView(klfbchartLL));

        List<ChartBean> legend = new ArrayList<>();
        // Two legend entries in bar order. The second is named after the comparison mode captured
        // when the comparison request was sent.
        String[] texts = {getString(R.string.gkfx_ketj55), isHb ? getString(R.string.gkfx_ketj56) : getString(R.string.gkfx_ketj57)};
        for (int i = 0; i < texts.length; i++) {
            ChartBean chartBean = new ChartBean();
            chartBean.content = texts[i];
            chartBean.color = klfbchart.getBarColor()[i];
            legend.add(chartBean);
        }
        new ChartAddGridUtils().addChartGridView(getActivity(), lay_klfbchart, legend, 2, ChartAddGridUtils.TypeGravity.Center);
    }

    /**
     * Scrolls only while the fragment is added.
     */
    public void scrollToTop() {
        if (isAdded()) {
            v.findViewById(R.id.id_scrollview).scrollTo(0, 0);
        }
    }
}
