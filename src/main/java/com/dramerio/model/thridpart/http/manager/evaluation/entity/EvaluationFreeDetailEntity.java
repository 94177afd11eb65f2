/*
 * Response for a template's detail. Its content reuses the item type of
 * EvaluationManagerDetailEntity, so free templates and examine details share one item shape; the
 * other fields are plain strings.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class EvaluationFreeDetailEntity extends BaseEntity {
    public Data data;

    public static class Data {
        /**
         * Shares the Content type with examine details, so a change there also changes how this
         * list is parsed.
         */
        public List<EvaluationManagerDetailEntity.Content> content;
        public String title;
        public String value_type;
        public String hash;
        public String last_examine_time;
        public String templates_id;
        /**
         * Kept as a string; a caller doing time arithmetic must parse it first.
         */
        public String time_now;
    }
}
