/*
 * Splits audit-list taps by row status. Rows with status "0" first ask the server through
 * requestExamineAuditCheck whether this user may audit them. Only a positive answer opens
 * KpStartActivity for the audit, and its result returns to the hosting KPManagerActivity. Every
 * other path ends in the read-only report.
 */
package com.dramerio.evaluation.adapter;

import android.content.Intent;

import com.dramerio.evaluation.activity.KPManagerActivity;
import com.dramerio.evaluation.activity.KpStartActivity;
import com.dramerio.evaluation.bean.KpManaFragBean;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationAuditCheckEntity;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;

/**
 * Rows of the audit list (KpManagerFrament3). A row waiting for audit ("0") opens the audit when
 * the server lets the user audit it, any other row (or a refused check) opens the report.
 */
public class KpManaFramennt3ListAdapter extends KpManaListAdapter {
    /**
     * Host screen, used to show and hide its loading stub and to start screens for a result.
     */
    private final KPManagerActivity activity;
    /**
     * @param type page type of the list, as given to its fragment; the rows do not depend on it
     */
    public KpManaFramennt3ListAdapter(KPManagerActivity activity, int type) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onRowClick(final KpManaFragBean.KpManaFragBeanData item) {
        // Any status other than "0" (null included) opens the report straight away, with the flag
        // true only for "1".
        if (!"0".equals(item.status)) {
            ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(activity, item.id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, "1".equals(item.status));
            return;
        }
        // The loading stub is shown before the server check and hidden in both callbacks.
        activity.showViewStubLoading();
        NameValueUtils utils = new NameValueUtils();
        utils.put("examine_id", item.id);
        // The check is keyed by examine_id, which is the row's id.
        EvaluationManager.getInstance().requestExamineAuditCheck(utils, new BaseIF<EvaluationAuditCheckEntity>() {
            @Override
            public void onSuccess(EvaluationAuditCheckEntity entity) {
                activity.hideViewStubLoading();
                // A null answer is treated the same as a refusal and falls through to the report.
                if (entity != null && entity.isCanAudit()) {
                    Intent intent = new Intent(activity, KpStartActivity.class);
                    intent.putExtra("id", item.id);
                    intent.putExtra("dataType", 18);
                    intent.putExtra("kpType", item.kpType);
                    intent.putExtra("storeName", item.name);
                    // The audit result comes back to KPManagerActivity's onActivityResult under
                    // this request code.
                    activity.startActivityForResult(intent, RequestCodeUtils.EXTRA_SELECT_KPGL_FRAGMENT_KpShenHe);
                } else {
                    ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(activity, item.id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, false);
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                activity.hideViewStubLoading();
                // A failed check also opens the report, with the flag false, so the tap is never
                // lost.
                ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(activity, item.id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, false);
            }
        });
    }
}
