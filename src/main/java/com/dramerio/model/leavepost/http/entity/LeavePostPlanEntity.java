package com.dramerio.model.leavepost.http.entity;

import com.dramerio.model.leavepost.db.bean.Devices;
import com.dramerio.model.thridpart.module.bean.CUserList;
import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

/**
 * One leave-post plan: the channels it watches and the users told of an absence.
 */
public class LeavePostPlanEntity extends BaseEntity {
    public LeavePostPlan data;

    public static class LeavePostPlan {
        public String plan_id;
        public String store_id;
        public List<Devices> devices;
        public List<CUserList> receivers;
    }
}
