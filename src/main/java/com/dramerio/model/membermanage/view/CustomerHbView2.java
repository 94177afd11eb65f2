/*
 * Shows four current-period figures, each with its percentage change against an earlier period,
 * and lets the user pick one of the four rows as a tab. Callers inflate the view and call
 * setXffxData to set the period label and row titles, then call setDataXffx with the earlier and
 * current beans. setDataXffx parses both beans, writes the four values into the CompareTextView2
 * children and the four changes into the CompareTextView children. Tapping a row reports its index
 * 0 to 3 through OnclickCallBackListener and marks only that row selected; rows stay disabled
 * until setCanClick(true). The no-pos image forwards its taps to a second listener.
 */
package com.dramerio.model.membermanage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.http.entity.FaceCustomerRanalysGkZhlBean;
import com.dramerio.model.membermanage.util.StringUtils;
import com.dramerio.model.thridpart.db.ChooseTimeBean;

/**
 * A single click handler serves all four rows and the no-pos image, and tells them apart by view
 * id.
 */
public class CustomerHbView2 extends RelativeLayout implements View.OnClickListener {

    TextView tv_compare_last;
    CompareTextView tv_compare1;
    CompareTextView tv_compare2;
    CompareTextView tv_compare3;
    CompareTextView tv_compare4;
    CompareTextView2 tv_compare_hb_1;
    CompareTextView2 tv_compare_hb_2;
    CompareTextView2 tv_compare_hb_3;
    CompareTextView2 tv_compare_hb_4;
    LinearLayout lay_compare_hb_1;
    LinearLayout lay_compare_hb_2;
    LinearLayout lay_compare_hb_3;
    LinearLayout lay_compare_hb_4;
    TextView tv_compare_hb_title_1;
    TextView tv_compare_hb_title_2;
    TextView tv_compare_hb_title_3;
    TextView tv_compare_hb_title_4;
    ImageView img_nopos;
    LinearLayout lay_compare_hb_nopos;
    /**
     * Both beans are stored only when setDataXffx gets two non-null beans, so they always come
     * from the same call.
     */
    FaceCustomerRanalysGkZhlBean nowXffxInfo, lastXffxInfo;

    private OnclickCallBackListener mOnclickCallBackListener;
    private OnclickNoPosCallBackListener mOnclickNoPosCallBackListener;

    boolean isCanClick;
    /**
     * Holds the last bean passed to setDefaultDate, and is null when that call got null.
     */
    ChooseTimeBean chooseTime;

    public CustomerHbView2(Context context) {
        this(context, null);
    }

