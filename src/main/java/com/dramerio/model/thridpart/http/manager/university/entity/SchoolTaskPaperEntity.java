/*
 * This is the response holder for a paper, where data is a list of Serializable questions. Each
 * question holds its options, its answer and the user's answer as Strings, and index is its only
 * int field.
 */
package com.dramerio.model.thridpart.http.manager.university.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class SchoolTaskPaperEntity extends BaseEntity {

    public List<SchoolTaskPaperDTO> data;

    public static class SchoolTaskPaperDTO implements Serializable {

        public String type;
        public String title;
        public String score;
        public String is_right;
        public String resolve;
        public List<String> option;
        public String answer;
        public String user_answer;
        public int index;
        public String total_score;

    }
}
