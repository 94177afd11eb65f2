/*
 * Provides static helpers for a home page of store metrics, keyed by numeric item-id strings.
 * Lookup methods map each item id to widget ids, a display name, a unit, a formatted value and a
 * screen to open, and return null, an empty string or nothing for ids they do not list. The module
 * list is built asynchronously: getHomeModuleNetList fetches all modules through GlovalModuleUtil,
 * fork2NetDataByLocal merges a caller-supplied JSON layout with the JSON from
 * LanguageUtils.getHOME_APP_MODULE(), and filterPermissionData drops what the fetched modules do
 * not permit. The result reaches the caller only through CallBackListener, and
 * getHomeModuleDefaultList additionally sorts it by order. The only state is the public static
 * fields; every other method works on its arguments and on singletons.
 */
package com.dramerio.view.utils;

import android.content.Context;
import android.text.TextUtils;

import com.frame.lib.log.L;
import com.frame.lib.utils.JUtils;
import com.frame.lib.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dramerio.library.view.R;
import com.dramerio.model.permission.http.bean.SortJsonEntity;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.LanguageUtils;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lecho.lib.hellocharts.util.ChartUtils;

/**
 * Stateless holder of static methods, so there is no instance to create or keep.
 */
public class HomePageUtils {

    public static int AVERAGE_TYPE = 8;

    public static int MAX_SHOW_TYPES = 8;
    public static String START_DATE = "2019-01-01";
    /**
     * Arrays.asList gives a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException, although elements can still be replaced with set. All 14 ids
     * here have a case in getWidgetIds, so that method never returns null for them.
     */
    public static List<String> DEFAULT_STORE_ITEMS = Arrays.asList(String.valueOf(101001),String.valueOf(102002),String.valueOf(111003),String.valueOf(101008),
            String.valueOf(101009),String.valueOf(102),String.valueOf(107001),String.valueOf(104002),String.valueOf(104003),String.valueOf(105001),String.valueOf(105005),
            String.valueOf(102001),String.valueOf(107002),String.valueOf(101030));

    /**
     * Same ids as DEFAULT_STORE_ITEMS except that 101009 is absent and 101017 and 101016 are
     * added, 15 in all. Each one has a case in jzkl_getWidgetIds. The list is fixed-size for the
     * same reason.
     */
    public static List<String> JZKL_DEFAULT_STORE_ITEMS = Arrays.asList(String.valueOf(101001),String.valueOf(102002),String.valueOf(111003),String.valueOf(101008),
            String.valueOf(102),String.valueOf(107001),String.valueOf(104002),String.valueOf(104003),String.valueOf(105001),String.valueOf(105005),
            String.valueOf(102001),String.valueOf(107002),String.valueOf(101017),String.valueOf(101016),String.valueOf(101030));

    /**
     * Returns the widget ids an item depends on. Ids without a case, for example 101017, give
     * null, so callers must check the result. A null itemId throws NullPointerException at the
     * string switch. Each call builds a new fixed-size list.
     */
    public static List<String> getWidgetIds(String itemId){
        switch (itemId){
            case "101":
            case "111003":
                return Arrays.asList("1000064","1000046");
            case "105":
            case "102002":
                return Arrays.asList("1000046");
            case "102001":
                return Arrays.asList("1000046");
            case "104002":
            case "104003":
                return Arrays.asList("1000094");
            case "105001":
            case "105003":
            case "105004":
            case "105005":
                return Arrays.asList("1000044");
            case "107001":
            case "107002":
            case "107003":
                return Arrays.asList("1000067");
            case "101001":
            case "101002":
            case "101003":
            case "101005":
                return Arrays.asList("1000066","1000064");
            case "101004":
                return Arrays.asList("1000049");
            case "101011":
            case "102":
                return Arrays.asList("1000066","1000064","1000065");
            case "101007":
                return Arrays.asList("1000066","1000077");
            case "101009":
            case "101010":
            case "101008":
                return Arrays.asList("1000066","1000065");
            case "101030":
                return Arrays.asList("1000064");
        }
        return null;
    }

