/*
 * Carries the reply to a PDF export request: a task id plus a type and an examine id, all as
 * strings.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class EvaluationExportPdfEntity extends BaseEntity {


    /**
     * errcode : 0
     * msg : 获取成功
     * data : {"task_id":"5f0d14e5fc7f3","type":"1","examine_id":"183796"}
     */


    public DataBean data;


    public static class DataBean {
        /**
         * task_id : 5f0d14e5fc7f3
         * type : 1
         * examine_id : 183796
         */

        public String task_id;
        /**
         * type arrives as a string such as "1", so compare it with equals rather than as a number.
         */
        public String type;
        public String examine_id;


    }
}
