/*
 * This is the response holder for one paper's result. detail reuses the SchoolTaskPaperDTO
 * question type from SchoolTaskPaperEntity, while summary gives counts and scores as Strings plus
 * right and error lists of String.
 */
package com.dramerio.model.thridpart.http.manager.university.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class SchoolTaskPaperDetailEntity extends BaseEntity {

    public DataDTO data;

    public static class DataDTO {

        public SummaryDTO summary;
        public List<SchoolTaskPaperEntity.SchoolTaskPaperDTO> detail;

    }

    public static class SummaryDTO {

        public String duration;
        public String start_time;
        public String score;
        public String total_num;
        public String total_score;
        public String right_num;
        public String course_name;
        public String user_name;
        public List<String> right;
        public List<String> error;


    }

}
