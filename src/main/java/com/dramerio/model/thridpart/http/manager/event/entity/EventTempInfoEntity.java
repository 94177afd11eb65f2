/*
 * Event template tree, three levels deep: templates hold categories in content, and categories
 * hold items. Every level carries parentId and depth ints, and all three levels are Serializable,
 * so the whole tree serializes together.
 */
package com.dramerio.model.thridpart.http.manager.event.entity;

import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class EventTempInfoEntity extends BaseEntity {
    public boolean isSuccess;
    public List<ItemArrayInfo> data;

    public static class ItemArrayInfo implements Serializable {
        public String templates_id;
        public String title;
        public int parentId;
        public int depth;
        public List<CategoriesContentInfo> content;
    }

    public static class CategoriesContentInfo implements Serializable {
        public String categories_id;
        public String title;
        public String item_type;
        public int parentId;
        public int depth;
        public List<ItemInfo> items;
    }

    public static class ItemInfo implements Serializable {
        public String items_id;
        public String title;
        public String value_type;
        public String score;
        /**
         * Criterion images reuse EvaluationManagerDetailEntity.CriterionImg; isSelect starts
         * false.
         */
        public List<EvaluationManagerDetailEntity.CriterionImg> criterion_image;
        public boolean isSelect;
        public int parentId;
        public int depth;
    }
}
