package com.dramerio.model.event.http.entity;

/**
 * Outcome of deleting an event, posted on the EventBus: isSuccess, with the server's code and
 * message.
 */
public class DelEventBean {

    public boolean isSuccess;
    public String code = "";
    public String msg = "";
}
