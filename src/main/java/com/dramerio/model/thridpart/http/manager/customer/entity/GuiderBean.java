/*
 * A guider's image URL and name with a selection flag, Serializable.
 */
package com.dramerio.model.thridpart.http.manager.customer.entity;

import java.io.Serializable;

public class GuiderBean implements Serializable {
    public String img_url;
    public String name;
    public boolean isSelect;
}
