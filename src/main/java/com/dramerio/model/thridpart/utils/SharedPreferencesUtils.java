/*
 * Wraps Android SharedPreferences as a static key-value store for account, billing, player and
 * widget state. Typed reads and writes go through saveData and getData. These pick the put or get
 * call from the runtime class of the value or default, open the named file in private mode, and
 * fall back to FILE_NAME when no file is given. Login helpers such as saveUser fill FILE_NAME
 * first. getBcSet, saveBcSet and the tab-order helpers then read the stored username to build
 * per-account keys or file names, so those keys change when another user logs in. Billing and
 * widget checks read stored strings back and compare them with fixed codes or a date window.
 */
package com.dramerio.model.thridpart.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.frame.lib.log.L;
import com.tencent.bugly.crashreport.CrashReport;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity.PaymentDeadlineEntity;
import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.model.user.db.bean.IUser;

import java.util.Map;

/**
 * Holds only static members. Helpers that take a Context use it to open their file, while the
 * account and billing helpers always use the application context from NewBaseApplication.
 */
public class SharedPreferencesUtils {

    /**
     * Default file: the saveData and getData overloads without a file name use it, and it holds
     * the login, user-info and billing keys.
     */
    public static final String FILE_NAME = "dramerio_sharedpreference";
    public static final String FILE_NAME_MSG = "dramerio_sharedpreference_msg_sort";// 保存消息中心的排序参数
    public static final String FILE_NAME_KP = "dramerio_sharedpreference_kp";// 保存考评设置阈值数据
    public static final String FILE_NAME_WIFI = "dramerio_sharedpreference_wifiinfo";// 保存WIFI数据
    public static final String FILE_NAME_TENGXUNPUSH = "dramerio_sharedpreference_tengxunpush";// 保存腾讯消息推送相关数据
    public static final String FILE_NAME_HOT_ZONE_DEVICE_LIST = "dramerio_sharedpreference_hotzone_device_list";// 回放热区
    public static final String FILE_NAME_PLAYER_BC_SET = "dramerio_sharedpreference_bcset";// 亮度，饱和度，对比度
    public static final String FILE_NAME_DOMAIN_HTTP_LIST = "dramerio_sharedpreference_domain_http_list";// 域名
                                                                                                      // httpdns
                                                                                                      // 解析 下来列表备用地址
    public static final String FILE_NAME_DISCOVER_SHOWMODULE = "dramerio_sharedpreference_discover_showmodule";


    /**
     * Keys in FILE_NAME for the login session. saveUser writes token, business, username and
     * userid, and the stored username is reused below to scope per-account keys and files.
     */
    public static final String CURRENT_LOGIN_username = "currentLogin_username";
    public static final String CURRENT_LOGIN_is_admin = "current_is_admin";
    public static final String CURRENT_LOGIN_userid = "currentLogin_userid";
    public static final String CURRENT_LOGIN_business = "currentLogin_business";
    public static final String CURRENT_LOGIN_token = "currentLogin_token";
    public static final String CURRENT_LOGIN_is_bill = "current_is_bill";
    public static final String CURRENT_is_ka = "currentLogin_is_ka";
    public static final String CURRENT_LOGIN_is_affiliated_company = "current_is_affiliated_company";
    /**
     * Written by savePaymentDeadline along with CURRENT_is_ka and CURRENT_user_status.
     * getPayment_due_time reads it as a string of epoch seconds.
     */
    public static final String CURRENT_payment_due_time = "currentLogin_payment_due_time";
    public static final String CURRENT_user_status = "currentLogin_status";

    /**
     * Keys in FILE_NAME filled by saveUserInfo. They are separate from the CURRENT_LOGIN_ keys, so
     * current_username and currentLogin_username can hold different values.
     */
    public static final String CURRENT_user_id = "current_user_id";
    public static final String CURRENT_username = "current_username";
    public static final String CURRENT_realname = "current_realname";
    public static final String CURRENT_b_auto_id = "current_b_auto_id";
    public static final String CURRENT_mobile = "current_mobile";
    public static final String CURRENT_email = "current_email";
    public static final String CURRENT_role_id = "current_role_id";
    public static final String CURRENT_role_name = "current_role_name";
    public static final String CURRENT_avatar = "current_avatar";

