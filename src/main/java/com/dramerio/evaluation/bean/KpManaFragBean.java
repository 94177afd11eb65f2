package com.dramerio.evaluation.bean;

import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDraftEntity;

import java.util.List;

/**
 * One page of the evaluation management lists (records, audits, drafts) in the rows' shape.
 */
public class KpManaFragBean {
    public List<KpManaFragBeanData> Data;
    /**
     * Holds the item total of the last response.
     */
    public int totalPage;

    /**
     * One row: id is the examine id, or the draft id for draft rows.
     */
    public static class KpManaFragBeanData {
        public String id;
        public String name;
        public String real_name;
        public String time;
        public String status;
        public String type;
        public String score;
        public String total_score;
        public String title;
        public String origin_total_score;
        public String judge_score;
        public String judge_total_score;
        public String judge_origin_total_score;
        public String storeId;
        public String template_title;
        public String mission_title;
        public String mission_id;
        public String mission_userids;
        public EvaluationManagerDraftEntity.Screenshot screenshot;
        public String scene_from;
        public int kpType;
        public boolean isShowCreateEventBtn;
    }
}