    /**
     * Variant of getWidgetIds for the jzkl case. 101 and 111003 map to 1000103 instead of 1000064,
     * and 101001, 101030, 101016, 101017, 102 and 101008 all map to 1000103 alone. Ids such as
     * 101009 or 101002 that have cases in getWidgetIds return null here.
     */
    public static List<String> jzkl_getWidgetIds(String itemId){
        switch (itemId){
            case "101":
            case "111003":
                return Arrays.asList("1000103","1000046");
            case "105":
            case "102002":
                return Arrays.asList("1000046");

            case "102001":
                return Arrays.asList("1000046");
            case "104002":
            case "104003":
                return Arrays.asList("1000094");
            case "105001":
            case "105003":
            case "105004":
            case "105005":
                return Arrays.asList("1000044");
            case "107001":
            case "107002":
            case "107003":
                return Arrays.asList("1000067");
            case "101001":
            case "101030":
                return Arrays.asList("1000103");
            case "101017":
            case "101016":
                return Arrays.asList("1000103");
            case "102":
            case "101008":
                return Arrays.asList("1000103");
        }
        return null;
    }

    /**
     * True only for the five ids listed. Any other id, including unknown ones, gives false, and
     * null throws at the switch.
     */
    public static boolean getManagerData(String itemId){
        switch (itemId){
            case "104002":
            case "104003":
            case "107001":
            case "107002":
            case "107003":
                return true;
        }
        return false;
    }

    public static String getItemName(Context context, String itemId) {
        int strId = 0;
        // Integer.parseInt throws NumberFormatException for null or non-numeric ids. An unlisted
        // numeric id leaves strId at 0 and yields "" below.
        switch (Integer.parseInt(itemId)) {
            case 111003:
            case 101:
                strId = R.string.str_store_data_jindianzhuanhualv;
                break;
            case 102:
                strId = R.string.str_store_data_chengjiaolv;
                break;
            case 101011:
                strId = R.string.str_store_data_liandailv;
                break;
            case 102002:
            case 105:
                strId = R.string.str_store_data_guodiankeliu_k;
                break;
            case 101001:
                strId = R.string.str_store_data_renliankeliu3;
                break;
            case 101002:
                strId = R.string.str_store_data_daodianxinguke;
                break;
            case 101003:
                strId = R.string.str_store_data_daodianlaoguke;
                break;
            case 101004:
                strId = R.string.str_store_data_daodianhuiyuan;
                break;
            case 101005:
                strId = R.string.str_store_data_renjuntingliushichang;
                break;
            case 101007:
                strId = R.string.str_store_data_gukehuitoulv;
                break;
            case 101008:
                strId = R.string.str_store_data_xiaofeidanshu;
                break;
            case 101009:
                strId = R.string.str_store_data_total_sales;
                break;
            case 101010:
                strId = R.string.str_store_data_kedanjia;
                break;
            case 102001:
                strId = R.string.str_store_data_putongkeliu2;
                break;
            case 104002:
                strId = R.string.str_store_data_yichangzongshu;
                break;
            case 104003:
                strId = R.string.str_store_data_aijianceyichangdanshu;
                break;
            case 105001:
                strId = R.string.str_store_data_daodiancheliu;
                break;
            case 105003:
                strId = R.string.str_store_data_daodianxincheshu;
                break;
            case 105004:
                strId = R.string.str_store_data_duocidaodiancheliangshu;
                break;
            case 105005:
                strId = R.string.str_store_data_cheliangpingjuntingliushichang;
                break;
            case 107001:
                strId = R.string.str_store_data_shijianzongshu;
                break;
            case 107002:
                strId = R.string.str_store_data_daichulishijianshu;
                break;
            case 107003:
                strId = R.string.str_store_data_daiyanshoushijianshu;
                break;
            case 101030:
                strId = R.string.str_store_data_guodiankeliu_f;
                break;
            case 101016:
                strId = R.string.str_store_data_plateau_effect;
                break;
            case 101017:
                strId = R.string.str_store_data_human_effect;
                break;
        }

        // 0 marks that no case matched, because generated resource ids are never 0, so "" is
        // returned instead of calling getString with an invalid id.
        if (strId == 0)
            return "";

        return context.getString(strId);
    }

