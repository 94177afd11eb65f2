/*
 * Holds, in one lazily created instance, an optional date range and a growing list of face
 * templates, and turns ids into display text. Template checks scan that list: isHasModel reports
 * whether an entry with the given model id has is_open "1". The group isHas methods and
 * getModelIdStr build on it, so addTemplates must run first or every group check returns false.
 * Label lookups read the maps held by CustomerUtil and string resources from the passed Context.
 */
package com.dramerio.model.membermanage.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.http.entity.FaceTemplateEntity;

import java.util.ArrayList;
import java.util.List;

public class MemberUtils {
    private String startDate;
    private String endDate;

    /**
     * Both fields are cleared first, so a call with a missing or empty date drops any earlier
     * range instead of keeping it. A range is stored only when both strings are non-empty.
     */
    public void setStartEndDate(String startDate1, String endDate1) {
        startDate = endDate = null;
        if (null == startDate1 || null == endDate1) {
            return;
        }
        if (TextUtils.isEmpty(startDate1) || TextUtils.isEmpty(endDate1)) {
            return;
        }
        startDate = startDate1;
        endDate = endDate1;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public static final String EXTRA_passengerFlowParamsBean = "EXTRA_passengerFlowParamsBean";
    /**
     * ------------------------------------------------- passengerflow start -------------------------------------------------
     */

    public interface ModelId {
        /**
         * 客流明细
         */
        public static final String PASSENGER_flow = "1";
        /**
         * 性别分析
         */
        public static final String PASSENGER_flow_sex = "2";
        /**
         * 年龄分析
         */
        public static final String PASSENGER_flow_age = "3";
        /**
         * 身份分析
         */
        public static final String PASSENGER_flow_identity = "4";
        /**
         * 新老顾客
         */
        public static final String PASSENGER_flow_old = "5";
        /**
         * 年龄性别对比分析
         */
        public static final String PASSENGER_age_aggs1gender_aggs = "129";
        /**
         * 年龄新老顾客对比分析
         */
        public static final String PASSENGER_age_aggs1new_old_aggs = "128";
        /**
         * 年龄身份对比分析
         */
        public static final String PASSENGER_age_aggs1identity_aggs = "130";
        /**
         * 身份性别对比分析
         */
        public static final String PASSENGER_identity_aggs1gender_aggs = "127";
        /**
         * 新老顾客人数统计分析
         */
        public static final String PASSENGER_passenger_flow_old = "126";
        /**
         * 新老顾客人员明细分析
         */
        public static final String PASSENGER_need_passenger_flow_old = "125";
        /**
         * passengerflow身份设置
         */
        public static final String PASSENGER_need_identity = "124";
        /**
         * passengerflow性别设置
         */
        public static final String PASSENGER_need_sex = "123";
        /**
         * passengerflow年龄设置
         */
        public static final String PASSENGER_need_age = "122";
        /**
         * passengerflow停留时长区间设置
         */
        public static final String PASSENGER_need_stay_time = "121";
        /**
         * passengerflow不同区域停留时长设置
         */
        public static final String PASSENGER_need_stay_distribute = "120";
        /**
         * passengerflow客户转化概览
         */
        public static final String PASSENGER_inversion_rate_overview = "91";
        /**
         * passengerflow客户转化分析
         */
        public static final String PASSENGER_inversion_rate = "92";
        /**
         * 店内区域排名
         */
        public static final String PASSENGER_store_area_rank = "151";
        /**
         * 店内区域停留时长排名
         */
        public static final String PASSENGER_store_area_staytime_rank = "152";

    }

    /**
     * ------------------------------------------------- passengerflow end -------------------------------------------------
     */

    /**
     * moduleid
     */
    public final static String GKHX_MODULE_ID = "1";
    public final static String KLTJ_MODULE_ID = "2";
    public final static String DDRLZS_MODULE_ID = "3";
    public final static String HTKFX_MODULE_ID = "4";
    public final static String RYGL_MODULE_ID = "5";
    public final static String DDJL_MODULE_ID = "6";
    public final static String BQGL_MODULE_ID = "7";
    public final static String XFFX_MODULE_ID = "8";
    public final static String IS_JZKL = "EXTRA_is_jzkl";

    /**
     * Uses the same holder idiom as CustomerUtil: the instance is built on the first call.
     */
    public static MemberUtils getInstance() {
        return MemberUtilsHolder.memberUtils;
    }

    private static class MemberUtilsHolder {
        private final static MemberUtils memberUtils = new MemberUtils();
    }

    /**
     * 获取静态年龄段
     */
    public String getJinJingAgeStr(Context context, String id) {
        ArrayMap<String, String> maps = CustomerUtil.getInstance().getJinJingMaps();
        if (null == maps || TextUtils.isEmpty(id))
            return "";

        // The id is one-based. "2" gives index 1 and the second value in the map's array order,
        // while "4" gives index 3, fails the index < 3 test and returns "". A non-numeric id makes
        // Integer.valueOf throw NumberFormatException.
        int index = Integer.valueOf(id) - 1;
        if (index >= 0 && index < 3 && index < maps.size()) {
            return maps.valueAt(index);
        } else {
            return "";
        }

    }

    public String getAgeStr(Context context, String age) {
        ArrayMap<String, String> maps = CustomerUtil.getInstance().getMaps();
        if (null == maps || TextUtils.isEmpty(age))
            return "";
        // The age string itself is the lookup key. An unknown key yields "" rather than a bare
        // suffix.
        String value = maps.get(age);
        if (null == value)
            return "";
        // The stored value is followed directly by a string resource, with no separator.
        return value + context.getString(R.string.gkfx_ketj177);
    }


    public String getShenfenStr(Context context, String id) {
        if ("1".equals(id)) {
            return context.getResources().getString(R.string.gkfx_ketj34);
        } else if ("2".equals(id)) {
            return context.getResources().getString(R.string.gkfx_ketj35);
        }
        // Any other id, including null, is returned unchanged.
        return id;
    }


    public String getHyStr(Context context, String id) {
        // Only exactly "1" selects the first string; null or any other value gets the second.
        return "1".equals(id) ? context.getResources().getString(R.string.gkfx_ketj78) : context.getResources().getString(R.string.gkfx_ketj79);
    }

    /**
     * Joins the ids that pass isHasModel with commas, then drops the trailing comma. For
     * {"1","7","3"} with template 7 closed, the builder holds "1,3," and the method returns "1,3".
     * A null or fully filtered array returns an empty string.
     */
    public String getModelIdStr(String[] modelIds) {
        StringBuilder modelIdBuilder = new StringBuilder();
        if (null != modelIds) {
            for (String modelId : modelIds) {
                if (isHasModel(modelId)) {
                    modelIdBuilder.append(modelId).append(",");
                }
            }
        }
        return (modelIdBuilder.length() > 0 ? modelIdBuilder.deleteCharAt(modelIdBuilder.length() - 1) : modelIdBuilder).toString();
    }

    /**
     * Accumulates across addTemplates calls and is never deduplicated, so reloading without
     * clearTemplate appends the same entries again. Duplicates do not change isHasModel's answer.
     */
    private List<FaceTemplateEntity.SonBean> alltemplates = new ArrayList<>();

    public void addTemplates(List<FaceTemplateEntity.SonBean> sons) {
        if (null != sons) {
            alltemplates.addAll(sons);
        }
    }

    /**
     * Returns the live list, so changes a caller makes to it alter later checks.
     */
    public List<FaceTemplateEntity.SonBean> getAlltemplates() {
        return alltemplates;
    }

    public void clearTemplate(){
        alltemplates.clear();
    }

    /**
     * modeId is the receiver of equals, so entries whose model_id is null simply don't match. The
     * loop stops at the first open match.
     */
    public boolean isHasModel(String modeId) {
        boolean isHas = false;
        if (TextUtils.isEmpty(modeId)) {
            return isHas;
        }
        if (null != alltemplates && alltemplates.size() > 0) {
            for (FaceTemplateEntity.SonBean entity : alltemplates) {
                // is_open must be exactly "1". An entry with the right id but any other is_open
                // value is skipped, and the scan continues.
                if ((modeId.equals(entity.model_id)) && "1".equals(entity.is_open)) {
                    isHas = true;
                    break;
                }
            }
        }
        return isHas;
    }

    /**
     * True when any of the five PASSENGER_flow ids has an open template. The || chain stops at the
     * first match, and the empty-list guard skips the calls entirely.
     */
    public boolean isHasKlfb() {
        if (null == alltemplates || alltemplates.size() == 0) {
            return false;
        }
        return isHasModel(ModelId.PASSENGER_flow) ||
                isHasModel(ModelId.PASSENGER_flow_sex) ||
                isHasModel(ModelId.PASSENGER_flow_age) ||
                isHasModel(ModelId.PASSENGER_flow_identity) ||
                isHasModel(ModelId.PASSENGER_flow_old);
    }

    /**
     * Applies the same pattern to the eleven ids in the 120 to 130 range.
     */
    public boolean isHasTlsc() {
        if (null == alltemplates || alltemplates.size() == 0) {
            return false;
        }
        return isHasModel(ModelId.PASSENGER_need_stay_distribute) ||
                isHasModel(ModelId.PASSENGER_need_stay_time) ||
                isHasModel(ModelId.PASSENGER_need_age) ||
                isHasModel(ModelId.PASSENGER_need_sex) ||
                isHasModel(ModelId.PASSENGER_need_identity) ||
                isHasModel(ModelId.PASSENGER_need_passenger_flow_old) ||
                isHasModel(ModelId.PASSENGER_age_aggs1gender_aggs) ||
                isHasModel(ModelId.PASSENGER_age_aggs1new_old_aggs) ||
                isHasModel(ModelId.PASSENGER_age_aggs1identity_aggs) ||
                isHasModel(ModelId.PASSENGER_identity_aggs1gender_aggs) ||
                isHasModel(ModelId.PASSENGER_passenger_flow_old);
    }

    /**
     * Checks the two inversion-rate ids, 91 and 92.
     */
    public boolean isHasZhl() {
        if (null == alltemplates || alltemplates.size() == 0) {
            return false;
        }
        return isHasModel(ModelId.PASSENGER_inversion_rate_overview) ||
                isHasModel(ModelId.PASSENGER_inversion_rate);
    }

    /**
     * Checks the two store-area ranking ids, 151 and 152.
     */
    public boolean isHasMdph() {
        if (null == alltemplates || alltemplates.size() == 0) {
            return false;
        }
        return isHasModel(ModelId.PASSENGER_store_area_rank) ||
                isHasModel(ModelId.PASSENGER_store_area_staytime_rank);
    }
}