    public static final String FILE_NAME_devicecondition_select = "dramerio_sharedpreference_devicecondition_select";
    public static final String FILE_NAME_devicename_search = "dramerio_sharedpreference_devicename_search";
    public static final String KEY_source_type = "key_source_type";// 嵌入式录像上传 资源类型
    public static final String KEY_is_up_source = "key_is_up_source";// 嵌入式录像上传 开关 1 实时 2 不上传 3 异常 默认为 2
    public static final String KEY_source_watemark = "key_source_watemark";// 水印选择 1 是 2 否

    public static final String KEY_show_evaluation_exceed = "showExceedKp";// 考评管理 下拉列表显示 展示异常 默认为 1 |
                                                                            // 0 不展示 1 展示
    public static final String KEY_show_check_exceed = "showcheckExceedKp";// 考评管理
                                                                            // 视频巡检列表显示 展示异常 默认为 1 | 0 不展示 1
                                                                            // 展示

    public static final String KEY_TENGXUNPUSH_DEVICETOKEN = "key_tengxunpush_device_token";

    public static final String FILE_NAME_ht_devicename_search = "dramerio_sharedpreference_ht_devicename_search";
    public static final String FILE_NAME_ht_duihua_content_search = "dramerio_sharedpreference_ht_duihua_content_search";
    public static final String FILE_NAME_evaluation_manage_tab_order = "dramerio_evalution_manage_tab_order";


    public static final String KEY_PLAYER_BC_SET = "dramerio_bcset";
    public static final String KEY_DISCOVER_SHOWMODULE = "key_discover_showmodule";

    /**
     * File read by isShowUniverty. All five keys below must hold non-empty strings there for the
     * widget to be shown.
     */
    public static final String FILE_NAME_UniversityWidgetControluserstatus = "dramerio_Univerty_usercontrolwidget";
    public static final String key_UniversityWidget_widget_id = "key_usercontrolwidget_widget_id";// 返回
    public static final String key_UniversityWidget_user_id = "key_usercontrolwidget_user_id";// 返回
    public static final String key_UniversityWidget_start_date = "key_usercontrolwidget_start_date";// 返回
    public static final String key_UniversityWidget_expire_date = "key_usercontrolwidget_expire_date";// 返回
    public static final String key_UniversityWidget_reg_status = "key_usercontrolwidget_reg_status";// 返回 1
                                                                                                   // 生效
                                                                                                   // 0
                                                                                                   // 未激活

    public static final String Source_type_1 = "1";
    public static final String Source_type_2 = "2";
    public static final String Source_type_3 = "3";
    /**
     * Default resource types as a comma-joined list, "1,2", so one stored value can carry several
     * codes.
     */
    public static final String DEFALUT_VALUE_source_type = Source_type_1 + "," + Source_type_2;

    public static final String is_up_source_1 = "1";
    public static final String is_up_source_2 = "2";
    public static final String is_up_source_3 = "3";
    public static final String DEFALUT_VALUE_is_up_source = is_up_source_2;

    public static final String source_watemark1 = "1";
    public static final String source_watemark2 = "2";
    public static final String DEFALUT_VALUE_source_watemark = source_watemark2;

    public static final String FILE_NAME_storename_search = "dramerio_sharedpreference_storename_search";
    public static final String KEY_storename_search = "dramerio_storename_search";

    public static final String KEY_upyun_Username = "dramerio_upyun_Username";
    public static final String KEY_upyun_Password = "dramerio_upyun_Password";
    public static final String KEY_upyun_Bucketname = "dramerio_upyun_Bucketname";
    public static final String KEY_upyun_Domian = "dramerio_upyun_Domian";

    public static final String KEY_IS_SHOW_ARRIVE_LEAVE_MODULE = "key_is_arrive_clock";
    public static final String KEY_is_store_sign = "key_is_store_sign";
    public static final String DEFALUT_VALUE_is_show_arrive_store_module = "2";
    public static final String DEFALUT_VALUE_is_store_sign = "2";