    public static String getItemValue(String itemValue, String itemId, Context context) {
        // The ids in this group hold a fraction and are scaled to a percentage, so "0.25" becomes
        // "25.0". Float.valueOf throws NumberFormatException for these ids if the text is not
        // numeric.
        switch (itemId) {
            case "111003":
            case "101":
            case "102":
            case "101007":
            case "101011":
                itemValue = String.valueOf(Float.valueOf(itemValue)*100);
                break;
        }
        // Other ids skip the scaling. If the text is not a number, stringToFloat passes -1 on, and
        // JUtils.dataUnit formats the value according to whether the language is Chinese.
        return JUtils.dataUnit(LanguageUtils.isZh(),stringToFloat(itemValue),context);
    }

    /**
     * Chooses 0, 1 or 2 decimals from the first two fractional digits. For 3.5 the rounded
     * fraction is 50, which is not a multiple of 100 but is a multiple of 10, so it gives "3.5".
     * 3.25 gives 25 and "3.25". 3.999 rounds to 100 and gives "4". Negative values follow the same
     * path, because intValue truncates toward zero. String.format uses the default locale, so the
     * decimal separator can differ from ".".
     */
    public static String getFloatValue(String itemValue) {
        Float value = Float.valueOf(itemValue);
        int dvalue = Math.round((value - value.intValue()) * 100);
        if (dvalue % 100 == 0) {
            return String.format("%.0f", value);
        } else if (dvalue % 10 == 0) {
            return String.format("%.1f", value);
        } else {
            return String.format("%.2f", value);
        }
    }


    /**
     * Returns -1 when str is null, empty, or rejected by Util.isDouble. -1 therefore also stands
     * for "not a number", so a real value of -1 looks the same as bad input.
     */
    public static float stringToFloat(String str) {
        float num = -1;

        if (null != str && 0 < str.length()) {
            if (Util.isDouble(str))
                return Float.parseFloat(str);
            else
                return num;

        }
        return num;

    }

    /**
     * 把秒转化成分钟
     * @param second
     * @return
     */
    public static String changeSecondToMinute(String second) {
        // TextUtils.isEmpty is true for both null and "", so both give "0" without parsing.
        // Non-numeric text throws NumberFormatException. For example "90" gives "1.5".
        if (TextUtils.isEmpty(second))
            return "0";
        return String.valueOf(Float.parseFloat(second) / 60);
    }

    /**
     * 把秒转化成小时
     * @param second
     * @return
     */
    public static String changeSecondToHour(String second) {
        // Same guard as changeSecondToMinute. "5400" gives "1.5", and non-numeric text throws
        // NumberFormatException.
        if (TextUtils.isEmpty(second))
            return "0";
        return String.valueOf(Float.parseFloat(second) / 3600);
    }

    public static String getItemUnit(Context context, String itemId) {
        int strId = 0;
        // Parsing and the unmatched case work as in getItemName: bad text throws, and an unknown
        // numeric id ends as "".
        switch (Integer.parseInt(itemId)) {
            case 111003:
            case 101:
            case 102:
            case 101007://回头率
            case 101011://连带率
                strId = R.string.str_store_data_percent;
                break;
            case 105:
            case 101001:
            case 101002://新顾客
            case 101003://老顾客
            case 101004://会员人群
            case 101030:
            case 102001://普通客流2
            case 102002://过店客流量(k)
                strId = R.string.str_store_data_ren;
                break;
            case 101005://人均停留时长
                strId = R.string.str_store_data_min;
                break;
            case 101008:
            case 104002:
            case 104003:
                strId = R.string.str_store_data_dan;
                break;
            case 101010:
            case 101009:
            case 101016:
            case 101017:
                strId = R.string.str_store_data_yuan;
                break;
            case 105003:
            case 105001:
            case 105004:
                strId = R.string.str_store_data_liang;
                break;
            case 105005:
                strId = R.string.str_store_data_hour;
                break;
            case 107001:
            case 107002:
            case 107003:
                strId = R.string.str_store_data_jian;
                break;
        }

        if (strId == 0)
            return "";

        return context.getString(strId);
    }

    public static int getItemTextColor(int i) {

        // i must be a valid index into ChartUtils.COLORS, or this throws
        // ArrayIndexOutOfBoundsException.
        return ChartUtils.COLORS[i];
    }

