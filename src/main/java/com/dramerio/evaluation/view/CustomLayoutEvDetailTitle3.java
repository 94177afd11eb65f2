/*
 * Fills a RelativeLayout with two children, a title TextView and a LinearLayout holding the
 * red-line ImageView, from either a child item or a group entity. Both setters follow the same
 * steps: pick a whitespace prefix when the icon is shown, set the text, image and visibility,
 * attach a click listener that pops up red-line details only for item_type "2", then request
 * layout. Placement comes from RelativeLayout itself, not from code in this class.
 */
package com.dramerio.evaluation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.evaluation.pop.ShowTipPopwindow;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity;

public class CustomLayoutEvDetailTitle3 extends RelativeLayout {

    public CustomLayoutEvDetailTitle3(Context context) {
        super(context);

    }

    public CustomLayoutEvDetailTitle3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayoutEvDetailTitle3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Whitespace put before the title to leave room for the red icon; each setter resets it before
     * choosing a length.
     */
    String redSpace = "";

    /**
     * True only when the setter received a positive icon resource id; it drives the prefix and the
     * icon's visibility.
     */
    private boolean redViewVisible = true;
    /**
     * Fills the views from a child item. The item's title is read for the text, and the views
     * change only when exactly two children exist; requestLayout runs either way.
     */
    public void setCustomLayoutDataItem( EvaluationManagerDetailEntity.Items item , int redIconResID  ) {
        redViewVisible = redIconResID > 0;

        redSpace = "";
        if (redViewVisible) {
            if (item != null && "2".equals(item.item_type)) {
                // Item-type "2" rows get a longer prefix, and its length differs from the one used
                // for group rows in setCustomLayoutData.
                redSpace = "               ";
            } else {
                redSpace = "          ";
            }
        }
        allText = redSpace + replaceBlank(item.title);
        if (getChildCount() == 2) {
            TextView tv = (TextView) getChildAt(0);
            LinearLayout redViewLy = (LinearLayout) getChildAt(1);
            if (redIconResID > 0) {
                ImageView iconView = (ImageView) redViewLy.getChildAt(0);
                iconView.setImageResource(redIconResID);
            }
            tv.setText(allText);
            redViewLy.setVisibility(redViewVisible ? VISIBLE : GONE);
            // The lambda captures this item, so each call replaces the listener and tapping shows
            // that item's child red-line text.
            redViewLy.setOnClickListener(view -> {
                if ("2".equals(item.item_type)) {
                    new ShowTipPopwindow(view.getContext()).showPopupWindow(view, getChildRedDetail(view.getContext(), item), false);
                }
            });
        }
        requestLayout();
    }


    /**
     * Prefix plus title as last set on the TextView by either setter.
     */
    String allText;
    /**
     * Group version of setCustomLayoutDataItem: same steps, but the popup text comes from
     * getGroupRedDetail.
     */
    public void setCustomLayoutData(EvaluationManagerDetailEntity.Content groupItemData, int redIconResID) {
        redViewVisible = redIconResID > 0;

        redSpace = "";
        if (redViewVisible) {
            if (groupItemData != null && "2".equals(groupItemData.item_type)) {
                redSpace = "             ";
            } else {
                redSpace = "          ";
            }
        }
        allText = redSpace + replaceBlank(groupItemData.title);
        if (getChildCount() == 2) {
            TextView tv = (TextView) getChildAt(0);
            LinearLayout redViewLy = (LinearLayout) getChildAt(1);
            if (redIconResID > 0) {
                ImageView iconView = (ImageView) redViewLy.getChildAt(0);
                iconView.setImageResource(redIconResID);
            }
            tv.setText(allText);
            redViewLy.setVisibility(redViewVisible ? VISIBLE : GONE);
            redViewLy.setOnClickListener(view -> {
                if ("2".equals(groupItemData.item_type)) {
                    new ShowTipPopwindow(view.getContext()).showPopupWindow(view, getGroupRedDetail(view.getContext(), groupItemData), false);
                }
            });
        }
        requestLayout();
    }

    /**
     * Returns red_line between two string resources, with the closing resource picked by red_scope
     * "2" or "1", when item_type is "2"; otherwise returns "".
     */
    public static String getGroupRedDetail(Context context, EvaluationManagerDetailEntity.Content groupItemData) {
        if ("2".equals(groupItemData.item_type)) {
            if ("2".equals(groupItemData.red_scope)) {
                return context.getString(R.string.evaluation_str17) + groupItemData.red_line + context.getString(R.string.evaluation_str18);
            } else if ("1".equals(groupItemData.red_scope)) {
                return context.getString(R.string.evaluation_str17) + groupItemData.red_line + context.getString(R.string.evaluation_str19);
            }
        }
        return "";
    }

    /**
     * Builds the child text from red_limit, a full-width comma and a resource picked by red_scope;
     * any other type or scope returns "".
     */
    private static String getChildRedDetail(Context context, EvaluationManagerDetailEntity.Items item) {
        if ("2".equals(item.item_type)) {
            if ("2".equals(item.red_scope)) {
                return context.getString(R.string.lib_evaluation_str_new7) + item.red_limit + "，" + context.getString(R.string.lib_evaluation_str_new8);
            } else if ("1".equals(item.red_scope)) {
                return context.getString(R.string.lib_evaluation_str_new7) + item.red_limit + "，" + context.getString(R.string.lib_evaluation_str_new9);
            }
        }
        return "";
    }


    /**
     * Returns its argument unchanged.
     */
    public String replaceBlank(String str) {
        return str;
    }

}
