/*
 * Wraps a reply whose data holds a single url string, read as data.url.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class EvaluationPdfLinkfEntity extends BaseEntity {


    public DataBean data;

    public static class DataBean {

        public String url;
    }
}
