/*
 * Shows a traffic-conversion panel for the stores, devices, dates and filters held in a
 * PassengerFlowParamsBean: overview rate cells, peak and low cells with dates, a funnel with count
 * tags, and a combined bar and line chart comparing each day with a reference period. initData
 * sets section visibility first and then calls requestPassengerZhl, which builds the chart legends
 * and fetches the current period. Its callback fills the cells and the funnel, then calls
 * requestLastPassengerZhl, which fetches the reference period and draws the chart from both
 * responses. Whether the extra shichuan series appear anywhere is decided by one shared test,
 * isShowSczhl, which reads the visibility of shichuan_ll.
 */
package com.dramerio.model.membermanage.fragment;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.lib.utils.JUtils;
import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.bean.PassengerFlowParamsBean;
import com.dramerio.model.membermanage.http.entity.PassengerInversionRateEntity;
import com.dramerio.model.membermanage.listener.MemberCallBackListener;
import com.dramerio.model.membermanage.model.CMemberManageManager;
import com.dramerio.model.membermanage.util.MemberUtils;
import com.dramerio.model.membermanage.view.CompareTextView2;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.ComItemTitleButton;
import com.dramerio.model.thridpart.view.chart.BarBean;
import com.dramerio.model.thridpart.view.chart.BarLineChart;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ChooseStoreUtils;
import com.dramerio.model.view.funnel.FunnelChart;
import com.dramerio.model.view.funnel.FunnelData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.model.ChartBean;
import lecho.lib.hellocharts.util.ChartAddGridUtils;
import lecho.lib.hellocharts.view.ChartViewUtils;

/**
 * Views are looked up once in initUI; each load started by requestPassengerZhl rewrites the cells,
 * funnel, tags and chart from the responses it receives.
 */
public class kltjZhlFragment extends BaseFragment {
    /**
     * Query parameters for both requests: store ids, device ids, current start and end dates, the
     * hbLast and tbLast reference date pairs, filter params and group id. When null, both request
     * methods return before doing any work.
     */
    PassengerFlowParamsBean mPassengerFlowParamsBean;
    boolean isJzkl;
    /**
     * Value cells written by setZhlzl with a number and a "%" suffix. Cells 1 and 4 take rates
     * computed from the overview counts, while 2, 3, 5 and 6 take the pass and trade peak and low
     * values from the statics block, or "--" when a value is missing.
     */
    CompareTextView2 tv_zhl_compare1;
    CompareTextView2 tv_zhl_compare2;
    CompareTextView2 tv_zhl_compare3;
    CompareTextView2 tv_zhl_compare4;
    CompareTextView2 tv_zhl_compare5;
    CompareTextView2 tv_zhl_compare6;

    /**
     * Titles 2, 3, 5 and 6 are rewritten on each successful response as a label followed by the
     * peak or low date in parentheses, or "--" when that date is missing.
     */
    TextView tv_zhl_detail_title1;
    TextView tv_zhl_detail_title2;
    TextView tv_zhl_detail_title3;
    TextView tv_zhl_detail_title4;
    TextView tv_zhl_detail_title5;
    TextView tv_zhl_detail_title6;

