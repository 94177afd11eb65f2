/*
 * Response whose data holds a list of items, each a date string with an int recorded value. The
 * getters read the parsed fields, and setRecorded lets a caller change an item's value after
 * parsing.
 */
package com.dramerio.model.thridpart.http.manager.device.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class RecordEntity extends BaseEntity {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public List<Item> items;

        public List<Item> getItems() {
            return items;
        }
    }

    public static class Item {
        public String date;
        /**
         * Parsed as an int, so an answer that omits it leaves 0.
         */
        public int recorded;

        public String getDate() {
            return date;
        }

        public int getRecorded() {
            return recorded;
        }

        public void setRecorded(int recorded) {
            this.recorded = recorded;
        }
    }
}
