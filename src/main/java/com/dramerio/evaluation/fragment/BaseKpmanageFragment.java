package com.dramerio.evaluation.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.utils.DateUtils;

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
     * Presets the date filter from the screen's date type: 0 today, 1 yesterday, 2 the last 7
     * days, 3 the last 30 days; any other value sets no date filter.
     */
    public void setDateType(int dateType) {
        switch (dateType) {
            case 0:
                setDates(dateType, 0, 0);
                break;
            case 1:
                setDates(dateType, 1, 1);
                break;
            case 2:
                setDates(dateType, 6, 0);
                break;
            case 3:
                setDates(dateType, 29, 0);
                break;
            default:
                mIndex = -1;
                startDate = null;
                endDate = null;
                break;
        }
    }

    private void setDates(int index, int startDaysAgo, int endDaysAgo) {
        mIndex = index;
        startDate = DateUtils.getInstance().createDateToYMD(startDaysAgo);
        endDate = DateUtils.getInstance().createDateToYMD(endDaysAgo);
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
        if (mIndex >= 0 && mIndex != 5) {
            textView.setText(ChooseDateActivity.getChooseDateStrIndex(mIndex));
        } else {
            textView.setText(startDate + "~" + endDate);
        }
    }
}
