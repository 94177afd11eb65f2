/*
 * Builds a bottom popup with one checkbox per month and one per weekday, laid out four to a row.
 * Each box is tagged with its one-based number as a string. showSelectList ticks the boxes whose
 * tags appear in the given lists and opens the popup. Confirm collects the ticked tags in box
 * order and refuses with a toast when the months or the weekdays are empty. Otherwise it hides the
 * popup and calls the listener once. Cancel only hides the popup.
 */
package com.dramerio.model.inspect.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.model.inspect.R;
import com.dramerio.model.thridpart.popup.BasePopupWindow;

import java.util.ArrayList;

/**
 * Picks the months ("1".."12") and weekdays ("1".."7") a plan runs on. Confirm needs at least one
 * of each and hands both lists to the callback.
 */
public class InspectMenu extends BasePopupWindow implements View.OnClickListener {

    public interface OnSelectListener {
        void onSelect(ArrayList<String> months, ArrayList<String> weeks);
    }

    private static final int[] MONTH_NAMES = {R.string.common_month_1, R.string.common_month_2, R.string.common_month_3,
            R.string.common_month_4, R.string.common_month_5, R.string.common_month_6, R.string.common_month_7,
            R.string.common_month_8, R.string.common_month_9, R.string.common_month_10, R.string.common_month_11,
            R.string.common_month_12};
    private static final int[] WEEK_NAMES = {R.string.comm_select_week5, R.string.comm_select_week6, R.string.comm_select_week7,
            R.string.comm_select_week8, R.string.comm_select_week9, R.string.comm_select_week10, R.string.comm_select_week11};

    private static final int BOXES_A_ROW = 4;

    /**
     * Fixed at construction through newInstance and may be null; confirm then only closes the
     * popup.
     */
    private final OnSelectListener mListener;
    /**
     * Boxes are kept in creation order, so checked returns values in ascending order whatever
     * order the caller's list had: ["3","1"] comes back as ["1","3"] if left unchanged.
     */
    private final ArrayList<CheckBox> mMonthBoxes = new ArrayList<>();
    private final ArrayList<CheckBox> mWeekBoxes = new ArrayList<>();

    private InspectMenu(Activity activity, OnSelectListener listener) {
        super(activity);
        mListener = listener;
        mViewContent = View.inflate(activity, R.layout.pop_inspect_menu, null);
        LinearLayout lay_month = mViewContent.findViewById(R.id.lay_month);
        LinearLayout lay_week = mViewContent.findViewById(R.id.lay_week);
        for (int i = 0; i < MONTH_NAMES.length; i++) {
            // Tags "1".."12" come from the loop index and are the strings that showSelectList
            // matches and the listener receives.
            mMonthBoxes.add(addBox(lay_month, MONTH_NAMES[i], String.valueOf(i + 1)));
        }
        for (int i = 0; i < WEEK_NAMES.length; i++) {
            mWeekBoxes.add(addBox(lay_week, WEEK_NAMES[i], String.valueOf(i + 1)));
        }
        TextView tv_cancel = mViewContent.findViewById(R.id.tv_cancel);
        TextView tv_sure = mViewContent.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        makePopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true, true);
    }

    public static InspectMenu newInstance(Activity activity, OnSelectListener listener) {
        return new InspectMenu(activity, listener);
    }

    /**
     * Adds the box to the parent's last row of four (a new row when that one is full), a finger high.
     */
    private CheckBox addBox(LinearLayout parent, int textRes, String value) {
        // Takes the parent's last child as the current row, so the parent must hold only rows that
        // this method added, or the cast fails.
        LinearLayout row = parent.getChildCount() > 0 ? (LinearLayout) parent.getChildAt(parent.getChildCount() - 1) : null;
        if (row == null || row.getChildCount() == BOXES_A_ROW) {
            row = new LinearLayout(mContext);
            // A weight sum of 4, with each box given weight 1 and width 0, makes every box a
            // quarter of the row, even in a row that is not full. The 7 weekdays make rows of 4
            // and 3, with the last quarter of the second row empty.
            row.setWeightSum(BOXES_A_ROW);
            parent.addView(row);
        }
        CheckBox box = new CheckBox(mContext);
        box.setText(textRes);
        box.setTag(value);
        // 48 dp converted to pixels by the screen density, for example 144 px at density 3.
        box.setMinHeight((int) (48 * mContext.getResources().getDisplayMetrics().density));
        row.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return box;
    }

    /**
     * Opens below the anchor with the given months and weeks checked.
     */
    public void showSelectList(ArrayList<String> months, ArrayList<String> weeks, View anchor) {
        for (CheckBox box : mMonthBoxes) {
            // contains compares the tag with equals, so the values must be the same number strings
            // ("1", not "01"); a null list unticks every box.
            box.setChecked(months != null && months.contains(box.getTag()));
        }
        for (CheckBox box : mWeekBoxes) {
            box.setChecked(weeks != null && weeks.contains(box.getTag()));
        }
        // A call while the popup is showing only updates the ticks.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    private ArrayList<String> checked(ArrayList<CheckBox> boxes) {
        ArrayList<String> values = new ArrayList<>();
        for (CheckBox box : boxes) {
            if (box.isChecked()) {
                values.add((String) box.getTag());
            }
        }
        return values;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            ArrayList<String> months = checked(mMonthBoxes);
            ArrayList<String> weeks = checked(mWeekBoxes);
            if (months.isEmpty() || weeks.isEmpty()) {
                // Months are checked first, so when both lists are empty the month message shows;
                // the popup stays open so the choice can be fixed.
                Toast.makeText(mContext, months.isEmpty() ? R.string.inspect_str19 : R.string.inspect_menu_no_weeks, Toast.LENGTH_SHORT).show();
                return;
            }
            // The popup closes before the listener runs, so the listener sees it already hidden.
            hidePopupWindow();
            if (mListener != null) {
                mListener.onSelect(months, weeks);
            }
        } else {
            hidePopupWindow();
        }
    }

    @Override
    public void showPopupWindow() {
    }

    @Override
    public void hidePopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
