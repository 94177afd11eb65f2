/*
 * Holds only TimeBean, a Serializable pair of String start and end times, s_tm and e_tm; the outer
 * class adds no fields.
 */
package com.dramerio.model.thridpart.http.manager.figure.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.io.Serializable;

public class FigureSetItemEntity extends BaseEntity {

    public static class TimeBean implements Serializable {
        public String s_tm;
        public String e_tm;
    }
}
