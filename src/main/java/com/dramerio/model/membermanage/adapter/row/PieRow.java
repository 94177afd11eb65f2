/*
 * Renders one portrait-list row as a ring chart with a total in the middle and a legend of colored
 * tags below it, each showing a category and its percentage of the total. Each bind recomputes
 * everything from mAggs: initData sets total, isZero and colorData, and the slice labels, center
 * text and legend all read those fields, so initData must run before the legend loop. A grey full
 * ring and "--" stand in when there is no data. An optional radio group reports the user's choice
 * through the callback, and the caller then passes new data back through update.
 */
package com.dramerio.model.membermanage.adapter.row;

import android.content.Context;
import android.graphics.Color;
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
import com.dramerio.model.thridpart.http.manager.customer.entity.CustomerOverviewResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.ArcValue;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.ChartViewUtils;
import lecho.lib.hellocharts.view.PieChartView;

public class PieRow extends BasePortraitRow {

    private String mTitle;
    private String mLabel;
    private String mUnit;
    private List<CustomerOverviewResponse.AggsBean> mAggs;
    /**
     * Fixed palette of twelve colors; slice i takes entry i, and slices past the end take a color
     * from getRandomColor.
     */
    private ArrayList<String> colors = new ArrayList<>();
    /**
     * Sum of all values, set by initData; it is forced to 1 when the real sum is 0 so that the
     * percentage divisions stay finite.
     */
    private int total;
    /**
     * True when every value is 0, which makes the chart show a grey ring, a center value of 0 and
     * no tooltip.
     */
    private boolean isZero = false;
    /**
     * Color for each entry of mAggs, in the same order; the slices and legend tags both read it so
     * their colors match.
     */
    private ArrayList<Integer> colorData;
    private IChooseTypeCallback callcack;
    private boolean mShowRadioGroup;
    private boolean mChooseJinJing;

    public PieRow(Context context, String title, String label, String unit, List<CustomerOverviewResponse.AggsBean> aggs, boolean showRadioGroup, boolean chooseJinJing, IChooseTypeCallback callcack) {
        super(context);
        mTitle = title;
        mLabel = label;
        mUnit = unit;
        mAggs = aggs;
        mShowRadioGroup = showRadioGroup;
        mChooseJinJing = chooseJinJing;
        this.callcack = callcack;
        colors.add("#1890FF");
        colors.add("#FF5370");
        colors.add("#13C2C2");
        colors.add("#20C953");
        colors.add("#FACC14");
        colors.add("#FA8314");
        colors.add("#1825FF");
        colors.add("#FF53B8");
        colors.add("#7A7A7A");
        colors.add("#19F2FF");
        colors.add("#FF1919");
        colors.add("#ABAD6B");
    }

    /**
     * Only stores the new data and radio state; nothing changes on screen until the row is bound
     * again and onBindViewHolder rebuilds from these fields.
     */
    public void update(List<CustomerOverviewResponse.AggsBean> aggs, boolean chooseJinJing) {
        mAggs = aggs;
        mChooseJinJing = chooseJinJing;
    }

    public PieRow(Context context, String title, String label, String unit, List<CustomerOverviewResponse.AggsBean> aggs) {
        this(context, title, label, unit, aggs, false, false, null);
    }

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_portrait_pie, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.title.setText(mTitle);
        viewHolder.device_group_rg.setVisibility(mShowRadioGroup ? View.VISIBLE : View.GONE);
        // Clears any tooltip left over from an earlier bind of this recycled holder.
        ChartViewUtils.removeView(viewHolder.toast);
        viewHolder.chartView.setValueSelectionEnabled(true);
        viewHolder.chartView.setChartRotationEnabled(false);
        viewHolder.chartView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        viewHolder.chartView.setOnValueTouchListener(new PieChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int i, SliceValue arcValue) {
                // With all-zero data the single grey slice is a placeholder, so no tooltip is
                // shown for it.
                if (isZero) {
                    return;
                }
                ChartViewUtils.ChartAboveViewBean bean = new ChartViewUtils.ChartAboveViewBean();
                bean.title = String.valueOf(arcValue.getLabel());
                ChartViewUtils.addView3(viewHolder.toast, bean);
            }

