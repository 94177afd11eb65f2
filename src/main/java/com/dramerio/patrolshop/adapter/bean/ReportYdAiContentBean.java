package com.dramerio.patrolshop.adapter.bean;

import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunPicGroupItemsBean;

/**
 * One alarm picture of a motion AI report; its store, device and channel open the playback.
 */
public class ReportYdAiContentBean {
    public YouxunPicGroupItemsBean imagebean;
}
