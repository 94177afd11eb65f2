package com.dramerio.model.shake.http.entity;

import com.dramerio.model.shake.db.bean.CShakePics;
import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

/**
 * The latest picture of each camera channel of the user's stores.
 */
public class ShakePicsEntity extends BaseEntity {
    public List<CShakePics> data;
}
