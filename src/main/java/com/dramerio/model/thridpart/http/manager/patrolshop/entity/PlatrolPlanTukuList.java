/*
 * Response entity with one empty Serializable nested bean and no data field.
 */
package com.dramerio.model.thridpart.http.manager.patrolshop.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.io.Serializable;

public class PlatrolPlanTukuList extends BaseEntity {

    public static class PlatrolPlanTukuBean implements Serializable {
    }
}