    /**
     * 跳转到指定的activity
     *
     * @param context
     * @param key
     * @param isJzkl
     */
    public static void jumpToTargetActivity(Context context, String key, boolean isJzkl) {
        // A string switch, so a null key throws NullPointerException. Unlisted keys do nothing,
        // and 101007 also does nothing when isJzkl is true.
        switch (key) {
            case "101007"://入店回头客占比
                if (!isJzkl)
                    jumpToRepeatCustomerMainActivity(context,3);
                break;
            case "101011"://入店连带率
            case "101009"://入店总销售额
            case "101010"://入店客单价
            case "101008"://入店消费单数
            case "102"://成交率
                // When isJzkl is false, this group opens the repeat-customer screen on index 5,
                // the 101 group uses index 2, and 101007 uses index 3.
                if (isJzkl){
                    gotoJZKL(context);
                }else{
                    jumpToRepeatCustomerMainActivity(context, 5);
                }

                break;
            case "101001":
            case "101002"://新顾客
            case "101003"://老顾客
            case "101004"://会员人群
            case "101005"://人均停留时长
                //注意此处101001，101004必须判断是otm还是jzkl
            case "101":
            case "111003":
                if (isJzkl) {
                    gotoJZKL(context);
                } else {
                    jumpToRepeatCustomerMainActivity(context, 2);
                }
                break;
            case "102001"://普通客流
                jumpToAnalyzerMainActivity(context);
                break;
            case "104002"://异常总数
            case "104003"://AI检测异常单数
                jumpToStoreManagerMainActivity(context);
                break;
            case "107001"://事件总数
            case "107002"://待处理事件数
            case "107003"://待验收事件数
                jumpToEventMainActivity(context);
                break;
            // These two keys always open the jzkl screen, whatever isJzkl says.
            case "101017"://人效
            case "101016"://坪效
                gotoJZKL(context);
                break;
            case "105005"://车辆平均停留时长
            case "105004"://多次到店车量数
            case "105003"://到店新车数
            case "105001"://到店车流
                jumpToTrafficStatisticsActivity(context);
                break;
        }
    }

    /**
     * Passes null for both trailing arguments, as do the other wrappers below that take them.
     */
    private static void gotoJZKL(Context context) {
        ActivityRoute.getInstance().jumpToJzklMainActivity(context,null,null);
    }

    private static void jumpToRepeatCustomerMainActivity(Context context,int index) {
        ActivityRoute.getInstance().jumpToRepeatCustomerMainActivity(context, null, null, index);
    }

    private static void jumpToAnalyzerMainActivity(Context context) {
        ActivityRoute.getInstance().jumpToAnalyzerMainActivity(context, null, null);
    }

    private static void jumpToStoreManagerMainActivity(Context context) {
        ActivityRoute.getInstance().jumpToStoreManagerMainActivity(context);
    }

    private static void jumpToEventMainActivity(Context context) {
        ActivityRoute.getInstance().jumpToEventMainActivity(context, ActivityRoute.PAGE_COUNT_INDEX);
    }

    //跳转到车流统计界面
    private static void jumpToTrafficStatisticsActivity(Context context) {
        // The traffic screen is always opened with the fixed argument 1.
        ActivityRoute.getInstance().jumpToTrafficStatisticsActivity(context, 1);
    }

    /**
     * Uses the JSON from LanguageUtils.getHOME_APP_MODULE() as the layout, then sorts the
     * delivered list in ascending order of StringUtils.strToInt(order) before passing it on. The
     * sort changes the list in place, and a null listener makes the call have no visible result.
     */
    public static void getHomeModuleDefaultList(final CallBackListener listener) {
        String json = LanguageUtils.getHOME_APP_MODULE();
        getHomeModuleNetList(json, new CallBackListener() {
            @Override
            public void callBack(ArrayList<SortJsonEntity> entityList) {
                Collections.sort(entityList, new Comparator<SortJsonEntity>() {
                    @Override
                    public int compare(SortJsonEntity sortJsonEntity, SortJsonEntity t1) {
                        return StringUtils.strToInt(sortJsonEntity.order) - StringUtils.strToInt(t1.order);
                    }
                });
                if (listener != null) {
                    listener.callBack(entityList);
                }
            }
        });
    }

