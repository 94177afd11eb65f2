/*
 * Response for the store lookup. Its data is a list of store id and store name pairs, and each
 * pair can be written with Java serialization.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class EvaluationEntity extends BaseEntity {
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * Serializable, so a single item can be written with Java serialization, apart from the
     * response.
     */
    public static class Data implements Serializable {
        public String store_id;
        public String store;
    }
}
