/*
 * Holds the parsed detail of one plan node: its schedule and people, its audit state and audit
 * history, and the filled-in form content. Audit records can also be built locally through
 * AuditRecord's constructor, and form entries keep their value untyped.
 */
package com.dramerio.model.thridpart.http.manager.choujian.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class PlanNodesDetailEntity extends BaseEntity {
    public PlanNodesDetailItem data;

    public static class PlanNodesDetailItem {
        public String audit_real_name;
        public List<AuditRecord> audit_record;
        public String audit_remark;
        public String audit_status;//审核状态： 0 已撤销  1 待审核  2 已审核  3 已驳回
        public String audit_time;
        public String audit_type;//具备审核权限的用户可操作(0 不可操作  1可操作)
        public String audit_user_id;
        public List<UserBean> audtors;
        public String commit_time;//提交时间
        public List<BiaoDanBean>  content;//节点表单内容
        public String end_date;
        public String id;
        public String is_overdue;
        public String kind_id;
        public String kind_title;
        public String nodes_id;//节点id
        public String nodes_title;
        public String plan_id;//抽检计划id
        public String real_name;//节点执行人
        public String start_date;
        public String user_id;//节点执行人
        public List<UserBean> users;
    }

    public static class AuditRecord{
        public String audit_remark;//审核备注
        public String create_time;//操作时间
        public String id;
        public String real_name;//姓名
        public String type;//审核结果  1 提交审核  2 已通过  3 已驳回
        public String user_id;

        /**
         * Sets every field except type to an empty string, so a locally made record shows blank
         * text instead of null; type is whatever the caller passes, null included.
         */
        public AuditRecord(String type) {
            audit_remark = "";
            create_time = "";
            id = "";
            real_name = "";
            this.type = type;
            user_id = "";
        }
    }

    public static class BiaoDanBean {
        public String is_true;//是否是异常
        /**
         * Declared Object because the shape of the value varies from entry to entry, so code
         * reading it must check its runtime type before casting.
         */
        public Object text;//内容：1 文本  2 选项自定义  3 选项现有  5 图片  6附件
        public String title;
        public String type;
    }

    public static class ContentFujian {
        public String name;
        public String url;
    }

    /**
     * A separate type from PlanNodesListEntity.UserBean despite having the same two fields, so
     * values of one cannot be assigned to the other.
     */
    public static class UserBean {
        public String name;
        public String uid;
    }
}
