/*
 * Reply of creating a comment; it adds no fields to BaseEntity.
 */
package com.dramerio.model.thridpart.http.manager.university.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class CreateCommentEntity extends BaseEntity {

}
