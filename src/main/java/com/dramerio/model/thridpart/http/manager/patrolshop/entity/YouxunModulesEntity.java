/*
 * Holds a module listing whose items reuse the group bean from YouxunPicGroupEntity, so changes to
 * that bean change this response as well.
 */
package com.dramerio.model.thridpart.http.manager.patrolshop.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class YouxunModulesEntity extends BaseEntity {

    public DataDTO data;

    public static class DataDTO {
        public String current_count;
        public List<YouxunPicGroupEntity.YouxunPicGroupBean> items;
    }
}
