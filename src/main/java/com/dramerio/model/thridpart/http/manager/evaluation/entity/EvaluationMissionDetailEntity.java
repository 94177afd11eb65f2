/*
 * Models a mission's detail reply: mission and examine ids, data-source settings, and a Template
 * whose content reuses EvaluationManagerDetailEntity.Content. Its four constant interfaces hold
 * the string codes for value types, item types, category types and template types, which both
 * entity files compare with equals. Template's static helpers classify a code passed in rather
 * than the template's own field, so callers choose which value to test.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.google.gson.annotations.SerializedName;
import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class EvaluationMissionDetailEntity extends BaseEntity {

    public Data data;

    /**
     * True only when data is present and is_link_event_audit is exactly "1"; missing data, null or
     * "0" give false.
     */
    public boolean isNeedAudit() {
        return data != null && data.is_link_event_audit != null && "1".equals(data.is_link_event_audit);
    }

    public static class Data {
        public String title;// "店员评分-600001",
        public String mission_id;// "24"
        public String start_time;// "0.1"
        public String end_time;// "2019-08-19 09:56:24"
        public String draft_id;// "0"
        public String examine_id;// "191601"
        public Template template;
        public String is_link_event_audit;
        public String is_up_source;// 数据源是否开启
        public String source_watermark;// 源水印文字
        public String source_type;
        public String store_id;
        /**
         * Defaults to "0" for an instance built without that value.
         */
        public String is_default_zero = "0";
    }

    public static class Template {
        public String last_examine_time;// " "
        public String time_now;// " ",
        public String value_type;// "0",//模板评分分类 0 分值 1 判断 2 负分制
        public String title;// "店员形象标准",
        /**
         * Gson reads the JSON key templates_id into template_id.
         */
        @SerializedName("templates_id")
        public String template_id;//4",
        public List<EvaluationManagerDetailEntity.Content> content;
        public String hash;

        /**
         * Compares against TemplateType.PanDuan, "1", which is also the value of
         * TemplateOrItem_ValueType.PanDuan.
         */
        public static boolean isPanduan(String value_type) {
            return TemplateType.PanDuan.equals(value_type);
        }

        /**
         * True for "0" and "2". Since "2" is also TemplateType.ZiYouFenZhi, an input of "2" makes
         * both isFenzhi and isziYouFenzhi true.
         */
        public static boolean isFenzhi(String value_type) {

            return TemplateOrItem_ValueType.ZhengFen.equals(value_type) || TemplateOrItem_ValueType.FuFen.equals(value_type);
        }


        public static boolean isZonghe(String value_type) {
            return TemplateType.ZongHeKaoPing.equals(value_type);

        }

        public static boolean isziYouFenzhi(String value_type) {
            return TemplateType.ZiYouFenZhi.equals(value_type);

        }
    }

    /**
     * Interface fields are implicitly public static final, so these act as shared string
     * constants.
     */
    public interface TemplateOrItem_ValueType {
        String ZhengFen = "0";//模板分值
        String FuFen = "2";//模板分值
        String PanDuan = "1";//模板判断
    }

    public interface Item_ItemType {
        String wuLeixing = "0";//0：无类型
        String HongXian = "2";//2：否决项
        String JinJi = "3";//3：紧急项
        String JiangLi = "4";//4：奖励项
        String DaFen = "5";//    5: 打分项
        String PanDuan = "6";//    6: 判断项
    }

    public interface Content_ItemType {
        String wuLeixing = "0";//0：无类型
        String PuTong = "1";//1：普通类别
        String HongXian = "2";//2：否决类别
        String JinJi = "3";//3：紧急类别
        String JiangLi = "4";//4：奖励类别
    }

    public interface TemplateType {
        String FenShu = "0";//0:    标准评分模板
        String PanDuan = "1";//    1:    判断模板
        String ZiYouFenZhi = "2";//    2:    自由评分模板
        String ZongHeKaoPing = "3";//    3:    综合考评模板
    }

}