    /**
     * Status codes that savePaymentDeadline stores under CURRENT_user_status. isYujing, isGaojing,
     * isBuguangbi and isGuangbi each compare the stored string with one of them.
     */
    interface BillingStatus {
        public static final String zhengchang = "1";
        public static final String yujing = "2";
        public static final String gaojing = "3";
        public static final String buguangting = "4";
        public static final String guangting = "5";
    }


    /**
     * Standalone run of the same inclusive date-window test that isShowUniverty uses: it parses
     * two fixed dates and today, prints the strings and the parsed values, then prints yes when
     * today lies in the window.
     */
    public static void main(String[] args) {

        long start_date = DateUtils.getInstance().convertoDateYMD("2023-12-12");

        long expire_date = DateUtils.getInstance().convertoDateYMD("2023-12-12");

        String create_date = DateUtils.getInstance().createDateToYMD();

        // Today is formatted by createDateToYMD and parsed back with convertoDateYMD, so it is
        // compared on the same footing as the fixed dates.
        long nowTime = DateUtils.getInstance().convertoDateYMD(create_date);

        System.out.println( "2023-12-12,"+create_date+",2023-12-12");

        System.out.println( start_date+","+nowTime+","+expire_date);

        // Both bounds are inclusive: when start and expire are equal, only a now equal to that
        // value prints yes.
        if(nowTime>=start_date && nowTime<=expire_date){
            System.out.println( "yes");
        }else{
            System.out.println( "no");
        }

    }

    /**
     * A plain substring test, not a split on separators. webSet "a,b,c" allows "b" and also allows
     * "a,b". Null or empty on either side returns false.
     */
    public static boolean isWebSetAllow(String webSet, String serivcename) {
        if (TextUtils.isEmpty(webSet) || TextUtils.isEmpty(serivcename)) {
            return false;
        }
        return webSet.contains(serivcename);
    }

    // ----------------------------------------基础save get方法---------------------------------------------------
    public static void saveData(Context context, String key, Object object) {
        // This overload writes to FILE_NAME, where every login and billing key in this class
        // lives.
        saveData(context, FILE_NAME, key, object);
    }

    /**
     * Picks the put call by the simple class name of object: Integer, Boolean, String, Float or
     * Long. A null object writes nothing and opens no editor. Any other type, such as Double,
     * still commits but stores nothing, so the key keeps its old value. commit writes
     * synchronously on the calling thread, and its boolean result is ignored.
     */
    public static void saveData(Context context, String FILE_NAME, String key, Object object) {
        if (null != object) {
            String type = object.getClass().getSimpleName();
            SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if ("Integer".equals(type)) {
                editor.putInt(key, (Integer) object);
            } else if ("Boolean".equals(type)) {
                editor.putBoolean(key, (Boolean) object);
            } else if ("String".equals(type)) {
                editor.putString(key, (String) object);
            } else if ("Float".equals(type)) {
                editor.putFloat(key, (Float) object);
            } else if ("Long".equals(type)) {
                editor.putLong(key, (Long) object);
            }
            editor.commit();
        }
    }

    public static Object getData(Context context, String key, Object defaultObject) {
        return getData(context, FILE_NAME, key, defaultObject);
    }

