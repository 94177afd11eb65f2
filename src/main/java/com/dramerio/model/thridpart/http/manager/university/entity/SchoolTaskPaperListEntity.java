/*
 * This is the response holder for the paper list: data wraps a String total and Serializable
 * entries, each with an id, score and start_time.
 */
package com.dramerio.model.thridpart.http.manager.university.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class SchoolTaskPaperListEntity extends BaseEntity {

    public DataDTO data;

    public static class DataDTO {

        public String total;
        public List<ListDTO> list;

    }

    public static class ListDTO implements Serializable {

        public String id;
        public String score;
        public String start_time;

    }
}
