/*
 * Response shape for a paged list of batch details. data carries the paging counters and a list of
 * batches, each with its store, enter and leave time windows and the devices involved. Batch and
 * device beans implement Serializable, so a batch can be serialized whole together with its device
 * list.
 */
package com.dramerio.model.membermanage.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class PiCiDetailListEntity extends BaseEntity {

    /*
     *   "b_auto_id" : "1",  //批次ID
            "batch" : "1",  //几批次
            "store_id" : "10134",
            "enter_stime" : "1554075600", //进店开始时间
            "enter_etime" : "1554079199", //进店结束时间
            "leave_stime" : "1554075600", //离店开始时间
            "leave_etime" : "1554079199", //离店结束时间
    */
    public DataBean data;

    public static class DataBean {
        public String count;
        public String page;
        public String allcount;
        public List<BatchDetailBean> data;
    }

    public static class BatchDetailBean implements Serializable{
        public String b_auto_id;
        public String batch;
        public String store_id;
        public String enter_stime;
        public String enter_etime;
        public String leave_stime;
        public String leave_etime;
        /**
         * Enter and leave devices share this one list; each device's type field tells them apart.
         */
        public List<BatchDeviceBean> devices;
    }

    public static class BatchDeviceBean implements Serializable{
        public String device_auto_id;
        public String device_id;
        public String channel_id;  //通道ID
        /**
         * Device times are strings like the batch times, which the sample above shows as epoch
         * seconds.
         */
        public String stime;
        public String etime;
        public String alias;
        //type字段，用来区分是进店还是离店，type=1：进店 type=2：离店
        public String type;
    }
}
