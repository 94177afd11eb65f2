package com.dramerio.model.thridpart.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dramerio.library.model.thridpart.R;

/**
 * Screen with a title bar above its content: a back button on the left, the title in the middle
 * and up to three buttons on the right, all hidden but the back button and the title until the
 * subclass shows them in onChangedTitleBarStyle. The back button goes the way of the back key.
 */
public class BaseTitleBarActivity extends BaseViewStubActivity {

    /** The title bar; also the anchor of pop-ups shown below it. */
    public View titleBarView;

    protected TextView mTvTitle;
    protected TextView mTvLeft;
    protected TextView mTvRight;
    protected TextView mTvRight2;
    protected TextView mTvRight3;

    private RelativeLayout mTitleLayout;
    private View mSpaceLine;
    private FrameLayout mContentLayout;

    @Override
    public void setContentView(int layoutResID) {
        initTitleBarLayout();
        LayoutInflater.from(this).inflate(layoutResID, mContentLayout, true);
        onTitleBarCreated();
    }

    /**
     * @param isHideSpaceLine hides the line under the title bar
     */
    public void setContentView(int layoutResID, boolean isHideSpaceLine) {
        setContentView(layoutResID);
        showOrHideSpaceLine(!isHideSpaceLine);
    }

    @Override
    public void setContentView(View view) {
        initTitleBarLayout();
        mContentLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        onTitleBarCreated();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        initTitleBarLayout();
        mContentLayout.addView(view, params);
        onTitleBarCreated();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView newButton() {
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(0xff333333);
        tv.setPadding(dp(12), 0, dp(12), 0);
        tv.setCompoundDrawablePadding(dp(4));
        tv.setSingleLine(true);
        return tv;
    }

    private void initTitleBarLayout() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        mTitleLayout = new RelativeLayout(this);
        mTitleLayout.setBackgroundColor(Color.WHITE);
        titleBarView = mTitleLayout;

        mTvLeft = newButton();
        mTvLeft.setCompoundDrawablesWithIntrinsicBounds(androidx.appcompat.R.drawable.abc_ic_ab_back_material, 0, 0, 0);
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBarClickLeft(v);
            }
        });
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mTitleLayout.addView(mTvLeft, leftParams);

        LinearLayout rightLayout = new LinearLayout(this);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        mTvRight3 = newButton();
        mTvRight2 = newButton();
        mTvRight = newButton();
        View.OnClickListener rightClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBarClickRight(v);
            }
        };
        mTvRight.setOnClickListener(rightClick);
        mTvRight2.setOnClickListener(rightClick);
        mTvRight3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBarClickRight2(v);
            }
        });
        for (TextView tv : new TextView[]{mTvRight3, mTvRight2, mTvRight}) {
            tv.setVisibility(View.GONE);
            rightLayout.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mTitleLayout.addView(rightLayout, rightParams);

        mTvTitle = new TextView(this);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setTextColor(0xff333333);
        mTvTitle.setSingleLine(true);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvTitle.setMaxWidth(mScreenWidth > 0 ? mScreenWidth * 3 / 5 : dp(220));
        mTvTitle.setText(getTitle());
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTitleLayout.addView(mTvTitle, titleParams);

        root.addView(mTitleLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        mSpaceLine = new View(this);
        mSpaceLine.setBackgroundColor(0xffe5e5e5);
        root.addView(mSpaceLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mContentLayout = new FrameLayout(this);
        root.addView(mContentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        super.setContentView(root);
    }

    private void onTitleBarCreated() {
        onChangedTitleBarStyle(mTvTitle, mTvLeft, mTvRight, mTvRight2, mTvRight3);
        for (TextView key : new TextView[]{mTvRight, mTvRight2, mTvRight3}) {
            wordIconKey(key);
        }
    }

    /**
     * The placeholder icons of the keys screens draw by an icon alone (their text emptied), each with the word of what
     * its key does there (the edit icon opens the certificate receivers' settings).
     */
    private static final int[][] ICON_WORDS = {{R.drawable.icon_search_40, R.string.ui_search},
            {R.drawable.icon_search, R.string.ui_search},
            {R.drawable.icon_edit_40, R.string.staff_str_55}, {R.drawable.icon_add_40, R.string.ui_add},
            {R.mipmap.icon_baobei_add, R.string.ui_add}, {R.drawable.icon_detail_share, R.string.ui_share},
            {R.drawable.youxuetang_search, R.string.ui_search}};

    /** A key with placeholder art gets a word: an icon-only key of ICON_WORDS shows its word under its icon. */
    private void wordIconKey(TextView key) {
        Drawable icon = key.getCompoundDrawables()[0];
        for (int[] iconWord : ICON_WORDS) {
            if (icon != null && key.length() == 0
                    && icon.getConstantState() == ContextCompat.getDrawable(this, iconWord[0]).getConstantState()) {
                key.setCompoundDrawables(null, icon, null, null);
                key.setCompoundDrawablePadding(0);
                key.setPadding(dp(6), 0, dp(6), 0);
                key.setMinWidth(dp(48));
                key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                key.setHintTextColor(0xff333333);
                key.setHint(iconWord[1]);
            }
        }
    }

    /**
     * Called once the title bar is built; subclasses set the title and show their buttons. Each
     * form hands on to the shorter one, so overriding any of them works.
     */
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight,
                                          TextView txtRight2, TextView txtRight3) {
        onChangedTitleBarStyle(txtTitle, txtLeft, txtRight, txtRight2);
    }

    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight,
                                          TextView txtRight2) {
        onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
    }

    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
    }

    /**
     * The back button: same as the back key.
     */
    public void onTitleBarClickLeft(View v) {
        onBackPressed();
    }

    /**
     * Hook run when the screen is left by the back button or the back key.
     */
    public void onLeftBackClick() {
    }

    @Override
    public void onBackPressed() {
        onLeftBackClick();
        super.onBackPressed();
    }

    /** The right text button and the right icon button. */
    public void onTitleBarClickRight(View v) {
    }

    /** The second right button. */
    public void onTitleBarClickRight2(View v) {
    }

    @Override
    protected ViewGroup getLoadingParent() {
        return mContentLayout != null ? mContentLayout : super.getLoadingParent();
    }

    public RelativeLayout getmTitleLayout() {
        return mTitleLayout;
    }

    public void setTitleBarBackgroudColor(int color) {
        if (mTitleLayout != null) {
            mTitleLayout.setBackgroundColor(color);
        }
    }

    /**
     * Background colour (a colour resource) of the content under the title bar.
     */
    public void setLayoutContentBackgroudColor(int colorRes) {
        if (mContentLayout != null) {
            mContentLayout.setBackgroundColor(ContextCompat.getColor(this, colorRes));
        }
    }

    public void showOrHideSpaceLine(boolean isShow) {
        if (mSpaceLine != null) {
            mSpaceLine.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleBarViewGone() {
        if (mTitleLayout != null) {
            mTitleLayout.setVisibility(View.GONE);
            mSpaceLine.setVisibility(View.GONE);
        }
    }
}
