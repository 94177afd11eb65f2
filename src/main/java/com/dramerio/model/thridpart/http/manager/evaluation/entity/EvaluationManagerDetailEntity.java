/*
 * Models the detail of one evaluation examine: its scores, a tree of categories (Content) holding
 * scored items (Items) with photos and event counts, and its audit state and auditors. The Items
 * helpers decide an item's kind by first checking a template type passed in. They use code
 * constants from EvaluationMissionDetailEntity, whose Template in turn reuses Content for its own
 * content. Several booleans, such as isSelect, isFold and the expand flags, do not appear in the
 * sample JSON and sit beside the server values. Numbers and codes are strings, so comparisons go
 * through equals on string constants.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionDetailEntity.Content_ItemType;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionDetailEntity.Item_ItemType;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionDetailEntity.TemplateOrItem_ValueType;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionDetailEntity.TemplateType;
import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EvaluationManagerDetailEntity extends BaseEntity {


    /**
     * {"errcode":"0",
     * "msg":"获取成功",
     * "data":{"template_id":"1",
     * "examine_id":"42869",
     * "total_score":"100",
     * "score":"58",
     * "content":[{"categories_id":"1",
     * "title":"计分类别",
     * "items":[{"items_id":"1",
     * "title":"仓库情况",
     * "pic_list":[],
     * "red_scope":"0",
     * "explanation":"仓库是仓库",
     * "item_type":"0",
     * "red_limit":"0",
     * "score":"3",
     * "remark":"我就是仓库",
     * "status":"1",
     * "total_score":"6",
     * "ignore":"0",
     * "audit_remark":"",
     * "event_count":"1",
     * "event_id":"1",
     * "event_status":"1"},
     * {
     * "items_id": "1",
     * "title": "仓库情况",
     * "pic_list": [],
     * "red_scope": "0",
     * "explanation": "仓库是仓库",
     * "item_type": "0",
     * "red_limit": "0",
     * "score": "3",
     * "remark": "",
     * "status": "1",
     * "total_score": "6",
     * "ignore": "0",
     * "event_count": "1",
     * "event_id": "1",
     * "event_status": "1"
     * },
     * {
     * "items_id": "1",
     * "title": "仓库情况",
     * "pic_list": [],
     * "red_scope": "0",
     * "explanation": "仓库是仓库",
     * "item_type": "0",
     * "red_limit": "0",
     * "score": "3",
     * "remark": "",
     * "status": "1",
     * "total_score": "6",
     * "ignore": "0",
     * "event_count": "1",
     * "event_id": "1",
     * "event_status": "1"
     * }
     * ],
     * "event":[{"items_id":6,"event_count":2},
     * {"items_id":8,"event_count":1}
     * ]}],
     * "time_now":"2018-11-08 14:30:31",
     * audit_status //                               审核状态 1:自由评分任务子任务提交(不需要审核),2:流转的任务待发起审核 3:已发起待审核(我提交的动作),4:审核中，5:审核被拒绝（我不通过动作） 6:审核通过（我通过动作）,7:拒绝重新提交(等于直接就是下一级发起提交)
     */

    public Data data;


    /**
     * Scores such as total_score and score arrive as strings (sample: "100" and "58"), so any
     * arithmetic must parse them first. Codes like type, platform and audit_status use the values
     * listed beside them.
     */
    public static class Data {
        /**
         * template_id : 1
         * examine_id : 42869
         * total_score : 100
         * score : 58
         * content : [{"categories_id":"1","title":"计分类别","items":[{"items_id":"1","title":"仓库情况","pic_list":[],"red_scope":"0","explanation":"仓库是仓库","item_type":"0","red_limit":"0","score":"3","remark":"我就是仓库","status":"1","total_score":"6","ignore":"0","audit_remark":"","event_count":"1","event_id":"1","event_status":"1"},
         * {"items_id":"1",
         * "title":"仓库情况",
         * "pic_list":[],
         * "red_scope":"0",
         * "explanation":"仓库是仓库",
         * "item_type":"0",
         * "red_limit":"0",
         * "score":"3",
         * "remark":"",
         * "status":"1",
         * "total_score":"6",
         * "ignore":"0",
         * "event_count":"1",
         * "event_id":"1",
         * "event_status":"1"},
         * {"items_id":"1",
         * "title":"仓库情况",
         * "pic_list":[],
         * "red_scope":"0",
         * "explanation":"仓库是仓库",
         * "item_type":"0",
         * "red_limit":"0",
         * "score":"3",
         * "remark":"",
         * "status":"1",
         * "total_score":"6",
         * "ignore":"0",
         * "event_count":"1",
         * "event_id":"1",
         * "event_status":"1"}
         * ],
         * "event":[{"items_id":6,"event_count":2},
         * {"items_id":1,"event_count":1}
         * ]}]
         * time_now : 2018-11-08 14:30:31
         */

        public String origin_total_score;
        public String judge_origin_total_score;
        public String judge_total_score;
        public String judge_score;
        public String template_id;
        public String examine_id;
        public String total_score;
        public String score;
        public String avatar;
        public String mobile;
        public String real_name;
        /**
         * Category list; each Content carries its own items and an event list of per-item counts.
         */
        public List<Content> content;
        public String time_now;
        public String audit_status;
        public String audit_type;// 1缺陷类审核 3自由评分审核
        public String audit_level;
        public String audit_time;
        public String ignore_item_count;//忽略项数量
        public String pic_item_count;//拍照项数量
        public String item_count;
        public String mission_id;
        public String mission_title;
        public String title;
        public String last_deny_level;

        public String audit_user_id;
        public String audit_real_name;
        public String audit_avatar;
        public String audit_mobile;
        /**
         * One entry per auditor, each with its own status, level and time apart from the
         * Data-level audit fields.
         */
        public ArrayList<AutditUserBean> audit_users;
        public List<CRankBean> c_rank;
        public String type;//类型：0=默认模板,1=判断模板,2=模板子任务,3=综合考评'
        public String platform;//10=安卓,20=ios,30=PC

        public String user_id;//提交人id lastScore被拒绝
        /**
         * Keyed by string; each value holds a score and an ignore value, both strings.
         */
        public HashMap<String, LastItemScoreBean> items_score;
        public String report_type;//考评报告类型；1评分展示 2计算排名 3积分展示
        public String link_event;
        public String link_event_count;
        public String end_examine;//任务详情使用5
        public String is_link_event_audit;
        public String create_time;
        public String store_id;
        public String store_code;// "6106",
        public String last_examine_time;// " "
        public String store_name;
        public String scene_from;// ' 超级AI巡店'
        public String start_examine;// "0.1"
        public String last_update_time;// NULL
        /**
         * Each entry carries a video url with examine_id and examine_pic_id.
         */
        public List<VideoList> video_list;
        public String assess_user_ids;
        /**
         * A list of entries with real_name and user_id, while assess_user_ids beside it is a
         * single string.
         */
        public List<BeiKaoHeRen> assess_user_list;
        public PdfBean pdf;


        /**
         * True only when audit_type is exactly "2". A null audit_type gives false, because the
         * constant is the receiver of equals.
         */
        public boolean isZhuojiShenhe() {
            return "2".equals(audit_type);
        }
    }

    public static class VideoList {
        public String url;
        public String examine_id;
        public String examine_pic_id;
    }

    public static class AutditUserBean {
        public String role_auto_id;
        public String user_id;
        public String user_name;
        public String roles_name;
        public String real_name;
        public String audit_status;//1待审批 2审批通过  3审批拒绝
        public String audit_level;//审批顺序
        public String audit_time;
    }


    /**
     * One category in content. Beside its server fields it has three isLeftClickSelect booleans
     * and an originalContent reference of the same type, none of which appear in the sample JSON.
     */
    public static class Content {
        public String categories_id;
        public String title;
        public List<Items> items;
        public List<Event> event;
        public boolean isLeftClickSelect;
        public boolean isLeftClickSelect_up;
        public boolean isLeftClickSelect_down;
        public Content originalContent;
        /**
         * Items.isJinji compares this with Content_ItemType codes when the template type is
         * anything other than "3".
         */
        public String item_type;
        public String red_scope;// "0.5",//红线分数
        public String red_line;// "",

    }


    /**
     * Pairs an items_id with an event_count. The sample gives both as bare numbers, while the
     * fields are strings.
     */
    public static class Event {
        public String items_id;
        public String event_count;

    }

    /**
     * One scorable item. status starts at "3" and ignore at "0" when an instance is built, and the
     * kind checks below depend on both the item and the category it sits in.
     */
    public static class Items {

        public boolean beizhuExpandText;//自由评分备注是否展示更多
        public boolean shenHeBeizhuExpandText;//审核备注是否展示更多

        public String event_count;//使用过程中从Event中赋值
        public String myauditStatus;//我的审核状态
        public boolean isExpandText;
        public String audit_remark;
        public String items_id;
        public String item_type;
        public String red_scope;// "",
        public String red_limit;// "0",//否决项分数
        public String serious_type;//自由评分中指定扣分人版本
        public String score;// "",
        public String explanation;// "这是评分",
        public String remark;// ""
        public boolean isSelect;
        public String value_type;//1判断
        public String lastScore;
        public String lastIgnore;
        public String title;// "照明灯"
        public String total_score;//"10.00"
        public String status = "3";
        public boolean isNeedhangkai;//是否俩行展示显示更多
        public String ignore = "0";//是否忽略项
        public String event_id;
        public String event_status;//事件工单状态
        public List<Pic_list> pic_list;
        public boolean isFold;//是否需要折叠
        public List<CriterionImg> criterion_image;

        /**
         * String.valueOf(1) is "1", so only an exact "1" counts as ignored. The "0" default, null
         * or any other text gives false.
         */
        public boolean isIgnore() {
            return String.valueOf(1).equals(ignore);
        }

        /**
         * l1 is the template type code. For type "3", the item's own item_type must be "3". For
         * any other type, the category's item_type decides: with l1 "0" and a Content whose
         * item_type is "3", every item in it returns true whatever its own item_type.
         */
        public boolean isJinji(String l1, Content content) {
            if (TemplateType.ZongHeKaoPing.equals(l1)) { //综合考评模板
                return Item_ItemType.JinJi.equals(item_type);
            } else {
                if (content == null) { //从某一个模板任务过来的话，子模块没有内容
                    return false;
                }
                return Content_ItemType.JinJi.equals(content.item_type);
            }
        }

        /**
         * For template type "3", the item's item_type must be "6"; otherwise only value_type "1"
         * counts. For example, l1 "0" with value_type "1" gives true, while l1 "3" with item_type
         * "5" gives false.
         */
        public boolean isPanDuan(String l1) {
            if (TemplateType.ZongHeKaoPing.equals(l1)) { //综合考评模板
                return Item_ItemType.PanDuan.equals(item_type);
            } else {
                //总分模板 1:判断 0:整数 2:负分值
                return TemplateOrItem_ValueType.PanDuan.equals(value_type);
            }
        }
    }

    public static class CriterionImg {
        public String image_path;

    }

    /**
     * A photo or video entry. The constructors build one from only a url, or from a url plus
     * video_url, leaving the other ids null.
     */
    public static class Pic_list {
        public String pic_id;
        public String pic_upload_time;
        public String url;
        public String video_url;
        public String channel_id;
        public String screenshot_time;
        public String examine_pic_id;
        public String device_auto_id;


        /**
         * The empty constructor leaves every field null.
         */
        public Pic_list() {
        }

        public Pic_list(String url) {
            this.url = url;
        }

        public Pic_list(String url, String video_url) {
            this.url = url;
            this.video_url = video_url;
        }
    }

    /**
     * A per-category ranking row. is_judge_score and is_score are booleans, while the score values
     * stay strings.
     */
    public static class CRankBean {
        public String judge_score;//已评判总分
        public String judge_total_score;//已评判总分
        public String score;
        public String c_id;
        public String c_title;
        public String rate;
        public boolean is_judge_score;//是否已评判
        public String totalScore;//该模块总分
        public boolean is_score;//是否打过分数

    }

    public static class BeiKaoHeRen {
        public String real_name;
        public String user_id;
    }


    public static class PdfBean {
        public String task_id;
        public String filename;
    }

    /**
     * Value type of Data.items_score; both score and ignore are strings.
     */
    public static class LastItemScoreBean {
        public String score;
        public String ignore;

    }

}
