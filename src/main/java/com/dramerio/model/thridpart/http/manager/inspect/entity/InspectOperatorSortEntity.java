/*
 * Response entity whose data lists operators, each with account, name, role and handling counts
 * plus a rank.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class InspectOperatorSortEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public List<OperatorSortItem> items;
    }

    public static class OperatorSortItem {
        /**
         * All six values, counts and rank included, are held as strings, so numeric ordering needs
         * parsing first.
         */
        public String account, username, role, should_handle, handled, rank;
    }
}
