package com.dramerio.evaluation.adapter;

import com.dramerio.evaluation.bean.KpManaFragBean;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.util.RequestCodeUtils;

/**
 * Rows of the draft tab (KpManagerKpcgFrament): evaluation drafts, or self-check drafts once
 * setSelfCheck(true). A row reopens its draft (see openDraft).
 */
public class KpManaFramenntKpCgListAdapter extends KpManaListAdapter {
    private final BaseActivity activity;
    private boolean isSelfCheck;

    public KpManaFramenntKpCgListAdapter(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setSelfCheck(boolean selfCheck) {
        isSelfCheck = selfCheck;
    }

    @Override
    protected void onRowClick(KpManaFragBean.KpManaFragBeanData item) {
        openDraft(activity, item, isSelfCheck, RequestCodeUtils.EXTRA_SELECT_KPGL_FRAGMENT_KpCaoGao);
    }
}
