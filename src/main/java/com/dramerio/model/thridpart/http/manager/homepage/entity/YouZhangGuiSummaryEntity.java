package com.dramerio.model.thridpart.http.manager.homepage.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Summary response type that declares no fields of its own.
 */
public class YouZhangGuiSummaryEntity extends BaseEntity {

}
