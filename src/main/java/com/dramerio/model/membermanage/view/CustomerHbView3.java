/*
 * Shows a comparison panel of store traffic metrics: each of eight slots pairs a current value
 * with its percentage change against a comparison period. A title control's left and right buttons
 * switch a mode flag and relabel the comparison caption, then pass the click to an optional outer
 * listener. Callers should call setDefaultData first, because it stores the mode flag that
 * setDataKeLiu reads to pick slot titles and metrics. setDataKeLiu then feeds each metric pair, or
 * ratios it derives from them, through the static setTextViewComparePercent formatter.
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
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.thridpart.db.ChooseTimeBean;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.utils.LanguageUtils;
import com.dramerio.model.thridpart.view.ComItemTitleButtonWenhao;
import com.dramerio.model.util.ChooseStoreUtils;

public class CustomerHbView3 extends RelativeLayout {
    ComItemTitleButtonWenhao itemtitlebutton;
    /**
     * Mode flag passed to ChooseTimeBean.text when building the caption. It starts true, the left
     * button sets it true and the right button sets it false.
     */
    boolean isHbOrTb = true;
    /**
     * Period used to build the caption in tv_compare_last. When null, the caption falls back to a
     * fixed string resource.
     */
    ChooseTimeBean chooseTime;
    TextView tv_compare_last;
    CompareTextView tv_compare1;
    CompareTextView tv_compare2;
    CompareTextView tv_compare3;
    CompareTextView tv_compare4;
    CompareTextView tv_compare5;
    CompareTextView tv_compare6;
    CompareTextView tv_compare7;
    CompareTextView tv_compare8;
    LinearLayout lay_compare_hb_1;
    LinearLayout lay_compare_hb_2;
    LinearLayout lay_compare_hb_3;
    LinearLayout lay_compare_hb_4;
    LinearLayout lay_compare_hb_5;
    LinearLayout lay_compare_hb_6;
    LinearLayout lay_compare_hb_7;
    LinearLayout lay_compare_hb_8;
    CompareTextView2Left_wrap tv_compare_hb_1;
    CompareTextView2Left_wrap tv_compare_hb_2;
    CompareTextView2Left_wrap tv_compare_hb_3;
    CompareTextView2Left_wrap tv_compare_hb_4;
    CompareTextView2Left_wrap tv_compare_hb_5;
    CompareTextView2Left_wrap tv_compare_hb_6;
    CompareTextView2Left_wrap tv_compare_hb_7;
    CompareTextView2Left_wrap tv_compare_hb_8;
    TextView tv_compare_hb_title_1;
    TextView tv_compare_hb_title_2;
    TextView tv_compare_hb_title_3;
    TextView tv_compare_hb_title_4;
    TextView tv_compare_hb_title_5;
    TextView tv_compare_hb_title_6;
    TextView tv_compare_hb_title_7;
    TextView tv_compare_hb_title_8;
    /**
     * Chosen in setDefaultData and read by setDataKeLiu. It decides which title set is shown and
     * which metrics fill slots 3 to 7.
     */
    boolean isJzkl;


    /**
     * Delegates with null attributes, so building the view in code inflates the same layout as
     * building it from XML.
     */
    public CustomerHbView3(Context context) {
        this(context, null);
    }

    public CustomerHbView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    /**
     * Reports the mode last chosen with the title buttons, or true if neither button has been
     * pressed.
     */
    public boolean isHb() {
        return isHbOrTb;
    }

    /**
     * Optional outer listener. Button presses are forwarded to it only after this view has updated
     * its own flag and caption.
     */
    private ComItemTitleButtonWenhao.CustomerItemViewClicklistener mCustomerItemViewClicklistener;

    public void setCustomerItemViewClicklistener(ComItemTitleButtonWenhao.CustomerItemViewClicklistener mCustomerItemViewClicklistener) {
        this.mCustomerItemViewClicklistener = mCustomerItemViewClicklistener;
    }

    /**
     * Every findViewById here depends on ids in the inflated layout, so a renamed id leaves its
     * field null and fails later when that field is used.
     */
    private void initViews(final Context context, AttributeSet attrs) {
        // Inflates with this view as parent, so the layout's children are attached directly to
        // this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.fragment_cus_jzkl_hb_v2, this);
        itemtitlebutton = findViewById(R.id.itemtitlebutton);
        tv_compare_last = findViewById(R.id.tv_compare_last);
        tv_compare1 = findViewById(R.id.tv_compare1);
        tv_compare2 = findViewById(R.id.tv_compare2);
        tv_compare3 = findViewById(R.id.tv_compare3);
        tv_compare4 = findViewById(R.id.tv_compare4);
        tv_compare5 = findViewById(R.id.tv_compare5);
        tv_compare6 = findViewById(R.id.tv_compare6);
        tv_compare7 = findViewById(R.id.tv_compare7);
        tv_compare8 = findViewById(R.id.tv_compare8);
        tv_compare_hb_1 = findViewById(R.id.tv_compare_hb_1);
        tv_compare_hb_2 = findViewById(R.id.tv_compare_hb_2);
        tv_compare_hb_3 = findViewById(R.id.tv_compare_hb_3);
        tv_compare_hb_4 = findViewById(R.id.tv_compare_hb_4);
        tv_compare_hb_5 = findViewById(R.id.tv_compare_hb_5);
        tv_compare_hb_6 = findViewById(R.id.tv_compare_hb_6);
        tv_compare_hb_7 = findViewById(R.id.tv_compare_hb_7);
        tv_compare_hb_8 = findViewById(R.id.tv_compare_hb_8);
        lay_compare_hb_1 = findViewById(R.id.lay_compare_hb_1);
        lay_compare_hb_2 = findViewById(R.id.lay_compare_hb_2);
        lay_compare_hb_3 = findViewById(R.id.lay_compare_hb_3);
        lay_compare_hb_4 = findViewById(R.id.lay_compare_hb_4);
        lay_compare_hb_5 = findViewById(R.id.lay_compare_hb_5);
        lay_compare_hb_6 = findViewById(R.id.lay_compare_hb_6);
        lay_compare_hb_7 = findViewById(R.id.lay_compare_hb_7);
        lay_compare_hb_8 = findViewById(R.id.lay_compare_hb_8);
        tv_compare_hb_title_1 = findViewById(R.id.tv_compare_hb_title_1);
        tv_compare_hb_title_2 = findViewById(R.id.tv_compare_hb_title_2);
        tv_compare_hb_title_3 = findViewById(R.id.tv_compare_hb_title_3);
        tv_compare_hb_title_4 = findViewById(R.id.tv_compare_hb_title_4);
        tv_compare_hb_title_5 = findViewById(R.id.tv_compare_hb_title_5);
        tv_compare_hb_title_6 = findViewById(R.id.tv_compare_hb_title_6);
        tv_compare_hb_title_7 = findViewById(R.id.tv_compare_hb_title_7);
        tv_compare_hb_title_8 = findViewById(R.id.tv_compare_hb_title_8);
        // Handles the title control's events locally first: both buttons update the mode and
        // caption before forwarding, and the help icon opens a popup.
        itemtitlebutton.setCustomerItemViewClicklistener(new ComItemTitleButtonWenhao.CustomerItemViewClicklistener() {
            @Override
            public void clickLeftBtn() {
                // The flag is set before the caption is rebuilt, so the caption matches the newly
                // chosen mode. A null chooseTime leaves the caption as it was.
                CustomerHbView3.this.isHbOrTb = true;
                if (null != chooseTime) {
                    tv_compare_last.setText(chooseTime.text(isHbOrTb, getContext()));
                }
                if (null != mCustomerItemViewClicklistener) {
                    mCustomerItemViewClicklistener.clickLeftBtn();
                }
            }

            @Override
            public void clickRightBtn() {
                CustomerHbView3.this.isHbOrTb = false;
                if (null != chooseTime) {
                    tv_compare_last.setText(chooseTime.text(isHbOrTb, getContext()));
                }
                if (null != mCustomerItemViewClicklistener) {
                    mCustomerItemViewClicklistener.clickRightBtn();
                }
            }

            @Override
            public void clickWenHao() {
                // A new popup is created on each click and shown under the title control, offset
                // 53dp across and 2dp down.
                OverViewPop overViewPop = new OverViewPop(context);
                overViewPop.showAsDropDown(itemtitlebutton, DensityUtil.dpTopx(context, 53), DensityUtil.dpTopx(context, 2));
            }
        });
    }

    /**
     * Stores the mode and the period, then fills the slot titles. When isJzkl is true, only titles
     * 1 to 6 are set, and titles 7 and 8 keep whatever text they already had.
     */
    public void setDefaultData(boolean isJzkl, ChooseTimeBean chooseTime) {
        this.isJzkl = isJzkl;
        // Passes the current isHbOrTb, so this call refreshes the caption without changing the
        // mode.
        setDefaultDate(chooseTime, isHbOrTb);
        // Non-jzkl title set, which covers all eight slots.
        if (!isJzkl) {
            tv_compare_hb_title_1.setText(getContext().getString(R.string.gkfx_ketj5));
            tv_compare_hb_title_2.setText(getContext().getString(R.string.membermanagement_str_jdkl));
            tv_compare_hb_title_3.setText(getContext().getString(R.string.gkfx_ketj8));
            tv_compare_hb_title_4.setText(getContext().getString(R.string.gkfx_str_sckl));
            tv_compare_hb_title_5.setText(getContext().getString(R.string.gkfx_str_sczhl));
            tv_compare_hb_title_6.setText(getContext().getString(R.string.gkfx_ketj6));
            tv_compare_hb_title_7.setText(getContext().getString(R.string.gkfx_ketj7));
            tv_compare_hb_title_8.setText(getContext().getString(R.string.gkfx_ketj9));

        } else {
            // Jzkl title set. Title 4 may be replaced again in setDataKeLiu, depending on whether
            // one store is selected.
            tv_compare_hb_title_1.setText(getContext().getString(R.string.gkfx_ketj4));
            tv_compare_hb_title_2.setText(getContext().getString(R.string.gkfx_ketj5));
            tv_compare_hb_title_3.setText(getContext().getString(R.string.jzkl_str5));
            tv_compare_hb_title_4.setText(getContext().getString(R.string.jzkl_str8));
            tv_compare_hb_title_5.setText(getContext().getString(R.string.gkfx_ketj8));
            tv_compare_hb_title_6.setText(getContext().getString(R.string.gkfx_ketj9));
        }
    }

    /**
     * Unlike the public overload, this one also overwrites the mode flag before rebuilding the
     * caption.
     */
    private void setDefaultDate(ChooseTimeBean chooseTime, boolean isHbOrTb) {
        this.isHbOrTb = isHbOrTb;
        this.chooseTime = chooseTime;
        if (chooseTime != null) {
            tv_compare_last.setText(chooseTime.text(isHbOrTb, getContext()));
        } else {
            tv_compare_last.setText(getContext().getString(R.string.repeatcustomer5));
        }
    }

    /**
     * Replaces only the period and keeps the current mode, so a period change does not undo the
     * user's button choice.
     */
    public void setDefaultDate(ChooseTimeBean chooseTime) {
        this.chooseTime = chooseTime;
        if (chooseTime != null) {
            tv_compare_last.setText(chooseTime.text(isHbOrTb, getContext()));
        } else {
            tv_compare_last.setText(getContext().getString(R.string.repeatcustomer5));
        }
    }


    /**
     * Fills the slots from the current data and from dataCompare. Titles come from setDefaultData,
     * so that call must come first or isJzkl stays false.
     */
    public void setDataKeLiu(CustomerJzklOverviewEntity.DataBean data, CustomerJzklOverviewEntity.DataBean dataCompare, boolean singleStore) {
        // Title 4 is adjusted before the null check, so it is updated even when no data arrives.
        if (isJzkl) {
            if (singleStore) {
                tv_compare_hb_title_4.setText(getContext().getString(R.string.jzkl_str6));
            } else {
                tv_compare_hb_title_4.setText(getContext().getString(R.string.jzkl_str8));
            }
        }
        // If either side is missing, nothing is drawn and the slots keep their previous values.
        if (data == null || dataCompare == null) {
            return;
        }
        //经过
        CustomerHbView3.setTextViewComparePercent(getContext(), tv_compare1, tv_compare_hb_1, data.pass_count, dataCompare.pass_count, "");
        // A missing or zero pass count adds a tip marker to slot 1, on top of the value already
        // drawn there.
        if (TextUtils.isEmpty(data.pass_count) || JUtils.stringToFloat(data.pass_count) == 0f) {
            tv_compare_hb_1.setGdsbTipV2(Color.parseColor("#F5635B"));
        }
        //进店
        CustomerHbView3.setTextViewComparePercent(getContext(), tv_compare2, tv_compare_hb_2, data.all, dataCompare.all, "");
        // Non-jzkl fills slots 4, 6 and 7 with raw counts. Jzkl fills slots 3 and 4 with two
        // performance figures and a unit string from resources.
        if (!isJzkl) {
            //试衣
            CustomerHbView3.setTextViewComparePercent(getContext(), tv_compare4, tv_compare_hb_4, data.try_count, dataCompare.try_count, "");
            //到店会员
            CustomerHbView3.setTextViewComparePercent(getContext(), tv_compare6, tv_compare_hb_6, data.member, dataCompare.member, "");
            // The member slot's tip depends on the widget permission result. It is applied only
            // when the callback reports false.
            CPermissionManager.getInstance().checkUserWidget("1000049", new IPermissionCallback<Boolean>() {
                @Override
                public void onPermissionResult(Boolean o) {
                    if (!o) {
                        tv_compare_hb_6.setDaodianhuiyuanTipV2(Color.parseColor("#F5635B"));
                    }
                }
            });
            //留店时长
            CustomerHbView3.setTextViewComparePercent(getContext(), tv_compare7, tv_compare_hb_7, data.stay_avg, dataCompare.stay_avg, "");
            // Same empty-or-zero tip rule as slot 1, applied to the stay value in slot 7.
            if (TextUtils.isEmpty(data.stay_avg) || JUtils.stringToFloat(data.stay_avg) == 0f) {
                tv_compare_hb_7.setLdsbTipV2(Color.parseColor("#F5635B"));
            }
        } else {
            //导购绩效
            CustomerHbView3.setTextViewComparePercent(getContext(), tv_compare3, tv_compare_hb_3, data.staff_performance, dataCompare.staff_performance, getContext().getString(R.string.gkfx_ketj174));
            //店铺绩效
            CustomerHbView3.setTextViewComparePercent(getContext(), tv_compare4, tv_compare_hb_4, data.store_performance, dataCompare.store_performance, getContext().getString(R.string.gkfx_ketj174));
        }

        // The ratios below use the nested rate object, not the top-level counts shown above.
        float fA1_1 = StringUtils.strToFloat(data != null ? data.rate.pass_count : "0");
        float fA2_1 = StringUtils.strToFloat(data != null ? data.rate.all : "0");
        float fB1_1 = StringUtils.strToFloat(dataCompare != null ? dataCompare.rate.pass_count : "0");
        float fB2_1 = StringUtils.strToFloat(dataCompare != null ? dataCompare.rate.all : "0");
        //进店率（进店/经过）
        String enterRate = fA1_1 == 0 ? "0" : String.valueOf(fA2_1 / fA1_1 * 100);
        String enterRateCompare = fB1_1 == 0 ? "0" : String.valueOf(fB2_1 / fB1_1 * 100);
        CustomerHbView3.setTextViewComparePercent(getContext(), tv_compare3, tv_compare_hb_3, enterRate, enterRateCompare, "%");
        if (TextUtils.isEmpty(enterRate) || JUtils.stringToFloat(enterRate) == 0f) {
            tv_compare_hb_3.setGdsbTipV2(Color.parseColor("#F5635B"));
        }

        // The trade ratio reuses rate.all as its denominator. For example, trade_count 10 over
        // rate.all 40 gives "25.0".
        float fA2 = StringUtils.strToFloat(data != null ? data.trade_count : "0");
        float fA1 = fA2_1;
        float fB2 = StringUtils.strToFloat(dataCompare != null ? dataCompare.trade_count : "0");
        float fB1 = fB2_1;
        // A zero denominator yields the string "0" instead of dividing, so no Infinity or NaN
        // reaches the formatter.
        String tradeRate = fA1 == 0 ? "0" : String.valueOf(fA2 / fA1 * 100);
        String tradeRateCompare = fB1 == 0 ? "0" : String.valueOf(fB2 / fB1 * 100);
        //到店成交率
        CustomerHbView3.setTextViewComparePercent(getContext(), tv_compare8, tv_compare_hb_8, tradeRate, tradeRateCompare, "%");

        // The try-on ratio is computed only outside jzkl mode, so slot 5 is left unchanged when
        // isJzkl is true.
        if (!isJzkl) {
            float fA1_2 = StringUtils.strToFloat(data != null ? data.try_count : "0");
            float fA1_3 = fA2_1;
            float fB1_2 = StringUtils.strToFloat(dataCompare != null ? dataCompare.try_count : "0");
            float fB1_3 = fB2_1;
            // try_count over rate.all times 100. For example, 8 over 40 gives "20.0".
            String tryRate = fA1_3 == 0 ? "0" : String.valueOf(fA1_2 / fA1_3 * 100);
            String tryRateCompare = fB1_3 == 0 ? "0" : String.valueOf(fB1_2 / fB1_3 * 100);
            //试衣率
            CustomerHbView3.setTextViewComparePercent(getContext(), tv_compare5, tv_compare_hb_5, tryRate, tryRateCompare, "%");
            // When the store list returned by getShiyiStoreList is empty, both try-on slots get
            // tip markers after their values are drawn.
            if (ChooseStoreUtils.getInstance().getShiyiStoreList().isEmpty()) {
                tv_compare_hb_4.setScklsbTipV2(Color.parseColor("#F5635B"));
                tv_compare_hb_5.setScklsbTipV2(Color.parseColor("#F5635B"));
            }

        }
    }

    /**
     * Formats compare_laster as the current value, shown in tv_compare_new with its unit. It also
     * shows the change from compare_last, with a direction flag, in tv_compare_laster. The same
     * colors and arrow drawables are passed in every case.
     */
    public static void setTextViewComparePercent(final Context mContext, CompareTextView tv_compare_laster, CompareTextView2Left_wrap tv_compare_new, String compare_laster, String compare_last, String unit) {
        // A non-empty value is formatted through JUtils.dataUnit, with the language check passed
        // in.
        if (!TextUtils.isEmpty(compare_laster)) {
            tv_compare_new.setText(JUtils.dataUnit(LanguageUtils.isZh(), JUtils.stringToFloat(compare_laster), mContext), unit);
        }
        // An empty current value is treated as 0 in the comparison below and displayed as "--".
        float flaster = 0;
        if (!TextUtils.isEmpty(compare_laster)) {
            flaster = com.dramerio.model.util.StringUtils.strToFloat(compare_laster);
        } else {
            tv_compare_new.setText("--", unit);
        }
        // An empty comparison value counts as 0, which sends the flow to the "--" branch.
        float flast = 0;
        if (!TextUtils.isEmpty(compare_last)) {
            flast = com.dramerio.model.util.StringUtils.strToFloat(compare_last);
        }
        // Change is computed only against a positive comparison value, so the division below can
        // never be by zero.
        if (flast > 0) {
            if (flaster > 0) {
                if (flaster >= flast) {
                    // Increase relative to the comparison value, with direction true. For example,
                    // 120 against 100 gives 20 and is passed with true.
                    float privous = ((flaster - flast) * 100f / flast);
                    String percentText = String.format(mContext.getString(com.dramerio.library.model.thridpart.R.string.comm_str_float_2), privous);
                    tv_compare_laster.setTextV2(true, String.format(mContext.getString(com.dramerio.library.model.thridpart.R.string.comm_percent_str),percentText), Color.parseColor("#F5635B"), Color.parseColor("#77BF69"), 20, R.drawable.img_up_arrow_v2, R.drawable.img_down_arrow_v2);
                } else {
                    // Decrease, also relative to the comparison value, passed with false. For
                    // example, 80 against 100 gives 20.
                    float privous = ((flast - flaster) * 100f / flast);
                    String percentText = String.format(mContext.getString(com.dramerio.library.model.thridpart.R.string.comm_str_float_2), privous);
                    tv_compare_laster.setTextV2(false, String.format(mContext.getString(com.dramerio.library.model.thridpart.R.string.comm_percent_str),percentText), Color.parseColor("#F5635B"), Color.parseColor("#77BF69"), 20, R.drawable.img_up_arrow_v2, R.drawable.img_down_arrow_v2);
                }
            } else {
                // A current value of zero or below against a positive comparison value is shown as
                // "100%" with direction false.
                tv_compare_laster.setTextV2(false, "100%", Color.parseColor("#F5635B"), Color.parseColor("#77BF69"), 20, R.drawable.img_up_arrow_v2, R.drawable.img_down_arrow_v2);
            }
        } else {
            // Without a positive comparison value no percentage can be computed, so only a
            // placeholder is shown.
            tv_compare_laster.setDefaultText("--");
        }
    }
}
