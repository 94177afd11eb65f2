package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class InspectOperatorStatisticEntity extends BaseEntity {

    public Data data;

    /**
     * Picture counts of the range: to handle, handled (of which qualified and unqualified), left.
     */
    public static class Data {
        public String should_handle, handled, unhandled, qualified, unqualified;
    }
}
