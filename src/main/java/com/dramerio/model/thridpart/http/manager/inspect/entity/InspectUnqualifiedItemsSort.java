/*
 * Response entity whose data lists items, each pairing an item name with its unqualified picture
 * value.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class InspectUnqualifiedItemsSort extends BaseEntity {
    public UnqualifiedItemsData data;

    public static class UnqualifiedItemsData {
        public List<UnqualifiedItemSingle> items;

        public static class UnqualifiedItemSingle {
            /**
             * Both values are kept as text, including unqualified_pic.
             */
            public String item_name, unqualified_pic;
        }
    }
}
