package com.dramerio.model.thridpart.logger.bean;

/**
 * An operation record on a device's stream or file: which one (id_key, inner_key, device and
 * url) and how far it was downloaded.
 */
public class CUserOperationInfo extends CUserOperationBaseInfo {

    private long inner_key;
    private long id_key;
    private String device_auto_id;
    private String url;
    private int download_end_time;

    public CUserOperationInfo(String type, long inner_key, long id_key, String device_auto_id, String url,
                              String start_time) {
        super(type, start_time, start_time);
        this.inner_key = inner_key;
        this.id_key = id_key;
        this.device_auto_id = device_auto_id;
        this.url = url;
    }

    public void update_download_end_time(int download_end_time) {
        this.download_end_time = download_end_time;
    }
}