    /**
     * 过滤权限，取出有权限的数据
     *
     * @param netTypeList
     * @return
     */
    private static ArrayList<SortJsonEntity> filterPermissionData(ArrayList<GlovalModuleUtil.ModuleBean> moduleList, ArrayList<SortJsonEntity> netTypeList) {
        // Gathers the non-empty relationWidget of each entry, asks which are permitted, and keeps
        // entries whose relationWidget matches a permitted id. Entries with an empty
        // relationWidget are always dropped. When relationWidget values are distinct, the output
        // keeps the input order, because permissionIdList keeps the order of relationWidgetList.
        ArrayList<SortJsonEntity> list = new ArrayList<>();
        List<String> relationWidgetList = new ArrayList<>();
        for (SortJsonEntity sortJsonEntity : netTypeList) {
            if (!TextUtil.isEmpty(sortJsonEntity.relationWidget))
                relationWidgetList.add(sortJsonEntity.relationWidget);
        }
        List<String> permissionIdList = getPermissionIdList(moduleList, relationWidgetList);
        for (String permissionId : permissionIdList) {
            for (SortJsonEntity sortJsonEntity : netTypeList) {
                if (permissionId.equals(sortJsonEntity.relationWidget))
                    list.add(sortJsonEntity);
            }
        }

        //经营概况的子项按权限再过滤一次
        for (SortJsonEntity sort : list) {
            // relationWidget cannot be null here, because every entry in list matched a permission
            // id through equals.
            if (sort.relationWidget.equals("1000066")) {
                if (sort.sub != null && !sort.sub.isEmpty()) {
                    List<SortJsonEntity.SortSubEntity> subList = new ArrayList<>();
                    for (SortJsonEntity.SortSubEntity sortSubEntity : sort.sub) {
                        if (sortSubEntity != null && sortSubEntity.relationWidget != null && !sortSubEntity.relationWidget.isEmpty()) {
                            List<String> relationWidget = sortSubEntity.relationWidget;
                            List<String> permiList = getPermissionIdList(moduleList, relationWidget);
                            // A sub entry survives only if every id in its relationWidget list is
                            // permitted. The check is that the permitted count equals the full
                            // count, so one missing permission removes the entry.
                            if (permiList != null && permiList.size() == relationWidget.size()) {
                                subList.add(sortSubEntity);
                            }
                        }
                    }
                    sort.sub = subList;
                }
            }
        }

        // Runs after the sub-entry filter, so setGKFXpageData trims sub entries that have already
        // been filtered by permission. setRLDG then removes an entry by the user's guider id.
        setGKFXpageData(moduleList, list);
        setRLDG(list);
        return list;
    }

    /**
     * 如果没有绑定导购id，就去掉人流导购
     *
     * @param list
     */
    private static void setRLDG(ArrayList<SortJsonEntity> list) {

        // getUser() is used without a null check, so this relies on a logged-in user being
        // present.
        String userId = AppMgrUtils.getInstance().getUser().getGuider_id();
        if (userId == null || TextUtil.isEmpty(userId) || "0".equals(userId)) {
            // Iterates from the end, so removing the current element shifts only entries that have
            // already been visited and none are skipped.
            for (int i = list.size() - 1; i >= 0; i--) {
                SortJsonEntity entity = list.get(i);
                if (entity.relationWidget.equals("1000062")) {
                    list.remove(entity);
                }
            }
        }
    }

    /**
     * 1000064、1000046、1000065都没有权限时，经营概况只保留前三个子项并重新排序
     *
     * @param moduleList
     * @param list
     */
    private static void setGKFXpageData(ArrayList<GlovalModuleUtil.ModuleBean> moduleList, ArrayList<SortJsonEntity> list) {
        // Only entries with relationWidget 1000066 are changed, and only when none of the three
        // widgets is present in moduleList. In that case the first three sub entries in their
        // current order are renumbered "1", "2" and "3", and the rest are discarded. A null or
        // empty sub list becomes an empty list.
        for (SortJsonEntity sort : list) {
            if ("1000066".equals(sort.relationWidget)) {
                boolean hasFacePassengerFlow = GlovalModuleUtil.isHasWidgetById2("1000064", moduleList);
                boolean hasAnalyze = GlovalModuleUtil.isHasWidgetById2("1000046", moduleList);
                boolean hasConsumptionAnalysis = GlovalModuleUtil.isHasWidgetById2("1000065", moduleList);
                if (!hasFacePassengerFlow && !hasAnalyze && !hasConsumptionAnalysis) {
                    List<SortJsonEntity.SortSubEntity> subList = new ArrayList<>();
                    if (sort.sub != null && !sort.sub.isEmpty()) {
                        if (sort.sub.size() > 0) {
                            sort.sub.get(0).order = "1";
                            subList.add(sort.sub.get(0));
                        }

                        if (sort.sub.size() > 1) {
                            sort.sub.get(1).order = "2";
                            subList.add(sort.sub.get(1));
                        }
                        if (sort.sub.size() > 2) {
                            sort.sub.get(2).order = "3";
                            subList.add(sort.sub.get(2));
                        }
                    }
                    sort.sub = subList;
                }
            }
        }
    }

