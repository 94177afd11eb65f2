/*
 * Holds the response for one model's detail. The model totals sit in Data, and store_rank breaks
 * them down per store. Each store carries its pictures both as a flat list and grouped into
 * time-windowed atlas entries.
 */
package com.dramerio.model.thridpart.http.manager.patrolshop.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ModelDetailEntity extends BaseEntity {

    public Data data;

    public static class Data {
        public String model_name;
        public String model_id;
        public String total_count;
        public String violation_count;
        public String unqualified_count;
        /**
         * The rate is a float while the counts beside it are strings, so arithmetic on the counts
         * needs parsing first.
         */
        public float unqualified_rate;
        public String decide_type;
        public String date_count;
        public String store_count;
        public String start_date;
        public String end_date;
        public ArrayList<StoreRankBean> store_rank;
    }

    public static class StoreRankBean {
        public String store_id;
        public String store_name;
        public String total_count;
        public String violation_count;
        public String unqualified_count;
        public float unqualified_rate;
        /**
         * Pictures appear twice per store: flat in pics as PicsBean, and inside atlas entries as
         * PicsDTO, which has the same fields but is a separate type.
         */
        public ArrayList<PicsBean> pics;
        public List<AtlasDTO> atlas;

    }

    public static class PicsBean{
        public String id;
        public String url;
        public String screenshot_time;
        public String store_id;
        public String pic_handle_status;
    }

    /**
     * Each atlas entry bounds its pictures with a start and an end time.
     */
    public static class AtlasDTO {
        public String start_time;
        public String end_time;
        public List<PicsDTO> pics;
    }

    public static class PicsDTO {
        public String id;
        public String url;
        public String screenshot_time;
        public String store_id;
        public String pic_handle_status;
    }
}
