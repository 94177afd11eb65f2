/*
 * Holds one untyped data value beside two holder classes, one with store fields and one with plan
 * and schedule fields.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class InspectCommEntity extends BaseEntity {

    /**
     * Typed as Object, so nothing here ties it to Data1 or Data2; a reader must check the runtime
     * type before casting.
     */
    public Object data;

    public static class Data1{
        public String store_id;
        public String	store_name;
    }

    public static class Data2{
        public String execute_week;
        public String execute_month;
        public String plan_id;
    }


}