    /**
     * Returns the permitted ids in the same order as widgetIdList, with duplicates kept. A null or
     * empty moduleList or widgetIdList gives an empty list, never null.
     */
    private static List<String> getPermissionIdList(ArrayList<GlovalModuleUtil.ModuleBean> moduleList, List<String> widgetIdList) {
        ArrayList<String> permissionIdList = new ArrayList<String>();
        checkPermission(moduleList, widgetIdList, permissionIdList, 0);
        return permissionIdList;
    }

    /**
     * Recurses once per remaining id instead of looping, so the call depth grows with the length
     * of widgetIdList. The result accumulates in the permissionIdList passed in.
     */
    private static void checkPermission(ArrayList<GlovalModuleUtil.ModuleBean> moduleList, List<String> widgetIdList, List<String> permissionIdList, int index) {
        if (moduleList == null || moduleList.isEmpty() || widgetIdList == null || widgetIdList.size() <= index)
            return;
        boolean result = GlovalModuleUtil.isHasWidgetById2(widgetIdList.get(index), moduleList);
        if (result)
            permissionIdList.add(widgetIdList.get(index));
        index++;
        if (index < widgetIdList.size())
            checkPermission(moduleList, widgetIdList, permissionIdList, index);
    }

    /**
     * Single result channel for the asynchronous module lookups. It receives the final list, which
     * is empty when fetching the modules fails.
     */
    public interface CallBackListener {
        public void callBack(ArrayList<SortJsonEntity> entityList);
    }

