/*
 * Draws the daily rate of trades per batch as a line on a bar-line chart. initData requests it
 * once with the bean from newInstance, and success or failure both end in setPiciRate, with
 * failure passing null so the chart is cleared. setPiciRate builds the line series and date labels
 * and wires tap and move listeners. Tapping shows a popup above the touched point, moving removes
 * it, and a legend row is added for the single line.
 */
package com.dramerio.model.membermanage.fragment;

import android.graphics.PointF;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.http.entity.PiCiRateEntity;
import com.dramerio.model.membermanage.listener.MemberCallBackListener;
import com.dramerio.model.membermanage.model.CMemberManageManager;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.chart.BarBean;
import com.dramerio.model.thridpart.view.chart.BarLineChart;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.model.ChartBean;
import lecho.lib.hellocharts.util.ChartAddGridUtils;
import lecho.lib.hellocharts.view.ChartViewUtils;

public class PiCiRateFragment extends BaseFragment {
    private BarLineChart picichart;
    private LinearLayout picichartLL;
    private static final String EXTRA_PARAMS = "EXTRA_params";

    private PiCiParamsBean paramsBean;
    private LinearLayout lay_picichart;

    public static PiCiRateFragment newInstance(PiCiParamsBean paramsBean) {
        PiCiRateFragment fragment = new PiCiRateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_PARAMS, paramsBean);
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
        return R.layout.fragment_pici_rate;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        picichart = (BarLineChart) v.findViewById(R.id.picichart);
        picichartLL = (LinearLayout) v.findViewById(R.id.picichartLL);
        lay_picichart = (LinearLayout) v.findViewById(R.id.lay_picichart);

        // The chart is set up for one bar slot per x position and shows its line in the first
        // configured color.
        picichart.setLoading(false);
        picichart.setBarNum(1);
        picichart.setName("(%)", "", "");
        picichart.setUnit("", "");
        picichart.setLineColor(new int[]{0xff3AA0FF, 0xffFF5370, 0xff13C2C2});
        picichart.setBaseLineAndText(true);
        picichart.setDrawSingleLeftLine(true);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        requestData(paramsBean);
    }

    private void requestData(PiCiParamsBean bean) {
        if (bean == null) return;
        CMemberManageManager.getInstance().
                requestPiCiRate(bean.selectStoreIds, bean.startDate, bean.endDate, bean.arriveHour, new MemberCallBackListener<PiCiRateEntity>() {
                    @Override
                    public void onRequestSuccess(PiCiRateEntity data) {
                        if (getActivity() == null) {
                            return;
                        }
                        // show chart
                        setPiciRate(data);
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        setPiciRate(null);
                    }
                });
    }


    private void setPiciRate(PiCiRateEntity data) {
        // This check covers the failure path too, since onRequestFailed calls here without its own
        // check.
        if (getActivity() == null) return;

        // For each date, bars gets one zero-height bar list, lines gets one series of rate points,
        // and dateDatas gets the label shown under it.
        List<List<BarBean>> bars = new ArrayList<List<BarBean>>();
        List<List<BarBean>> lines = new ArrayList<List<BarBean>>();
        List dateDatas = new ArrayList();
        List pinglv = new ArrayList();

        if (data != null && data.data != null) {
            List<PiCiRateEntity.BatchRateBean> list = data.data;
            if (list != null && list.size() > 0) {
                for (PiCiRateEntity.BatchRateBean bean : list) {
                    // Rate is trades divided by batches times 100, and 0 when there are no
                    // batches. For example, 3 trades over 12 batches gives 25.
                    float rate = Float.parseFloat(bean.batch_count) > 0 ? Float.parseFloat(bean.trade_count) / Float.parseFloat(bean.batch_count) * 100 : 0;
                    // The rate is formatted with the resource format string and parsed back, so
                    // the plotted value carries the same rounding as the text.
                    String rateLabel = String.format(Locale.US, getString(R.string.comm_str_float_2), rate);
                    BarBean line = new BarBean(Float.parseFloat(rateLabel), "");

                    List lineList = new ArrayList<BarBean>();
                    // A zero bar is added per date so the chart has an x slot for each line point
                    // while only the line shows values.
                    lineList.add(new BarBean(0f, ""));
                    bars.add(lineList);

                    String date = DateUtils.getInstance().yyyymmddTommdd(bean.date);
                    dateDatas.add(date);
                    pinglv.add(line);
                }
                // The whole rate list is added as one series, and only when at least one date came
                // back.
                lines.add(pinglv);
            }
        }

        picichart.setData(bars, lines, dateDatas);
        // Removes any popup left from the previous data before the listeners are replaced.
        ChartViewUtils.removeView(picichartLL);
        picichart.setBarClickLis(new BarLineChart.BarClickLis() {
            @Override
            public void onSelect(PointF point, int clickPosition) {
                ChartViewUtils.ChartAboveViewBean bean = new ChartViewUtils.ChartAboveViewBean();
                // The popup title is the date label at the tapped index, and the text is the rate
                // from the same index of the line series.
                bean.title = (String) dateDatas.get(clickPosition);
                List<ChartViewUtils.ColorTextBean> list = new ArrayList<ChartViewUtils.ColorTextBean>();

                ChartViewUtils.ColorTextBean bean_line2 = new ChartViewUtils.ColorTextBean();
                bean_line2.color = picichart.getLineColor()[0];
                bean_line2.text = getString(R.string.repeatcustomer133) + getBarNum((List<BarBean>) pinglv, clickPosition) + "%";
                list.add(bean_line2);
                bean.colorTextList = list;
                ChartViewUtils.addView2(picichartLL, point.x, point.y, bean);
            }
        });
        picichart.setBarMoveLis(new BarLineChart.BarMoveLis() {
            @Override
            public void onMove() {
                // Any scroll or move of the chart closes the open popup.
                ChartViewUtils.removeView(picichartLL);
            }
        });

        // Builds one legend entry for the rate line, using the same first line color as the popup.
        String[] lineStrings = new String[]{getString(R.string.repeatcustomer133)};
        List<ChartBean> listBeans = new ArrayList();
        ChartBean bean = new ChartBean();
        bean.content = lineStrings[0];
        bean.color = picichart.getLineColor()[0];
        bean.line = true;
        listBeans.add(bean);

        ChartAddGridUtils chartAddGridUtils = new ChartAddGridUtils();
        chartAddGridUtils.addChartGridView(getActivity(), lay_picichart, listBeans, 2, ChartAddGridUtils.TypeGravity.Center);
    }

    private float getBarNum(List<BarBean> list, int position) {
        // Returns 0 for a null list, an out-of-range index or a null point, so a tap can't read
        // past the series.
        if (list == null || list.size() <= position || position < 0 || list.get(position) == null) {
            return 0;
        }
        return list.get(position).getNum();
    }
}
