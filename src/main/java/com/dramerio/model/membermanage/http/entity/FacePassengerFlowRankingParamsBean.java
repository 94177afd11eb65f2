/*
 * Store and device ids are fixed at construction. Dates, group, order and page size are filled in
 * through setters before the bean is sent.
 */
package com.dramerio.model.membermanage.http.entity;

/**
 * Parameters of the device area ranking (/aggs/passengerflowaggs/device_area_rank): the chosen
 * stores and devices, the date range, the order of the arrive count ("desc" / "asc") and paging.
 */
public class FacePassengerFlowRankingParamsBean {
    private String store_ids;
    private String device_ids;
    private String start_date;
    private String end_date;
    private String group_id;
    private String order;
    /**
     * Starts at 1 and has no setter, so every request built from this bean asks for the first
     * page.
     */
    private int page = 1;
    /**
     * Stays 0 until setPage_size is called.
     */
    private int page_size;

    public FacePassengerFlowRankingParamsBean(String store_ids, String device_ids) {
        this.store_ids = store_ids;
        this.device_ids = device_ids;
    }

    public String getStore_ids() {
        return store_ids;
    }

    public String getDevice_ids() {
        return device_ids;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getPage() {
        return page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
