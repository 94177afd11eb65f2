/*
 * This is the response holder for the new-task check, with is_new given as a String.
 */
package com.dramerio.model.thridpart.http.manager.university.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class SchoolTaskIsNewEntity extends BaseEntity {

    public DataDTO data;

    public static class DataDTO {

        public String is_new;


    }
}
