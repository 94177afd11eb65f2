package com.dramerio.model.thridpart.logger.bean;

/**
 * One user operation record ("login" online time, "view" video watching) with its time span
 * ("yyyy-MM-dd HH:mm:ss") and whether the operation has ended (1) or still runs (0).
 */
public class CUserOperationBaseInfo {

    private String type;
    private String start_time;
    private String end_time;
    private int is_finished;

    public CUserOperationBaseInfo(String type, String start_time, String end_time) {
        this.type = type;
        this.start_time = start_time;
        this.end_time = end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setIs_finished(int is_finished) {
        this.is_finished = is_finished;
    }
}
