package com.dramerio.model.thridpart.common;

import java.io.Serializable;

/**
 * A data-warning alarm handed to the data-warning module, with the push's title.
 */
public class DataWarnBean implements Serializable {

    public String title;

    public DataWarnBean(String title) {
        this.title = title;
    }
}
