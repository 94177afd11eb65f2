/*
 * Holds one model header row for the AI detail list; AiTuPianJianCeDetailHeadViewHolder reads
 * these fields, and both display flags default to true.
 */
package com.dramerio.patrolshop.adapter.bean;

import java.util.ArrayList;
import java.util.List;

public class TpAiDetailHeadBean {
    public String model_id, model_name, rate, sub;
    public String decide_type;// 决策类型

    public String count;

    public String violation_count;// 违规次数


    public boolean isShowMoreButton = true;// 是否显示查看更多按钮

    public boolean isShowNum = true;// 查看个数是否需要显示出来

    public List<TpAiDetailContentBean> contentList = new ArrayList<>();
}