    /**
     * Bar and line chart. Its bar count and color arrays are set in initUI and may be widened in
     * setViewVisible, and the legend code and the tap tooltip read those arrays back by index.
     */
    private BarLineChart zhlchart;
    /**
     * Container that receives the floating tooltip added by ChartViewUtils.addView2 on a bar tap;
     * it is cleared at the start of each load and whenever the chart reports a move.
     */
    private LinearLayout zhlchartLL;
    /**
     * Bar legend labels built in requestPassengerZhl and read again in the tap tooltip. Their
     * order must match the bar order in setKeliuZhl: pass, entry, optional try, trade. There are
     * three entries normally and four when shichuan_ll is shown.
     */
    String[] contents1;
    /**
     * Line legend labels in the same order as zhlDatas: current and reference entry rate, optional
     * current and reference try rate, then current and reference trade rate. The reference labels
     * change with isHbOrTb.
     */
    String[] contents2;
    /**
     * Point icons for the line legend, paired by index with contents2, so both arrays must keep
     * the same length.
     */
    Integer[] drawableIds;
    /**
     * Two-button toggle whose left and right clicks set isHbOrTb to true and false and then
     * reload.
     */
    ComItemTitleButton itemtitlebutton;
    //是否是环比，默认是环比
    boolean isHbOrTb = true;
    /**
     * Funnel drawn in setZtzhl. It gets one layer for each count that is present and not "0".
     */
    private FunnelChart mFunnelChart;
    /**
     * Holds the count tags under the funnel; setZtzhl empties it before adding new tags.
     */
    private LinearLayout ll_tag;
    /**
     * Legend container for the chart, shown only when MemberUtils reports model "92".
     */
    private LinearLayout lay_zhlchart;
    /**
     * Exposes the current toggle value, which is true after construction and after a left click.
     */
    public boolean isHb()
    {
        return isHbOrTb;
    }
    /**
     * Its visibility is the single switch read by isShowSczhl. It is shown only when
     * ChooseStoreUtils returns a non-empty shiyi store list.
     */
    private LinearLayout shichuan_ll;
    /**
     * Text under the funnel. It is filled from gkfx_ketj80 with two rates, or from gkfx_ketj500
     * with three rates when shichuan_ll is shown.
     */
    private TextView tv_down_label;
    /**
     * Builds the fragment and assigns the params and flag straight to fields; initData later reads
     * mPassengerFlowParamsBean to start the first load.
     */
    public static kltjZhlFragment newInstance(PassengerFlowParamsBean mPassengerFlowParamsBean, boolean isJzkl)
    {
        kltjZhlFragment instance = new kltjZhlFragment();
        instance.mPassengerFlowParamsBean = mPassengerFlowParamsBean;
        instance.isJzkl = isJzkl;
        return instance;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kltj_zhl;
    }
    /**
     * Overview section, shown only when MemberUtils reports model "91".
     */
    private LinearLayout lay_all_ztzhl;
    /**
     * Try-rate cells, filled only while isShowSczhl is true: cell 7 gets the overall try rate, and
     * cells 8 and 9 get the try peak and low values.
     */
    private CompareTextView2 tv_zhl_compare7, tv_zhl_compare8, tv_zhl_compare9;
    private TextView tv_zhl_detail_title7, tv_zhl_detail_title8, tv_zhl_detail_title9;
    /**
     * Looks up every view, seeds the funnel label, sets the default three-bar chart style and
     * wires the period toggle. No data is requested here; the first request comes from initData.
     */
    @Override
    public void initUI(Bundle savedInstanceState)
    {
        super.initUI(savedInstanceState);
        tv_zhl_detail_title1 = v.findViewById(R.id.tv_zhl_detail_title1);
        tv_zhl_detail_title2 = v.findViewById(R.id.tv_zhl_detail_title2);
        tv_zhl_detail_title3 = v.findViewById(R.id.tv_zhl_detail_title3);
        tv_zhl_detail_title4 = v.findViewById(R.id.tv_zhl_detail_title4);
        tv_zhl_detail_title5 = v.findViewById(R.id.tv_zhl_detail_title5);
        tv_zhl_detail_title6 = v.findViewById(R.id.tv_zhl_detail_title6);
        tv_zhl_detail_title7 = v.findViewById(R.id.tv_zhl_detail_title7);
        tv_zhl_detail_title8 = v.findViewById(R.id.tv_zhl_detail_title8);
        tv_zhl_detail_title9 = v.findViewById(R.id.tv_zhl_detail_title9);

        tv_zhl_compare1 = v.findViewById(R.id.tv_zhl_compare1);
        tv_zhl_compare2 = v.findViewById(R.id.tv_zhl_compare2);
        tv_zhl_compare3 = v.findViewById(R.id.tv_zhl_compare3);
        tv_zhl_compare4 = v.findViewById(R.id.tv_zhl_compare4);
        tv_zhl_compare5 = v.findViewById(R.id.tv_zhl_compare5);
        tv_zhl_compare6 = v.findViewById(R.id.tv_zhl_compare6);
        tv_zhl_compare7 = v.findViewById(R.id.tv_zhl_compare7);
        tv_zhl_compare8 = v.findViewById(R.id.tv_zhl_compare8);
        tv_zhl_compare9 = v.findViewById(R.id.tv_zhl_compare9);
        shichuan_ll = v.findViewById(R.id.shichuan_ll);

        itemtitlebutton = v.findViewById(R.id.titlezlvqs);
        lay_all_ztzhl = v.findViewById(R.id.lay_all_ztzhl);

        mFunnelChart = v.findViewById(R.id.funnel);
        ll_tag = v.findViewById(R.id.ll_tag);
        tv_down_label = v.findViewById(R.id.tv_down_label);
        // Placeholder with both rates set to "0" until setZtzhl replaces it after the first
        // successful response.
        tv_down_label.setText(getString(R.string.gkfx_ketj80, "0","0"));
        // Installs an empty touch listener, so taps on funnel layers trigger nothing here.
        mFunnelChart.setTouchListener(data -> {});

        zhlchart = v.findViewById(R.id.zhlchart);
        zhlchartLL = v.findViewById(R.id.zhlchartLL);
        lay_zhlchart = v.findViewById(R.id.lay_zhlchart);
        // Defaults for the case without shichuan: three bars and four line colors, matching the
        // three contents1 labels and four contents2 labels. setViewVisible replaces these when the
        // extra series are shown.
        zhlchart.setLoading(false);
        zhlchart.setBarNum(3);
        zhlchart.setName("", "", "");
        zhlchart.setUnit(getString(R.string.gkfx_ketj172), "%");
        zhlchart.setLineColor(new int[]{-7739712, -2098962, -405935, -269930});
        zhlchart.setBarColor(new int[]{-13068803, -10363478, -606954});
        zhlchart.setBaseLineAndText(true);

        // Each click reloads both periods. The new isHbOrTb value picks the reference labels in
        // requestPassengerZhl and the reference dates in requestLastPassengerZhl.
        itemtitlebutton.setCustomerItemViewClicklistener(new ComItemTitleButton.CustomerItemViewClicklistener() {
            @Override
            public void clickLeftBtn()
            {
                isHbOrTb = true;
                requestPassengerZhl();
            }

            @Override
            public void clickRightBtn()
            {
                isHbOrTb = false;
                requestPassengerZhl();
            }
        });
    }

    @Override
    public void initListener(Bundle savedInstanceState)
    {
        super.initListener(savedInstanceState);


    }

