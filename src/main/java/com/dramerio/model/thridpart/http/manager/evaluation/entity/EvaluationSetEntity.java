package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class EvaluationSetEntity extends BaseEntity {
    public List<DataBean> data;

    /**
     * The arrive/leave clock setting is "1" when the module is on; anything else ("2" is the
     * default) keeps it hidden.
     */
    public static boolean isShowDaodianLidian(String is_arrive_clock) {
        return "1".equals(is_arrive_clock);
    }

    public static class DataBean {
        public EvaluationConfigBean examine_config;
    }

    public static class EvaluationConfigBean {
        public String is_arrive_clock;
        public String is_store_sign;
        public String is_up_source;
        public String source_type;
        public String source_watermark;
    }
}
