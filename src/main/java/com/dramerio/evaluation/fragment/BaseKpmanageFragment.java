package com.dramerio.evaluation.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.fragment.BaseFragment;

/**
 * Page of the evaluation management screens (reports, audits, drafts). It keeps the date filter
 * shared by those pages: mIndex is the ChooseDateActivity preset (-1 none), startDate and endDate
 * the chosen days (yyyy-MM-dd).
 */
public class BaseKpmanageFragment extends BaseFragment {

    protected int mIndex = -1;
    protected String startDate;
    protected String endDate;
    private String name;

    /**
     * Presets the date filter from the screen's date type, a ChooseDateActivity index (e.g. 3, the
     * last 30 days); -1, a custom or an unknown index sets no date filter.
     */
    public void setDateType(int dateType) {
        String[] range = ChooseDateActivity.getRange(dateType);
        mIndex = range == null ? -1 : dateType;
        startDate = range == null ? null : range[0];
        endDate = range == null ? null : range[1];
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Shows the preset's label; custom ranges (and no preset) show the two days.
     */
    public void setDateText(TextView textView) {
        if (textView == null || TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return;
        }
        if (mIndex >= 0 && mIndex != ChooseDateActivity.INDEX_CUSTOM) {
            textView.setText(ChooseDateActivity.getChooseDateStrIndex(mIndex));
        } else {
            textView.setText(startDate + "~" + endDate);
        }
    }
}
