/*
 * Describes one chart row for a RecyclerView portrait list: a titled two-bar chart with an
 * optional two-button mode switch. The row holds its data and flags, update swaps them, and
 * onBindViewHolder redraws the bound holder from whatever the fields hold at that moment. Each
 * group's two bars are percentages of the sum of all groups' value fields, and the legend name
 * comes from one of two CustomerUtil maps chosen by the mode flag. Tapping a bar shows a floating
 * label over the root layout, and moving the chart removes it.
 */
package com.dramerio.model.membermanage.adapter.row;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.listener.IChooseTypeCallback;
import com.dramerio.model.membermanage.util.CustomerUtil;
import com.dramerio.model.thridpart.http.manager.customer.entity.CustomerOverviewMoreAggResponse;
import com.dramerio.model.thridpart.view.chart.BarBean;
import com.dramerio.model.thridpart.view.chart.BarLineChart;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.ChartViewUtils;

public class BarRow extends BasePortraitRow {

    /**
     * Each group contributes its value to the shared total, its all_sex entries to its two bars,
     * and its type to the legend lookup.
     */
    private List<CustomerOverviewMoreAggResponse.SexAgg> mAggs;
    private boolean mShowRadioGroup;
    /**
     * Selects which radio button is checked on bind, which legend map is used, and whether the tap
     * label gets a suffix.
     */
    private boolean mChooseJinJing;
    private String mLabel1;
    private String mLabel2;
    private String mTitle;
    private IChooseTypeCallback mCallback;
    /**
     * Passed back unchanged to the callback so the receiver can tell which row switched mode.
     */
    private int mType;

    public BarRow(Context context, String title, String label1, String label2,
                  List<CustomerOverviewMoreAggResponse.SexAgg> aggs) {
        // Short form: no radio group, no callback, type 0.
        this(context, title, label1, label2, aggs, false, false, null, 0);
    }

    public BarRow(Context context, String title, String label1, String label2,
                  List<CustomerOverviewMoreAggResponse.SexAgg> aggs,
                  boolean showRadioGroup, boolean chooseJinJing, IChooseTypeCallback callback, int type) {
        super(context);
        this.mTitle = title;
        this.mLabel1 = label1;
        this.mLabel2 = label2;
        this.mAggs = aggs;
        this.mShowRadioGroup = showRadioGroup;
        this.mChooseJinJing = chooseJinJing;
        this.mCallback = callback;
        this.mType = type;
    }

