package com.dramerio.view.entity;

import java.io.Serializable;

/**
 * A message type and its 1-based place in the user's message page order. Saved as JSON and passed
 * between screens as an extra.
 */
public class MessageSortBean implements Serializable {

    private String type;
    private int order;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
