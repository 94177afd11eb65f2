package com.dramerio.model.thridpart.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Answer of starting a TF card format, with the time the format is expected to take.
 */
public class FormatTFCardEntity extends BaseEntity {

    public boolean isSuccess;

    public Obj data;

    public class Obj {
        public long estimated_cost_secs;
    }
}
