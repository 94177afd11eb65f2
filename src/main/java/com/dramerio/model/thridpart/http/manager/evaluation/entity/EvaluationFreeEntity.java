/*
 * Template list: data.items, each item giving a template id, a title and a value type.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class EvaluationFreeEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public List<Item> items;
    }

    public static class Item {
        /**
         * The same templates_id field also appears in EvaluationFreeDetailEntity.Data.
         */
        public String templates_id;
        public String title;
        public String value_type;
    }
}