    /**
     * Fetches all modules, then builds the visible list from defaultJson. An empty defaultJson, or
     * any exception while building, falls back to getHomeModuleDefaultList. That fallback calls
     * this method again with the JSON from LanguageUtils.getHOME_APP_MODULE(), so the modules are
     * fetched a second time. The listener is called from the fetch callback, not before this
     * method returns.
     */
    public static void getHomeModuleNetList(final String defaultJson, final CallBackListener listener) {
        //获取当前所有模块的数据（包含子模块）
        GlovalModuleUtil.getInstance().getAllModule(new BaseIF<ArrayList<GlovalModuleUtil.ModuleBean>>() {
            @Override
            public void onSuccess(ArrayList<GlovalModuleUtil.ModuleBean> result) {
                ArrayList<SortJsonEntity> listAll = new ArrayList<>();
                // filterPermissionData gets this copy of result, while fork2NetDataByLocal reads
                // result itself. Both see the same module beans, because only the list is copied.
                ArrayList<GlovalModuleUtil.ModuleBean> moduleList = new ArrayList<>();
                moduleList.clear();
                moduleList.addAll(result);
                try {

                    if (!TextUtils.isEmpty(defaultJson)) {
                        ArrayList<SortJsonEntity> list = fork2NetDataByLocal(result, defaultJson);
                        ArrayList<SortJsonEntity> showList = filterPermissionData(moduleList, list);
                        listAll.addAll(showList);
                        if (listener != null) {
                            listener.callBack(listAll);
                        }

                    } else {
                        getHomeModuleDefaultList(new CallBackListener() {
                            @Override
                            public void callBack(ArrayList<SortJsonEntity> entityList) {
                                if (listener != null)
                                    listener.callBack(entityList);
                            }
                        });

                    }
                } catch (Exception e) {
                    // Gson syntax errors, and null pointers from missing fields or a null parse
                    // result, all land here and trigger the fallback layout.
                    L.e("home_module_log", "---------getAllModule的gson转化失败--------------" + e.getMessage());
                    getHomeModuleDefaultList(new CallBackListener() {
                        @Override
                        public void callBack(ArrayList<SortJsonEntity> entityList) {
                            if (listener != null)
                                listener.callBack(entityList);
                        }
                    });
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // On failure the listener gets an empty list, as no permitted modules are known.
                L.e("home_module_log", "---------getAllModule是null" + entity.getMsg() + "--------------");
                if (listener != null) {
                    listener.callBack(new ArrayList<SortJsonEntity>());
                }
            }
        });

    }

    /**
     * 通过服务器的数据和本地的数据，分别创建出新的数据
     *
     * @param localData
     * @return
     */
    private static ArrayList<SortJsonEntity> fork2NetDataByLocal(ArrayList<GlovalModuleUtil.ModuleBean> moduleList, String localData) {
        // localList comes from the caller's JSON and netList from
        // LanguageUtils.getHOME_APP_MODULE(), and netList decides which modules and sub entries
        // exist. An entry whose order is "0" is kept but placed after all ordered entries. Gson
        // returns null for empty input, and the loops below then throw, which the caller catches.
        Gson gson = new Gson();

        ArrayList<SortJsonEntity> localList = gson.fromJson(localData, new TypeToken<List<SortJsonEntity>>() {
        }.getType());
        ArrayList<SortJsonEntity> netList = gson.fromJson(LanguageUtils.getHOME_APP_MODULE(), new TypeToken<List<SortJsonEntity>>() {
        }.getType());

        ArrayList<SortJsonEntity> defaultList = new ArrayList<>();
        ArrayList<SortJsonEntity> nullList = new ArrayList<>();
        // Splits the local entries into ordered ones and ones with order "0". Only the ordered
        // entries are sorted, in ascending order of order, so "0" entries keep their input order
        // at the end.
        for (SortJsonEntity sortJsonEntity : localList) {
            if ("0".equals(sortJsonEntity.order)) {
                nullList.add(sortJsonEntity);
            } else {
                defaultList.add(sortJsonEntity);
            }
        }
        Collections.sort(defaultList, new Comparator<SortJsonEntity>() {
            @Override
            public int compare(SortJsonEntity sortNetJsonEntity, SortJsonEntity t1) {
                return StringUtils.strToInt(sortNetJsonEntity.order) - StringUtils.strToInt(t1.order);
            }
        });


        //添加本地没有的
        for (SortJsonEntity enNet : netList) {
            if (isTagInList(localList, enNet)) {//包含
                continue;
            } else {// 添加此项
                if ("0".equals(enNet.order)) {//不用默认显示
                    nullList.add(enNet);
                } else {//添加此项
                    // A new module from netList goes to the end of the ordered part, and its order
                    // is set to the current count plus one. With 5 ordered entries it gets "6".
                    // The object is the one from netList, so that entry's order is overwritten
                    // there too.
                    int maxOrder = defaultList.size();
                    enNet.order = String.valueOf(maxOrder + 1);
                    defaultList.add(enNet);
                }
            }
        }

        ArrayList<SortJsonEntity> tempList = new ArrayList<>();
        tempList.addAll(defaultList);
        tempList.addAll(nullList);
        //去掉服务器不支持的
        for (int m = 0; m < tempList.size(); m++) {
            if (isTagInList(netList, tempList.get(m))) {//包含
                continue;
            } else {//删除
                tempList.remove(m);
                m--;
            }
        }


        // For each kept entry, the first netList entry with the same relationWidget supplies the
        // name, which getModuleName may replace, and the reference list of sub entries. The break
        // below stops after that first match.
        for (SortJsonEntity sortNet : tempList) {
            for (SortJsonEntity sortLocal : netList) {
                if (sortNet.relationWidget.equals(sortLocal.relationWidget)) {
                    //模块名称
                    sortNet.name = getModuleName(sortNet.relationWidget, moduleList, sortLocal.name);

                    List<SortJsonEntity.SortSubEntity> listNet = sortNet.sub;
                    List<SortJsonEntity.SortSubEntity> listLocal = sortLocal.sub;

                    //添加
                    for (SortJsonEntity.SortSubEntity subLocal : listLocal) {
                        if (isSubInList(listNet, subLocal)) {//包含

                        } else {// 添加此项
                            listNet.add(subLocal);
                        }
                    }
                    //去掉
                    for (int m = 0; m < listNet.size(); m++) {
                        SortJsonEntity.SortSubEntity subNet = listNet.get(m);
                        SortJsonEntity.SortSubEntity bean = isSubInLocalList(listLocal, subNet);
                        if (bean != null) {//包含
                            subNet.key = bean.key;
                            subNet.name = bean.name;
                            subNet.unit = bean.unit;
                            subNet.relationWidget = bean.relationWidget;
                        } else {//删除
                            listNet.remove(m);
                            m--;
                        }
                    }


                    if (listNet != null && !listNet.isEmpty()) {

                        Collections.sort(listNet, new Comparator<SortJsonEntity.SortSubEntity>() {
                            @Override
                            public int compare(SortJsonEntity.SortSubEntity sortNetJsonEntity, SortJsonEntity.SortSubEntity t1) {
                                return StringUtils.strToInt(sortNetJsonEntity.order) - StringUtils.strToInt(t1.order);
                            }
                        });
                    }

                    break;
                }
            }
        }
        return tempList;
    }

    /**
     * Looks up the first module bean with this widget id. The language "zh" and any other unlisted
     * language use bean.widget, and "en" uses bean.widget_e_name. defaultWidget is returned when
     * the list is null or empty, when widgetId is empty, or when no bean matches.
     */
    private static String getModuleName(String widgetId, ArrayList<GlovalModuleUtil.ModuleBean> moduleAllList, String defaultWidget) {
        String widget = defaultWidget;
        if (moduleAllList != null && moduleAllList.size() > 0 && !TextUtils.isEmpty(widgetId)) {
            for (GlovalModuleUtil.ModuleBean bean : moduleAllList) {
                if (widgetId.equals(bean.widgetId)) {
                    String name;
                    if ("zh".equals(LanguageUtils.getInstance().obtainLanguage()))
                        name = bean.widget;
                    else if ("en".equals(LanguageUtils.getInstance().obtainLanguage())) {
                        name = bean.widget_e_name;
                    } else {
                        name = bean.widget;
                    }
                    //名称为空时使用默认名称
                    if (!TextUtils.isEmpty(name))
                        widget = name;

                    break;
                }
            }

        }
        return widget;
    }

    /**
     * Matches on relationWidget alone. enNet.relationWidget must be non-null, or equals throws.
     */
    private static boolean isTagInList(ArrayList<SortJsonEntity> localList, SortJsonEntity enNet) {
        for (SortJsonEntity local : localList) {
            if (enNet.relationWidget.equals(local.relationWidget)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches sub entries by tag only, so enNet.tag must be non-null.
     */
    private static boolean isSubInList(List<SortJsonEntity.SortSubEntity> localList, SortJsonEntity.SortSubEntity enNet) {
        for (SortJsonEntity.SortSubEntity local : localList) {
            if (enNet.tag.equals(local.tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Like isSubInList, but returns the matching entry so that the caller can copy its fields, or
     * null when none matches.
     */
    private static SortJsonEntity.SortSubEntity isSubInLocalList(List<SortJsonEntity.SortSubEntity> localList, SortJsonEntity.SortSubEntity enNet) {
        for (SortJsonEntity.SortSubEntity local : localList) {
            if (enNet.tag.equals(local.tag)) {
                return local;
            }
        }
        return null;
    }

    // 修正数值  根据最小值和最大值对数据做归一化，结果不超过1；区间过小时保持原值
    public static float getCorrectVal(float val, float min, float max) {
        // Example: val 15, min 10, max 30 gives (15-10)/20 = 0.25, while val 40 gives 1.5, which
        // is clamped to 1. A val below min gives a negative result, which is not clamped.
        float newVal;
        float v = max - min;
        // The same check catches max below min, because the difference is then negative, and val
        // is returned unchanged apart from the clamp at 1.
        boolean isTooSmall = v < 0.00001f;
        newVal = isTooSmall ? val : (val - min) / v;
        if (newVal > 1) newVal = 1;
        return newVal;
    }


}
