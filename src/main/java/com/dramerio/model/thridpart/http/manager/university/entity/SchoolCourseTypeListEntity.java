/*
 * This is the response holder for the school course type list: data wraps a total, held as a
 * String, and a list of id/name entries.
 */
package com.dramerio.model.thridpart.http.manager.university.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class SchoolCourseTypeListEntity extends BaseEntity {

    public DataDTO data;

    public static class DataDTO {

        public String total;
        public List<ListDTO> list;

    }

    public static class ListDTO {

        public String id;
        public String name;

        /**
         * This is the only constructor ListDTO has, so an entry cannot be made without giving both
         * values.
         */
        public ListDTO(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
