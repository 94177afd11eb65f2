/*
 * Holds the parsed list of nodes for a plan, each with its schedule, kind, executors and audit
 * state. Most fields are Strings, but lastKind, index and curr_nodes are primitives.
 */
package com.dramerio.model.thridpart.http.manager.choujian.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class PlanNodesListEntity extends BaseEntity {
    public List<PlanNodesItem> data;

    public static class PlanNodesItem {
        public String audit_real_name;//审核人
        public String audit_remark;//审核备注
        public String audit_status;//审核状态： 0 已撤销  1 待审核  2 已审核  3 已驳回
        public String audit_time;//审核时间
        public String audit_type;//具备审核权限的用户可操作(0 不可操作  1可操作)
        public String audit_user_id;//审核人id
        public List<UserBean> audit_users;
        public String commit_time;//提交时间
        public String end_date;//节点结束时间
        public String id;//抽检计划节点auto_id
        public String is_overdue;//节点状态 0正常1逾期
        public String kind_id;//节点分类编号
        public String kind_title;//分类标题
        public boolean lastKind;//是否是当前分类最后一个节点
        public String nodes_id;//节点编号
        public String nodes_title;//节点标题
        public String plan_id;
        public String real_name;
        public String start_date;//节点开始时间
        public String user_id;
        public List<UserBean> users;//节点执行人ids

        /**
         * Unlike the String fields, these ints start at 0 and keep that value until something
         * assigns them, so they never read as null.
         */
        public int index = 0;
        public int curr_nodes = 0;

    }

    /**
     * Not interchangeable with PlanNodesDetailEntity.UserBean, which is its own type with the same
     * two fields.
     */
    public static class UserBean {
        public String name;
        public String uid;
    }
}
