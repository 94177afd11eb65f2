/*
 * This is the response holder for submitting a paper, and its data carries only the returned id.
 */
package com.dramerio.model.thridpart.http.manager.university.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class SchoolTaskAppSubmitPaperEntity extends BaseEntity {

    public SchoolTaskAppSubmitPaperData data;

    public static class SchoolTaskAppSubmitPaperData {

        public String id;
    }
}
