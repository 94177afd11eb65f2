package com.dramerio.model.thridpart.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.db.ChooseTimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Period picker of the passenger analysis: gets and returns a ChooseTimeBean under "chooseTime".
 * Type: 0 today, 1 last 7 days, 2 last 30 days, 3 last 90 days, 4 last 180 days (a semester),
 * 5 custom (calendar).
 */
public class ChooseTimeActivity extends ChooseDateActivity {
    public static final String EXTRA_CHOOSE_TIME = "chooseTime";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ChooseTimeBean bean = getIntent().getParcelableExtra(EXTRA_CHOOSE_TIME);
        if (bean != null) {
            getIntent().putExtra(EXTRA_INDEX, bean.getTime());
            getIntent().putExtra(EXTRA_START, bean.getStartTime());
            getIntent().putExtra(EXTRA_END, bean.getEndTime());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected List<int[]> getOptions() {
        List<int[]> options = new ArrayList<>();
        options.add(new int[]{0, R.string.comm_date_today});
        options.add(new int[]{1, R.string.firgure_week});
        options.add(new int[]{2, R.string.firgure_month});
        options.add(new int[]{3, R.string.firgure_3month});
        options.add(new int[]{4, R.string.firgure_semester});
        options.add(new int[]{5, R.string.comm_date_custom});
        return options;
    }

    @Override
    protected String[] getOptionRange(int type) {
        switch (type) {
            case 1:
                return new String[]{dayBefore(6), dayBefore(0)};
            case 2:
                return new String[]{dayBefore(29), dayBefore(0)};
            case 3:
                return new String[]{dayBefore(89), dayBefore(0)};
            case 4:
                return new String[]{dayBefore(179), dayBefore(0)};
            default:
                return new String[]{dayBefore(0), dayBefore(0)};
        }
    }

    @Override
    protected void deliverResult(int type, String start, String end) {
        ChooseTimeBean bean = new ChooseTimeBean();
        bean.setTime(type);
        bean.setStartTime(start);
        bean.setEndTime(end);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CHOOSE_TIME, bean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
