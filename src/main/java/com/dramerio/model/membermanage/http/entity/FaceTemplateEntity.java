package com.dramerio.model.membermanage.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

/**
 * The face statistics templates (/aggs/FaceTemplate/face_template_list): groups of modules, each
 * module (son) with its model_id and whether it is open ("1") for the business.
 */
public class FaceTemplateEntity extends BaseEntity {
    public List<DataBean> data;

    public static class DataBean {
        public String model_id;
        public String name;
        public List<SonBean> son;
    }

    public static class SonBean {
        public String model_id;
        public String name;
        public String is_open;
    }
}
