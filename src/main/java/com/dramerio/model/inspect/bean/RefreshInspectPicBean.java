package com.dramerio.model.inspect.bean;

/**
 * Posted after pictures were handled, so the picture list of the same type reloads.
 */
public class RefreshInspectPicBean {
    public boolean isSuccess;
    public String type;

    public RefreshInspectPicBean(boolean isSuccess, String type) {
        this.isSuccess = isSuccess;
        this.type = type;
    }
}