    /**
     * defaultObject must be non-null, since its runtime class decides which getter runs and it
     * also serves as the fallback. Example: a default of -1 is an Integer, so getInt runs and
     * returns -1 when the key is absent. An unsupported default type returns null without reading.
     * A key stored with a different type makes the getter throw ClassCastException, so each key
     * must be written and read with one type.
     */
    public static Object getData(Context context, String FILE_NAME, String key, Object defaultObject) {
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) defaultObject);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    /**
     * Returns every entry of the named file, keyed by name, with each value in its stored type.
     */
    public static Map<String, ?> getAllData(Context context, String FILE_NAME) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getAll();
    }

    /**
     * Removes all keys of the named file at once, not only those defined in this class, and
     * commits synchronously.
     */
    public static void clearData(Context context, String FILE_NAME) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }


    // ----------------------------------------设备回访---------------------------------------------------
    public static void saveHotDevice(Context context, String groupCode, String deviceCode) {
        // An empty group or device code is ignored, so this method never writes a key with an
        // empty half.
        if (TextUtil.isEmpty(deviceCode) || TextUtil.isEmpty(groupCode)) {
            return;
        }
        // Only marks a device as hot: group g1 and device d2 give the key "g1_d2" with the value
        // true, and nothing here stores false.
        saveData(context, FILE_NAME_HOT_ZONE_DEVICE_LIST, groupCode + "_" + deviceCode, true);
    }

    public static boolean isHotDevice(Context context, String groupCode, String deviceCode) {
        if (TextUtil.isEmpty(deviceCode) || TextUtil.isEmpty(groupCode)) {
            return false;
        }
        String key = groupCode + "_" + deviceCode;
        // The default false means a device that was never marked is not hot. The cast unboxes the
        // Boolean that getData returns.
        boolean isHot = (boolean) getData(context, FILE_NAME_HOT_ZONE_DEVICE_LIST, key, false);
        L.i("lbin6666", key + ',' + isHot);
        return isHot;
    }

    // ----------------------------------------播放器亮度对比度饱和度保存---------------------------------------------------

    public static Integer getBcSet(Context context, String belongCode, String deviceCode) {
        // The key is per login account: "dramerio_bcset_<username>_<belongCode>_<deviceCode>". For
        // example, user "a", group "g1" and device "d2" give "dramerio_bcset_a_g1_d2". -1 means
        // nothing saved. The username comes from FILE_NAME via the application context, with
        // Constant.defalutValue when absent.
        return (Integer) getData(context, FILE_NAME_PLAYER_BC_SET, KEY_PLAYER_BC_SET +
                "_" + (String) getData(NewBaseApplication.getAppContext(), CURRENT_LOGIN_username, Constant.defalutValue) +
                "_" + belongCode + "_" + deviceCode, -1);

    }

    /**
     * Builds the same key as getBcSet from the stored username, belongCode and deviceCode. A value
     * saved here is therefore read back there only while the same username is stored. setCode is
     * boxed to Integer and written with putInt.
     */
    public static void saveBcSet(Context context, int setCode, String belongCode, String deviceCode) {
        saveData(context, FILE_NAME_PLAYER_BC_SET, KEY_PLAYER_BC_SET +
                "_" + (String) getData(NewBaseApplication.getAppContext(), CURRENT_LOGIN_username, Constant.defalutValue) +
                "_" + belongCode + "_" + deviceCode, setCode);

    }

    /**
     * A null user is ignored. The crash reporter is tagged with the user id before the four login
     * fields are written to FILE_NAME. Each field uses the put call matching its runtime type, and
     * a null field is skipped by saveData.
     */
    public static void saveUser(IUser user) {
        if (null == user) {
            return;
        }
        CrashReport.setUserId(user.getUser_id());
        saveData(NewBaseApplication.getAppContext(), CURRENT_LOGIN_token, user.getToken());
        saveData(NewBaseApplication.getAppContext(), CURRENT_LOGIN_business, user.getBusiness());
        saveData(NewBaseApplication.getAppContext(), CURRENT_LOGIN_username, user.getUserName());
        saveData(NewBaseApplication.getAppContext(), CURRENT_LOGIN_userid, user.getUser_id());
    }

    /**
     * Stores an empty string instead of removing the key, so later reads return "" rather than
     * their default.
     */
    public static void clearToken() {
        saveData(NewBaseApplication.getAppContext(), CURRENT_LOGIN_token, "");
    }

    /**
     * Null info is ignored. Otherwise the nine fields are written to FILE_NAME, and any null field
     * keeps its previous value because saveData skips null.
     */
    public static void saveUserInfo(IUserInfo info) {
        if (null == info) {
            return;
        }
        saveData(NewBaseApplication.getAppContext(), CURRENT_user_id, info.getUserId());
        saveData(NewBaseApplication.getAppContext(), CURRENT_username, info.getUserName());
        saveData(NewBaseApplication.getAppContext(), CURRENT_realname, info.getRealName());
        saveData(NewBaseApplication.getAppContext(), CURRENT_b_auto_id, info.getBAutoId());
        saveData(NewBaseApplication.getAppContext(), CURRENT_mobile, info.getMobile());
        saveData(NewBaseApplication.getAppContext(), CURRENT_email, info.getEmail());
        saveData(NewBaseApplication.getAppContext(), CURRENT_avatar, info.getAvatar());
        saveData(NewBaseApplication.getAppContext(), CURRENT_role_id, info.getRoleID());
        saveData(NewBaseApplication.getAppContext(), CURRENT_role_name, info.getRoleName());
    }

    /**
     * All three billing keys are reset to "" first. A null entity, null data or an empty field
     * therefore clears what an earlier call stored instead of leaving it in place. Each field is
     * then written only when it is non-empty.
     */
    public static void savePaymentDeadline(PaymentDeadlineEntity entity) {
        saveData(NewBaseApplication.getAppContext(), CURRENT_is_ka, "");
        saveData(NewBaseApplication.getAppContext(), CURRENT_payment_due_time, "");
        saveData(NewBaseApplication.getAppContext(), CURRENT_user_status, "");
        if (null != entity && null != entity.data) {
            if (!TextUtils.isEmpty(entity.data.is_ka)) {
                saveData(NewBaseApplication.getAppContext(), CURRENT_is_ka, entity.data.is_ka);
            }
            if (!TextUtils.isEmpty(entity.data.payment_due_time)) {
                saveData(NewBaseApplication.getAppContext(), CURRENT_payment_due_time, entity.data.payment_due_time);
            }
            if (!TextUtils.isEmpty(entity.data.status)) {
                saveData(NewBaseApplication.getAppContext(), CURRENT_user_status, entity.data.status);
            }
        }
    }


    /**
     * Reads the due time as epoch seconds, multiplies by 1000 to get milliseconds and formats the
     * result with createDateToYMD. For example, "86400" becomes 86400000 ms before formatting. An
     * empty or non-numeric value such as "abc" makes parseLong throw, and the method returns "".
     */
    public static String getPayment_due_time() {
        String time = "";
        String due_time = (String) getData(NewBaseApplication.getAppContext(), CURRENT_payment_due_time, "");
        try {
            time = DateUtils.getInstance().createDateToYMD(Long.parseLong(due_time) * 1000L);
        } catch (Exception e) {
        }
        return time;
    }

    public static void saveKpglTabOrder(Context context, String tag, int order) {
        // One file per account, "dramerio_evalution_manage_tab_order_<username>", keyed by tab tag.
        saveData(context, FILE_NAME_evaluation_manage_tab_order + "_" + (String) getData(NewBaseApplication.getAppContext(), CURRENT_LOGIN_username, Constant.defalutValue), tag, order);
    }

    /**
     * Reads from the same per-user file that saveKpglTabOrder writes. A tab with no saved order
     * returns 100.
     */
    public static int getKpglTabOrder(Context context, String tag) {
        return (int) getData(context, FILE_NAME_evaluation_manage_tab_order + "_" + (String) getData(NewBaseApplication.getAppContext(), CURRENT_LOGIN_username, Constant.defalutValue), tag, 100);
    }

    /**
     * Compares the stored status with code "2". A missing status reads as "" and gives false. The
     * three checks below differ only in their codes, "3", "4" and "5".
     */
    public static boolean isYujing() {
        return BillingStatus.yujing.equals((String) getData(NewBaseApplication.getAppContext(), CURRENT_user_status, ""));
    }

    public static boolean isGaojing() {
        return BillingStatus.gaojing.equals((String) getData(NewBaseApplication.getAppContext(), CURRENT_user_status, ""));
    }

    public static boolean isBuguangbi() {
        return BillingStatus.buguangting.equals((String) getData(NewBaseApplication.getAppContext(), CURRENT_user_status, ""));
    }

    public static boolean isGuangbi() {
        return BillingStatus.guangting.equals((String) getData(NewBaseApplication.getAppContext(), CURRENT_user_status, ""));
    }

    /**
     * True only when CURRENT_LOGIN_is_bill holds the string "1". A missing key reads as "" and
     * gives false.
     */
    public static boolean isOpenBill() {
        return "1".equals((String) getData(NewBaseApplication.getAppContext(), CURRENT_LOGIN_is_bill, ""));
    }

    /**
     * True only when the stored value is the string "0". A missing key gives false.
     */
    public static boolean isAffiliatedCompany() {
        return "0".equals((String) getData(NewBaseApplication.getAppContext(), CURRENT_LOGIN_is_affiliated_company, ""));
    }

    /**
     * Reads a Boolean with default false. This key must be stored as a boolean, because a string
     * there would make getBoolean throw.
     */
    public static boolean isAdmin() {
        return (boolean) getData(NewBaseApplication.getAppContext(), CURRENT_LOGIN_is_admin, false);
    }


    /**
     * True only when savePaymentDeadline stored is_ka as "1". Cleared or absent values give false.
     */
    public static boolean isKa() {
        return "1".equals((String) getData(NewBaseApplication.getAppContext(), CURRENT_is_ka, ""));
    }


    /**
     * Decides from the five widget keys in FILE_NAME_UniversityWidgetControluserstatus. The widget
     * is shown only when all five are non-empty, reg_status is "1" and today's parsed date lies
     * between start and expire, with both ends included.
     */
    public static boolean isShowUniverty(String control_code) {
        String widget_id = (String) getData(NewBaseApplication.getAppContext(), FILE_NAME_UniversityWidgetControluserstatus, key_UniversityWidget_widget_id, "");
        String user_id = (String) getData(NewBaseApplication.getAppContext(), FILE_NAME_UniversityWidgetControluserstatus, key_UniversityWidget_user_id, "");
        String start_date = (String) getData(NewBaseApplication.getAppContext(), FILE_NAME_UniversityWidgetControluserstatus, key_UniversityWidget_start_date, "");
        String expire_date = (String) getData(NewBaseApplication.getAppContext(), FILE_NAME_UniversityWidgetControluserstatus, key_UniversityWidget_expire_date, "");
        String reg_status = (String) getData(NewBaseApplication.getAppContext(), FILE_NAME_UniversityWidgetControluserstatus, key_UniversityWidget_reg_status, "");

        boolean isShow = false;
        try {
            // If any value is empty, nothing is parsed and isShow stays false.
            if (!TextUtils.isEmpty(widget_id) && !TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(start_date) && !TextUtils.isEmpty(expire_date) && !TextUtils.isEmpty(reg_status)) {


                long iStart_date = DateUtils.getInstance().convertoDateYMD(start_date);

                long iExpire_date = DateUtils.getInstance().convertoDateYMD(expire_date);


                // Today is formatted and then parsed back through the same converter as the stored
                // dates, so all three values compare on equal terms. A start and an expire both
                // equal to today still pass.
                String create_date = DateUtils.getInstance().createDateToYMD();
                long tNowDate = DateUtils.getInstance().convertoDateYMD(create_date);


                Log.v("lbin6666", "isShowUniverty=" +start_date+","+expire_date+","+create_date );
                Log.v("lbin6666", "isShowUniverty=" + iStart_date + "," + iExpire_date + "," + tNowDate);


                // With any reg_status other than "1", the && stops before the date window is
                // checked.
                if ("1".equals(reg_status) && (tNowDate >= iStart_date && tNowDate <= iExpire_date)) {
                    isShow = true;
                }

            }
        } catch (Exception e) {
            // Any exception from parsing is logged and leaves isShow false.
            Log.v("lbin6666", "isShowUniverty=" + e);
        }

        Log.v("lbin6666", "isShowUniverty=" + isShow);

        return isShow;
    }


}
