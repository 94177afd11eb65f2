/*
 * A card that compares the current period's batch traffic with a comparison period, and switches
 * between two comparison modes from its title bar. The left and right title buttons set isHbOrTb
 * and refresh the period label from ChooseTimeBean before passing the tap on to the outer
 * listener; the question mark opens an explanatory pop. Callers set the period with setDefaultData
 * or setDefaultDate, then hand two PiCiOverViewEntity.DataBean values to setDataKeLiu. That method
 * fills four rows: total flow, batch flow, trades per total flow and trades per batch flow. The
 * static setTextViewComparePercent formats each value and works out its change against the
 * comparison value.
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
import com.dramerio.model.membermanage.http.entity.PiCiOverViewEntity;
import com.dramerio.model.membermanage.pop.OverViewPop;
import com.dramerio.model.membermanage.util.StringUtils;
import com.dramerio.model.thridpart.db.ChooseTimeBean;
import com.dramerio.model.thridpart.utils.LanguageUtils;
import com.dramerio.model.thridpart.view.ComItemTitleButtonWenhao;

public class CustomerHbView4 extends RelativeLayout {

    ComItemTitleButtonWenhao itemtitlebutton;
    TextView tv_compare_last, tv_compare_hb_title_1, tv_compare_hb_title_2, tv_compare_hb_title_3, tv_compare_hb_title_4;


    /**
     * Only items 1 to 4 of these row fields are bound in initViews; the fifth and sixth stay null.
     */
    LinearLayout lay_compare_hb_1, lay_compare_hb_2, lay_compare_hb_3, lay_compare_hb_4, lay_compare_hb_5, lay_compare_hb_6;
    CompareTextView tv_compare1, tv_compare2, tv_compare3, tv_compare4, tv_compare5, tv_compare6;
    CompareTextView2Left_wrap tv_compare_hb_1, tv_compare_hb_2, tv_compare_hb_3, tv_compare_hb_4, tv_compare_hb_5, tv_compare_hb_6;


    /**
     * Last chosen period; while it is null, the label falls back to the today string.
     */
    ChooseTimeBean chooseTime;
    public CustomerHbView4(Context context) {
        this(context, null);
    }

    private ComItemTitleButtonWenhao.CustomerItemViewClicklistener mCustomerItemViewClicklistener;
    public void setCustomerItemViewClicklistener(ComItemTitleButtonWenhao.CustomerItemViewClicklistener listener) {
        mCustomerItemViewClicklistener = listener;
    }

    public CustomerHbView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    /**
     * true stands for the left title button's mode and false for the right; the flag is passed to
     * ChooseTimeBean.text to build the label. Starts as true.
     */
    boolean isHbOrTb = true;
    public boolean isHb() {
        return isHbOrTb;
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Inflates into this view itself, so the findViewById calls that follow search the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.fragment_cus_pckl_hb, this);

        itemtitlebutton = (ComItemTitleButtonWenhao) findViewById(R.id.itemtitlebutton);
        tv_compare_last = (TextView) findViewById(R.id.tv_compare_last);
        tv_compare1 = (CompareTextView) findViewById(R.id.tv_compare1);
        tv_compare2 = (CompareTextView) findViewById(R.id.tv_compare2);
        tv_compare3 = (CompareTextView) findViewById(R.id.tv_compare3);
        tv_compare4 = (CompareTextView) findViewById(R.id.tv_compare4);
        tv_compare_hb_1 = (CompareTextView2Left_wrap) findViewById(R.id.tv_compare_hb_1);
        tv_compare_hb_2 = (CompareTextView2Left_wrap) findViewById(R.id.tv_compare_hb_2);
        tv_compare_hb_3 = (CompareTextView2Left_wrap) findViewById(R.id.tv_compare_hb_3);
        tv_compare_hb_4 = (CompareTextView2Left_wrap) findViewById(R.id.tv_compare_hb_4);

        lay_compare_hb_1 = (LinearLayout) findViewById(R.id.lay_compare_hb_1);
        lay_compare_hb_2 = (LinearLayout) findViewById(R.id.lay_compare_hb_2);
        lay_compare_hb_3 = (LinearLayout) findViewById(R.id.lay_compare_hb_3);
        lay_compare_hb_4 = (LinearLayout) findViewById(R.id.lay_compare_hb_4);

        tv_compare_hb_title_1 = (TextView) findViewById(R.id.tv_compare_hb_title_1);
        tv_compare_hb_title_2 = (TextView) findViewById(R.id.tv_compare_hb_title_2);
        tv_compare_hb_title_3 = (TextView) findViewById(R.id.tv_compare_hb_title_3);
        tv_compare_hb_title_4 = (TextView) findViewById(R.id.tv_compare_hb_title_4);

        // Each button first updates the local mode and label, then forwards the tap, so the outer
        // listener already sees the new value from isHb().
        itemtitlebutton.setCustomerItemViewClicklistener(new ComItemTitleButtonWenhao.CustomerItemViewClicklistener() {
            @Override
            public void clickLeftBtn() {
                isHbOrTb = true;
                if(chooseTime!=null){
                    tv_compare_last.setText(chooseTime.text(isHbOrTb,getContext()));
                }
                if(mCustomerItemViewClicklistener!=null){
                    mCustomerItemViewClicklistener.clickLeftBtn();
                }
            }

            @Override
            public void clickRightBtn() {
                isHbOrTb = false;
                if(chooseTime!=null){
                    tv_compare_last.setText(chooseTime.text(isHbOrTb,getContext()));
                }
                if(mCustomerItemViewClicklistener!=null){
                    mCustomerItemViewClicklistener.clickRightBtn();
                }
            }

            @Override
            public void clickWenHao() {
                // A new pop is built on every tap and shown 53 dp right of and 2 dp below the
                // title bar.
                OverViewPop pop = new OverViewPop(context);
                pop.updateMsg(getContext().getString(R.string.repeatcustomer_pckl8));
                pop.showAsDropDown(itemtitlebutton, DensityUtil.dpTopx(context, 53), DensityUtil.dpTopx(context, 2));
            }
        });
    }

    /**
     * Keeps the current mode, stores the period and label, and sets the four fixed row titles.
     */
    public void setDefaultData(ChooseTimeBean chooseTime) {
        setDefaultDate(chooseTime, isHbOrTb);
        tv_compare_hb_title_1.setText(getContext().getString(R.string.membermanagement_str_jdkl));
        tv_compare_hb_title_2.setText(getContext().getString(R.string.repeatcustomer_pckl1));
        tv_compare_hb_title_3.setText(getContext().getString(R.string.gkfx_ketj9));
        tv_compare_hb_title_4.setText(getContext().getString(R.string.repeatcustomer_pckl2));
    }

    /**
     * This private overload also overwrites the mode; setDefaultData passes the current value, so
     * the mode stays the same there.
     */
    private void setDefaultDate(ChooseTimeBean chooseTime, boolean isHbOrTb) {
        this.isHbOrTb=isHbOrTb;
        this.chooseTime = chooseTime;
        if(chooseTime!=null){
            tv_compare_last.setText(chooseTime.text(isHbOrTb,getContext()));
        }else {
            tv_compare_last.setText(getContext().getString(R.string.repeatcustomer5));//今天
        }
    }

    /**
     * Updates the period and label but leaves the mode as it is.
     */
    public void setDefaultDate(ChooseTimeBean chooseTime) {
        this.chooseTime = chooseTime;
        if(chooseTime!=null){
            tv_compare_last.setText(chooseTime.text(isHbOrTb,getContext()));
        }else {
            tv_compare_last.setText(getContext().getString(R.string.repeatcustomer5));//今天
        }
    }

    /**
     * The current bean is read directly in the first two rows, so callers must pass a non-null bean;
     * a null comparison bean shows "--" for the change. The early return covers only the case where
     * both are null.
     */
    public void setDataKeLiu(PiCiOverViewEntity.DataBean bean, PiCiOverViewEntity.DataBean beanCompare, boolean hasCompare) {
        if (bean == null && beanCompare == null) {
            return;
        }

        setTextViewComparePercent(getContext(), tv_compare1, tv_compare_hb_1, bean.all, beanCompare != null ? beanCompare.all : null, "");
        // An empty or zero current total gets the extra tip styling, applied after the row has
        // been formatted.
        if (TextUtils.isEmpty(bean.all) || JUtils.stringToFloat(bean.all) == 0) {
            tv_compare_hb_1.setGdsbTipV2(Color.parseColor("#F5635B"));
        }
        setTextViewComparePercent(getContext(), tv_compare2, tv_compare_hb_2, bean.batch, beanCompare != null ? beanCompare.batch : null, "");

        float allTradeRate, batchTradeRate, allCompareTradeRate, batchCompareTradeRate, alldata, batchdata, alldata_compare, batchdata_compare, tradedata, tradedata_compare;
        alldata = StringUtils.strToFloat(bean != null ? bean.all : "0");
        alldata_compare = StringUtils.strToFloat(beanCompare != null ? beanCompare.all : "0");
        tradedata = StringUtils.strToFloat(bean != null ? bean.trade_count : "0");
        tradedata_compare = StringUtils.strToFloat(beanCompare != null ? beanCompare.trade_count : "0");
        // Trades per 100 visitors of total flow, set to 0 when the total is 0 so there is no
        // division by zero. For example, trade_count 2 with all 3 gives about 66.67.
        allTradeRate = alldata != 0 ? tradedata / alldata * 100 : 0;
        allCompareTradeRate = alldata_compare != 0 ? tradedata_compare / alldata_compare * 100 : 0;
        // The float results go through String.valueOf because the shared formatter takes strings
        // and parses them again; "%" is the unit shown with the value.
        setTextViewComparePercent(getContext(), tv_compare3, tv_compare_hb_3, String.valueOf(allTradeRate), String.valueOf(allCompareTradeRate), "%");

        // A batch flow of 0 likewise gives 0 for the ratio below instead of dividing.
        batchdata = StringUtils.strToFloat(bean != null ? bean.batch : "0");
        batchdata_compare = StringUtils.strToFloat(beanCompare != null ? beanCompare.batch : "0");
        // 交易笔数相对批次客流的占比
        batchTradeRate = batchdata != 0 ? tradedata / batchdata * 100 : 0;
        batchCompareTradeRate = batchdata_compare != 0 ? tradedata_compare / batchdata_compare * 100 : 0;
        setTextViewComparePercent(getContext(), tv_compare4, tv_compare_hb_4, String.valueOf(batchTradeRate), String.valueOf(batchCompareTradeRate), "%");
    }

    /**
     * Shows hb_thisTime in textview_hb, formatted by JUtils.dataUnit for the current language, or
     * "--" when it is empty. It then writes the change from hb_lastTime into textview. Empty
     * strings count as 0 in that comparison.
     */
    public static void setTextViewComparePercent(Context context, CompareTextView textview, CompareTextView2Left_wrap textview_hb, String hb_thisTime, String hb_lastTime, String unit) {
        float thisTimeFload = 0;
        float lastTimeFload = 0;
        if (!TextUtils.isEmpty(hb_thisTime)) {
            textview_hb.setText(JUtils.dataUnit(LanguageUtils.isZh(), JUtils.stringToFloat(hb_thisTime), context), unit);
        } else {
            textview_hb.setText("--", unit);
        }
        if (!TextUtils.isEmpty(hb_thisTime)) {
            thisTimeFload = com.dramerio.model.util.StringUtils.strToFloat(hb_thisTime);
        }
        if (!TextUtils.isEmpty(hb_lastTime)) {
            lastTimeFload = com.dramerio.model.util.StringUtils.strToFloat(hb_lastTime);
        }
        //计算比较
        if (lastTimeFload>0) {
            if (thisTimeFload>0) {
                // The change is taken as a share of the comparison value, with the direction flag
                // true when the value is equal or higher. For example, this 120 against last 100
                // gives 20 flagged up; this 80 against last 100 gives 20 flagged down.
                if(thisTimeFload >= lastTimeFload){
                    String str = String.format(context.getString(com.dramerio.library.model.thridpart.R.string.comm_str_float_2), (thisTimeFload - lastTimeFload)*100 / lastTimeFload);
                    textview.setTextV2(true, String.format(context.getString(com.dramerio.library.model.thridpart.R.string.comm_percent_str), str),   Color.parseColor("#F5635B") , Color.parseColor("#77BF69"),20, R.drawable.img_up_arrow_v2, R.drawable.img_down_arrow_v2);
                }else {
                        String str = String.format(context.getString(com.dramerio.library.model.thridpart.R.string.comm_str_float_2), (lastTimeFload - thisTimeFload) *100/ lastTimeFload);
                        textview.setTextV2(false, String.format(context.getString(com.dramerio.library.model.thridpart.R.string.comm_percent_str), str),   Color.parseColor("#F5635B") , Color.parseColor("#77BF69"),20, R.drawable.img_up_arrow_v2, R.drawable.img_down_arrow_v2);
                }
            } else {
                // A current value of 0 or below against a positive comparison is shown as a full
                // 100% fall.
                textview.setTextV2(false, "100%", Color.parseColor("#F5635B") , Color.parseColor("#77BF69"),20, R.drawable.img_up_arrow_v2, R.drawable.img_down_arrow_v2);
            }
        } else {
            textview.setDefaultText("--");
        }
    }

}
