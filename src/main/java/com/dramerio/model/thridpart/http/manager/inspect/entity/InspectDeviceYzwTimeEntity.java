/*
 * Lists, for each device and channel pair, the plans and the execute times they already hold. isOk
 * scans these lists to tell whether a given time is still free for one pair.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class InspectDeviceYzwTimeEntity extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {
        public String device_auto_id;
        public String channel_id;
        public  List<PlanBean> plans;
    }

    public static class PlanBean {
        public String plan_id;
        public String plan_title;
        public List<String> exists_execute_time;
    }

    /**
     * Returns false as soon as any entry with equal device_auto_id and channel_id has a plan whose
     * exists_execute_time contains time; null or empty data, or no matching pair, gives true.
     * Example: entry (d1, c1) with times [A, B] gives isOk(A, d1, c1) false and isOk(C, d1, c1)
     * true.
     */
    public boolean isOk(String time,String device_auto_id,String channel_id) {
        if (data != null && !data.isEmpty()) {
            for (DataBean dataBean : data) {
                if (dataBean.device_auto_id.equals(device_auto_id) && dataBean.channel_id.equals(channel_id)) {
                    for (PlanBean planBean : dataBean.plans) {
                        // A plan with a null time list is skipped rather than treated as taken.
                        if (planBean.exists_execute_time != null && planBean.exists_execute_time.contains(time)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }


}
