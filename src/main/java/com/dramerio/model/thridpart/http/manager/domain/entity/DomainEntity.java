package com.dramerio.model.thridpart.http.manager.domain.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.Map;

public class DomainEntity extends BaseEntity {

    /**
     * Service key (see DomainComm, e.g. "base", "event") to the host serving it.
     */
    public Map<String, String> data;
}
