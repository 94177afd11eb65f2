/*
 * This is the response holder for the school task list, where data is the list itself rather than
 * a wrapper object. Each task row and its PaperBean entries implement Serializable, and paper_list
 * is declared as a serializable ArrayList, so a whole row can be serialized. Statuses and flags
 * are all Strings.
 */
package com.dramerio.model.thridpart.http.manager.university.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchoolTaskAppListEntity extends BaseEntity {

    public List<SchoolTaskAppListDTO> data;

    public static class SchoolTaskAppListDTO implements Serializable {

        public String id;
        public String course_id;
        public String course_name;
        public String teacher;
        public String thumb;
        public String course_type_name;
        public String answer_status;
        public String study_status;
        public String is_paper;
        public String created_at;
        public String updated_at;
        public String course_is_new;
        /**
         * PaperBean carries the id, start_time, score and task_id of each paper.
         */
        public ArrayList<PaperBean> paper_list;

    }

    public static class PaperBean implements Serializable {

        public String id;
        public String start_time;
        public String score;
        public String task_id;

    }
}
