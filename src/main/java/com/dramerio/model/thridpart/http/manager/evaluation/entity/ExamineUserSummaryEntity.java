/*
 * Examine summary per user: each item names the user and role and carries sc as a String.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class ExamineUserSummaryEntity extends BaseEntity {
    public List<ExamineUserSummaryItem> data;

    public static class ExamineUserSummaryItem {
        public String user_id;
        public String user_name;
        public String role_name;
        public String sc;
    }
}
