/*
 * Lays out a title TextView, an expand/collapse indicator and a red-line icon in a ViewGroup that
 * requires exactly three children. onMeasure measures the children, uses initTextParams to find
 * the top and right edge of the text's last line (at most two lines), then picks a layout mode and
 * stores it in type. onLayout reads that mode to place the indicator after the text, below it, or
 * not at all. setCustomLayoutData fills the children from a group entity, prefixes the title with
 * whitespace so the red icon laid at the top-left sits over blank space, wires the click popups,
 * and requests a new layout.
 */
package com.dramerio.evaluation.view;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.evaluation.pop.ShowTipPopwindow;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity;
import com.dramerio.model.thridpart.view.recycleview.expandPinnedRecycleview.ExpandGroupItemEntity;

public class CustomLayoutEvDetailTitle2 extends ViewGroup {
    /**
     * Layout modes kept in type: SINGLE_LINE and SENCOND_LINE put the indicator at the end of the
     * last text line, NEXT_LINE puts it under the text, and ONLY_TEXT places no indicator.
     */
    private static final int SINGLE_LINE = 1;
    private static final int MULTI_LINE = 2;
    private static final int NEXT_LINE = 3;
    private static final int ONLY_TEXT = 4;
    private static final int SENCOND_LINE = 5;
    /**
     * Written by initTextParams on each measure, in the text layout's own pixel coordinates; a top
     * of 0 means the text fits on one line. Below API 23 they are not updated, so they keep
     * earlier values, starting at zero.
     */
    private int lastLineTop;
    private float lastLineRight;
    /**
     * Set by onMeasure and read by onLayout, so a layout pass relies on the mode chosen by the
     * measure pass before it.
     */
    private int type;
    /**
     * Mirrors the isVisible argument of setCustomLayoutData; when false, onMeasure sizes the view
     * to the text alone.
     */
    private boolean secendViewVisible = true;
    /**
     * True only when setCustomLayoutData received a positive icon resource id; onLayout skips the
     * red view otherwise.
     */
    private boolean redViewVisible = true;
    public CustomLayoutEvDetailTitle2(Context context) {
        super(context);

    }

    public CustomLayoutEvDetailTitle2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayoutEvDetailTitle2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Whitespace put in front of the title so the red view, laid out at (0, 0), covers blank text
     * rather than characters.
     */
    String redSpace = "";
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.i("libin666", "onMeasure------------------"+hasPot);
        int childCount = getChildCount();
        // Only the size part of the spec is read, so the mode is ignored and this value is treated
        // as the available width.
        int w = MeasureSpec.getSize(widthMeasureSpec);

