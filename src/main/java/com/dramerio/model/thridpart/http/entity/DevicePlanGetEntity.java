/*
 * Holds a device's storage query answer. data groups three sub-answers, each under the name of the
 * request it answers, so one object gives the TF card state, the current and supported record
 * modes, and the list of storage periods. Every value stays a string as sent. PeriodNode is the
 * only Serializable type here.
 */
package com.dramerio.model.thridpart.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A device's local storage settings: TF card state, record mode and storage plan.
 */
public class DevicePlanGetEntity extends BaseEntity {

    public Data data;

    public static class Data {
        public TFCardInfo query_device_tfcard_info_req;
        public RecordMode get_record_mode_req;
        public StoragePlan get_storage_plan_req;
    }

    public static class TFCardInfo {
        public String card_status;
        public String record_status;
        public String record_mode;
        public String vol_unit;
        public String total_vol;
        public String free_vol;
        public String standard;
    }

    public static class RecordMode {
        public String mode;
        public List<String> support_list;
    }

    public static class StoragePlan {
        public List<PeriodNode> period_list;
    }

    public static class PeriodNode implements Serializable {
        public String start_time;
        public String end_time;
    }
}
