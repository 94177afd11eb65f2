/*
 * Shows a trend of customer visit batches (groups of 1, 2, 3, 4 and 5+ people) for the stores,
 * dates and arrival hour in a PiCiParamsBean. initUI builds an empty stacked column chart and a
 * colour legend row, then initData makes one request through CMemberManageManager. Both success
 * and failure replies go to processTrendData, which fills the average, maximum and minimum text
 * views, and then to processChartData, which redraws the chart. chartModel is shared by initUI and
 * processChartData: the later call changes the model built earlier and turns it into options for
 * drawing.
 */
package com.dramerio.model.membermanage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.lib.utils.JUtils;
import com.github.AAChartModel.AAChartCore.AAChartCreator.AAChartEvents;
import com.github.AAChartModel.AAChartCore.AAChartCreator.AAChartModel;
import com.github.AAChartModel.AAChartCore.AAChartCreator.AAChartView;
import com.github.AAChartModel.AAChartCore.AAChartCreator.AASeriesElement;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAOptions;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAScrollablePlotArea;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAStyle;
import com.github.AAChartModel.AAChartCore.AATools.AAColor;
import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.http.entity.PiCiTrendEntity;
import com.dramerio.model.membermanage.listener.MemberCallBackListener;
import com.dramerio.model.membermanage.model.CMemberManageManager;
import com.dramerio.model.membermanage.view.CompareTextView2;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.LanguageUtils;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.ChartBean;
import lecho.lib.hellocharts.util.ChartAddGridUtils;

public class PiCiTrendFragment extends BaseFragment {

    private static final String EXTRA_PARAMS = "EXTRA_params";
    /**
     * Read in onCreate from the arguments that newInstance sets, so a fragment the system builds
     * again gets it too; requestData does nothing when it is null.
     */
    private PiCiParamsBean paramsBean;
    TextView tv_kl_detail_title1;
    CompareTextView2 tv_kl_compare1;
    TextView tv_kl_detail_title2;
    CompareTextView2 tv_kl_compare2;
    TextView tv_kl_detail_title3;
    CompareTextView2 tv_kl_compare3;
    private LinearLayout ly_picichart;
    /**
     * Series names by index: index 0 goes with batch_1, and so on up to index 4 with batch_5. The
     * colour at the same index in colorsTheme is used for that series.
     */
    private String[] batchNames = new String[]{"1人批", "2人批", "3人批", "4人批", "5人及以上"};

    private AAChartModel chartModel;

    private AAChartView picichart;

    public static PiCiTrendFragment newInstance(PiCiParamsBean bean) {
        PiCiTrendFragment fragment = new PiCiTrendFragment();
        // The arguments hold the bean itself, not a copy, until the state is saved, so changes the
        // caller makes to it before initData are seen by the request.
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_PARAMS, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramsBean = (PiCiParamsBean) getArguments().getSerializable(EXTRA_PARAMS);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pici_trend;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        tv_kl_detail_title1 = v.findViewById(R.id.tv_kl_detail_title1);
        tv_kl_detail_title2 = v.findViewById(R.id.tv_kl_detail_title2);
        tv_kl_detail_title3 = v.findViewById(R.id.tv_kl_detail_title3);

        tv_kl_compare1 = v.findViewById(R.id.tv_kl_compare1);
        tv_kl_compare2 = v.findViewById(R.id.tv_kl_compare2);
        tv_kl_compare3 = v.findViewById(R.id.tv_kl_compare3);
        picichart = v.findViewById(R.id.picichart);
        // Builds the chart with no series yet so the view has something to draw before data
        // arrives. With stacking "normal", the five series at one date are stacked into one column
        // whose height is that day's total. The built-in legend is turned off because initBottom
        // draws one under the chart.
        chartModel = new AAChartModel()
                .chartType("column")
                .title("")
                .subtitle("")
                .yAxisVisible(true)
                .yAxisGridLineWidth(0)
                .dataLabelsEnabled(false)
                .scrollablePlotArea(new AAScrollablePlotArea()
                        .minWidth(350f)
                        .scrollPositionX(0f)
                        .minHeight(20f)
                )
                .stacking("normal")
                .legendEnabled(false)
                .colorsTheme(new String[]{"#5B8FF9", "#61DDAA", "#5D7093", "#F6BE16", "#E86452"});
        // Draws the empty model first. processChartData later draws from options built from this
        // same model.
        picichart.aa_drawChartWithChartModel(chartModel);


        // Must be looked up before initBottom, which adds the legend views into this layout.
        ly_picichart = v.findViewById(R.id.ly_picichart);
        initBottom();
    }