        if (childCount != 3) {
            throw new RuntimeException("CustomLayout child count must is 3");
        }
        if (!(getChildAt(0) instanceof TextView)) {
            throw new RuntimeException("CustomLayout first child view not a TextView");
        }
        TextView tv = (TextView) getChildAt(0);
        View iconView = getChildAt(1);
        // Children must be measured first, because the text's measured width is the wrap width
        // given to initTextParams and every case below compares measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        if (!(getChildAt(0) instanceof TextView)) {
            throw new RuntimeException("CustomLayout first child view not a TextView");
        }
        // Fills lastLineTop and lastLineRight for the case checks that follow.
        initTextParams(tv.getText(), tv.getMeasuredWidth(), tv.getPaint());

        if (!secendViewVisible) {
            setMeasuredDimension(tv.getMeasuredWidth(), tv.getMeasuredHeight());
            type = ONLY_TEXT;
            return;
        }

        Log.i("libin666", ",secendViewVisible="+secendViewVisible);

        Log.i("libin666", "w="+w + ",tvWidth="+tv.getMeasuredWidth());
        Log.i("libin666", "lastLineTop="+lastLineTop + ",lastLineRight="+lastLineRight);
        // 第一种情况：字到完全展示的情况，一行放得下
        int firstLineW = tv.getMeasuredWidth() + (secendViewVisible ? iconView.getMeasuredWidth(): 0);
        if(firstLineW <= w){
            setMeasuredDimension(firstLineW, Math.max(tv.getMeasuredHeight(), iconView.getMeasuredHeight()));
            type = SINGLE_LINE;
            return;
        }

        // 第二种情况： 文字只有一行，但是图标放不下，换行放
        if(lastLineTop == 0){
            setMeasuredDimension(tv.getMeasuredWidth() ,tv.getMeasuredHeight()+(secendViewVisible? iconView.getMeasuredHeight():0));
            type = NEXT_LINE;
            return;
        }
        // 第三种情况： 字完全展示，但是两行放的下的情况
        if(lastLineTop > 0 && lastLineRight+(secendViewVisible? iconView.getMeasuredWidth():0)<=w){
            setMeasuredDimension(tv.getMeasuredWidth() , tv.getMeasuredHeight());
            type = SENCOND_LINE;
            return;
        }

        // 第四种情况： 两行放不下的情况，需要截取显示 超过两行 省略号
        Log.i("libin666", "两行放不下，到这了啊。。。。。。。。。");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
           // This layout has no line cap, and line index 1 is the second line, so lineVisibleEnd
           // is the character offset where the second line's visible text ends.
           int lineVisibleEnd =  StaticLayout.Builder.obtain(tv.getText().toString(), 0, tv.getText().toString().length(), tv.getPaint(), tv.getMeasuredWidth())
                    .build()
                    .getLineVisibleEnd(1);
            Log.i("libin666", "lineVisibleEnd-----"+lineVisibleEnd);
            // Five characters before that end are dropped to make room for the "..." suffix.
            tv.setText(tv.getText().toString().substring(0, lineVisibleEnd-5)+"...");
            hasPot =true;
            // Measures again with the shortened text, so the new text goes through the same cases
            // and the nested call sets type and the measured size.
            measure(widthMeasureSpec, heightMeasureSpec);

        } else {
            // initTextParams does nothing below API 23, so the indicator is simply put under the
            // text.
            setMeasuredDimension(tv.getMeasuredWidth(), tv.getMeasuredHeight() + iconView.getMeasuredHeight());
            type = NEXT_LINE;
        }
    }
    /**
     * Set to true by the truncation step and cleared when new data is set. While set, title
     * clicks show the full title.
     */
    private boolean hasPot = false;
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.i("libin666", "onLayout------------------"+type+",,,"+hasPot);
        if (type == SINGLE_LINE || type == SENCOND_LINE) {
            TextView tv = (TextView) getChildAt(0);
            View iconView = getChildAt(1);

            tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

            // The indicator starts at the last line's right edge, truncated to int, and layout
            // coordinates are used directly as child coordinates.
            int iconLeft = (int) lastLineRight;
            int textBottom = tv.getBottom() - tv.getPaddingBottom();
            int itemTop = lastLineTop;
            // Centres the indicator between the last line's top and the text bottom minus bottom
            // padding. For example, with lastLineTop 40, textBottom 80 and an icon 20 high,
            // iconTop = 40 + (40 - 20) / 2 = 50.
            int iconTop = itemTop + ((textBottom - itemTop) - iconView.getMeasuredHeight()) / 2;
            iconView.layout(iconLeft, iconTop, iconLeft + iconView.getMeasuredWidth(), iconTop + iconView.getMeasuredHeight());

        } else if (type == NEXT_LINE) {
            View tv = getChildAt(0);
            View iconView = getChildAt(1);
            tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
            // The indicator starts at the left edge, directly below the text.
            iconView.layout(0, tv.getMeasuredHeight(), iconView.getMeasuredWidth(), tv.getMeasuredHeight() + iconView.getMeasuredHeight());
        }else if (type == ONLY_TEXT) {
            Log.i("libin666", "onLayout------------------只有文字");
            TextView tv = (TextView) getChildAt(0);
            tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
        }
        TextView tv = (TextView) getChildAt(0);
        View redView = getChildAt(2);
        // The red view is placed after whichever mode ran, at the top-left over the whitespace
        // prefix of the title.
        if (redViewVisible) {
            redView.layout(0, 0, redView.getMeasuredWidth(), redView.getMeasuredHeight());
        }
    }

    String allText;
    private void initTextParams(CharSequence text, int width, TextPaint paint) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                    .setMaxLines(2)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .build();

            // Get the line count
            int lineCount = layout.getLineCount();

            // Get the last line
            int lastLineIndex = lineCount - 1;
            lastLineTop = layout.getLineTop(lastLineIndex);

            // Get the right edge of the last line
            lastLineRight = layout.getLineRight(lastLineIndex);

            Log.i("libin666", text.toString());
            Log.i("libin666", lineCount + "----------" + lastLineTop + "----------" + lastLineRight);
        }
    }

    /**
     * The entity's parent supplies the title and type, and isExpand picks the indicator image.
     * Children 1 and 2 are cast to LinearLayout, each holding an ImageView first. If the view does
     * not have three children, only the fields change before the layout request.
     */
    public void setCustomLayoutData(ExpandGroupItemEntity<EvaluationManagerDetailEntity.Content, EvaluationManagerDetailEntity.Items> data, int redIconResID, boolean clickTextView, boolean isVisible) {
        Log.i("libin666", "setCustomLayoutData------------------"+secendViewVisible +"-------"+redViewVisible);
        EvaluationManagerDetailEntity.Content groupItemData = data.getParent();
        redViewVisible = redIconResID > 0;
        secendViewVisible = isVisible;
        // Clearing hasPot and the prefix before the new text is set lets the next measure start
        // from the untruncated title.
        hasPot = false;
        redSpace = "";
        if(redViewVisible){
            if(groupItemData!=null && "2".equals(groupItemData.item_type)){
                // The longer prefix for item_type "2" leaves more room for that icon.
                redSpace = "            ";
            }else{
                redSpace = "          ";
            }
        }
        allText = redSpace + replaceBlank(groupItemData.title);
        if(getChildCount() == 3) {
            TextView tv = (TextView) getChildAt(0);
            LinearLayout sencondView = (LinearLayout) getChildAt(1);
            LinearLayout redViewLy = (LinearLayout) getChildAt(2);
            if (redIconResID > 0) {
                ImageView iconView = (ImageView) redViewLy.getChildAt(0);
                iconView.setImageResource(redIconResID);
            }
            ImageView sencondImageView = (ImageView) sencondView.getChildAt(0);
            sencondImageView.setImageResource(data.isExpand() ? R.drawable.ic_up_indicate : R.drawable.ic_down_indicate);
            tv.setText(allText);
            sencondView.setVisibility(secendViewVisible ? VISIBLE : GONE);
            redViewLy.setVisibility(redViewVisible ? VISIBLE : GONE);

            if (clickTextView) {
                // A listener is set only when clickTextView is true; otherwise any listener set
                // earlier stays on the text view.
                tv.setOnClickListener(view -> {
                    if (clickTextView) {
                        Layout layout = tv.getLayout();
                        boolean isEllipsized = false;
                        if (layout != null){
                            int lineCount = layout.getLineCount();
                            if (lineCount > 0){
                                // The TextView's own layout reports ellipsized characters on its
                                // last line. The popup shows the bare title, without the prefix or
                                // the cut, when either onMeasure truncated it or the TextView
                                // ellipsized it.
                                int ellipsisCount = layout.getEllipsisCount(lineCount-1);
                                if (ellipsisCount > 0){
                                    isEllipsized = true;
                                }
                            }
                        }
                        if (hasPot || isEllipsized){
                            new ShowTipPopwindow(view.getContext()).showPopupWindow(view, groupItemData.title, false);
                        }
                    }
                });
            }
            // Every call replaces this listener; a tap shows red-line details only for item_type
            // "2".
            redViewLy.setOnClickListener(view -> {
                if ("2".equals(groupItemData.item_type)) {
                    new ShowTipPopwindow(view.getContext()).showPopupWindow(view, getGroupRedDetail(view.getContext(), groupItemData), false);
                }
            });
        }
        // Forces onMeasure to run again so the new text and visibility choose a fresh mode.
        requestLayout();
    }
    /**
     * For item_type "2", builds text from red_line between two string resources, with the closing
     * resource chosen by red_scope "2" or "1"; any other combination returns "".
     */
    public static String getGroupRedDetail(Context context, EvaluationManagerDetailEntity.Content groupItemData){
        if("2".equals(groupItemData.item_type)){
            if ("2".equals(groupItemData.red_scope)) {
                return context.getString(R.string.evaluation_str17) +groupItemData.red_line+context.getString(R.string.evaluation_str18);
            } else if ("1".equals(groupItemData.red_scope)) {
                return context.getString(R.string.evaluation_str17) +groupItemData.red_line+context.getString(R.string.evaluation_str19);
            }
        }
        return "";
    }
    /**
     * Same pattern for a child item, joining red_limit and a second resource with a full-width
     * comma; it returns "" unless item_type is "2" and red_scope is "1" or "2".
     */
    private static String getChildRedDetail(Context context, EvaluationManagerDetailEntity.Items item){
        if("2".equals(item.item_type)){
            if ("2".equals(item.red_scope)) {
                return context.getString(R.string.lib_evaluation_str_new7)+item.red_limit+"，"+context.getString(R.string.lib_evaluation_str_new8);
            } else if ("1".equals(item.red_scope)) {
                return context.getString(R.string.lib_evaluation_str_new7)+item.red_limit+"，"+context.getString(R.string.lib_evaluation_str_new9);
            }
        }
        return "";
    }


    /**
     * Returns its argument unchanged.
     */
    public String replaceBlank(String str) {
        return  str;
    }
}
