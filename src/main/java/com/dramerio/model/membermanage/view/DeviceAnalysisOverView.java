/*
 * Renders a four-row overview card that compares current figures with an earlier period in one of
 * two modes, held in isHbOrTb. A title bar with two buttons switches that mode, rewrites the
 * period label from the stored ChooseTimeBean and forwards the click to an outer listener. Its
 * question-mark button opens an explanatory popup. Hosts call setDefaultData first to set the
 * titles and the label, then setDataKeLiu and setDataKeLiu2 with current and comparison beans.
 * Every percentage row goes through the static setTextViewComparePercent, which writes the raw
 * value to one view and the change to another.
 */
package com.dramerio.model.membermanage.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.frame.lib.utils.DensityUtil;
import com.frame.lib.utils.JUtils;
import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.http.entity.CustomerJzklOverviewEntity;
import com.dramerio.model.membermanage.pop.OverViewPop;
import com.dramerio.model.membermanage.util.StringUtils;
import com.dramerio.model.thridpart.db.ChooseTimeBean;
import com.dramerio.model.thridpart.utils.LanguageUtils;
import com.dramerio.model.thridpart.view.ComItemTitleButtonWenhao;

public class DeviceAnalysisOverView extends RelativeLayout {


    ComItemTitleButtonWenhao itemtitlebutton;

    TextView tv_compare_last;

    CompareTextView tv_compare1;
    CompareTextView tv_compare2;
    CompareTextView tv_compare3;


    CompareTextView tv_compare8;

    CompareTextView2Left_wrap tv_compare_hb_1;
    CompareTextView2Left_wrap tv_compare_hb_2;
    CompareTextView2Left_wrap tv_compare_hb_3;
    CompareTextView2Left_wrap tv_compare_hb_8;

    LinearLayout lay_compare_hb_1;
    LinearLayout lay_compare_hb_2;
    LinearLayout lay_compare_hb_3;
    LinearLayout lay_compare_hb_8;

    TextView tv_compare_hb_title_1;
    TextView tv_compare_hb_title_2;
    TextView tv_compare_hb_title_3;
    TextView tv_compare_hb_title_8;


    /**
     * True after the left title button and false after the right one. It starts true and is the
     * mode handed to ChooseTimeBean.text.
     */
    boolean isHbOrTb = true;
    public boolean isHb(){
        return isHbOrTb;
    }
    public DeviceAnalysisOverView(Context context) {
        this(context, null);
    }

    /**
     * Outer listener that gets the title-button clicks after this view has updated its own label;
     * it may be null.
     */
    private ComItemTitleButtonWenhao.CustomerItemViewClicklistener mCustomerItemViewClicklistener;

    public void setCustomerItemViewClicklistener(ComItemTitleButtonWenhao.CustomerItemViewClicklistener customerItemViewClicklistener) {
        mCustomerItemViewClicklistener = customerItemViewClicklistener;
    }

    private void initViews(final Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_device_analysis_overview, this);

        itemtitlebutton = (ComItemTitleButtonWenhao) findViewById(R.id.itemtitlebutton);

        tv_compare_last = (TextView) findViewById(R.id.tv_compare_last);
        tv_compare1 = (CompareTextView) findViewById(R.id.tv_compare1);
        tv_compare2 = (CompareTextView) findViewById(R.id.tv_compare2);
        tv_compare3 = (CompareTextView) findViewById(R.id.tv_compare3);
        tv_compare8 = (CompareTextView) findViewById(R.id.tv_compare8);

        tv_compare_hb_1 = (CompareTextView2Left_wrap) findViewById(R.id.tv_compare_hb_1);
        tv_compare_hb_2 = (CompareTextView2Left_wrap) findViewById(R.id.tv_compare_hb_2);
        tv_compare_hb_3 = (CompareTextView2Left_wrap) findViewById(R.id.tv_compare_hb_3);
        tv_compare_hb_8 = (CompareTextView2Left_wrap) findViewById(R.id.tv_compare_hb_8);

        lay_compare_hb_1 = (LinearLayout) findViewById(R.id.lay_compare_hb_1);
        lay_compare_hb_2 = (LinearLayout) findViewById(R.id.lay_compare_hb_2);
        lay_compare_hb_3 = (LinearLayout) findViewById(R.id.lay_compare_hb_3);
        lay_compare_hb_8 = (LinearLayout) findViewById(R.id.lay_compare_hb_8);

        tv_compare_hb_title_1 = (TextView) findViewById(R.id.tv_compare_hb_title_1);
        tv_compare_hb_title_2 = (TextView) findViewById(R.id.tv_compare_hb_title_2);
        tv_compare_hb_title_3 = (TextView) findViewById(R.id.tv_compare_hb_title_3);
        tv_compare_hb_title_8 = (TextView) findViewById(R.id.tv_compare_hb_title_8);

