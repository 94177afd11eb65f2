/*
 * Home page event counts: data holds waiting_handle_num and waiting_check_num as Strings.
 */
package com.dramerio.model.thridpart.http.manager.homepage.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class ShiJianSummaryEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public String waiting_handle_num;
        public String waiting_check_num;
    }
}
