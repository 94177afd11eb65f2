/*
 * Response entity listing scheduled items, each with a title, store count, start and end of its
 * execution date, close status, month and week lists and its models.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class InspectZndjListEntity extends BaseEntity {
    public Data data;

    /**
     * Only Data is not Serializable; the items and their nested types are.
     */
    public static class Data {
        public List<ItemsBean> items;
    }

    public static class ItemsBean implements Serializable {
        public String title;
        public String store_count;
        public ExecuteDate execute_date;
        public String close_status;
        public List<String> month;
        public List<String> week;
        public List<ModelListBean> model_list;
    }

    public static class ExecuteDate implements Serializable {
        public String start_time;
        public String end_time;
    }

    public static class ModelListBean implements Serializable {
        public String model_name;
    }
}
