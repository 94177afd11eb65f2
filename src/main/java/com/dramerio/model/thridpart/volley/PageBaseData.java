package com.dramerio.model.thridpart.volley;

import java.util.List;

/**
 * One page of a paged answer in the server's usual shape (page counters as strings, rows in items).
 */
public class PageBaseData<T> {

    private String next_page;
    private String prev_page;
    private String current_page;
    private String total_count;
    private String current_count;
    private String page_count;
    private List<T> items;

    public String getNextPage() {
        return next_page;
    }

    public String getPrev_page() {
        return prev_page;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public String getTotal_count() {
        return total_count;
    }

    public String getCurrent_count() {
        return current_count;
    }

    public String getPage_count() {
        return page_count;
    }

    public List<T> getItems() {
        return items;
    }
}
