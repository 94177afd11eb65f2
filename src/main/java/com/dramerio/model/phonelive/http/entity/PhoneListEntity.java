package com.dramerio.model.phonelive.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

/**
 * The enterprise's phone cameras: data holds the device auto id of each.
 */
public class PhoneListEntity extends BaseEntity {
    public List<String> data;
}
