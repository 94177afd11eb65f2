package com.dramerio.model.passengeranalyzer.http.entity;

import java.io.Serializable;

/**
 * One entered POS record of a store and day: amount, number of invoices and of goods, with the
 * cursor of the next page.
 */
public class PosListInfo implements Serializable {
    private String date;
    private String store_name;
    private String total_account;
    private String total_invoice_count;
    private String total_commodity_count;
    private String next_cursor;

    public String getDate() {
        return date;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getTotal_account() {
        return total_account;
    }

    public String getTotal_invoice_count() {
        return total_invoice_count;
    }

    public String getTotal_commodity_count() {
        return total_commodity_count;
    }

    public String getNext_cursor() {
        return next_cursor;
    }
}