            @Override
            public void onValueDeselected() {
                ChartViewUtils.removeView(viewHolder.toast);
            }
        });
        viewHolder.root.setOnClickListener(v -> {
            // An empty SelectedValue clears the chart's selection, and the tooltip is removed
            // along with it.
            viewHolder.chartView.selectValue(new SelectedValue());
            ChartViewUtils.removeView(viewHolder.toast);
        });
        ArrayList<ArcValue> values;
        // With no data list, one grey slice of value 100 fills the ring so it still draws as a
        // full circle.
        if (mAggs == null) {
            values = new ArrayList<>();
            ArcValue arcValue = new ArcValue(100);
            arcValue.setColor(Color.parseColor("#FFDDDDDD"));
            values.add(arcValue);
        } else {
            values = initData();
            // initData still runs in this case, so total and colorData are ready for the legend
            // loop below.
            if (isZero) {
                values = new ArrayList<>();
                ArcValue arcValue = new ArcValue(100);
                arcValue.setColor(Color.parseColor("#FFDDDDDD"));
                values.add(arcValue);
            }
        }
        PieChartData data = new PieChartData(new ArrayList<SliceValue>(values));
        data.setHasLabels(false);
        data.setHasLabelsOnlyForSelected(false);
        data.setHasLabelsOutside(false);
        data.setHasCenterCircle(true);
        data.setCenterCircleColor(Color.WHITE);
        data.setCenterCircleScale(0.8f);
        data.setCenterText1FontSize(15);
        if (mAggs == null) {
            data.setCenterText1("--");
        } else {
            // Shows 0 rather than total, because total was forced to 1 for all-zero data.
            data.setCenterText1(String.valueOf(isZero ? 0 : total));
        }
        data.setCenterText1Color(Color.parseColor("#333333"));
        data.setCenterText2FontSize(10);
        data.setCenterText2Color(Color.parseColor("#999999"));
        data.setCenterText2(mLabel);
        viewHolder.chartView.setPieChartData(data);
        if (mShowRadioGroup) {
            // The listener is removed before setChecked so that restoring the saved choice does
            // not fire the callback, and it is added again afterwards.
            viewHolder.device_group_rg.setOnCheckedChangeListener(null);
            if (mChooseJinJing) {
                viewHolder.btn_tab_jjsb.setChecked(true);
            } else {
                viewHolder.btn_tab_jzsb.setChecked(true);
            }
            viewHolder.device_group_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (R.id.btn_tab_jzsb == checkedId) {
                        if (callcack != null) {
                            callcack.onClickLeft(2);
                        }
                    } else if (R.id.btn_tab_jjsb == checkedId) {
                        if (callcack != null) {
                            callcack.onClickRight(2);
                        }
                    }
                }
            });
        } else {
            viewHolder.device_group_rg.setOnCheckedChangeListener(null);
        }
        // Tags are rebuilt from scratch on each bind, so a recycled holder never keeps the legend
        // from another row.
        viewHolder.tags.removeAllViews();
        if (mAggs != null) {
            for (int i = 0; i < mAggs.size(); i++) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_portrait_tag, null);
                View tag = inflate.findViewById(R.id.tag);
                TextView tag_nameTV = inflate.findViewById(R.id.tag_name);
                TextView tag_numTV = inflate.findViewById(R.id.tag_num);
                String type = mAggs.get(i).type;
                // Type codes are mapped to display names only for this unit: with mChooseJinJing
                // the code is a position starting at 1, so "1" reads entry 0 of getJinJingMaps,
                // and it must be numeric or Integer.valueOf throws; otherwise the code is a key in
                // getMaps. For any other unit, only "5" is rewritten to "≥5".
                if (TextUtils.equals(mUnit, mContext.getString(R.string.gkfx_ketj358))) {
                    if (mChooseJinJing) {
                        type = CustomerUtil.getInstance().getJinJingMaps().valueAt(Integer.valueOf(type) - 1);
                    } else {
                        type = CustomerUtil.getInstance().getMaps().get(type);
                    }
                } else {
                    if (TextUtils.equals("5", type)) {
                        type = "≥5";
                    }
                }
                // Share as a percentage, for example values 1 and 2 give total 3, and 1/3*100
                // rounds half up to 33.33 and prints as "33.33%"; a whole share such as 3 of 4
                // prints as "75.0%" because doubleValue drops trailing zeros.
                BigDecimal bigDecimal = new BigDecimal(mAggs.get(i).value * 1.0 / total * 100);
                tag.setBackgroundColor(colorData.get(i));
                // In the mChooseJinJing mode the unit is left off the name.
                if (mChooseJinJing) {
                    tag_nameTV.setText(type);
                } else {
                    tag_nameTV.setText(type + mUnit);
                }
                tag_numTV.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "%");
                viewHolder.tags.addView(inflate);
            }
        }
    }

    /**
     * Computes total and isZero and assigns one color per entry, then builds one slice per entry
     * whose label is the mapped type and its rounded percentage. An empty list gives total 0, so
     * isZero is set and no slices are returned. The type mapping and label format must stay in
     * step with the legend code in onBindViewHolder so tooltip and tag texts agree.
     */
    private ArrayList<ArcValue> initData() {
        ArrayList<ArcValue> values = new ArrayList<>();
        if (mAggs == null) {
            return values;
        }

        ArrayList<Integer> datas = new ArrayList<>();
        colorData = new ArrayList<>();
        total = 0;
        BigDecimal acc = null;
        Random random = new Random();
        // The first pass sums the values and picks colors; percentages need the final total, so
        // they are computed in a second pass.
        for (int i = 0; i < mAggs.size(); i++) {
            int data = mAggs.get(i).value;
            datas.add(data);
            total += data;
            if (i < colors.size()) {
                colorData.add(Color.parseColor(colors.get(i)));
            } else {
                colorData.add(getRandomColor(colorData));
            }
        }
        // A zero sum sets total to 1, so every share below works out to 0% instead of dividing by
        // zero.
        if (total == 0) {
            isZero = true;
            total = 1;
        } else {
            isZero = false;
        }
        for (int i = 0; i < mAggs.size(); i++) {
            acc = new BigDecimal(datas.get(i) * 1.0 / total * 100);
            ArcValue arcValue = new ArcValue(datas.get(i), colorData.get(i));
            String type = mAggs.get(i).type;
            if (TextUtils.equals(mUnit, mContext.getString(R.string.gkfx_ketj358))) {
                if (mChooseJinJing) {
                    type = CustomerUtil.getInstance().getJinJingMaps().valueAt(Integer.valueOf(type) - 1);
                } else {
                    type = CustomerUtil.getInstance().getMaps().get(type);
                }
            } else {
                if (TextUtils.equals("5", type)) {
                    type = "≥5";
                }
            }
            String label;
            if (mChooseJinJing) {
                label = type + "：" + acc.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "%";
            } else {
                label = type + mUnit + "：" + acc.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "%";
            }
            // The label text is what the tooltip shows when a slice is selected, since the chart's
            // own labels are turned off.
            arcValue.setLabel(label.toCharArray());
            arcValue.setArcSpacing(0);
            values.add(arcValue);
        }
        return values;
    }

    /**
     * Caches the chart, title, tooltip container, legend container and the radio group with its
     * two buttons from item_portrait_pie.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        private PieChartView chartView;
        private TextView title;
        private LinearLayout root;
        private LinearLayout toast;
        private LinearLayout tags;
        private RadioGroup device_group_rg;
        private RadioButton btn_tab_jzsb;
        private RadioButton btn_tab_jjsb;

        public ViewHolder(View itemView) {
            super(itemView);
            chartView = itemView.findViewById(R.id.pie_chart);
            title = itemView.findViewById(R.id.tv_title);
            root = itemView.findViewById(R.id.root);
            toast = itemView.findViewById(R.id.toast);
            tags = itemView.findViewById(R.id.ll_tag);
            device_group_rg = itemView.findViewById(R.id.device_group_rg);
            btn_tab_jzsb = itemView.findViewById(R.id.btn_tab_jzsb);
            btn_tab_jjsb = itemView.findViewById(R.id.btn_tab_jjsb);
        }
    }
}
