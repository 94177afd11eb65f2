package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title of a chart card (android:text) followed by a question-mark button, with two exclusive
 * buttons at its end: the left one (android:textOn) and the right one (android:textOff). Taps are
 * reported to the CustomerItemViewClicklistener. A card whose code shows no tip for the question mark gives its tip
 * as android:hint, shown under the title when the question mark is pressed.
 */
public class ComItemTitleButtonWenhao extends LinearLayout {

    private TextView mBtnLeft;
    private TextView mBtnRight;
    private CustomerItemViewClicklistener mListener;
    private CharSequence mTip;

    public ComItemTitleButtonWenhao(Context context) {
        this(context, null);
    }

    public ComItemTitleButtonWenhao(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComItemTitleButtonWenhao(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        TextView title = new TextView(context);
        title.setTextColor(0xff333333);
        title.setTextSize(15);
        TextView wenhao = new TextView(context);
        wenhao.setText("?");
        wenhao.setPadding(pad, 0, pad, 0);
        wenhao.setTextColor(0xff999999);
        View space = new View(context);
        mBtnLeft = new TextView(context);
        mBtnRight = new TextView(context);
        mBtnLeft.setPadding(pad, pad / 2, pad, pad / 2);
        mBtnRight.setPadding(pad, pad / 2, pad, pad / 2);
        // the three keys a finger's size (48dp), their words in the middle
        for (TextView key : new TextView[]{wenhao, mBtnLeft, mBtnRight}) {
            key.setMinWidth(pad * 6);
            key.setMinHeight(pad * 6);
            key.setGravity(Gravity.CENTER);
        }
        addView(title);
        addView(wenhao);
        addView(space, new LayoutParams(0, 1, 1));
        addView(mBtnLeft);
        addView(mBtnRight);
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textOn, android.R.attr.textOff, android.R.attr.text, android.R.attr.hint});
        mBtnLeft.setText(a.getText(0));
        mBtnRight.setText(a.getText(1));
        title.setText(a.getText(2));
        mTip = a.getText(3);
        a.recycle();
        mBtnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedLeft();
            }
        });
        mBtnRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedRight();
            }
        });
        wenhao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTip != null) {
                    showTip();
                }
                if (mListener != null) {
                    mListener.clickWenHao();
                }
            }
        });
        onlyCheckedLeft();
    }

    /** The card's own tip in the customer analysis's tip box, under the title as the overview's. */
    private void showTip() {
        com.dramerio.model.membermanage.pop.OverViewPop tip = new com.dramerio.model.membermanage.pop.OverViewPop(getContext());
        tip.updateMsg(mTip.toString());
        float dp = getResources().getDisplayMetrics().density;
        tip.showAsDropDown(this, (int) (53 * dp), (int) (2 * dp));
    }

    public void setCustomerItemViewClicklistener(CustomerItemViewClicklistener listener) {
        mListener = listener;
    }

    /** Selects the left button and reports it. */
    public void checkedLeft() {
        onlyCheckedLeft();
        if (mListener != null) {
            mListener.clickLeftBtn();
        }
    }

    /** Selects the right button and reports it. */
    public void checkedRight() {
        onlyCheckedRight();
        if (mListener != null) {
            mListener.clickRightBtn();
        }
    }

    /** Selects the left button without reporting. */
    public void onlyCheckedLeft() {
        mBtnLeft.setSelected(true);
        mBtnRight.setSelected(false);
        mBtnLeft.setTextColor(0xff3aa0ff);
        mBtnRight.setTextColor(0xff999999);
    }

    /** Selects the right button without reporting. */
    public void onlyCheckedRight() {
        mBtnLeft.setSelected(false);
        mBtnRight.setSelected(true);
        mBtnLeft.setTextColor(0xff999999);
        mBtnRight.setTextColor(0xff3aa0ff);
    }

    public boolean isLeftBtnChecked() {
        return mBtnLeft.isSelected();
    }

    public interface CustomerItemViewClicklistener {
        void clickLeftBtn();

        void clickRightBtn();

        void clickWenHao();
    }
}
