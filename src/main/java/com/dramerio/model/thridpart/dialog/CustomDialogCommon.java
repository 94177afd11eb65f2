/*
 * Builds a message dialog entirely in code: a white rounded panel with a hidden title, a message,
 * a divider and a 48dp row of left and right buttons split by a thin line. The constructor builds
 * the content and clears the window background so only the rounded panel shows. show() then sizes
 * the window to 76% of the screen width. Setters change the title, message and buttons after
 * construction. The title appears only when it has text and showing is allowed.
 */
package com.dramerio.model.thridpart.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.library.model.thridpart.R;

/**
 * Message dialog with an optional title and a left (no) and right (yes) button. A button calls
 * its listener, which decides whether to dismiss; a button without a listener just dismisses.
 */
public class CustomDialogCommon extends BaseDialog {

    public interface OnLeftClickListener {
        void onClick();
    }

    public interface OnRightClickListener {
        void onClick();
    }

    private TextView mTvTitle;
    private TextView mTvMessage;
    private TextView mBtnLeft;
    private TextView mBtnRight;
    private View mButtonLine;
    /**
     * Lets callers hide the title even when it has text; updateTitle reads it.
     */
    private boolean mShowTitle = true;
    private OnLeftClickListener mLeftListener;
    private OnRightClickListener mRightListener;

    public CustomDialogCommon(Context context) {
        super(context);
        // Must come before setContentView, because the window's features are fixed once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createView(context));
        Window window = getWindow();
        if (window != null) {
            // The panel draws its own white rounded background, so the window's default background
            // is made transparent to keep the corners visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Converts dp to pixels by truncation; for example, 3dp at density 2.75 is 8.25, which gives 8
     * px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    private View createView(Context context) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        panel.setBackground(bg);

        mTvTitle = new TextView(context);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setTextColor(0xff333333);
        mTvTitle.setPadding(dp(20), dp(20), dp(20), 0);
        // Stays hidden until setTitle or setShowDefaultTitle gives updateTitle text to show.
        mTvTitle.setVisibility(View.GONE);
        panel.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvMessage = new TextView(context);
        mTvMessage.setGravity(Gravity.CENTER);
        mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvMessage.setTextColor(0xff333333);
        mTvMessage.setLineSpacing(dp(3), 1f);
        mTvMessage.setPadding(dp(20), dp(20), dp(20), dp(20));
        panel.addView(mTvMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xffe5e5e5);
        panel.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mBtnLeft = newButton(context, R.string.comm_cancel, 0xff666666);
        mBtnRight = newButton(context, R.string.comm_sure, 0xffff860d);
        mButtonLine = new View(context);
        mButtonLine.setBackgroundColor(0xffe5e5e5);
        // Zero widths with equal weights split the row evenly between the two buttons around the
        // 1px line. Hiding the left button and the line lets the right button take the full width.
        buttons.addView(mBtnLeft, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        buttons.addView(mButtonLine, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(mBtnRight, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        panel.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftListener != null) {
                    mLeftListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightListener != null) {
                    mRightListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        return panel;
    }

    private TextView newButton(Context context, int textRes, int color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(color);
        tv.setText(textRes);
        return tv;
    }

    @Override
    public void show() {
        // Runs on every show and changes only the width. For example, a 1080 px screen width times
        // 0.76 is 820.8, cast down to 820 px.
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.76);
            window.setAttributes(attr);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
        updateTitle();
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the resource to text so both overloads share the visibility rule in
        // updateTitle.
        setTitle(getContext().getText(titleId));
    }

    /**
     * @param isShow false keeps the title hidden whatever its text
     */
    public void setShowDefaultTitle(boolean isShow) {
        mShowTitle = isShow;
        updateTitle();
    }

    private void updateTitle() {
        // Visible only when showing is allowed and the title is non-empty; for example,
        // setTitle("") hides it even after setShowDefaultTitle(true).
        mTvTitle.setVisibility(mShowTitle && !TextUtils.isEmpty(mTvTitle.getText()) ? View.VISIBLE : View.GONE);
    }

    public void setMessage(CharSequence message) {
        mTvMessage.setText(message);
    }

    public void setMessage(CharSequence message, int color) {
        mTvMessage.setText(message);
        mTvMessage.setTextColor(color);
    }

    /**
     * Message with clickable spans.
     */
    public void setCustMessage(CharSequence message) {
        mTvMessage.setText(message);
        // LinkMovementMethod makes clickable spans in the message react to taps, and the
        // transparent highlight keeps the tapped span from being tinted.
        mTvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        mTvMessage.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * @param isShow false leaves only the right button
     */
    public void setShowNoButton(boolean isShow) {
        // The divider between the buttons is toggled with the left button, so no stray line
        // remains beside the lone right button.
        mBtnLeft.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mButtonLine.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setOnLeftClickListener(String text, OnLeftClickListener listener) {
        // A null text keeps the current label and only replaces the listener. A null listener
        // brings back plain dismissal.
        if (text != null) {
            mBtnLeft.setText(text);
        }
        mLeftListener = listener;
    }

    public void setOnRightClickListener(String text, OnRightClickListener listener) {
        // Same rule as the left button: null text keeps the current label, and a null listener
        // means the button just dismisses.
        if (text != null) {
            mBtnRight.setText(text);
        }
        mRightListener = listener;
    }
}
