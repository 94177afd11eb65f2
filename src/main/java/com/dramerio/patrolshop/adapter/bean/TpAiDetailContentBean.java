/*
 * Holds one picture cell for the AI detail list: image item and decision type.
 */
package com.dramerio.patrolshop.adapter.bean;

import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunPicGroupItemsBean;

public class TpAiDetailContentBean {
    public String decide_type;
    public YouxunPicGroupItemsBean imagebean;
}