        itemtitlebutton.setCustomerItemViewClicklistener(new ComItemTitleButtonWenhao.CustomerItemViewClicklistener() {
            @Override
            public void clickLeftBtn() {

                // The mode changes before the label is redrawn, so text() formats with the new
                // mode. Without a stored period, only the flag changes.
                isHbOrTb = true;
                if (null != chooseTime)
                    tv_compare_last.setText(chooseTime.text(isHbOrTb, getContext()));

                if (null != mCustomerItemViewClicklistener)
                    mCustomerItemViewClicklistener.clickLeftBtn();
            }

            @Override
            public void clickRightBtn() {

                isHbOrTb = false;
                if (null != chooseTime)
                    tv_compare_last.setText(chooseTime.text(isHbOrTb, getContext()));

                if (null != mCustomerItemViewClicklistener)
                    mCustomerItemViewClicklistener.clickRightBtn();
            }

            @Override
            public void clickWenHao() {


                // The popup is anchored below the title bar, shifted 53dp right and 2dp down, with
                // both offsets converted to pixels for the current density.
                new OverViewPop(context).showAsDropDown(itemtitlebutton, DensityUtil.dpTopx(context, 53), DensityUtil.dpTopx(context, 2));
            }
        });
    }

    public DeviceAnalysisOverView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);
    }

    /**
     * Period last passed in, reused whenever a title button changes the mode.
     */
    ChooseTimeBean chooseTime;
    boolean isJzkl;

    /**
     * Refreshes the label with the current mode and sets the fixed titles of the four rows.
     */
    public void setDefaultData(boolean isJzkl,ChooseTimeBean chooseTimeBean) {
        this.isJzkl = isJzkl;
        setDefaultDate(chooseTimeBean, isHbOrTb);
        tv_compare_hb_title_1.setText(getContext().getString(R.string.gkfx_ketj5));

        tv_compare_hb_title_2.setText(getContext().getString(R.string.membermanagement_str_jdkl));
        tv_compare_hb_title_3.setText(getContext().getString(R.string.gkfx_ketj8));
        tv_compare_hb_title_8.setText(getContext().getString(R.string.entry_customers_rate_total_customers));
    }

    /**
     * Unlike the public overload, this one also overwrites the mode with isHB. setDefaultData
     * passes the current mode, so the mode stays the same there.
     */
    private void setDefaultDate(ChooseTimeBean chooseTime, boolean isHB) {
        isHbOrTb = isHB;
        this.chooseTime = chooseTime;
        if (chooseTime != null) {

            tv_compare_last.setText(chooseTime.text(isHbOrTb, getContext()));

        } else {
            tv_compare_last.setText(getContext().getString(R.string.repeatcustomer5));
        }
    }
    /**
     * Keeps the current mode and only swaps the period, so a later button press formats with this
     * new period.
     */
    public void setDefaultDate(ChooseTimeBean chooseTime) {
        this.chooseTime = chooseTime;
        if (chooseTime != null) {

            tv_compare_last.setText(chooseTime.text(isHbOrTb, getContext()));

        } else {
            tv_compare_last.setText(getContext().getString(R.string.repeatcustomer5));
        }
    }

    public void setDataKeLiu(CustomerJzklOverviewEntity.DataBean dataBean, CustomerJzklOverviewEntity.DataBean older, boolean singleStore) {
        // Both beans are needed; if either is null, all rows stay untouched.
        if (null == dataBean || null == older) return;
        setTextViewComparePercent(getContext(), tv_compare1, tv_compare_hb_1, dataBean.pass_count, older.pass_count, "");
        // An empty or zero current pass_count also gets setGdsbTipV2 in red on the value view.
        if (TextUtils.isEmpty(dataBean.pass_count) || JUtils.stringToFloat(dataBean.pass_count) == 0) {
            tv_compare_hb_1.setGdsbTipV2(Color.parseColor("#F5635B"));
        }
        setTextViewComparePercent(getContext(), tv_compare2, tv_compare_hb_2, dataBean.all, older.all, "");
        setTextViewComparePercent(getContext(), tv_compare3, tv_compare_hb_3, dataBean.staff_performance, older.staff_performance, getContext().getString(R.string.gkfx_ketj174));

        // For each period, rate.all divided by rate.pass_count gives a percentage. For example,
        // pass_count 200 and all 50 give 25.0. A zero pass_count leaves "0".
        float passCount = StringUtils.strToFloat(dataBean != null ? dataBean.rate.pass_count : "0");
        float enterCount = StringUtils.strToFloat(dataBean != null ? dataBean.rate.all : "0");

        float olderPassCount = StringUtils.strToFloat(older != null ? older.rate.pass_count : "0");
        float olderEnterCount = StringUtils.strToFloat(older != null ? older.rate.all : "0");
        String ratio = "0";
        String olderRatio = "0";
        if (passCount != 0)
            ratio = String.valueOf((enterCount / passCount) * 100);
        if (olderPassCount != 0)
            olderRatio = String.valueOf((olderEnterCount / olderPassCount) * 100);
        // This call runs after the staff_performance call above, so row 3 ends up showing the rate
        // ratio with a % unit.
        setTextViewComparePercent(getContext(), tv_compare3, tv_compare_hb_3, ratio, olderRatio, "%");
        // A zero ratio, including the zero pass_count case, gets the same red tip as row 1.
        if (TextUtils.isEmpty(ratio) || JUtils.stringToFloat(ratio) == 0) {
            tv_compare_hb_3.setGdsbTipV2(Color.parseColor("#F5635B"));
        }
    }

    public void setDataKeLiu2(CustomerJzklOverviewEntity.DataBean dataBean
            , CustomerJzklOverviewEntity.DataBean dataBean1
            , CustomerJzklOverviewEntity.DataBean storeWide
            , CustomerJzklOverviewEntity.DataBean dicide

    ) {
        // A missing bean counts as 0. The current ratio is dataBean.all / storeWide.all and the
        // comparison ratio is dataBean1.all / dicide.all, both in percent; for example, 30 over
        // 120 gives 25.0.
        float left = StringUtils.strToFloat(dataBean != null ? dataBean.all : "0");
        float right = StringUtils.strToFloat(storeWide != null ? storeWide.all : "0");
        float left_1 = StringUtils.strToFloat(dataBean1 != null ? dataBean1.all : "0");
        float right_1 = StringUtils.strToFloat(dicide != null ? dicide.all : "0");
        // If either denominator is zero, row 8 keeps what it showed before instead of dividing by
        // zero.
        if (right_1 != 0 && right != 0) {
            String ratio = String.valueOf((left / right) * 100);
            String compareRatio = String.valueOf((left_1 / right_1) * 100);
            setTextViewComparePercent(getContext(), tv_compare8, tv_compare_hb_8, ratio, compareRatio, "%");
        }
    }

    // 设置今日和昨日相比
    public static void setTextViewComparePercent(Context context, CompareTextView ctv, CompareTextView2Left_wrap ctv2, String todayData, String yesterdayData, String unit) {

        // The raw value is formatted through JUtils.dataUnit for the current language and shown
        // with the unit; an empty value shows "--" instead.
        if (!TextUtils.isEmpty(todayData))
            ctv2.setText(JUtils.dataUnit(LanguageUtils.isZh(), JUtils.stringToFloat(todayData), context), unit);

        float todayDataFloat = 0f;
        if (!TextUtils.isEmpty(todayData)) {
            todayDataFloat = com.dramerio.model.util.StringUtils.strToFloat(todayData);
        } else {
            ctv2.setText("--", unit);
        }

        float yesterdayDataFloat = 0f;
        if (!TextUtils.isEmpty(yesterdayData)) {
            yesterdayDataFloat = com.dramerio.model.util.StringUtils.strToFloat(yesterdayData);
        }

        // Without a positive baseline no change can be computed, so the change view shows "--". An
        // earlier value of zero or below also lands here.
        if (yesterdayDataFloat > 0) {

            if (todayDataFloat > 0) {
                // In this branch the change is shown as a positive size, and the flag gives its
                // direction. For example, 120 against 100 gives 20 up and 80 against 100 gives 20
                // down, both formatted through the two shared format strings.
                if (todayDataFloat >= yesterdayDataFloat) {

                    String formatStr = String.format(context.getString(com.dramerio.library.model.thridpart.R.string.comm_str_float_2), ((todayDataFloat - yesterdayDataFloat) * 100.0f / yesterdayDataFloat));
                    formatStr = String.format(context.getString(com.dramerio.library.model.thridpart.R.string.comm_percent_str), formatStr);
                    ctv.setTextV2(true, formatStr, Color.parseColor("#F5635B"), Color.parseColor("#77BF69"), 20, R.drawable.img_up_arrow_v2, R.drawable.img_down_arrow_v2);
                } else {

                    String formatStr = String.format(context.getString(com.dramerio.library.model.thridpart.R.string.comm_str_float_2), ((yesterdayDataFloat - todayDataFloat) * 100.0f / yesterdayDataFloat));
                    formatStr = String.format(context.getString(com.dramerio.library.model.thridpart.R.string.comm_percent_str), formatStr);
                    ctv.setTextV2(false, formatStr, Color.parseColor("#F5635B"), Color.parseColor("#77BF69"), 20, R.drawable.img_up_arrow_v2, R.drawable.img_down_arrow_v2);
                }

            } else {

                // A current value of zero or below against a positive baseline is reported as a
                // full 100% drop.
                ctv.setTextV2(false, "100%", Color.parseColor("#F5635B"), Color.parseColor("#77BF69"), 20, R.drawable.img_up_arrow_v2, R.drawable.img_down_arrow_v2);
            }
        } else {
            ctv.setDefaultText("--");
        }
    }
}