    public CustomerHbView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    /**
     * The layout is inflated with this view as its parent, so every findViewById below searches
     * the inflated children. A missing id there would make the later setOnClickListener calls
     * throw.
     */
    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.fragment_cus_hb2, this);

        tv_compare_last = (TextView) this.findViewById(R.id.tv_compare_last);
        tv_compare1 = (CompareTextView) this.findViewById(R.id.tv_compare1);
        tv_compare2 = (CompareTextView) this.findViewById(R.id.tv_compare2);
        tv_compare3 = (CompareTextView) this.findViewById(R.id.tv_compare3);
        tv_compare4 = (CompareTextView) this.findViewById(R.id.tv_compare4);
        tv_compare_hb_1 = (CompareTextView2) this.findViewById(R.id.tv_compare_hb_1);
        tv_compare_hb_2 = (CompareTextView2) this.findViewById(R.id.tv_compare_hb_2);
        tv_compare_hb_3 = (CompareTextView2) this.findViewById(R.id.tv_compare_hb_3);
        tv_compare_hb_4 = (CompareTextView2) this.findViewById(R.id.tv_compare_hb_4);
        lay_compare_hb_1 = (LinearLayout) this.findViewById(R.id.lay_compare_hb_1);
        lay_compare_hb_2 = (LinearLayout) this.findViewById(R.id.lay_compare_hb_2);
        lay_compare_hb_3 = (LinearLayout) this.findViewById(R.id.lay_compare_hb_3);
        lay_compare_hb_4 = (LinearLayout) this.findViewById(R.id.lay_compare_hb_4);
        tv_compare_hb_title_1 = (TextView) this.findViewById(R.id.tv_compare_hb_title_1);
        tv_compare_hb_title_2 = (TextView) this.findViewById(R.id.tv_compare_hb_title_2);
        tv_compare_hb_title_3 = (TextView) this.findViewById(R.id.tv_compare_hb_title_3);
        tv_compare_hb_title_4 = (TextView) this.findViewById(R.id.tv_compare_hb_title_4);
        lay_compare_hb_nopos = (LinearLayout) this.findViewById(R.id.lay_compare_hb_nopos);
        img_nopos = (ImageView) this.findViewById(R.id.img_nopos);

        lay_compare_hb_1.setOnClickListener(this);
        lay_compare_hb_2.setOnClickListener(this);
        lay_compare_hb_3.setOnClickListener(this);
        lay_compare_hb_4.setOnClickListener(this);
        img_nopos.setOnClickListener(this);

        // Rows start disabled, so a disabled view gets no click and no callback fires until a
        // caller enables them.
        setCanClick(false);
    }

    @Override
    public void onClick(View v) {
        // Row ids map to callback indices 0 to 3 in layout order. The image id passes the tapped
        // view itself to the second listener.
        int i = v.getId();
        if (i == R.id.lay_compare_hb_1) {
            // The listener is called before the selection changes. With no listener set, a tap
            // also leaves the highlighted row unchanged.
            if (mOnclickCallBackListener != null) {
                mOnclickCallBackListener.callback(0);
                setAllLayUnSelect();
                lay_compare_hb_1.setSelected(true);
            }
        } else if (i == R.id.lay_compare_hb_2) {
            if (mOnclickCallBackListener != null) {
                mOnclickCallBackListener.callback(1);
                setAllLayUnSelect();
                lay_compare_hb_2.setSelected(true);
            }
        } else if (i == R.id.lay_compare_hb_3) {
            if (mOnclickCallBackListener != null) {
                mOnclickCallBackListener.callback(2);
                setAllLayUnSelect();
                lay_compare_hb_3.setSelected(true);
            }
        } else if (i == R.id.lay_compare_hb_4) {
            if (mOnclickCallBackListener != null) {
                mOnclickCallBackListener.callback(3);
                setAllLayUnSelect();
                lay_compare_hb_4.setSelected(true);
            }
        } else if (i == R.id.img_nopos) {
            if (mOnclickNoPosCallBackListener != null) {
                mOnclickNoPosCallBackListener.callback(v);
            }

        }
    }

    /**
     * Marks the first row selected without clearing the others and without notifying the listener.
     * It suits the first show, to match index 0.
     */
    public void initSelectPosition() {
        lay_compare_hb_1.setSelected(true);
    }

    private void setAllLayUnSelect() {
        lay_compare_hb_1.setSelected(false);
        lay_compare_hb_2.setSelected(false);
        lay_compare_hb_3.setSelected(false);
        lay_compare_hb_4.setSelected(false);
    }

    /**
     * A null bean falls back to the repeatcustomer5 string, so the label is never left stale from
     * an earlier period.
     */
    public void setDefaultDate(ChooseTimeBean bean) {
        chooseTime = bean;
        if (bean != null) {
            tv_compare_last.setText(bean.text(true, getContext()));
        } else {
            tv_compare_last.setText(getContext().getString(R.string.repeatcustomer5));
        }
    }

    public void setOnclickCallBackListener(OnclickCallBackListener onclickCallBackListener) {
        mOnclickCallBackListener = onclickCallBackListener;
    }

    public void setOnclickNoPosCallBackListener(OnclickNoPosCallBackListener onclickCallBackListener) {
        mOnclickNoPosCallBackListener = onclickCallBackListener;
    }

    /**
     * Only true changes anything: it shows the no-pos row and removes the second row from layout.
     * Passing false leaves both visibilities as they are.
     */
    public void setPosViewVisible(boolean isShow) {
        if (isShow) {
            lay_compare_hb_nopos.setVisibility(View.VISIBLE);
            lay_compare_hb_2.setVisibility(View.GONE);
        }
    }

    /**
     * Enabling or disabling affects only the four rows, not the no-pos image, which stays
     * clickable either way.
     */
    public void setCanClick(boolean isCan) {
        isCanClick = isCan;
        if (!isCan) {
            lay_compare_hb_1.setEnabled(false);
            lay_compare_hb_2.setEnabled(false);
            lay_compare_hb_3.setEnabled(false);
            lay_compare_hb_4.setEnabled(false);
        } else {
            lay_compare_hb_1.setEnabled(true);
            lay_compare_hb_2.setEnabled(true);
            lay_compare_hb_3.setEnabled(true);
            lay_compare_hb_4.setEnabled(true);
        }

    }

    /**
     * Sets the period label through setDefaultDate and fills all four fixed row titles. Call it
     * before or after setDataXffx, since neither method touches what the other sets.
     */
    public void setXffxData(ChooseTimeBean bean) {
        setDefaultDate(bean);
        tv_compare_hb_title_1.setText(getContext().getString(R.string.repeatcustomer143));
        tv_compare_hb_title_2.setText(getContext().getString(R.string.repeatcustomer144));
        tv_compare_hb_title_3.setText(getContext().getString(R.string.repeatcustomer145));
        tv_compare_hb_title_4.setText(getContext().getString(R.string.repeatcustomer146));
    }

    /**
     * The first argument is the earlier period and the second the current one. If either is null
     * the method returns and all children keep their earlier text.
     */
    public void setDataXffx(FaceCustomerRanalysGkZhlBean bean, FaceCustomerRanalysGkZhlBean nowXffxInfo) {
        if (bean != null && nowXffxInfo != null) {
            this.nowXffxInfo = nowXffxInfo;
            lastXffxInfo = bean;

            // Visitors are all plus human. Each field goes through StringUtils.getIntStr and then
            // Long.parseLong or Float.parseFloat, so a result that is not a number throws
            // NumberFormatException and stops the update partway through.
            long nowAllCount = Long.parseLong(StringUtils.getIntStr(this.nowXffxInfo.all)) + Long.parseLong(StringUtils.getIntStr(this.nowXffxInfo.human));
            long nowPayCount = Long.parseLong(StringUtils.getIntStr(this.nowXffxInfo.trade_count));
            // total_account is divided by 100 to get the shown amount, e.g. 12345 becomes 123.45.
            float nowMoney = Float.parseFloat(StringUtils.getIntStr(this.nowXffxInfo.total_account)) / 100f;
            long nowCount = Long.parseLong(StringUtils.getIntStr(this.nowXffxInfo.commodity_count));

            // The rate is payments × 100 / visitors. For example, 50 payments and 200 visitors
            // give 25. Zero visitors shows "0" and avoids dividing by zero.
            if (nowAllCount > 0) {
                tv_compare_hb_1.setText(String.format(getContext().getString(R.string.repeatcustomer102), nowPayCount * 100f / nowAllCount), "%");
            } else {
                tv_compare_hb_1.setText("0", "%");
            }

            if (nowPayCount > 0) {
                // Average amount per payment is amount / payments. For example, 123.45 over 5
                // payments gives 24.69. The unit comes from repeatcustomer191.
                tv_compare_hb_2.setText(String.format(getContext().getString(R.string.repeatcustomer102), nowMoney * 1f / nowPayCount), getContext().getString(R.string.repeatcustomer191));
            } else {
                tv_compare_hb_2.setText("0", getContext().getString(R.string.repeatcustomer191));
            }

            if (nowPayCount > 0) {
                // Average item count per payment, e.g. 12 items over 5 payments gives 2.4; it has
                // no unit suffix.
                tv_compare_hb_3.setText(String.format(getContext().getString(R.string.repeatcustomer102), nowCount * 1f / nowPayCount), "");
            } else {
                tv_compare_hb_3.setText("0", "");
            }
            // The total amount is shown even when it is zero, so this row needs no guard.
            tv_compare_hb_4.setText("" + String.format(getContext().getString(R.string.repeatcustomer102), nowMoney), getContext().getString(R.string.repeatcustomer191));

            // The earlier period is parsed the same way as the current one, so both sides of each
            // comparison use the same units.
            long lastAllCount = Long.parseLong(StringUtils.getIntStr(this.lastXffxInfo.all)) + Long.parseLong(StringUtils.getIntStr(this.lastXffxInfo.human));
            long lastPayCount = Long.parseLong(StringUtils.getIntStr(this.lastXffxInfo.trade_count));
            float lastMoney = Float.parseFloat(StringUtils.getIntStr(this.lastXffxInfo.total_account)) / 100f;
            long lastCount = Long.parseLong(StringUtils.getIntStr(this.lastXffxInfo.commodity_count));

            //客流转化率对比 nowAllCount  nowPayCount
            if (lastAllCount > 0 && lastPayCount > 0) {
                if (nowAllCount > 0 && nowPayCount > 0) {
                    float behind = lastPayCount * 100f / lastAllCount;
                    // Locale.US keeps a dot as the decimal separator, so Float.parseFloat below
                    // can read the string back. The other formats use the default locale.
                    String percent = String.format(Locale.US, getContext().getString(R.string.repeatcustomer102), (nowPayCount * 100f / nowAllCount - behind) * 100f / behind);
                    // c is parsed from the formatted string, not from the raw float. A change that
                    // formats to zero therefore shows "0%" in the default style instead of as a
                    // rise or fall.
                    float c = Float.parseFloat(percent);
                    if (c > 0) {
                        tv_compare1.setText(true, String.format(getContext().getString(R.string.repeatcustomer118), percent));
                    } else if (c == 0) {
                        tv_compare1.setDefaultText("0%");
                    } else {
                        tv_compare1.setText(false, String.format(getContext().getString(R.string.repeatcustomer118), percent));
                    }
                } else {
                    tv_compare1.setText(false, "-100%");
                }
            } else {
                tv_compare1.setDefaultText("--");
            }
            //客单价对比 nowPayCount  nowMoney
            if (lastPayCount > 0 && lastMoney > 0) {
                if (nowPayCount > 0 && nowMoney > 0) {
                    float behind = lastMoney * 1f / lastPayCount;
                    String percent = String.format(Locale.US, getContext().getString(R.string.repeatcustomer102), (nowMoney * 1f / nowPayCount - behind) * 100f / behind);
                    float c = Float.parseFloat(percent);
                    if (c > 0) {
                        tv_compare2.setText(true, String.format(getContext().getString(R.string.repeatcustomer118), percent));
                    } else if (c == 0) {
                        tv_compare2.setDefaultText("0%");
                    } else {
                        tv_compare2.setText(false, String.format(getContext().getString(R.string.repeatcustomer118), percent));
                    }
                } else {
                    tv_compare2.setText(false, "-100%");
                }
            } else {
                tv_compare2.setDefaultText("--");
            }

            //平均件数对比 nowCount lastCount
            if (lastCount > 0 && lastPayCount > 0) {
                if (nowPayCount > 0 && nowCount > 0) {
                    float behind = lastCount * 1f / lastPayCount;
                    String percent = String.format(Locale.US, getContext().getString(R.string.repeatcustomer102), (nowCount * 1f / nowPayCount - behind) * 100f / behind);
                    float c = Float.parseFloat(percent);
                    if (c > 0) {
                        tv_compare3.setText(true, String.format(getContext().getString(R.string.repeatcustomer118), percent));
                    } else if (c == 0) {
                        tv_compare3.setDefaultText("0%");
                    } else {
                        tv_compare3.setText(false, String.format(getContext().getString(R.string.repeatcustomer118), percent));
                    }
                } else {
                    tv_compare3.setText(false, "-100%");
                }
            } else {
                tv_compare3.setDefaultText("--");
            }

            //销售额对比 nowMoney lastMoney
            if (lastMoney > 0) {
                if (nowMoney > 0) {
                    String percent = String.format(Locale.US, getContext().getString(R.string.repeatcustomer102), (nowMoney - lastMoney) * 100f / lastMoney);
                    float c = Float.parseFloat(percent);
                    if (c > 0) {
                        tv_compare4.setText(true, String.format(getContext().getString(R.string.repeatcustomer118), percent));
                    } else if (c == 0) {
                        tv_compare4.setDefaultText("0%");
                    } else {
                        tv_compare4.setText(false, String.format(getContext().getString(R.string.repeatcustomer118), percent));
                    }
                } else {
                    // A positive earlier amount with a zero current amount is a full drop, so
                    // "-100%" is shown without dividing.
                    tv_compare4.setText(false, "-100%");
                }
            } else {
                tv_compare4.setDefaultText("--");
            }

        }
    }

    /**
     * type is the row index from onClick, 0 for the first row through 3 for the fourth.
     */
    public interface OnclickCallBackListener {
        void callback(int type);
    }

    /**
     * Receives the tapped no-pos image view, which it can use, for example, to anchor a popup.
     */
    public interface OnclickNoPosCallBackListener {
        void callback(View view);
    }

}
