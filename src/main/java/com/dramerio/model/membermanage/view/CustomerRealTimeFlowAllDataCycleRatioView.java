/*
 * Shows a three-row comparison panel for entered, left and customer counts. Each row pairs the
 * current value with its percentage change against an earlier snapshot, and each row can also act
 * as a clickable tab. The host calls setDefaultDate to label the comparison period,
 * setOverviewData to fill the numbers, and setCanClick to enable the rows, which start disabled. A
 * tapped row reports its index, 0 to 2, to the registered listener and then becomes the only
 * selected row.
 */
package com.dramerio.model.membermanage.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.http.entity.RealTimeCustomerFlowOverviewResBean;
import com.dramerio.model.membermanage.http.entity.ReturnCustomerInfoEntity;
import com.dramerio.model.membermanage.util.StringUtils;
import com.dramerio.model.thridpart.db.ChooseTimeBean;

public class CustomerRealTimeFlowAllDataCycleRatioView extends RelativeLayout implements View.OnClickListener {

    TextView tv_compare_last;

    CompareTextView tv_compare1;
    CompareTextView tv_compare2;
    CompareTextView tv_compare3;

    TextView tv_compare_hb_1;
    TextView tv_compare_hb_2;
    TextView tv_compare_hb_3;

    LinearLayout lay_compare_hb_1;
    LinearLayout lay_compare_hb_2;
    LinearLayout lay_compare_hb_3;

    TextView tv_compare_hb_title_1;
    TextView tv_compare_hb_title_2;
    TextView tv_compare_hb_title_3;

    /**
     * Period last passed to setDefaultDate; it supplies the start date shown in the label.
     */
    ChooseTimeBean chooseTime;

    public CustomerRealTimeFlowAllDataCycleRatioView(Context context) {
        this(context, null);
    }

    /**
     * Mirrors the state last given to setCanClick; the rows' own enabled flags decide whether taps
     * arrive.
     */
    boolean isCanClick;

