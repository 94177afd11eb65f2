package com.dramerio.model.thridpart.volley;

import java.util.List;

/**
 * One page of a paged answer whose rows come in list, with the total count.
 */
public class PageBaseData2<T> {

    private int total;
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}
