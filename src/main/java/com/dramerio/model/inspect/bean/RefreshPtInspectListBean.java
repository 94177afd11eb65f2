package com.dramerio.model.inspect.bean;

/**
 * Posted after a plan was added or edited, so the plan lists reload.
 */
public class RefreshPtInspectListBean {
    public boolean isSuccess;

    public RefreshPtInspectListBean(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
