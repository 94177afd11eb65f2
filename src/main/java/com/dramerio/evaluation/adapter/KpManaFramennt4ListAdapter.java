package com.dramerio.evaluation.adapter;

import com.dramerio.evaluation.activity.KPManagerActivity;
import com.dramerio.evaluation.bean.KpManaFragBean;
import com.dramerio.model.util.RequestCodeUtils;

/**
 * Rows of the draft list (KpManagerFrament4); a row reopens its draft (see openDraft).
 */
public class KpManaFramennt4ListAdapter extends KpManaListAdapter {
    private final KPManagerActivity activity;
    /**
     * @param type page type of the list, as given to its fragment; the rows do not depend on it
     */
    public KpManaFramennt4ListAdapter(KPManagerActivity activity, int type) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onRowClick(KpManaFragBean.KpManaFragBeanData item) {
        openDraft(activity, item, false, RequestCodeUtils.EXTRA_SELECT_KPGL_FRAGMENT_KpCaoGao);
    }
}
