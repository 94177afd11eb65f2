/*
 * This is the response holder for a school task course's detail. data pairs one BaseDTO of course
 * facts with a list of courseware items, and every value is a String, flags included. Only
 * CoursewareDTO implements Serializable, so individual courseware items can go through Java
 * serialization while BaseDTO and DataDTO cannot.
 */
package com.dramerio.model.thridpart.http.manager.university.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class SchoolTaskAppCourseDetailEntity extends BaseEntity {

    public DataDTO data;

    public static class DataDTO {

        public BaseDTO base;
        public List<CoursewareDTO> courseware;

    }

    public static class BaseDTO {

        public String is_paper;
        public String course_name;
        public String teacher;
        public String is_collect;
        public String created_at;
        public String description;
        public String thumb;
        public String study_time;
        public String updated_at;
        public String course_type_name;
    }

    public static class CoursewareDTO implements Serializable {

        public String url;
        public String status;
        public String filetype;
        public String filename;
        public String is_new;
        public String id;



    }
}
