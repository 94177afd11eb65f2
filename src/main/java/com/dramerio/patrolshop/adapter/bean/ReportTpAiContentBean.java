/*
 * Holds one report picture cell: an image item plus its decision type.
 */
package com.dramerio.patrolshop.adapter.bean;

import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunPicGroupItemsBean;

public class ReportTpAiContentBean {
    public String decide_type;
    public YouxunPicGroupItemsBean imagebean;
}