    /**
     * setViewVisible must run before the first request, because requestPassengerZhl and its
     * callbacks choose label arrays, bar series and colors through isShowSczhl, which reads the
     * visibility set there.
     */
    @Override
    public void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        setViewVisible();
        requestData(mPassengerFlowParamsBean);
    }

    /**
     * 此方法控制转化率和市穿是否显示
     */
    private void setViewVisible() {
        // Section visibility depends on the MemberUtils model ids "91" and "92", and the shichuan
        // row depends on ChooseStoreUtils having any shiyi stores.
        lay_all_ztzhl.setVisibility(MemberUtils.getInstance().isHasModel("91") ? View.VISIBLE : View.GONE);
        lay_zhlchart.setVisibility(MemberUtils.getInstance().isHasModel("92") ? View.VISIBLE : View.GONE);
        shichuan_ll.setVisibility(ChooseStoreUtils.getInstance().getShiyiStoreList().isEmpty() ? View.GONE : View.VISIBLE);
        //如果市穿率想显示，则重新判断图表要显示的项目
        if (isShowSczhl()) {
            // Widens the chart for the try series to four bars and six line colors. This lets the
            // four-entry contents1 and six-entry contents2 built later index into these arrays
            // without running past the end.
            zhlchart.setBarNum(4);
            zhlchart.setLineColor(new int[]{-7739712, -2098962, -7562572, -4603182, -405935, -269930});
            zhlchart.setBarColor(new int[]{-13068803, -10363478, -10127205, -606954});
        }
    }

    /**
     * Stores the params and starts a load; in this class only initData calls it.
     */
    private void requestData(PassengerFlowParamsBean passengerFlowParamsBean) {
        this.mPassengerFlowParamsBean = passengerFlowParamsBean;
        requestPassengerZhl();
    }

    /**
     * Starts one load: it clears any open tooltip, rebuilds both legends, then fetches the current
     * period. The reference request is chained inside the callback rather than started here, so
     * the chart is drawn from the pair of responses, and the funnel and cells are set before the
     * reference call goes out.
     */
    private void requestPassengerZhl() {
        // Without params or an attached activity nothing is requested, since getString and the
        // legend views both need the activity.
        if (mPassengerFlowParamsBean == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // Removes a tooltip left from an earlier selection, since its numbers belong to the old
        // data.
        ChartViewUtils.removeView(zhlchartLL);
        //先添加图例，请求到数据之后再画图表
        if (isShowSczhl()) {
            // Bar legend texts. The four-label form inserts gkfx_str_sckl between entry and trade,
            // mirroring the bar order in setKeliuZhl.
            contents1 = new String[]{getString(R.string.gkfx_ketj44), getString(R.string.gkfx_ketj45), getString(R.string.gkfx_str_sckl), getString(R.string.gkfx_ketj46)};
        } else {
            contents1 = new String[]{getString(R.string.gkfx_ketj44), getString(R.string.gkfx_ketj45), getString(R.string.gkfx_ketj46)};
        }
        List<ChartBean> chartBeans = new ArrayList<>();
        // Adds one legend item per bar label. The color comes from getBarColor()[i], so the bar
        // color array needs at least as many entries as contents1.
        for (int i = 0; i < contents1.length; i++) {
            //柱状图对应的说明数据
            ChartBean chartBean = new ChartBean();
            chartBean.content = contents1[i];
            chartBean.color = zhlchart.getBarColor()[i];
            chartBean.line = false;
            chartBeans.add(chartBean);
        }

        ChartAddGridUtils params = new ChartAddGridUtils();
        params.addChartGridView(getActivity(), lay_zhlchart, chartBeans, 4, ChartAddGridUtils.TypeGravity.Center, DPUtils.dp2px(getActivity(), 20f), 0, true);

        // The reference labels switch on isHbOrTb: gkfx_ketj48_1, gkfx_ketj50_1 and the hb try
        // label when true, and the other variants when false.
        if (isShowSczhl()) {
            //环比和同比显示不同的对比项
            contents2 = new String[]{getString(R.string.gkfx_ketj47), isHbOrTb ? getString(R.string.gkfx_ketj48_1) : getString(R.string.gkfx_ketj48), getString(R.string.gkfx_str_sczhl),
                    isHbOrTb ? getString(R.string.gkfx_str_hbsczhl) : getString(R.string.gkfx_str_tbsczhl), getString(R.string.gkfx_ketj49), isHbOrTb ? getString(R.string.gkfx_ketj50_1) : getString(R.string.gkfx_ketj50)};
            // Icons 3 and 4 belong to the try lines, which is why the array for the non-shichuan
            // case skips them and keeps 1, 2, 5 and 6.
            drawableIds = new Integer[]{R.drawable.icon_point_1, R.drawable.icon_point_2, R.drawable.icon_point_3, R.drawable.icon_point_4, R.drawable.icon_point_5, R.drawable.icon_point_6};
        } else {
            contents2 = new String[]{getString(R.string.gkfx_ketj47), isHbOrTb ? getString(R.string.gkfx_ketj48_1) : getString(R.string.gkfx_ketj48), getString(R.string.gkfx_ketj49), isHbOrTb ? getString(R.string.gkfx_ketj50_1) : getString(R.string.gkfx_ketj50)};
            drawableIds = new Integer[]{R.drawable.icon_point_1, R.drawable.icon_point_2, R.drawable.icon_point_5, R.drawable.icon_point_6};
        }
        List<ChartBean> chartBeans2 = new ArrayList<>();
        for (int i = 0; i < contents2.length; i++) {
            ChartBean chartBean = new ChartBean();
            chartBean.content = contents2[i];
            // Line color i and icon i pair with label i. With four labels, only the first four
            // line colors are used.
            chartBean.color = zhlchart.getLineColor()[i];
            chartBean.drawable_res = drawableIds[i];
            chartBean.line = true;
            chartBeans2.add(chartBean);
        }
        ChartAddGridUtils params2 = new ChartAddGridUtils();
        params2.addChartGridView(getActivity(), lay_zhlchart, chartBeans2, 4, ChartAddGridUtils.TypeGravity.Center, 0, 0, 0, 0, false);
        // The request goes out only when getModelIdStr returns a non-empty string for ids "91" and
        // "92". Otherwise the load ends after the legends, and no cells, funnel or chart are
        // updated.
        String modelIdStr = MemberUtils.getInstance().getModelIdStr(new String[]{"91", "92"});
        if (!android.text.TextUtils.isEmpty(modelIdStr)) {
            // Current-period request using startDate and endDate. The fragment may already be
            // detached when the callback runs.
            CMemberManageManager.getInstance().request_aggs_passengerflowaggs_inversion_rate(modelIdStr, mPassengerFlowParamsBean.selectStoreIds, mPassengerFlowParamsBean.selectdeviceIds, mPassengerFlowParamsBean.startDate,
                    mPassengerFlowParamsBean.endDate, mPassengerFlowParamsBean.filterparams,mPassengerFlowParamsBean.group_id, new MemberCallBackListener<PassengerInversionRateEntity>() {
                        @Override
                        public void onRequestSuccess(PassengerInversionRateEntity passengerInversionRateEntity) {
                            // A response arriving after detach is dropped, because the fill
                            // methods call getString and inflate views through the activity.
                            if (getActivity() == null) {
                                return;
                            }
                            //转化率总览
                            setZhlzl(passengerInversionRateEntity);
                            //转化漏斗图
                            setZtzhl(passengerInversionRateEntity);
                            // Passes the current response along so the chart can pair it with the
                            // reference response; the failure path passes null instead, which
                            // leaves the chart data empty.
                            requestLastPassengerZhl(isHbOrTb, passengerInversionRateEntity);
                        }

                        /**
                         * 页面顶部 转化总览
                         * @param passengerInversionRateEntity
                         */
                        private void setZhlzl(PassengerInversionRateEntity passengerInversionRateEntity) {
                            // With no data block, the cells keep whatever they showed before.
                            if (passengerInversionRateEntity == null ||
                                    passengerInversionRateEntity.data == null) {
                                return;
                            }
                            if (passengerInversionRateEntity.data.overview != null) {
                                // JUtils.stringToFloat turns the overview count strings into
                                // floats. As used below, all is the entry count, pass_count the
                                // pass count and trade_count the trade count.
                                float allZL = JUtils.stringToFloat(passengerInversionRateEntity.data.overview.all);
                                float eventZL = JUtils.stringToFloat(passengerInversionRateEntity.data.overview.pass_count);
                                float tradeZL = JUtils.stringToFloat(passengerInversionRateEntity.data.overview.trade_count);
                                // Entry rate = all × 100 ÷ pass_count, guarded against a zero
                                // divisor. For example, all 50 and pass_count 200 give 25, which
                                // is formatted through comm_str_float_2 and shown with "%".
                                if (eventZL > 0) {
                                    float allEventZHL = allZL * 100 / eventZL;
                                    String s = String.format(getString(R.string.comm_str_float_2), allEventZHL);
                                    tv_zhl_compare1.setText(s, "%");
                                } else {
                                    tv_zhl_compare1.setText("--", "%");
                                }
                                // The trade rate is taken against entries, not passes: trade_count
                                // 10 and all 50 give 10 × 100 ÷ 50 = 20. With no entries, the cell
                                // shows "--".
                                if (allZL > 0) {
                                    float allTradeZHL = tradeZL * 100 / allZL;
                                    String s = String.format(getString(R.string.comm_str_float_2), allTradeZHL);
                                    tv_zhl_compare4.setText(s, "%");
                                } else {
                                    tv_zhl_compare4.setText("--", "%");
                                }
                                if(isShowSczhl()){
                                    float tryZl = JUtils.stringToFloat(passengerInversionRateEntity.data.overview.try_count);
                                    //市场总转化率
                                    if (allZL > 0) {
                                        // The try rate also uses entries as its base: try_count 30
                                        // and all 50 give 60.
                                        float allTryZhl = tryZl * 100 / allZL;
                                        String tryZhlFormat = String.format(getString(R.string.comm_str_float_2), allTryZhl);
                                        tv_zhl_compare7.setText(tryZhlFormat, "%");
                                    } else {
                                        tv_zhl_compare7.setText("--", "%");
                                    }
                                }
                            }
                            //转化率详情（峰值和谷值和日期）
                            if (passengerInversionRateEntity.data.statics != null) {
                                // Peaks and lows come pre-computed in the response's statics
                                // block. Each cell falls back to "--" on its own, so one missing
                                // bound leaves the others intact.
                                PassengerInversionRateEntity.StaticsBean.TradeMinBean trade_min = passengerInversionRateEntity.data.statics.trade_min;
                                PassengerInversionRateEntity.StaticsBean.TradeMaxBean trade_max = passengerInversionRateEntity.data.statics.trade_max;
                                PassengerInversionRateEntity.StaticsBean.PassMinBean pass_min = passengerInversionRateEntity.data.statics.pass_min;
                                PassengerInversionRateEntity.StaticsBean.PassMaxBean pass_max = passengerInversionRateEntity.data.statics.pass_max;
                                // The title text is the label plus the date reformatted by
                                // yyyymmddTommdd3, placed inside parentheses.
                                tv_zhl_detail_title2.setText(new StringBuilder().append(getString(R.string.gkfx_ketj38)).append("(").append(pass_max != null && !TextUtils.isEmpty(pass_max.date) ? DateUtils.getInstance().yyyymmddTommdd3(pass_max.date) : "--").append(")").toString());
                                // The value string is shown as received, without recalculation,
                                // and gets the same "%" suffix as the computed rates.
                                tv_zhl_compare2.setText(pass_max == null || TextUtils.isEmpty(pass_max.value) ? "--" : pass_max.value, "%");
                                tv_zhl_detail_title3.setText(new StringBuilder().append(getString(R.string.gkfx_ketj39)).append("(").append(pass_min != null && !TextUtils.isEmpty(pass_min.date) ? DateUtils.getInstance().yyyymmddTommdd3(pass_min.date) : "--").append(")").toString());
                                tv_zhl_compare3.setText(pass_min == null || TextUtils.isEmpty(pass_min.value) ? "--" : pass_min.value,"%");

                                tv_zhl_detail_title5.setText(new StringBuilder().append(getString(R.string.gkfx_ketj41)).append("(").append(trade_max != null && !TextUtils.isEmpty(trade_max.date) ? DateUtils.getInstance().yyyymmddTommdd3(trade_max.date) : "--").append(")").toString());
                                tv_zhl_compare5.setText(trade_max == null || TextUtils.isEmpty(trade_max.value) ? "--" : trade_max.value, "%");
                                tv_zhl_detail_title6.setText(new StringBuilder().append(getString(R.string.gkfx_ketj42)).append("(").append(trade_min != null && !TextUtils.isEmpty(trade_min.date) ? DateUtils.getInstance().yyyymmddTommdd3(trade_min.date) : "--").append(")").toString());
                                tv_zhl_compare6.setText(trade_min == null || TextUtils.isEmpty(trade_min.value) ? "--" : trade_min.value, "%");

                                // The try peak and low cells are written only while the try series
                                // is shown; otherwise cells 8 and 9 keep their earlier text.
                                if(isShowSczhl()){
                                    PassengerInversionRateEntity.StaticsBean.TryMinBean try_min = passengerInversionRateEntity.data.statics.try_min;
                                    PassengerInversionRateEntity.StaticsBean.TryMaxBean try_max = passengerInversionRateEntity.data.statics.try_max;
                                    tv_zhl_detail_title8.setText(new StringBuilder().append(getString(R.string.gkfx_str_sczhlfz)).append("(").append(try_max != null && !TextUtils.isEmpty(try_max.date) ? DateUtils.getInstance().yyyymmddTommdd3(try_max.date) : "--").append(")").toString());
                                    tv_zhl_compare8.setText(try_max == null || TextUtils.isEmpty(try_max.value) ? "--" : try_max.value, "%");
                                    tv_zhl_detail_title9.setText(new StringBuilder().append(getString(R.string.gkfx_str_sczhlgz)).append("(").append(try_min != null && !TextUtils.isEmpty(try_min.date) ? DateUtils.getInstance().yyyymmddTommdd3(try_min.date) : "--").append(")").toString());
                                    tv_zhl_compare9.setText(try_min == null || TextUtils.isEmpty(try_min.value) ? "--" : try_min.value, "%");
                                }
                            }
                        }

                        /**
                         * 整体转化率漏斗图
                         * @param passengerInversionRateEntity
                         */
                        private void setZtzhl(PassengerInversionRateEntity passengerInversionRateEntity) {
                            // Clearing first keeps tags from stacking up when the panel reloads
                            // after a toggle click.
                            ll_tag.removeAllViews();
                            List<FunnelData> mFunnelDataList = new ArrayList<>();
                            // Each count defaults to 0, so its tag still shows a number when the
                            // field is missing or "0" and no funnel layer was added for it.
                            long x1= 0;
                            // A layer is added only for a non-null count other than the literal
                            // "0". Layers go in the order pass, entry, optional try, trade, so the
                            // funnel may have fewer than four layers.
                            if (passengerInversionRateEntity != null &&
                                    passengerInversionRateEntity.data != null &&
                                    passengerInversionRateEntity.data.overview != null &&
                                    passengerInversionRateEntity.data.overview.pass_count != null &&
                                    !TextUtils.equals(passengerInversionRateEntity.data.overview.pass_count, "0")) {
                                FunnelData value1 = new FunnelData();
                                value1.color = Color.parseColor("#5B8FF9");
                                // The count string is parsed as a long, so it must hold a whole
                                // number.
                                x1 = Long.parseLong(passengerInversionRateEntity.data.overview.pass_count);
                                value1.value = x1;
                                mFunnelDataList.add(value1);
                            }
                            long x2= 0;
                            if (passengerInversionRateEntity != null &&
                                    passengerInversionRateEntity.data != null &&
                                    passengerInversionRateEntity.data.overview != null &&
                                    passengerInversionRateEntity.data.overview.all != null &&
                                    !TextUtils.equals(passengerInversionRateEntity.data.overview.all, "0")) {
                                FunnelData value = new FunnelData();
                                value.color = Color.parseColor("#61DDAA");
                                x2 = Long.parseLong(passengerInversionRateEntity.data.overview.all);
                                value.value = x2;
                                mFunnelDataList.add(value);
                            }
                            //市场漏斗图曲线
                            long x3 = 0;
                            // The try layer also requires isShowSczhl, so it is not drawn while
                            // the shichuan row is hidden, even if the response carries try_count.
                            if(isShowSczhl() && passengerInversionRateEntity != null && passengerInversionRateEntity.data != null && passengerInversionRateEntity.data.overview != null && passengerInversionRateEntity.data.overview.try_count != null && !TextUtils.equals(passengerInversionRateEntity.data.overview.try_count, "0")) {
                                FunnelData value = new FunnelData();
                                value.color = Color.parseColor("#65789B");
                                x3 = Long.parseLong(passengerInversionRateEntity.data.overview.try_count);
                                value.value = x3;
                                mFunnelDataList.add(value);
                            }

                            long x4 = 0;
                            if (passengerInversionRateEntity != null &&
                                    passengerInversionRateEntity.data != null &&
                                    passengerInversionRateEntity.data.overview != null &&
                                    passengerInversionRateEntity.data.overview.trade_count != null &&
                                    !TextUtils.equals(passengerInversionRateEntity.data.overview.trade_count, "0")) {
                                FunnelData value2 = new FunnelData();
                                value2.color = Color.parseColor("#F6BD16");
                                x4 = Long.parseLong(passengerInversionRateEntity.data.overview.trade_count);
                                value2.value = x4;
                                mFunnelDataList.add(value2);
                            }
                            // Renders whatever layers were collected; the list is empty when every
                            // count is missing or "0".
                            mFunnelChart.renderData(mFunnelDataList);

                            // Tags are built from layout_zhl_tag with color swatches matching the
                            // funnel colors. One tag is added for each layer type, even when that
                            // layer was skipped.
                            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_zhl_tag, null);
                            View tag1 = view1.findViewById(R.id.tag);
                            TextView show1 = view1.findViewById(R.id.tag_name);
                            TextView num1 = view1.findViewById(R.id.tag_num);
                            tag1.setBackgroundColor(Color.parseColor("#5B8FF9"));
                            show1.setText(R.string.gkfx_ketj185);
                            num1.setText(String.valueOf(x1));
                            ll_tag.addView(view1);

                            View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_zhl_tag, null);
                            View tag2 = view2.findViewById(R.id.tag);
                            TextView show2 = view2.findViewById(R.id.tag_name);
                            TextView num2 = view2.findViewById(R.id.tag_num);
                            tag2.setBackgroundColor(Color.parseColor("#61DDAA"));
                            show2.setText(R.string.realtime_enter);
                            num2.setText(String.valueOf(x2));
                            ll_tag.addView(view2);

                            // The try tag goes between entry and trade only when the try series is
                            // shown, keeping the tag order equal to the funnel order.
                            if(isShowSczhl()){
                                //市场
                                View view3 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_zhl_tag, null);
                                View tag3 = view3.findViewById(R.id.tag);
                                TextView show3 = view3.findViewById(R.id.tag_name);
                                TextView num3 = view3.findViewById(R.id.tag_num);
                                tag3.setBackgroundColor(Color.parseColor("#65789B"));
                                show3.setText(R.string.gkfx_str_sc);
                                num3.setText(String.valueOf(x3));
                                ll_tag.addView(view3);
                            }

                            View view4 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_zhl_tag, null);
                            View tag4 = view4.findViewById(R.id.tag);
                            TextView show4 = view4.findViewById(R.id.tag_name);
                            TextView num4 = view4.findViewById(R.id.tag_num);
                            tag4.setBackgroundColor(Color.parseColor("#F6BD16"));
                            show4.setText(R.string.gkfx_ketj187);
                            num4.setText(String.valueOf(x4));
                            ll_tag.addView(view4);

                            // The label repeats the overview rates, with "0" as the fallback text
                            // instead of "--". For all 50, pass_count 200 and trade_count 10, the
                            // two-rate label receives 25 and 20, each formatted through
                            // comm_str_float_2.
                            if (passengerInversionRateEntity != null && passengerInversionRateEntity.data != null
                                    && passengerInversionRateEntity.data.overview != null) {
                                float x1_x2 = JUtils.stringToFloat(passengerInversionRateEntity.data.overview.all);
                                float y1_x2 = JUtils.stringToFloat(passengerInversionRateEntity.data.overview.pass_count);
                                float x4_x2 = JUtils.stringToFloat(passengerInversionRateEntity.data.overview.trade_count);
                                String y = "0";
                                if (y1_x2 > 0) {
                                    y = String.format(getString(R.string.comm_str_float_2), x1_x2 * 100 / y1_x2);
                                }
                                String x4Str = "0";
                                if (x1_x2 > 0) {
                                    x4Str = String.format(getString(R.string.comm_str_float_2), x4_x2 * 100 / x1_x2);
                                }
                                // With try shown, gkfx_ketj500 takes three rates in the order
                                // entry, try, trade; otherwise gkfx_ketj80 takes entry and trade.
                                if(isShowSczhl()){
                                    float x3_x2 = JUtils.stringToFloat(passengerInversionRateEntity.data.overview.try_count);
                                    String x3Str = "0";
                                    if (x1_x2 > 0) {
                                        x3Str = String.format(getString(R.string.comm_str_float_2), x3_x2 * 100 / x1_x2);
                                    }
                                    tv_down_label.setText(getString(R.string.gkfx_ketj500, y, x3Str, x4Str));
                                }else{
                                    tv_down_label.setText(getString(R.string.gkfx_ketj80, y, x4Str));
                                }
                            }
                        }

                        // A failed current request still triggers the reference request, so the
                        // chart path runs and receives empty data.
                        @Override
                        public void onRequestFailed(VolleyEntity volleyEntity) {
                            requestLastPassengerZhl(isHbOrTb,null);
                        }
                    });
        }
    }
    /**
     * Shared switch for every shichuan-dependent branch. It reads live view visibility, so it
     * reflects whatever setViewVisible last applied.
     */
    private boolean isShowSczhl() {
        return shichuan_ll.getVisibility() == View.VISIBLE;
    }

    /**
     * Fetches the same metrics for the reference period and hands both responses to setKeliuZhl.
     * The isHbOrTb parameter shadows the field and holds the value the field had when the
     * current-period callback ran.
     */
    private void requestLastPassengerZhl(boolean isHbOrTb, PassengerInversionRateEntity passengerInversionRateEntity) {
        if (mPassengerFlowParamsBean == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }
        // The hb reference dates are the default, and false switches to the tb dates. For example,
        // a right click sets isHbOrTb to false, so tbLastStartDate and tbLastEndDate are sent.
        String referenceStartDate = mPassengerFlowParamsBean.hbLastStartDate;
        String referenceEndDate = mPassengerFlowParamsBean.hbLastEndDate;
        if (!isHbOrTb) {
            referenceStartDate = mPassengerFlowParamsBean.tbLastStartDate;
            referenceEndDate = mPassengerFlowParamsBean.tbLastEndDate;
        }
        // Uses the same non-empty gate as the current request; when the string is empty,
        // setKeliuZhl does not run and the loading view is not hidden by this path.
        String modelIdStr = MemberUtils.getInstance().getModelIdStr(new String[]{"91", "92"});
        if (!android.text.TextUtils.isEmpty(modelIdStr)) {
            // Reference request with the same stores, devices, filters and group id as the current
            // one; only the dates differ. setKeliuZhl pairs the two response lists by index.
            CMemberManageManager.getInstance().request_aggs_passengerflowaggs_inversion_rate(modelIdStr, mPassengerFlowParamsBean.selectStoreIds, mPassengerFlowParamsBean.selectdeviceIds,
                    referenceStartDate, referenceEndDate, mPassengerFlowParamsBean.filterparams,mPassengerFlowParamsBean.group_id, new MemberCallBackListener<PassengerInversionRateEntity>() {

                        @Override
                        public void onRequestSuccess(PassengerInversionRateEntity passengerInversionRateEntity1) {
                            // Success and failure both end in setKeliuZhl. A failed reference call
                            // passes null, which leaves every series empty.
                            setKeliuZhl(passengerInversionRateEntity, passengerInversionRateEntity1);
                        }


                        @Override
                        public void onRequestFailed(VolleyEntity volleyEntity) {
                            setKeliuZhl(passengerInversionRateEntity, null);
                        }

                        // Builds the bar series from the current response and the rate lines for
                        // both periods, then hands them to the chart and installs tap and move
                        // handlers. Data is built only when both responses have a data block and
                        // non-empty lists; otherwise the chart receives empty lists.
                        private void setKeliuZhl(PassengerInversionRateEntity passengerInversionRateEntity, PassengerInversionRateEntity passengerInversionRateEntity1) {
                            if (getActivity() == null) {
                                return;
                            }
                            // The loading view is hidden before the data checks, so it goes away
                            // even when the chart ends up empty.
                            hideViewStubLoading();
                            //每一列的柱状数据，依次是路过，进入，（市穿），成交
                            List<List<BarBean>> datas = new ArrayList<>();
                            //日期
                            List<String> dateList = new ArrayList<>();
                            //转化率折线数据，本期和对比期
                            List<BarBean> eventZHL = new ArrayList<>();//进入转化率 本期
                            List<BarBean> tryZHL = new ArrayList<>();//市穿转化率 本期
                            List<BarBean> tradeZHL = new ArrayList<>();//成交转化率 本期
                            List<BarBean> lastEventZHL = new ArrayList<>();//进入转化率 对比期
                            List<BarBean> lastTryZHL = new ArrayList<>();//市穿转化率 对比期
                            List<BarBean> lastTradeZHL = new ArrayList<>();//成交转化率 对比期

                            List<List<BarBean>> zhlDatas = new ArrayList<>();
                            // Both data blocks are needed, because each day's reference rates are
                            // drawn next to the current ones.
                            if (passengerInversionRateEntity1 != null && passengerInversionRateEntity1.data != null) {
                                if (passengerInversionRateEntity != null && passengerInversionRateEntity.data != null) {
                                    List<PassengerInversionRateEntity.ListBean> list = passengerInversionRateEntity.data.list;
                                    List<PassengerInversionRateEntity.ListBean> list2 = passengerInversionRateEntity1.data.list;
                                    if (list != null && list.size() > 0 && list2 != null && list2.size() > 0) {
                                        // The loop follows the current list and matches reference
                                        // items by index: day i of the current period is paired
                                        // with item i of the reference period, and any extra
                                        // reference items are ignored.
                                        for (int i = 0; i < list.size(); i++) {
                                            List<BarBean> dataList = new ArrayList<>();
                                            float x1 = JUtils.stringToFloat(list.get(i).pass_count);//路过
                                            float x2 = JUtils.stringToFloat(list.get(i).all);//进入
                                            float x4 = JUtils.stringToFloat(list.get(i).trade_count);//成交
                                            float x1_z = 0;//路过 对比期
                                            // When the reference list is shorter, its counts stay
                                            // 0, and the reference rates for those days become
                                            // "0".
                                            if (list2.size() > i) {
                                                x1_z = JUtils.stringToFloat(list2.get(i).pass_count);
                                            }
                                            float x2_z = 0;//进入 对比期
                                            if (list2.size() > i) {
                                                x2_z = JUtils.stringToFloat(list2.get(i).all);
                                            }
                                            float x4_z = 0;//成交 对比期
                                            if (list2.size() > i) {
                                                x4_z = JUtils.stringToFloat(list2.get(i).trade_count);
                                            }
                                            float x3 = JUtils.stringToFloat(list.get(i).try_count);//市穿
                                            float x3_z = 0;//市穿 对比期
                                            if(list2.size() > i){
                                                x3_z = JUtils.stringToFloat(list2.get(i).try_count);
                                            }
                                            //柱状图数据
                                            dataList.add(new BarBean(x1, getString(R.string.gkfx_ketj172)));
                                            dataList.add(new BarBean(x2, getString(R.string.gkfx_ketj172)));
                                            if(isShowSczhl()){
                                                dataList.add(new BarBean(x3, getString(R.string.gkfx_ketj280)));
                                            }
                                            dataList.add(new BarBean(x4, getString(R.string.gkfx_ketj173)));
                                            // Each day's bars go in the order pass, entry,
                                            // optional try, trade, matching contents1 and the bar
                                            // colors. The unit names come from gkfx_ketj172,
                                            // gkfx_ketj280 and gkfx_ketj173.
                                            datas.add(dataList);
                                            // The x-axis label for day i comes only from the
                                            // current list's date.
                                            dateList.add(DateUtils.getInstance().yyyymmddTommdd3(list.get(i).date));
                                            String x1_2 = "0";
                                            if (x1 > 0) {
                                                // Locale.US keeps the decimal point a dot, so
                                                // Float.parseFloat can read the formatted text back.
                                                // For pass 200 and entry 50, the entry rate is 50 ×
                                                // 100 ÷ 200 = 25.
                                                x1_2 = String.format(Locale.US, getString(R.string.comm_str_float_2), x2 * 100 / x1);
                                            }
                                            eventZHL.add(new BarBean(Float.parseFloat(x1_2), "%"));
                                            String x1_z_2 = "0";
                                            if (x1_z > 0) {
                                                x1_z_2 = String.format(Locale.US, getString(R.string.comm_str_float_2), x2_z * 100 / x1_z);
                                            }
                                            lastEventZHL.add(new BarBean(Float.parseFloat(x1_z_2), "%"));

                                            if(isShowSczhl()){
                                                String x3_2 = "0";
                                                if(x2 > 0){
                                                    // The daily try rate is based on entries: try 15
                                                    // over entry 50 gives 30, and zero entries give "0".
                                                    x3_2 = String.format(Locale.US, getString(R.string.comm_str_float_2), x3 * 100 / x2);
                                                }
                                                tryZHL.add(new BarBean(Float.parseFloat(x3_2), "%"));

                                                String x3_z_3 = "0";
                                                if(x2_z > 0){
                                                    x3_z_3 = String.format(Locale.US, getString(R.string.comm_str_float_2), x3_z * 100 / x2_z);
                                                }
                                                lastTryZHL.add(new BarBean(Float.parseFloat(x3_z_3), "%"));
                                            }

                                            String x2_2 = "0";
                                            if (x2 > 0) {
                                                // The daily trade rate also uses entries as its
                                                // base: trade 10 over entry 50 gives 20.
                                                x2_2 = String.format(Locale.US, getString(R.string.comm_str_float_2), x4 * 100 / x2);
                                            }
                                            tradeZHL.add(new BarBean(Float.parseFloat(x2_2), "%"));

                                            String x2_z_2 = "0";
                                            if (x2_z > 0) {
                                                x2_z_2 = String.format(Locale.US, getString(R.string.comm_str_float_2), 100 * x4_z / x2_z);
                                            }
                                            lastTradeZHL.add(new BarBean(Float.parseFloat(x2_z_2), "%"));
                                        }
                                        // The line order here must match contents2, drawableIds
                                        // and getLineColor(), because the legend and the tooltip
                                        // use the same index for all of them.
                                        zhlDatas.add(eventZHL);//进入转化率 本期
                                        zhlDatas.add(lastEventZHL);//进入转化率 对比期
                                        if(isShowSczhl()){
                                            zhlDatas.add(tryZHL);//市穿转化率 本期
                                            zhlDatas.add(lastTryZHL);//市穿转化率 对比期
                                        }
                                        zhlDatas.add(tradeZHL);//成交转化率 本期
                                        zhlDatas.add(lastTradeZHL);//成交转化率 对比期
                                    }

                                }
                            }

                            // Called on every path that gets this far, with empty lists when the
                            // checks above failed.
                            zhlchart.setData(datas, zhlDatas, dateList);
                            // The tap handler builds a tooltip for the selected day. select
                            // indexes datas, dateList and every rate list, which all hold one
                            // entry per item of the current list.
                            zhlchart.setBarClickLis(new BarLineChart.BarClickLis() {
                                @Override
                                public void onSelect(PointF point, int select) {
                                    List<BarBean> dataList = datas.get(select);
                                    ChartViewUtils.ChartAboveViewBean mChartAboveViewBean = new ChartViewUtils.ChartAboveViewBean();
                                    mChartAboveViewBean.title = dateList.get(select);
                                    List<ChartViewUtils.ColorTextBean> colorTextList = new ArrayList<>();
                                    //过客数
                                    ChartViewUtils.ColorTextBean colorTextBean = new ChartViewUtils.ColorTextBean();
                                    colorTextBean.color = zhlchart.getBarColor()[0];
                                    // The count is cast to long to drop the fraction of the float,
                                    // then followed by the bar's unit name; for example, 200.0
                                    // shows as "200".
                                    colorTextBean.text = contents1[0] + (long) dataList.get(0).getNum() + dataList.get(0).getName();
                                    colorTextList.add(colorTextBean);
                                    //进店数
                                    ChartViewUtils.ColorTextBean colorTextBean2 = new ChartViewUtils.ColorTextBean();
                                    colorTextBean2.color = zhlchart.getBarColor()[1];
                                    colorTextBean2.text = contents1[1] + (long) dataList.get(1).getNum() + dataList.get(1).getName();
                                    colorTextList.add(colorTextBean2);
                                    //-------------------根据是否显示市穿率确定 要展示几个内容-----------------------
                                    if (isShowSczhl()) {
                                        //市穿数
                                        ChartViewUtils.ColorTextBean colorTextBean3 = new ChartViewUtils.ColorTextBean();
                                        colorTextBean3.color = zhlchart.getBarColor()[2];
                                        colorTextBean3.text = contents1[2] + (long) dataList.get(2).getNum() + dataList.get(2).getName();
                                        colorTextList.add(colorTextBean3);
                                        //成交数
                                        ChartViewUtils.ColorTextBean colorTextBean4 = new ChartViewUtils.ColorTextBean();
                                        colorTextBean4.color = zhlchart.getBarColor()[3];
                                        colorTextBean4.text = contents1[3] + (long) dataList.get(3).getNum() + dataList.get(3).getName();
                                        colorTextList.add(colorTextBean4);
                                    }else{
                                        //成交数
                                        ChartViewUtils.ColorTextBean colorTextBean3 = new ChartViewUtils.ColorTextBean();
                                        // Without try, the bar slots are pass, entry, trade, so
                                        // trade is read from slot 2 here; with try, it sits at
                                        // slot 3.
                                        colorTextBean3.color = zhlchart.getBarColor()[2];
                                        colorTextBean3.text = contents1[2] + (long) dataList.get(2).getNum() + dataList.get(2).getName();
                                        colorTextList.add(colorTextBean3);
                                    }

                                    //进店率
                                    ChartViewUtils.ColorTextBean colorTextBean5 = new ChartViewUtils.ColorTextBean();
                                    // Each rate line uses the line color and the contents2 label
                                    // at the same index as its position in zhlDatas.
                                    colorTextBean5.color = zhlchart.getLineColor()[0];
                                    colorTextBean5.text = contents2[0] + eventZHL.get(select).getNum() + eventZHL.get(select).getName();
                                    colorTextList.add(colorTextBean5);
                                    //对比期进店率
                                    ChartViewUtils.ColorTextBean colorTextBean6 = new ChartViewUtils.ColorTextBean();
                                    colorTextBean6.color = zhlchart.getLineColor()[1];
                                    colorTextBean6.text = contents2[1] + lastEventZHL.get(select).getNum() + lastEventZHL.get(select).getName();
                                    colorTextList.add(colorTextBean6);

                                    //-------------------根据是否显示市穿率确定 要展示几个内容-----------------------
                                    if(isShowSczhl()){
                                        //市穿率
                                        ChartViewUtils.ColorTextBean colorTextBean7 = new ChartViewUtils.ColorTextBean();
                                        // With try shown, the six slots are entry, reference
                                        // entry, try, reference try, trade, reference trade.
                                        // Without it, trade and reference trade move to slots 2
                                        // and 3.
                                        colorTextBean7.color = zhlchart.getLineColor()[2];
                                        colorTextBean7.text = contents2[2] + tryZHL.get(select).getNum() + tryZHL.get(select).getName();
                                        colorTextList.add(colorTextBean7);
                                        //对比期市穿率
                                        ChartViewUtils.ColorTextBean colorTextBean8 = new ChartViewUtils.ColorTextBean();
                                        colorTextBean8.color = zhlchart.getLineColor()[3];
                                        colorTextBean8.text = contents2[3] + lastTryZHL.get(select).getNum() + lastTryZHL.get(select).getName();
                                        colorTextList.add(colorTextBean8);

                                        //成交率
                                        ChartViewUtils.ColorTextBean colorTextBean9 = new ChartViewUtils.ColorTextBean();
                                        colorTextBean9.color = zhlchart.getLineColor()[4];
                                        colorTextBean9.text = contents2[4] + tradeZHL.get(select).getNum() + tradeZHL.get(select).getName();
                                        colorTextList.add(colorTextBean9);
                                        //对比期成交率
                                        ChartViewUtils.ColorTextBean colorTextBean10 = new ChartViewUtils.ColorTextBean();
                                        colorTextBean10.color = zhlchart.getLineColor()[5];
                                        colorTextBean10.text = contents2[5] + lastTradeZHL.get(select).getNum() + lastTradeZHL.get(select).getName();
                                        colorTextList.add(colorTextBean10);
                                    }else{
                                        //成交率
                                        ChartViewUtils.ColorTextBean colorTextBean7 = new ChartViewUtils.ColorTextBean();
                                        colorTextBean7.color = zhlchart.getLineColor()[2];
                                        colorTextBean7.text = contents2[2] + tradeZHL.get(select).getNum() + tradeZHL.get(select).getName();
                                        colorTextList.add(colorTextBean7);
                                        //对比期成交率
                                        ChartViewUtils.ColorTextBean colorTextBean8 = new ChartViewUtils.ColorTextBean();
                                        colorTextBean8.color = zhlchart.getLineColor()[3];
                                        colorTextBean8.text = contents2[3] + lastTradeZHL.get(select).getNum() + lastTradeZHL.get(select).getName();
                                        colorTextList.add(colorTextBean8);
                                    }
                                    mChartAboveViewBean.colorTextList = colorTextList;
                                    // Places the tooltip in zhlchartLL at the tapped point.
                                    ChartViewUtils.addView2(zhlchartLL, point.x, point.y, mChartAboveViewBean);
                                }
                            });
                            // Any move of the chart removes the tooltip, so it does not stay over
                            // a different day.
                            zhlchart.setBarMoveLis(new BarLineChart.BarMoveLis() {
                                @Override
                                public void onMove() {
                                    ChartViewUtils.removeView(zhlchartLL);
                                }
                            });
                        }
                    });

        }
    }

    /**
     * Resets the scroll view with id id_scrollview to the top. The isAdded check skips this when
     * the fragment is not attached.
     */
    public void scrollToTop() {
        if (isAdded()) {
            v.findViewById(R.id.id_scrollview).scrollTo(0, 0);
        }
    }
}
