/*
 * Holds one patrol report. The data object carries the header fields, such as the title, the
 * score, who made it and for which store, and its content list holds one entry per dated plan
 * item. Each entry in turn lists detail items with scores, notes and pictures. The same concept is
 * typed differently across levels: value_type and total are numbers at some levels and strings at
 * others, so each level must be read with its own type.
 */
package com.dramerio.model.thridpart.http.manager.patrolshop.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class PatrolShopReportDetailsEntity extends BaseEntity {
    /**
     * 数据对象
     */
    public ReportDetailsData data;

    /**
     * These are inner classes, not static nested ones, so creating one in code with new requires
     * an enclosing PatrolShopReportDetailsEntity instance.
     */
    public class ReportDetailsData {
        /**
         * 任务积分报表标题
         */
        public String title;
        /**
         * 创建时间
         */
        public String create_time;
        /**
         * 总分
         */
        public String total_score;
        /**
         * 评分方式 1：分数模式 2：评级模式 3：通过不通过模式
         */
        public String value_type;
        /**
         * 总评
         */
        public String total_scoring;
        /**
         * 是否为智能模型
         */
        public String has_ai;
        /**
         * 计划类型
         */
        public String plan_type;
        /**
         * 用户名称
         */
        public String user_name;
        /**
         * 真实姓名
         */
        public String real_name;
        /**
         * 店铺名称
         */
        public String store_name;
        /**
         * B端商户id
         */
        public String b_auto_id;

        /**
         * 门店id
         */
        public String store_id;
        /**
         * 门店父级名称
         */
        public String parent_group_name;
        /**
         * 通过数量
         */
        public int pass_num;
        /**
         * 不通过数量
         */
        public int unpass_num;
        /**
         * 内容对象数组
         */
        public List<ReportDetailsContent> content;

        /**
         * An int here, while ReportDetailsContent.total is a String.
         */
        public int total;
    }


    public class ReportDetailsContent {
        /**
         * 日期
         */
        public String date_time;
        /**
         * 总分
         */
        public String score;
        /**
         * 评级
         */
        public String decide_type;
        /**
         * 细项描述数组
         */
        public List<ReportDetailsItem> items;
        /**
         * 计划项id
         */
        public String plan_items_id;
        /**
         * 分数
         */
        public String real_score;
        /**
         * 总分
         */
        public String total;

        /**
         * An int here but a String in ReportDetailsData and ReportDetailsItem, so the same code
         * cannot be compared across levels without conversion.
         */
        public int value_type;
        /**
         * 模型id
         */
        public String model_id;
        /**
         * 名称
         */
        public String model_name;

        //审批id
        public String plan_id;
        //服务器返回的time
        public String server_time;

        /**
         * 推送模板id
         */
        public String templates_id;
        /**
         * 通过个数
         */
        public String pass;
        /**
         * 不通过数量
         */
        public String unpass;
        /**
         * 标题
         */
        public String title;
        /**
         * 违规个数
         */
        public String violation;
    }


    /**
     * Unlike the other fields in this class, pic is initialised to an empty ArrayList whenever the
     * object is built with new, so adding to it right after construction needs no null check.
     */
    public class ReportDetailsItem {
        /**
         * 细节评级
         */
        public String score;
        /**
         * 评级类型
         */
        public String check_type;
        /**
         * 细项id
         */
        public String items_id;
        /**
         * 计划id
         */
        public String model_id;
        /**
         * 优讯图片id
         */
        public String pic_id;
        /**
         * 用户末尾备注
         */
        public String note;
        /**
         * 得分
         */
        public String real_score;
        /**
         * 违规程度
         */
        public String serious_type;
        /**
         * 标题
         */
        public String title;
        /**
         * 是否通过
         */
        public String value_type;
        /**
         * 组合图片数组
         */
        public List<String> pic = new ArrayList<>();
    }

}
