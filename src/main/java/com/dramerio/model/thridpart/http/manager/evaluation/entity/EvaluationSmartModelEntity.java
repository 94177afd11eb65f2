/*
 * List of smart model titles under data.items.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class EvaluationSmartModelEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public List<SmartModelItem> items;
    }

    public static class SmartModelItem implements Serializable {
        public String title;
        /**
         * checked defaults to false; SmartModelItem is Serializable, so the flag goes along when
         * the item is serialized.
         */
        public boolean checked;
    }
}