    public CustomerRealTimeFlowAllDataCycleRatioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    ReturnCustomerInfoEntity.DataBean mDataBean;

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.fragment_real_time_customer_flow_all_data_cycle_ratio, this);

        tv_compare_last = (TextView) findViewById(R.id.tv_compare_last);
        tv_compare1 = (CompareTextView) findViewById(R.id.tv_compare1);
        tv_compare2 = (CompareTextView) findViewById(R.id.tv_compare2);
        tv_compare3 = (CompareTextView) findViewById(R.id.tv_compare3);

        tv_compare_hb_1 = (TextView) findViewById(R.id.tv_compare_hb_1);
        tv_compare_hb_2 = (TextView) findViewById(R.id.tv_compare_hb_2);
        tv_compare_hb_3 = (TextView) findViewById(R.id.tv_compare_hb_3);

        lay_compare_hb_1 = (LinearLayout) findViewById(R.id.lay_compare_hb_1);
        lay_compare_hb_2 = (LinearLayout) findViewById(R.id.lay_compare_hb_2);
        lay_compare_hb_3 = (LinearLayout) findViewById(R.id.lay_compare_hb_3);

        tv_compare_hb_title_1 = (TextView) findViewById(R.id.tv_compare_hb_title_1);
        tv_compare_hb_title_2 = (TextView) findViewById(R.id.tv_compare_hb_title_2);
        tv_compare_hb_title_3 = (TextView) findViewById(R.id.tv_compare_hb_title_3);

        lay_compare_hb_1.setOnClickListener(this);
        lay_compare_hb_2.setOnClickListener(this);
        lay_compare_hb_3.setOnClickListener(this);

        // Rows start disabled, so no tab can be picked before the host calls setCanClick(true).
        setCanClick(false);
    }

    @Override
    public void onClick(View v) {
        // Row ids map to indices 0, 1 and 2 in layout order. With no listener registered, a tap
        // changes nothing, not even the selection.
        int i = v.getId();
        if (i == R.id.lay_compare_hb_1) {
            if (null != mOnclickCallBackListener) {
                mOnclickCallBackListener.callback(0);
                setAllLayUnSelect();
                lay_compare_hb_1.setSelected(true);
            }

        } else if (i == R.id.lay_compare_hb_2) {
            if (null != mOnclickCallBackListener) {
                mOnclickCallBackListener.callback(1);
                setAllLayUnSelect();
                lay_compare_hb_2.setSelected(true);
            }

        } else if (i == R.id.lay_compare_hb_3) {
            if (null != mOnclickCallBackListener) {
                mOnclickCallBackListener.callback(2);
                setAllLayUnSelect();
                lay_compare_hb_3.setSelected(true);
            }

        }
    }

    /**
     * Clears all three rows first, so exactly one row stays selected after a tap.
     */
    private void setAllLayUnSelect() {
        lay_compare_hb_1.setSelected(false);
        lay_compare_hb_2.setSelected(false);
        lay_compare_hb_3.setSelected(false);
    }

    public interface OnclickCallBackListener {
        void callback(int type);
    }

    /**
     * Receives the tapped row index; while null, taps are ignored entirely.
     */
    private OnclickCallBackListener mOnclickCallBackListener;

    public void setOnclickCallBackListener(OnclickCallBackListener listener) {
        mOnclickCallBackListener = listener;
    }

    /**
     * isHB picks both the prefix and the date: true uses the comm_huanbi string with
     * hbLastStartDate, false uses comm_tongbi with tbLastStartDate.
     */
    public void setDefaultDate(ChooseTimeBean chooseTimeBean, boolean isHB) {


        chooseTime = chooseTimeBean;
        if (chooseTime!=null) {
            if (isHB)
                tv_compare_last.setText(getContext().getString(com.dramerio.library.model.thridpart.R.string.comm_huanbi) + chooseTimeBean.hbLastStartDate);
            else
                tv_compare_last.setText(getContext().getString(com.dramerio.library.model.thridpart.R.string.comm_tongbi) + chooseTimeBean.tbLastStartDate);
        }else {
            // With no period chosen, a fixed placeholder string replaces the whole label.
            tv_compare_last.setText(getContext().getString(R.string.repeatcustomer5));
        }
    }

    /**
     * Enables or disables all three rows together; a disabled row gets no clicks, so onClick
     * cannot fire for it.
     */
    public void setCanClick(boolean canClick) {
        isCanClick = canClick;
        if (!isCanClick) {
            lay_compare_hb_1.setEnabled(false);
            lay_compare_hb_2.setEnabled(false);
            lay_compare_hb_3.setEnabled(false);
        } else {
            lay_compare_hb_1.setEnabled(true);
            lay_compare_hb_2.setEnabled(true);
            lay_compare_hb_3.setEnabled(true);
        }
    }

    public void setOverviewData(RealTimeCustomerFlowOverviewResBean dataBean, RealTimeCustomerFlowOverviewResBean older) {


        // Both snapshots are needed for the percentages, so a missing one leaves the panel
        // unchanged, including the raw values.
        if (dataBean == null || older == null) return;

        tv_compare_hb_1.setText(StringUtils.getIntStr(dataBean.getEnter()));
        tv_compare_hb_2.setText(StringUtils.getIntStr(dataBean.getLeave()));
        tv_compare_hb_3.setText(StringUtils.getIntStr(dataBean.getCustomer()));


        // Index 0 is entered, 1 is left and 2 is customer, matching tv_compare1 to tv_compare3 and
        // the three rows.
        String[] cacuTimesLast = new String[]{older.getEnter(), older.getLeave(), older.getCustomer()};
        String[] cacuTimesHB = new String[]{dataBean.getEnter(), dataBean.getLeave(), dataBean.getCustomer()};
        CompareTextView[] viewLists = new CompareTextView[]{tv_compare1, tv_compare2, tv_compare3};
        for (int i = 0; i < 3; i++) {
            String value = cacuTimesLast[i];
            String value2 = cacuTimesHB[i];
            int last = StringUtils.strToInt(value);
            // A zero baseline would divide by zero, so that row shows "--" instead.
            if (last == 0) {
                viewLists[i].setDefaultText("--");
                continue;
            }
            // Relative change in percent. For example, older 50 and current 60 give (60 - 50) / 50
            // * 100 = 20, shown as "20.00%" with the up flag. Current 40 gives -20, which keeps
            // its minus sign as "-20.00%".
            float percent = (StringUtils.strToFloat(value2) - (float) last) / (float) last;
            percent *= 100;

            if (percent > 0) {
                viewLists[i].setTextV2(true, String.format("%.2f", percent) + "%", Color.parseColor("#F5635B"), Color.parseColor("#77BF69"), 20, R.drawable.img_up_arrow_v2, R.drawable.img_down_arrow_v2);

            } else if (percent < 0) {
                viewLists[i].setTextV2(false, String.format("%.2f", percent) + "%", Color.parseColor("#F5635B"), Color.parseColor("#77BF69"), 20, R.drawable.img_up_arrow_v2, R.drawable.img_down_arrow_v2);
            } else {
                // Exactly equal values show a plain "0%" through setDefaultText rather than the up
                // or down style.
                viewLists[i].setDefaultText("0%");
            }
        }
    }


}