    /**
     * If the WINDOW_SERVICE lookup gives null, outMetrics is never filled and the method returns
     * 0.
     */
    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (null != manager) {
            manager.getDefaultDisplay().getMetrics(outMetrics);
        }
        return outMetrics.widthPixels;
    }

    /**
     * Builds the five legend entries that replace the chart's own legend. Colour i and text i are
     * paired by index, so the resource lists must stay in the same order as the series.
     */
    void initBottom() {
        //底栏颜色设置
        int color[] = new int[]{getResources().getColor(R.color.pici_1),
                getResources().getColor(R.color.pici_2),
                getResources().getColor(R.color.pici_3),
                getResources().getColor(R.color.pici_4),
                getResources().getColor(R.color.pici_5),
        };
        //底栏文字内容设置
        String content[] = new String[]{getString(R.string.repeatcustomer_pckl_sub0_1),
                getString(R.string.repeatcustomer_pckl_sub0_2),
                getString(R.string.repeatcustomer_pckl_sub0_3),
                getString(R.string.repeatcustomer_pckl_sub0_4),
                getString(R.string.repeatcustomer_pckl_sub0_5),
        };
        List<ChartBean> listbeans = new ArrayList<>();
        for (int i = 0; i < 5; i++) {

            ChartBean chartbean = new ChartBean();
            chartbean.content = content[i];
            chartbean.color = color[i];
            chartbean.line = false;
            listbeans.add(chartbean);

        }
        //实现底栏
        ChartAddGridUtils chartAddGridUtils = new ChartAddGridUtils();
        chartAddGridUtils.addChartGridView(getActivity(), ly_picichart, listbeans, 5, ChartAddGridUtils.TypeGravity.Center);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Starts the only request this fragment makes; views were already bound in initUI.
        requestData(paramsBean);
    }

    private void requestData(PiCiParamsBean paramsBean) {
        if (paramsBean == null) {
            return;
        }
        // The response arrives through the callback. Each path checks getActivity() first, because
        // after the fragment is detached getResources() and getString() in the process methods
        // would throw.
        CMemberManageManager.getInstance().requestPiCiTrend(paramsBean.selectStoreIds,
                paramsBean.startDate, paramsBean.endDate, paramsBean.arriveHour, new MemberCallBackListener<PiCiTrendEntity>() {

                    @Override
                    public void onRequestSuccess(PiCiTrendEntity entity) {
                        if (getActivity() == null) {
                            return;
                        }
                        processTrendData(entity);
                        processChartData(entity);
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        if (getActivity() == null) {
                            return;
                        }
                        // On failure both methods get null: the text views show "--" and the
                        // model's series list is emptied.
                        processTrendData(null);
                        processChartData(null);
                    }
                });

    }

    private void processChartData(PiCiTrendEntity entity) {
        // Empties the series before the early return. For null or empty data, the model is changed
        // but nothing is redrawn, so the view keeps what it last drew.
        chartModel.series(new Object[]{});
        if (entity == null || entity.data == null || entity.data.batch.isEmpty()) {
            return;
        }
        // step(true) is set on every series.
        AASeriesElement element1 = new AASeriesElement().name(batchNames[0]).step(true);
        AASeriesElement element2 = new AASeriesElement().name(batchNames[1]).step(true);
        AASeriesElement element3 = new AASeriesElement().name(batchNames[2]).step(true);
        AASeriesElement element4 = new AASeriesElement().name(batchNames[3]).step(true);
        AASeriesElement element5 = new AASeriesElement().name(batchNames[4]).step(true);

        List<Object> categories = new ArrayList<>();

        List<Number> values1 = new ArrayList<>();
        List<Number> values2 = new ArrayList<>();
        List<Number> values3 = new ArrayList<>();
        List<Number> values4 = new ArrayList<>();
        List<Number> values5 = new ArrayList<>();

        // Holds one axis label per batch entry in response order. A missing date becomes "--", so
        // the label count always matches the value count.
        String[] allDate = new String[entity.data.batch.size()];
        for (int i = 0; i < entity.data.batch.size(); i++) {
            PiCiTrendEntity.BatchListBean bean = entity.data.batch.get(i);
            String dateLabel = "--";
            if (!TextUtils.isEmpty(bean.date)) {
                dateLabel = DateUtils.getInstance().yyyymmddTommdd3(bean.date);
            }
            allDate[i] = dateLabel;
            categories.add(dateLabel);

            // Integer.parseInt throws NumberFormatException for a null or non-numeric count, and
            // that exception would leave the success callback.
            values1.add(Integer.parseInt(bean.batch_1));
            values2.add(Integer.parseInt(bean.batch_2));
            values3.add(Integer.parseInt(bean.batch_3));
            values4.add(Integer.parseInt(bean.batch_4));
            values5.add(Integer.parseInt(bean.batch_5));
        }
        element1.data(values1.toArray());
        element2.data(values2.toArray());
        element3.data(values3.toArray());
        element4.data(values4.toArray());
        element5.data(values5.toArray());
        // Arrays do not override toString, so this logs the array's identity string, not the
        // dates.
        String s = String.format("%s", allDate.toString());
        Log.d("zg", s);
        // Gives each category a minimum of 50 px of plot width. For example, 14 days give 700 px.
        // When the view is narrower than that, the plot scrolls, starting at the left edge.
        chartModel.categories(allDate)
                .series(new AASeriesElement[]{
                        element1, element2, element3, element4, element5
                })
                .scrollablePlotArea(new AAScrollablePlotArea()
                        .minWidth(50f * allDate.length)
                        .scrollPositionX(0f)
                        .minHeight(20f)
                );

        AAOptions aaOptions = chartModel.aa_toAAOptions();
        // aa_toAAOptions must be called after the model is fully set up, because changes made to
        // chartModel later are not in these options.
        aaOptions.tooltip.style(AAStyle.style(AAColor.White)).backgroundColor("#050505").borderColor("#050505");
        // The script runs when the chart loads. It registers a handler for the tooltip's refresh
        // event, so each time a tooltip appears, hiding it is scheduled with a delay of 888 ms.
        AAChartEvents aaChartEvents = new AAChartEvents()
                .load("function() {\n" +
                        "   const chart = this;\n" +
                        "   Highcharts.addEvent(\n" +
                        "       chart.tooltip,\n" + //chart.tooltip 即 tooltip 的实例对象
                        "       'refresh',\n" +
                        "       function () {\n" +
                        "           chart.tooltip.hide(888);\n" +
                        "   });\n" +
                        "}");
        aaOptions.chart.events(aaChartEvents);
        int screenWidth = getScreenWidth(getContext());
        picichart.aa_drawChartWithChartOptions(aaOptions);
    }

    private void processTrendData(PiCiTrendEntity entity) {
        // Shows the max and min titles without a date and "--" in all three values when there is
        // no data or the request failed.
        if (entity == null || entity.data == null || entity.data.batch.isEmpty()) {
            tv_kl_detail_title2.setText(getResources().getString(R.string.repeatcustomer_pckl_sub1_1));
            tv_kl_detail_title3.setText(getResources().getString(R.string.repeatcustomer_pckl_sub1_2));

            tv_kl_compare1.setText("--", "");
            tv_kl_compare2.setText("--", "");
            tv_kl_compare3.setText("--", "");
        } else {
            List<Double> yDatas = new ArrayList<>();
            List<String> xDatas = new ArrayList<>();
            AASeriesElement aaSeriesElement = new AASeriesElement();
            int maxIndex = 0, minIndex = 0;
            int max = 0, min = 0, sum = 0;
            for (int i = 0; i < entity.data.batch.size(); i++) {
                PiCiTrendEntity.BatchListBean bean = entity.data.batch.get(i);
                String dateLabel = "--";
                if (!TextUtils.isEmpty(bean.date)) {
                    dateLabel = DateUtils.getInstance().yyyymmddTommdd3(bean.date);
                }
                xDatas.add(dateLabel);
                aaSeriesElement.name(dateLabel);
                // A day's value is the sum of its five batch counts, for example 3+2+1+0+0 = 6.
                int value = Integer.parseInt(bean.batch_1) + Integer.parseInt(bean.batch_2) + Integer.parseInt(bean.batch_3) + Integer.parseInt(bean.batch_4) + Integer.parseInt(bean.batch_5);
                // The first entry seeds max and min. After that the comparisons are strict, so on
                // ties the earliest day wins. For example, totals [5, 9, 9, 2] give maxIndex 1 and
                // minIndex 3.
                if (i == 0) {
                    maxIndex = minIndex = 0;
                    max = min = value;
                } else {
                    if (value > max) {
                        max = value;
                        maxIndex = i;
                    }
                    if (value < min) {
                        min = value;
                        minIndex = i;
                    }
                }
                sum += value;
            }

            PiCiTrendEntity.BatchListBean maxBean = entity.data.batch.get(maxIndex);
            PiCiTrendEntity.BatchListBean minBean = entity.data.batch.get(minIndex);

            //最大值
            String maxDate = "--";
            if (!TextUtils.isEmpty(maxBean.date)) {
                // Title dates use yyyymmddTommdd, while chart labels use yyyymmddTommdd3.
                maxDate = DateUtils.getInstance().yyyymmddTommdd(maxBean.date);
            }
            tv_kl_detail_title2.setText(getResources().getString(R.string.repeatcustomer_pckl_sub1_1) + "(" + maxDate + ")");


            //最少值
            String minDate = "--";
            if (!TextUtils.isEmpty(minBean.date)) {
                minDate = DateUtils.getInstance().yyyymmddTommdd(minBean.date);
            }
            tv_kl_detail_title3.setText(getResources().getString(R.string.repeatcustomer_pckl_sub1_2) + "(" + minDate + ")");


            // Integer division truncates. For example, totals 10, 20 and 31 give sum 61 and an
            // average of 20. The size is never zero here, because the empty case was handled
            // above.
            int avg = sum / entity.data.batch.size();
            tv_kl_compare1.setText(String.format("%d", avg), "");
            // The maximum and minimum totals are formatted by JUtils.dataUnit with the
            // Chinese-language flag, while the average is shown as a plain integer.
            tv_kl_compare2.setText(JUtils.dataUnit(LanguageUtils.isZh(), JUtils.stringToFloat(maxBean != null ? "" + max : "0"), getActivity()), "");
            tv_kl_compare3.setText(JUtils.dataUnit(LanguageUtils.isZh(), JUtils.stringToFloat(minBean != null ? "" + min : "0"), getActivity()), "");

        }
    }
}