    /**
     * Only replaces the fields; the new data shows on the next onBindViewHolder.
     */
    public void update(List<CustomerOverviewMoreAggResponse.SexAgg> aggs, boolean chooseJinJing) {
        this.mAggs = aggs;
        this.mChooseJinJing = chooseJinJing;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_portrait_bar, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.title.setText(mTitle);
        vh.device_group_rg.setVisibility(mShowRadioGroup ? View.VISIBLE : View.GONE);
        vh.label1.setText(mLabel1);
        vh.label2.setText(mLabel2);
        // Clears any floating label left on the root by an earlier bind before the chart is set up
        // again.
        ChartViewUtils.removeView(vh.root);
        vh.chart.setLoading(false);
        vh.chart.setBarNum(2);
        vh.chart.setName("", "", "");
        vh.chart.setUnit("%", "");
        // Index 0 colours the label1 bar and index 1 the label2 bar; the tap label reads the same
        // indexes back through getBarColor.
        vh.chart.setBarColor(new int[]{0xFF3AA0FF, 0xFFFF5B76});
        vh.chart.setBaseLineAndText(true);
        vh.chart.setDrawSingleLeftLine(true);
        vh.chart.setShowEnd(false);

        if (mShowRadioGroup) {
            // Checked with no listener, so the check during bind does not reach mCallback.
            vh.device_group_rg.setOnCheckedChangeListener(null);
            if (mChooseJinJing) {
                vh.btn_tab_jjsb.setChecked(true);
            } else {
                vh.btn_tab_jzsb.setChecked(true);
            }
            // The first button reports through onClickLeft and the second through onClickRight,
            // both with mType.
            vh.device_group_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (R.id.btn_tab_jzsb == checkedId) {
                        if (null != mCallback) {
                            mCallback.onClickLeft(mType);
                        }
                    } else if (R.id.btn_tab_jjsb == checkedId) {
                        if (null != mCallback) {
                            mCallback.onClickRight(mType);
                        }
                    }
                }
            });
        } else {
            // With the group hidden, a recycled holder must not keep a listener from an earlier
            // row.
            vh.device_group_rg.setOnCheckedChangeListener(null);
        }

        if (null != mAggs && !mAggs.isEmpty()) {
            List<List<BarBean>> chartData = new ArrayList<>();
            List<List<BarBean>> extraData = new ArrayList<>();

            List<String> legendTitles = new ArrayList<>();
            // The total spans all groups, so bars are shares of the overall sum, e.g. group values
            // 60 and 40 give 100, and a group whose two sexes hold 30 and 30 shows 30% and 30%.
            int total = 0;
            for (int i = 0; i < mAggs.size(); i++) {
                total += mAggs.get(i).value;
            }
            for (int i = 0; i < mAggs.size(); i++) {
                List<BarBean> barBeans = new ArrayList<>();
                // A zero total gives every group two zero bars, which also keeps the division
                // below from running.
                if (total == 0) {
                    barBeans.add(new BarBean(0, mLabel1));
                    barBeans.add(new BarBean(0, mLabel2));
                } else if (null != mAggs.get(i).all_sex && !mAggs.get(i).all_sex.isEmpty()) {
                    float a, b;
                    CustomerOverviewMoreAggResponse.Agg a1 = mAggs.get(i).all_sex.get(0);
                    CustomerOverviewMoreAggResponse.Agg a2 = mAggs.get(i).all_sex.size() > 1 ? mAggs.get(i).all_sex.get(1) : null;
                    // The entry typed "1" feeds the label1 bar. Otherwise the first entry feeds
                    // label2 and the second, if present, feeds label1; a missing second entry
                    // counts as 0.
                    if (TextUtils.equals(a1.type, "1")) {
                        a = a1.value;
                        b = null != a2 ? a2.value : 0;
                    } else {
                        a = null != a2 ? a2.value : 0;
                        b = a1.value;
                    }

                    // Multiplying by 1d makes the division floating point; the result is rounded
                    // half-up to two places, e.g. 1 of 3 gives 33.333… and then 33.33.
                    BigDecimal b1 = new BigDecimal(a * 1d / total * 100d);
                    float p1 = (float) b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); //保留两位小数点
                    barBeans.add(new BarBean(p1, mLabel1));
                    BigDecimal b2 = new BigDecimal(b * 1d / total * 100d);
                    float p2 = (float) b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); //保留两位小数点
                    barBeans.add(new BarBean(p2, mLabel2));
                }
                chartData.add(barBeans);
                if (mChooseJinJing) {
                    // The mode map is read by position, so type "1" picks the first entry;
                    // Integer.valueOf throws if type is not numeric. The other map is looked up by
                    // the type string itself.
                    legendTitles.add(CustomerUtil.getInstance().getJinJingMaps().valueAt(Integer.valueOf(mAggs.get(i).type) - 1));
                } else {
                    legendTitles.add(CustomerUtil.getInstance().getMaps().get(mAggs.get(i).type));
                }

            }
            // Empty extra data is passed, so only the two bar series are drawn.
            vh.chart.setData(chartData, extraData, legendTitles);
            // index is the tapped group's position in both chartData and legendTitles, and the
            // label lists each bar's percentage in its bar's colour at the tap point.
            vh.chart.setBarClickLis((pointF, index) -> {
                ChartViewUtils.ChartAboveViewBean chartAboveViewBean = new ChartViewUtils.ChartAboveViewBean();
                if (mChooseJinJing) {
                    chartAboveViewBean.title = legendTitles.get(index);
                } else {
                    chartAboveViewBean.title = legendTitles.get(index) + mContext.getString(R.string.gkfx_ketj358);
                }
                List<ChartViewUtils.ColorTextBean> colorTexts = new ArrayList<>();
                ChartViewUtils.ColorTextBean colorTextBean1 = new ChartViewUtils.ColorTextBean();
                colorTextBean1.color = vh.chart.getBarColor()[0];
                colorTextBean1.text = mLabel1 + "：" + chartData.get(index).get(0).getNum() + "%";
                colorTexts.add(colorTextBean1);
                ChartViewUtils.ColorTextBean colorTextBean2 = new ChartViewUtils.ColorTextBean();
                colorTextBean2.color = vh.chart.getBarColor()[1];
                colorTextBean2.text = mLabel2 + "：" + chartData.get(index).get(1).getNum() + "%";
                colorTexts.add(colorTextBean2);
                chartAboveViewBean.colorTextList = colorTexts;
                ChartViewUtils.addView2(vh.root, pointF.x, pointF.y, chartAboveViewBean);
            });
            // Any chart movement drops the floating label so it does not stay over a shifted bar.
            vh.chart.setBarMoveLis(() -> ChartViewUtils.removeView(vh.root));
        } else {
            // Empty lists clear data that a recycled holder may still show from another row.
            vh.chart.setData(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        }
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView label1;
        private TextView label2;
        private BarLineChart chart;
        private LinearLayout root;
        private RadioGroup device_group_rg;
        private RadioButton btn_tab_jzsb;
        private RadioButton btn_tab_jjsb;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            label1 = itemView.findViewById(R.id.tv_label1);
            label2 = itemView.findViewById(R.id.tv_label2);
            chart = itemView.findViewById(R.id.chart);
            root = itemView.findViewById(R.id.root);
            device_group_rg = itemView.findViewById(R.id.device_group_rg);
            btn_tab_jzsb = itemView.findViewById(R.id.btn_tab_jzsb);
            btn_tab_jjsb = itemView.findViewById(R.id.btn_tab_jjsb);
        }
    }
}
