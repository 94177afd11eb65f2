/*
 * Holds one model's header row for the report list, read by ReportTpAiHeadViewHolder, which shows
 * violation instead of unqualified rate when decide_type is "2".
 */
package com.dramerio.patrolshop.adapter.bean;

import java.util.ArrayList;
import java.util.List;

public class ReportTpAiHeadBean {
    public String head_id;
    public String head_name;
    /**
     * Defaults to "0" until a count is assigned.
     */
    public String piccount = "0";
    public List<ReportTpAiContentBean> contentList = new ArrayList<>();
    // 合格数  不合格数 违规次数  决策类型
    public String pass;
    public String unpass;

    public String violation;
    public String decide_type;

    public String real_storeid;
    public String real_storename;
}
