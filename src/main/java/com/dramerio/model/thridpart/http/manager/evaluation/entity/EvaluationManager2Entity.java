/*
 * Paged record list. Its data gives total_count as a string and items that each describe one
 * examine; kpmanageListMy and kpmanageListInspect both parse this shape.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class EvaluationManager2Entity extends BaseEntity {
    public Data data;

    public static class Data {
        /**
         * A string, so parse it before comparing it with the number of items loaded.
         */
        public String total_count;
        public List<Items> items;
    }

    public static class Items {
        public String examine_id;
        public String store_name;
        public String real_name;
        public String create_time;
        public String audit_status;
        public String type;
        public String score;
        public String total_score;
        public String title;
        public String mission_id;
        public String mission_userids;
        /**
         * Stays false when the answer omits it; being public, a caller can set it after parsing.
         */
        public boolean showCreateEventBtn;

        /**
         * Getter for the flag; there is no setter, so writers assign the field directly.
         */
        public boolean isShowCreateEventBtn() {
            return showCreateEventBtn;
        }
    }
}
