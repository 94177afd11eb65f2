/*
 * Record-list rows that open the evaluation report for the tapped row's id.
 */
package com.dramerio.evaluation.adapter;

import android.content.Context;

import com.dramerio.evaluation.bean.KpManaFragBean;
import com.dramerio.model.thridpart.utils.ActivityRoute;

/**
 * Rows of the evaluation record list (KpManagerFrament1); a row opens its report.
 */
public class KpManaFramennt1ListAdapter extends KpManaListAdapter {

    public KpManaFramennt1ListAdapter(Context con) {
        super(con);
    }

    @Override
    protected void onRowClick(KpManaFragBean.KpManaFragBeanData item) {
        // The last argument is true only when the status is "1" (passed); any other status, null
        // included, passes false.
        ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(con, item.id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, "1".equals(item.status));
    }
}
