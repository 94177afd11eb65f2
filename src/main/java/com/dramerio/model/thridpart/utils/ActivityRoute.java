/*
 * Opens the app's screens in three ways: by ARouter path, by an explicit ComponentName built from
 * a class-name string, or by an action string passed through ActivityStackUtils.setPackageName.
 * registerRoutes puts the path table into ARouter at runtime, so it has to run after ARouter.init
 * and before any navigation by path. Some jumps first make a network or permission request and
 * navigate only from its success callback; a failure callback often does nothing, so nothing
 * opens. MessageJumpUtils maps a push message type and its relation data to a screen, and stores
 * the push on NewBaseApplication while the app is not running or is on the login page. The
 * singleton instance holds storePhoneList and channelList, which a store-detail jump reads when it
 * starts the screen.
 */
package com.dramerio.model.thridpart.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.frame.lib.log.L;
import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.permission.db.bean.IWidgetList;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.permission.model.interf.IUserFunctionCallback;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IFigureAlarm;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.activity.common.face.CusChooseStoreActivity;
import com.dramerio.model.thridpart.activity.common.face.CusChooseStoreAndDeviceActivity;
import com.dramerio.model.thridpart.common.DataWarnBean;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.FaceDeviceStoreEntity;
import com.dramerio.model.thridpart.http.manager.customer.CustomerManager;
import com.dramerio.model.thridpart.http.manager.customer.entity.IsGuiderEntity;
import com.dramerio.model.thridpart.http.manager.device.DeviceManager;
import com.dramerio.model.thridpart.http.manager.device.entity.PhoneSNEntity;
import com.dramerio.model.thridpart.http.manager.figure.FigureManager;
import com.dramerio.model.thridpart.http.manager.figure.entity.FigureAlarmDetailEntity;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemEntity;
import com.dramerio.model.thridpart.http.manager.rewardpunish.RewardpunishComm;
import com.dramerio.model.thridpart.module.bean.CShotPicture;
import com.dramerio.model.thridpart.module.bean.IShotPicture;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.module.factory.IStoreCallback;
import com.dramerio.model.thridpart.module.jpush.JPushManager;
import com.dramerio.model.thridpart.utils.routebean.MessagePushBean;
import com.dramerio.model.thridpart.utils.routebean.RouteBlackBean;
import com.dramerio.model.thridpart.utils.routebean.RouteCustomerBean;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.model.CUserManager;
import com.dramerio.model.user.model.interf.IUserInfoCallback;
import com.dramerio.model.util.player.StorePlayerBuilder;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Static jump helpers and the per-instance store-detail jump both live here; instance methods are
 * reached through getInstance(), and the nested utility classes call back into that singleton.
 */
public class ActivityRoute {
    /**
     * Each path has the form "/group/name", and ARouter files a route under its first segment, so
     * "/ulucuinspect/InspectMainActivity" belongs to group "ulucuinspect". registerRoutes derives
     * groups the same way. A path constant with no ROUTES entry is not registered by
     * registerRoutes.
     */
    public static final String Path_AttendanceMainActivity = "/ulucuyouqin/AttendanceMainActivity";
    public static final String Path_InspectMainActivity = "/ulucuinspect/InspectMainActivity";
    public static final String Path_SelfCheckingActivity = "/ulucuevaluation/SelfCheckingActivity";
    public static final String Path_ZiyouXunJianMainActivity = "/ulucuevaluation/ZiyouXunJianMainActivity";
    public static final String Path_HuitingMainActivity = "/dramerioHuiting/HuitingMainActivity";
    public static final String Path_PatrolSysPlanListActivity = "/ulucupatrolsysplan/PatrolSysPlanListActivity";
    public static final String Path_KaiDianChouJianMainActivity = "/dramerioKaidianchoujian/KaiDianChouJianMainActivity";
    public static final String Path_KpMyMissionActivity = "/ulucuevaluation/KpMyMissionActivity";
    public static final String Path_KPActivity = "/ulucuevaluation/KPActivity";
    public static final String Path_KPManagerV2Activity = "/ulucuevaluation/KPManagerV2Activity";
    public static final String Path_KpBaoGaoCaoGaoActivity = "/ulucuevaluation/KpBaoGaoCaoGaoActivity";
    public static final String Path_KpBaoGaoShenHeActivity = "/ulucuevaluation/KpBaoGaoShenHeActivity";
    public static final String Path_XDT_ShuJuFenXiActivity = "/ulucuevaluation/ShuJuFenXiActivity";
    public static final String Path_PatrolShopMainActivity = "/dramerioPatrolshop/PatrolShopMainActivity";
    public static final String Path_AiTpjcActivity = "/dramerioPatrolshop/AiTpjcActivity";
    public static final String Path_RewardDetailActivity = "/dramerioRewardPunish/rewarddetail";
    public static final String Path_RewardPunishMainActivity = "/dramerioRewardPunish/RewardPunishMainActivity";
    public static final String Path_JzklMainActivity = "/dramerioMembermanagement/JzklMainActivity";
    public static final String Path_RepeatCustomerMainActivity = "/dramerioMembermanagement/RepeatCustomerMainActivity";
    public static final String Path_DaoGouDetailActivity = "/dramerioMembermanagement/DaoGouDetailActivity";
    public static final String Path_AnalyzerMainActivity = "/dramerioMassengeranalyzer/AnalyzerMainActivity";
    public static final String Path_PassengerAnalyzerPosMainActivity = "/dramerioMassengeranalyzer/PassengerAnalyzerPosMainActivity";
    public static final String Path_LeavePostListActivity = "/dramerioLeavepost/Path_LeavePostListActivity";
    public static final String Path_UniversityMainActivity = "/dramerioUniversity/UniversityMainActivity";
    public static final String Path_FaceShopMainActivity = "/dramerioFaceShopMain/FaceShopMainActivity";
    public static final String Path_DataWarnMainActivity = "/dramerioDataWarn/DataWarnMainActivity";
    public static final String Path_HotAnalysisActivity = "/dramerioHotAnalysis/HotAnalysisActivity";
    public static final String Path_ClothingAnalysisMainActivity = "/dramerioClothingAnalysis/ClothingAnalysisMainActivity";
    public static final String Path_StoreManagerMainActivity = "/dramerioStoreManager/StoreManagerMainActivity";
    public static final String Path_posOverlayMainActivity = "/dramerioPosOverlay/PosOverlayMainActivity";
    public static final String Path_ScanOverlayMainActivity = "/dramerioScanOverlay/ScanOverlayMainActivity";
    public static final String Path_TrafficStatisticsActivity = "/ulucutraffic/TrafficStatisticsActivity";
    public static final String Path_EvaluationDetailInfoActivity = "/ulucuevaluation/EvaluationDetailInfoActivity";
    public static final String Path_UserChargeActivity = "/dramerioView/userchargeactivity";
    public static final String Path_SplashActivityActivity = "/dramerio/SplashActivity";
    public static final String Path_ShakeMainActivity = "/ulucushake/ShakePatrolActivity";
    public static final String Path_EvaluationDetailNewInfoActivity = "/ulucuevaluation/EvaluationDetailNewInfoActivity";
    public static final String Path_EventCenterActivity_V3 = "/dramerioEventCenter/EventCenterActivity_V3";
    public static final String Path_EventCenterImageExceptionActivity = "/dramerioEventCenter/imageexception";
    public static final String Path_EventCenterDetailNewActivity = "/dramerioEventCenter/eventcenterdetail";
    public static final String Path_YouXueTangKeChengDetailActivity = "/dramerioYouXueTang/YouXueTangKeChengDetailActivity";
    public static final String Path_StoreBaoBeiDetailActivity = "/dramerioView/StoreBaoBeiDetailActivity";
    public static final String Path_PictureExceptionBaseImagesActivity = "/dramerioPictureException/PictureExceptionBaseImagesActivity";

    /** The activity each path above opens; a path whose screen isn't in this build stays unregistered. */
    private static final String[][] ROUTES = {
            {Path_InspectMainActivity, "com.dramerio.model.inspect.activity.InspectMainActivity"},
            {Path_SelfCheckingActivity, "com.dramerio.evaluation.activity.SelfCheckingActivity"},
            {Path_ZiyouXunJianMainActivity, "com.dramerio.evaluation.activity.ZiyouXunJianMainActivity"},
            {Path_KaiDianChouJianMainActivity, "com.dramerio.view.module.kaidianchoujian.activity.KaiDianChouJianMainActivity"},
            {Path_KpMyMissionActivity, "com.dramerio.evaluation.activity.KpMyMissionActivity"},
            {Path_KPManagerV2Activity, "com.dramerio.evaluation.activity.KPManagerV2Activity"},
            {Path_KpBaoGaoCaoGaoActivity, "com.dramerio.evaluation.activity.KPBaoGaoCaoGaoActivity"},
            {Path_KpBaoGaoShenHeActivity, "com.dramerio.evaluation.activity.KpBaoGaoShenHeActivity"},
            {Path_XDT_ShuJuFenXiActivity, "com.dramerio.evaluation.activity.ShuJuFenXiActivity"},
            {Path_PatrolShopMainActivity, "com.dramerio.patrolshop.activity.PatrolCheckActivity"},
            {Path_AiTpjcActivity, "com.dramerio.patrolshop.activity.AiTpjcActivity"},
            {Path_RepeatCustomerMainActivity, "com.dramerio.model.membermanage.activity.RepeatCustomerMainActivity"},
            {Path_JzklMainActivity, "com.dramerio.model.membermanage.activity.JzklMainActivity"},
            {Path_AnalyzerMainActivity, "com.dramerio.model.passengeranalyzer.activity.AnalyzerMainActivity"},
            {Path_UniversityMainActivity, "com.dramerio.model.university.activity.YouXueTangMainActivity"},
            {Path_ClothingAnalysisMainActivity, "com.dramerio.clothinganalysis.activity.ClothingAnalysisMainActivity"},
            {Path_EvaluationDetailInfoActivity, "com.dramerio.evaluation.activity.EvaluationDetailInfoNewActivity"},
            {Path_EvaluationDetailNewInfoActivity, "com.dramerio.evaluation.activity.EvaluationDetailInfoNewActivity"},
            {Path_UserChargeActivity, "com.dramerio.view.activity.UserChargeActivity"},
            {Path_ShakeMainActivity, "com.dramerio.model.shake.activity.ShakePatrolActivity"},
            {Path_EventCenterActivity_V3, "com.dramerio.model.event.activity.EventCenterActivity_V3"},
            {Path_EventCenterImageExceptionActivity, "com.dramerio.model.event.activity.EventCenterImageExceptionActivity"},
            {Path_EventCenterDetailNewActivity, "com.dramerio.model.event.activity.EventCenterDetailNewActivity"},
            {Path_YouXueTangKeChengDetailActivity, "com.dramerio.model.university.activity.YouXueTangKeChengDetailActivity"},
            {Path_StoreBaoBeiDetailActivity, "com.dramerio.view.module.baobei.StoreBaoBeiDetailActivity"},
            {Path_PictureExceptionBaseImagesActivity, "com.dramerio.view.module.picturedetection.activity.PictureExceptionBaseImagesActivity"},
    };

    /**
     * Registers the paths with ARouter by code (this build generates no route tables), one group per first path
     * segment, as ARouter groups them. Called once ARouter is initialised.
     */
    public static void registerRoutes() {
        // ARouter's own services (its interceptor service) are found through the same tables; without them
        // every navigation fails, so they go in too and ARouter takes its interceptor service again
        ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$arouter());
        // The reflective step sits in its own try block so that a failure only logs; the route
        // groups below are still built and added either way.
        try {
            // _ARouter and afterInit are ARouter internals, not public API, so they are reached by
            // class name through reflection; renaming or removing them in the library would land
            // in the catch below.
            java.lang.reflect.Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                    .getDeclaredMethod("afterInit");
            // afterInit is not public, so setAccessible(true) is needed before invoke, or invoke
            // throws IllegalAccessException.
            afterInit.setAccessible(true);
            // The receiver is null because afterInit is static; it runs now that the arouter group
            // added above can resolve the interceptor service it asks for.
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            // ReflectiveOperationException covers a missing class, a missing method, an access
            // failure, and an exception thrown inside afterInit (wrapped as
            // InvocationTargetException). Each one is logged as a warning and not rethrown.
            android.util.Log.w("ActivityRoute", "ARouter's interceptor service", e);
        }
        // Maps a group name to that group's path-to-RouteMeta table. It is filled from ROUTES
        // first and then handed to ARouter one group at a time.
        java.util.Map<String, java.util.Map<String, RouteMeta>> groups = new java.util.HashMap<>();
        // Each ROUTES row is {path, activity class name}. Rows are handled on their own, so one
        // bad class name skips only its own path.
        for (String[] route : ROUTES) {
            try {
                // split("/") on "/ulucuevaluation/KPActivity" gives ["", "ulucuevaluation",
                // "KPActivity"], so index 1 is the group. A path must therefore start with "/" and
                // have at least one more segment, or the index is wrong or out of range.
                String group = route[0].split("/")[1];
                // Class.forName loads the activity class, and ClassNotFoundException is what drops
                // the row below. The -1 priority and Integer.MIN_VALUE extra are the values
                // ARouter uses for a route that declares none.
                RouteMeta meta = RouteMeta.build(RouteType.ACTIVITY, Class.forName(route[1]), route[0], group, -1, Integer.MIN_VALUE);
                // A group's map is created on the first path seen for it. Later paths in the same
                // group, such as the several "ulucuevaluation" rows, join the same map.
                java.util.Map<String, RouteMeta> atlas = groups.get(group);
                if (atlas == null) {
                    groups.put(group, atlas = new java.util.HashMap<>());
                }
                // Keyed by full path, so two rows with the same path would leave only the later
                // one. The two evaluation-detail paths are different keys that point to the same
                // activity class.
                atlas.put(route[0], meta);
            } catch (ClassNotFoundException notInThisBuild) {
                // A missing class is only logged with the path, and the loop goes on to the next
                // row.
                android.util.Log.w("ActivityRoute", "no screen for " + route[0]);
            }
        }
        // atlas is final so that the anonymous group can capture it. Each pass creates a separate
        // IRouteGroup bound to that pass's map.
        for (final java.util.Map<String, RouteMeta> atlas : groups.values()) {
            // ARouter calls loadInto on each added group to copy its routes into its route table,
            // so the group only has to hand over the map built above.
            ARouter.getInstance().addRouteGroup(new IRouteGroup() {
                @Override
                public void loadInto(java.util.Map<String, RouteMeta> routes) {
                    // putAll copies every RouteMeta of this group, and an entry with the same path
                    // already in ARouter's table is replaced.
                    routes.putAll(atlas);
                }
            });
        }
    }

    /**
     * Holds the one instance that getInstance hands out. It is null until the first getInstance
     * call.
     */
    private static ActivityRoute defaultInstance = null;
    /**
     * When not null, startTargetActivity attaches it as a Serializable extra under
     * "key_is_channle_list"; the cast needs the list's runtime type to be Serializable.
     */
    private List<IStoreChannel> channelList = null;
    /**
     * These class names are resolved only when an intent is started, so a wrong name fails then,
     * with no error when the class loads.
     */
    private static final String CLASSNAME_CUSTOMER_BLACK_DETAIL = "com.dramerio.model.membermanage.activity.CustomerHmdDetailActivity";
    private static final String CLASSNAME_CUSTOMER_Hy_DETAIL = "com.dramerio.model.membermanage.activity.CustomerHYDetailActivity";
    private static final String CLASSNAME_MESSAGE_CUSTOMER_FACE_DETAIL = "com.dramerio.model.membermanage.activity.MessageCustomerDetailActivity";
    private static final String ACTION_STORE_DETAIL = "com.dramerio.view.activity.StoreDataSurveyActivity";
    /**
     * Filled by the jumpToStoreDetail callback just before startTargetActivity reads it. Because
     * it is instance state on the singleton, each store-detail jump overwrites what the one before
     * left.
     */
    private List<String> storePhoneList;
    /**
     * Public so other code can use the same action strings; jumpFigureWarmingActivity uses them as
     * Intent actions, not as component class names.
     */
    public static final String FigureWarmingActivity = "com.dramerio.model.figurewarming.activity.FigureWarmingActivity";
    public static final String FigureDeploymentActivity = "com.dramerio.model.figurewarming.activity.FigureDeploymentActivity";

    /**
     * Private so that instances come only from getInstance.
     */
    private ActivityRoute() {
    }

    /**
     * Creates the instance on the first call. The second null check inside the lock stops a thread
     * that waited on the lock from building a second instance.
     */
    public static ActivityRoute getInstance() {
        if (defaultInstance == null) {
            synchronized (ActivityRoute.class) {
                if (defaultInstance == null) {
                    defaultInstance = new ActivityRoute();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Resolves the store's phone numbers, then opens the store detail screen. If the id or name is
     * empty, or context is null, it returns without doing anything; if the phone lookup fails,
     * nothing opens.
     */
    public void jumpToStoreDetail(final String storeID, final String storeName, Context context, boolean resultCallBack) {
        if (!TextUtils.isEmpty(storeID) && !TextUtils.isEmpty(storeName) && context != null) {
            // The cast expects context to be a BaseActivity; any other Context type throws
            // ClassCastException here, before any request is made.
            final BaseActivity activity = (BaseActivity) context;
            // The lookup is asynchronous, so the activity starts from the callback, not from this
            // method.
            CStoreManager.getInstance().queryPhoneNumByStoreId(storeID, new IStoreListCallback<String>() {
                @Override
                public void onStoreListSuccess(String phoneNum) {
                    // The phone list must be set before startTargetActivity runs, because that
                    // method reads the field, not a parameter.
                    storePhoneList = getPhoneListByStoreId(phoneNum);
                    startTargetActivity(activity, storeID, storeName, resultCallBack);
                }

                // The failure callback is empty, so a failed phone lookup leaves the user on the
                // current screen with no message.
                @Override
                public void onStoreListFailed(VolleyEntity volleyEntity) {
                }
            });
        }
    }

    /**
     * context is not used. navigation() with no context starts from the context ARouter was
     * initialised with, and FLAG_ACTIVITY_NEW_TASK lets that non-Activity context start an
     * activity.
     */
    public void startActivityToYouXueTangCourseDetail(Context context, String courseID, String taskID) {
        ARouter.getInstance().build(Path_YouXueTangKeChengDetailActivity)
                .withString("extra_courseid", courseID)
                .withString("extra_taskid", taskID)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * The splash path also opens from the ARouter context, so it needs the new-task flag as well.
     */
    public void jumpToSplashActivity() {
        ARouter.getInstance().build(Path_SplashActivityActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * Plain navigation by any path with no extras and no flags. The path must already be known to
     * ARouter, through registerRoutes or otherwise.
     */
    public void startActivity(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * The context argument is not used. The target comes only from
     * Path_KaiDianChouJianMainActivity.
     */
    public void startActivityToStoreBuild(Context context) {
        ARouter.getInstance().build(Path_KaiDianChouJianMainActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * Builds the explicit store detail intent. If resultCallBack is true it starts the screen for
     * a result with request code 4, so the calling BaseActivity gets the result in
     * onActivityResult under that code.
     */
    private void startTargetActivity(BaseActivity activity, String storeID, String storeName, boolean resultCallBack) {
        Intent jumpIntent = new Intent();
        // The component is a class-name string, so the target is resolved inside the caller's own
        // package when the intent is started.
        jumpIntent.setComponent(new ComponentName(activity, ACTION_STORE_DETAIL));
        jumpIntent.putExtra("store_id", storeID);
        jumpIntent.putExtra("store_name", storeName);
        // Every store-detail jump from here asks for the tab value TAB_VIDEO under the TARGET_TAB
        // key.
        jumpIntent.putExtra(TARGET_TAB, TAB_VIDEO);
        // When the lookup returned no numbers, storePhoneList is null and the "morephone" extra is
        // left out entirely, not sent as an empty list.
        if (storePhoneList != null) {
            // The cast holds because getPhoneListByStoreId only ever returns an ArrayList or null.
            jumpIntent.putStringArrayListExtra("morephone", (ArrayList<String>) storePhoneList);
        }
        // Put in a fresh Bundle and merged with putExtras, so the channel list sits beside the
        // other extras in one intent.
        if (channelList != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_is_channle_list", (Serializable) channelList);
            jumpIntent.putExtras(bundle);
        }

        // Request code 4 is the only value this class uses for a store-detail result.
        if (resultCallBack) {
            activity.startActivityForResult(jumpIntent, 4);
        } else {
            activity.startActivity(jumpIntent);
        }
    }

    /**
     * Splits a comma-separated phone string into a list. For example "111,222" gives ["111",
     * "222"]. Null or empty input returns null, not an empty list.
     */
    private ArrayList<String> getPhoneListByStoreId(String phoneNum) {
        ArrayList<String> phoneList = null;
        // The length check adds nothing to TextUtils.isEmpty, which already rejects null and "".
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() != 0) {
            // String.split drops trailing empty parts, so "111,222," gives two entries, while
            // ",111" keeps a leading "" entry.
            String[] phoneNums = phoneNum.split(",");
            phoneList = new ArrayList<String>();
            for (String temp : phoneNums) {
                phoneList.add(temp);
            }
        }
        return phoneList;
    }

    /**
     * Extra keys shared with the customer detail screens: the route bean goes under
     * KEY_CURRENT_CUSOMER and the CustomerBlackType value under KEY_CUSTOMER_TYPE.
     */
    public static final String KEY_CURRENT_CUSOMER = "key_current_customer";
    public static final String KEY_CUSTOMER_TYPE = "key_customer_type";

    /**
     * Short form that passes a null deviceSN and isFromCustomerBlackList false. MessageJumpUtils
     * uses it for types 23 and 31.
     */
    public void jumpToCustomerBlackDetail(String alias, String arrive_imgurl, String arrive_num, String mark,
                                          String group_name, String arrive_time, String user_id, String storeid,
                                          String device_auto_id, String channelId, Context context, int customerType) {
        this.jumpToCustomerBlackDetail(alias, arrive_imgurl, arrive_num, mark, group_name,
                arrive_time, user_id, storeid, null, device_auto_id, channelId, context, false, customerType);
    }

    /**
     * Copies every argument into a RouteBlackBean and opens the blacklist detail class in a new
     * task. customerType is expected to be one of the CustomerBlackType values.
     */
    public void jumpToCustomerBlackDetail(String alias, String arrive_imgurl, String arrive_num, String mark,
                                          String group_name, String arrive_time, String user_id, String storeid, String deviceSN,
                                          String device_auto_id, String channelId, Context context, boolean isFromCustomerBlackList, int customerType) {
        // The bean goes out as one extra, so the receiver reads all fields from a single object;
        // the putExtra call needs RouteBlackBean to be a type an Intent can carry.
        RouteBlackBean bean = new RouteBlackBean();
        bean.alias = alias;
        bean.arrive_imgurl = arrive_imgurl;
        bean.arrive_num = arrive_num;
        bean.mark = mark;
        bean.group_name = group_name;
        bean.arrive_time = arrive_time;
        bean.user_id = user_id;
        bean.store_id = storeid;
        bean.device_auto_id = device_auto_id;
        bean.channel_id = channelId;
        bean.isFromCustomerBlackList = isFromCustomerBlackList;
        bean.deviceSN = deviceSN;

        Intent intent = new Intent();
        ComponentName comp = new ComponentName(context, CLASSNAME_CUSTOMER_BLACK_DETAIL);
        intent.setComponent(comp);
        // setFlags replaces any flags, leaving only FLAG_ACTIVITY_NEW_TASK. That flag lets a
        // non-Activity context, such as the application context used from a push, start the
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_CURRENT_CUSOMER, bean);
        intent.putExtra(KEY_CUSTOMER_TYPE, customerType);
        context.startActivity(intent);
    }

    /**
     * Opens the member detail class with a prepared RouteCustomerBean under KEY_CURRENT_CUSOMER.
     * The message handler fills the bean and sets isFromWhere to FROM_MESSAGE.
     */
    public void jumpToCustomerDetail(RouteCustomerBean bean, Context context) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName(context, CLASSNAME_CUSTOMER_Hy_DETAIL);
        intent.setComponent(comp);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_CURRENT_CUSOMER, bean);
        context.startActivity(intent);
    }

    /**
     * Extra keys read by the face message detail screen that jumpToMessageCustomerDetail opens.
     */
    public static final String KEY_CURRENT_CUSOMER_USERID = "key_current_customer_userid";
    public static final String KEY_CURRENT_CUSOMER_FACE_STOREID = "key_current_customer_storeid";
    public static final String KEY_CURRENT_CUSOMER_USER_arrive_imageurl = "key_current_customer_user_arrive_imageurl";
    public static final String KEY_CURRENT_CUSOMER_FACE_RULE_JSON = "key_current_customer_faceRuleJson";
    public static final String KEY_MessageItemRelation = "key_message_item_relation";

    /**
     * Each value goes in as a separate string extra; a null argument is put as a null extra, not
     * left out.
     */
    public void jumpToMessageCustomerDetail(Context mContext, String userID, String faceRuleJson, String storeid, String arrive_imageurl) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName(mContext, CLASSNAME_MESSAGE_CUSTOMER_FACE_DETAIL);
        intent.setComponent(comp);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_CURRENT_CUSOMER_USERID, userID);
        intent.putExtra(KEY_CURRENT_CUSOMER_FACE_RULE_JSON, faceRuleJson);
        intent.putExtra(KEY_CURRENT_CUSOMER_USER_arrive_imageurl, arrive_imageurl);
        intent.putExtra(KEY_CURRENT_CUSOMER_FACE_STOREID, storeid);
        mContext.startActivity(intent);
    }

    /**
     * Only builds the intent; the caller chooses whether to start it normally or for a result.
     */
    public Intent jumpToCustomerChooseStoreAndDevice(Context mContext) {
        Intent intent = new Intent(mContext, CusChooseStoreAndDeviceActivity.class);
        return intent;
    }

    /**
     * Like jumpToCustomerChooseStoreAndDevice, it returns an unstarted intent for
     * CusChooseStoreActivity.
     */
    public Intent jumpToCustomerChooseStore(Context mContext) {
        Intent intent = new Intent(mContext, CusChooseStoreActivity.class);
        return intent;
    }

    /**
     * Single-store form: isSupportMultiple is false.
     */
    public void jumpToCustomerFaceStore(final Activity activity, final String texts, boolean isFaceStore) {
        jumpToCustomerFaceStore(activity, texts, isFaceStore, false);
    }

    /**
     * Opens the common store chooser for a result with request code 0. With isFaceStore set, it
     * first loads the face store list so that the chooser shows only those stores.
     */
    public void jumpToCustomerFaceStore(final Activity activity, final String texts, boolean isFaceStore, final boolean isSupportMultiple) {

        if (isFaceStore) {
            // The list is fetched asynchronously with group type "1", and the chooser starts only
            // when onDeliveryStoreList is called.
            CStoreManager.getInstance().deliveryFaceDBStoreListByGroupType("1",
                    new IStoreCallback<List<FaceDeviceStoreEntity.FaceStoreBean>>() {
                        @Override
                        public void onDeliveryStoreList(List<FaceDeviceStoreEntity.FaceStoreBean> data) {
                            // Store ids from the delivered list are the filter. A null list gives
                            // an empty filter list, which is still sent.
                            ArrayList<String> stores = new ArrayList<String>();
                            if (data != null) {

                                for (FaceDeviceStoreEntity.FaceStoreBean item : data) {
                                    stores.add(item.store_id);
                                }
                            }

                            // The currently chosen ids go under "choose_store_id", and
                            // "issupportmorestore" tells the chooser whether more than one store
                            // may be picked.
                            Intent intent = new Intent(activity, CommChooseStoreActivity.class);
                            intent.putExtra("choose_store_id", texts);
                            intent.putExtra("issupportmorestore", isSupportMultiple);
                            intent.putStringArrayListExtra("store_id_filter", stores);
                            activity.startActivityForResult(intent, 0);
                        }
                    }
            );

        } else {
            // Without the face-store filter, the same chooser opens at once with no
            // "store_id_filter" extra.
            Intent intent = new Intent(activity, CommChooseStoreActivity.class);
            intent.putExtra("choose_store_id", texts);
            intent.putExtra("issupportmorestore", isSupportMultiple);
            activity.startActivityForResult(intent, 0);
        }
    }

    /**
     * Extra key and value that startTargetActivity always adds to the store detail intent.
     */
    private static String TARGET_TAB = "target_tab";
    private static String TAB_VIDEO = "tab_video";

    /**
     * Opens the report detail class named in the string, passing the commit id under
     * REPORT_COMMIT_ID. MessageJumpUtils calls it for type 27 only when commit_id is not empty.
     */
    public void GotoReportDetailsYdAi(Context context, String commid) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName(context, "com.dramerio.patrolshop.activity.ReportYdDetailsActivity");
        intent.setComponent(comp);
        intent.putExtra(ActivityRoute.getInstance().REPORT_COMMIT_ID, commid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as the Yd form, plus "extra_is_zwjw". Message type 29 passes false and type 35 passes
     * true.
     */
    public void GotoReportDetailsTpAi(Context context, String commid, boolean isfullscreenalarm) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName(context, "com.dramerio.patrolshop.activity.ReportTpDetailsActivity");
        intent.setComponent(comp);
        intent.putExtra(ActivityRoute.getInstance().REPORT_COMMIT_ID, commid);
        intent.putExtra("extra_is_zwjw", isfullscreenalarm);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the AiYdjc detail screen. Store id and name are added only when both are non-empty;
     * every other value is put even when it is null.
     */
    public void startActivityToAiBjtj(Context context, String storeID, String storeName, String modeID, String time, String device_auto_id, String channel_id, String imageURL, String alarm_id) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName(context, "com.dramerio.patrolshop.activity.AiYdjcDetailActivity");
        intent.setComponent(comp);
        // Both values must be present; if either is empty, neither is sent.
        if (!TextUtils.isEmpty(storeID) && !TextUtils.isEmpty(storeName)) {
            intent.putExtra(ActivityRoute.getInstance().EXTRA_STOREID, storeID);
            intent.putExtra(ActivityRoute.getInstance().EXTRA_STORENAME, storeName);
        }
        intent.putExtra(EXTRA_MODELID, modeID);
        intent.putExtra(EXTRA_ARRIVE_TIME, time);
        intent.putExtra(EXTRA_DEVICE_AUTO_ID, device_auto_id);
        intent.putExtra(EXTRA_channel_id, channel_id);
        intent.putExtra(EXTRA_image_url, imageURL);
        intent.putExtra(EXTRA_alarm_id, alarm_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the AiTpjc detail screen. Model id and model name are added only when non-empty, while
     * pic id, devices and the rest are always put; message type 34 calls it with isZWJW true.
     */
    public void startActivityToTpAiDetail(Context context, String storeID, String storeName, String modeID, String device_auto_id, String channel_id, String time, String imageURL, String model_name, String picID, String devices, boolean isZWJW) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName(context, "com.dramerio.patrolshop.activity.AiTpjcDetailActivity");
        intent.setComponent(comp);
        intent.putExtra(ActivityRoute.getInstance().EXTRA_STOREID, storeID);
        intent.putExtra(ActivityRoute.getInstance().EXTRA_STORENAME, storeName);
        // An empty model id is left out rather than sent as "", so the receiver sees the extra as
        // absent.
        if (!TextUtils.isEmpty(modeID))
            intent.putExtra(EXTRA_MODELID, modeID);
        if (!TextUtils.isEmpty(model_name))
            intent.putExtra(EXTRA_MDOELNAME, model_name);
        intent.putExtra(EXTRA_ARRIVE_TIME, time);
        intent.putExtra(EXTRA_DEVICE_AUTO_ID, device_auto_id);
        intent.putExtra(EXTRA_channel_id, channel_id);
        intent.putExtra(EXTRA_image_url, imageURL);
        intent.putExtra(EXTRA_pic_id, picID);
        intent.putExtra(EXTRA_devices, devices);
        intent.putExtra("extra_is_zwjw", isZWJW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Remind form of the AiTpjc detail. It adds alias and the message type under
     * EXTRA_meesageType, so one screen can serve push types 28 and 45.
     */
    public void startActivityToTpAiDetailRemind(Context context, String storeID, String storeName, String modeID, String device_auto_id, String channel_id,
                                                String time, String imageURL, String model_name, String picID, String alias, int iMessageType) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName(context, "com.dramerio.patrolshop.activity.AiTpjcDetailRemindActivity");
        intent.setComponent(comp);
        intent.putExtra(ActivityRoute.getInstance().EXTRA_STOREID, storeID);
        intent.putExtra(ActivityRoute.getInstance().EXTRA_STORENAME, storeName);
        intent.putExtra(EXTRA_alias, alias);
        if (!TextUtils.isEmpty(modeID))
            intent.putExtra(EXTRA_MODELID, modeID);
        if (!TextUtils.isEmpty(model_name))
            intent.putExtra(EXTRA_MDOELNAME, model_name);
        intent.putExtra(EXTRA_ARRIVE_TIME, time);
        intent.putExtra(EXTRA_DEVICE_AUTO_ID, device_auto_id);
        intent.putExtra(EXTRA_channel_id, channel_id);
        intent.putExtra(EXTRA_image_url, imageURL);
        intent.putExtra(EXTRA_pic_id, picID);
        // Passes through the message type that MessageJumpUtils received, either 28 or 45.
        intent.putExtra(EXTRA_meesageType, iMessageType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the message list class with type "pos_trade".
     */
    public void GotoMessageShopKeeperActivity(Context context) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName(context, CLASSNAME_MessageShopKeeperActivity);
        intent.setComponent(comp);
        intent.putExtra("key_message_type", "pos_trade");
        // The title goes as an int resource id, not as text, so the receiver must read it as an
        // int and resolve the string itself.
        intent.putExtra("key_message_title", R.string.message_list_title_youzhanggui);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens by path from the ARouter context, so the new-task flag is set.
     */
    public void jumpToMainMeUserChargeActivity() {
        ARouter.getInstance().build(Path_UserChargeActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public void jumpToShakeMainActivity() {
        ARouter.getInstance().build(Path_ShakeMainActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * Static, unlike jumpToShakeMainActivity above, so it can be called without getInstance().
     */
    public static void jumpToSelfCheckingActivity() {
        ARouter.getInstance().build(Path_SelfCheckingActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * Explicit class used by GotoMessageShopKeeperActivity.
     */
    private static final String CLASSNAME_MessageShopKeeperActivity = "com.dramerio.model.message.activity.MessageShopKeeperActivity";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_ARRIVE_TIME = "extra_arrive_time";
    public static final String EXTRA_image_url = "extra_image_url";
    public static final String EXTRA_DEVICE_AUTO_ID = "extra_device_auto_id";

    public static final String EXTRA_STOREID = "extra_storeid";
    public static final String EXTRA_STORENAME = "extra_storename";
    public static final String EXTRA_MODELID = "extra_modelid";
    public static final String EXTRA_MDOELNAME = "extra_modelname";
    public static final String EXTRA_devices = "extra_devices";
    public static final String EXTRA_pic_id = "extra_pic_id";
    public static final String EXTRA_meesageType = "extra_meesageType";

    public static final String EXTRA_IS_DAOGOUYUAN = "extra_isdaogouyuan";
    public static final String EXTRA_IS_FROM_HOMEPAGE = "extra_isfromhomepage";

    public static final String EXTRA_MISSION_ID = "mission_id";

    public static final String EXTRA_alarm_id = "extra_alarm_id";

    public static final String EXTRA_SELECT_HOMEPAGE_STARTDATE = "extra_select_homepage_startdate";
    public static final String EXTRA_SELECT_HOMEPAGE_ENDDATE = "extra_select_homepage_enddate";
    public static final String EXTRA_SELECT_PAGE_TYPE = "extra_select_page_type";
    public static final String EXTRA_SELECT_PAGE = "extra_select_page";

    public static final String EXTRA_channel_id = "extra_channel_id";
    public static final String EXTRA_taskid = "extra_taskid";
    public static final String EXTRA_courseid = "extra_courseid";
    public static final String EXTRA_alias = "extra_alias";
    public static final String EXTRA_template_id = "extra_template_id";

    /**
     * A constant true, not a key. EXTRA_MODULE_TYPE is the key that
     * jumpToPassengerAnalyzerPosMainActivity sends its boolean under.
     */
    public static final boolean EXTRA_MODULE_CUSTOMER = true;
    public static final String EXTRA_MODULE_TYPE = "extra_module_type";

    /**
     * These keys and the page values below are public and non-final, so any code can reassign
     * them; every reader sees the current value.
     */
    public static String EXTRA_StartDate = "StartDate";
    public static String EXTRA_endDate = "endDate";

    public static String EXTRA_PAGE_INDEX = "extra_page_index";
    public static String EXTRA_PAGE_MANAGER_INDEX = "extra_page_manager";
    public static String EXTRA_PAGE_EVENT_DATE_INDEX = "extra_page_event_dateType";

    /**
     * PAGE_COUNT_INDEX and the manager values are int values sent under EXTRA_PAGE_INDEX and
     * EXTRA_PAGE_MANAGER_INDEX by the event center jumps.
     */
    public static int PAGE_COUNT_INDEX = 1;
    public static int PAGE_MANAGER_INDEX = 0;
    public static int PAGE_MANAGER_INDEX_DAICHULI = 10;
    public static int PAGE_MANAGER_INDEX_DAIYANSHOU = 11;

    public static final String EXTRA_SELECT_DATE_TYPE = "Extra_select_date_type";
    /**
     * Read through ActivityRoute.getInstance() in the report jumps, but it is static, so the
     * instance plays no part in the value.
     */
    public final static String REPORT_COMMIT_ID = "extra_commit_id";
    public final static String EXTRA_SELECT_POSTION = "Extra_select_position";
    public final static String EXTRA_SELECT_ShenHeState_TYPE = "Extra_select_shenhestate_type";

    public static final String EXTRA_EVENTID = "extra_eventid";

    public static final String EXTRA_EXAMINEID = "extra_examineid";

    public static final String EXTRA_USERID = "extra_userid";

    /**
     * Values for RouteCustomerBean.isFromWhere; the push handler sets FROM_MESSAGE.
     */
    public static final int FROM_DDJLLIST = 0;
    public static final int FROM_MESSAGE = 1;
    public static final int FROM_DGGKLIST = 2;

    /**
     * Int constants with gaps between them (2, 3, 5). They are not used by any method shown here.
     */
    public static final int KELIU = 2;
    public static final int HUI_TOU_KE = 3;
    public static final int XIAO_FEI_FEN_XI = 5;

    /**
     * String constants; no method shown here reads them.
     */
    public static final String DAI_SHEN_HE = "dai_shen_he";
    public static final String MY_KAOPING = "my_kaoping";
    public static final String ZI_JIAN_GUAN_LI = "zi_jian_guan_li";
    public static final String ZI_JIAN_SHEN_HE = "zi_jian_shen_he";

    /**
     * Opens the inspect main screen with no tab extras; jumpToInspectMainActivity_DJSJ is the form
     * that picks tabs.
     */
    public void jumpToInspectMainActivity() {
        ARouter.getInstance().build(Path_InspectMainActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * Extra keys for the two int tab selections that jumpToInspectMainActivity_DJSJ sends.
     */
    public static final String InspectMainActivity_Tab = "InspectMainActivity_Tab";
    public static final String InspectMainActivity_DJSJ_Tab = "InspectMainActivity_DJSJ_Tab";

    /**
     * Holds int constants 1 to 3 for callers to pass as pos.
     */
    public interface InspectMainActivity_TabListener {
        int dian_jian_tong_ji = 1;
        int dian_jian_shu_ju = 2;
        int dian_jian_ren_wu = 3;
    }

    /**
     * Holds int constants 1 to 3 for callers to pass as djsj_pos.
     */
    public interface InspectMainActivity_DJSJ_TabListener {
        int yu_qi_wei_jian = 1;
        int quan_bu_wei_jian = 2;
        int yi_chu_li = 3;
    }

    /**
     * Sends pos under InspectMainActivity_Tab and djsj_pos under InspectMainActivity_DJSJ_Tab. No
     * range check is made, so any int reaches the screen.
     */
    public void jumpToInspectMainActivity_DJSJ(int pos, int djsj_pos) {
        ARouter.getInstance().build(Path_InspectMainActivity)
                .withInt(InspectMainActivity_Tab, pos)
                .withInt(InspectMainActivity_DJSJ_Tab, djsj_pos)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public void jumpToPatrolSysMainActivity() {
        ARouter.getInstance().build(Path_PatrolSysPlanListActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * context is not used; navigation goes through the ARouter context.
     */
    public static void jumpToUniversityMainActivity(Context context) {
        ARouter.getInstance().build(Path_UniversityMainActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * selectPage goes under EXTRA_SELECT_PAGE_TYPE, and the date strings go under the homepage
     * start and end keys, as the caller gives them.
     */
    public static void jumpToRepeatCustomerMainActivity(Context context, String startDate, String endDate, int selectPage) {
        ARouter.getInstance().build(Path_RepeatCustomerMainActivity)
                .withInt(EXTRA_SELECT_PAGE_TYPE, selectPage)
                .withString(EXTRA_SELECT_HOMEPAGE_STARTDATE, startDate)
                .withString(EXTRA_SELECT_HOMEPAGE_ENDDATE, endDate)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void jumpToJzklMainActivity(Context context, String startDate, String endDate) {
        ARouter.getInstance().build(Path_JzklMainActivity)
                .withString(EXTRA_SELECT_HOMEPAGE_STARTDATE, startDate)
                .withString(EXTRA_SELECT_HOMEPAGE_ENDDATE, endDate)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * userId is the guide id. jumpToFaceShopMainActivity passes the isGuider result with
     * isFromHomepage false and isDaogouyuan true.
     */
    public void jumpToDaoGouDetailActivity(Context context, String userId, boolean isFromHomepage, boolean isDaogouyuan) {
        ARouter.getInstance().build(Path_DaoGouDetailActivity)
                .withString(EXTRA_USERID, userId)
                .withBoolean(EXTRA_IS_FROM_HOMEPAGE, isFromHomepage)
                .withBoolean(EXTRA_IS_DAOGOUYUAN, isDaogouyuan)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * Uses the plain "store_id" and "store_name" keys, not EXTRA_STOREID and EXTRA_STORENAME.
     */
    public static void jumpToAnalyzerMainActivity(Context context, String storeId, String storeName) {
        ARouter.getInstance().build(Path_AnalyzerMainActivity)
                .withString("store_id", storeId)
                .withString("store_name", storeName)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * moduleType goes under EXTRA_MODULE_TYPE; the builder order of flags and extras does not
     * affect the result.
     */
    public void jumpToPassengerAnalyzerPosMainActivity(Context context, boolean moduleType) {
        ARouter.getInstance().build(Path_PassengerAnalyzerPosMainActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withBoolean(EXTRA_MODULE_TYPE, moduleType)
                .navigation();
    }

    /**
     * isZwjw uses the same "extra_is_zwjw" key as the AiTpjc detail and report jumps.
     */
    public static void jumpToAiTpjcActivity(Context context, boolean isZwjw) {
        ARouter.getInstance().build(Path_AiTpjcActivity)
                .withBoolean("extra_is_zwjw", isZwjw)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void jumpToLeavePostListActivity(Context context) {
        ARouter.getInstance().build(Path_LeavePostListActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void jumpToHotAnalysisActivity(Context context) {
        ARouter.getInstance().build(Path_HotAnalysisActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void jumpToDataWarnMainActivity(Context context) {
        ARouter.getInstance().build(Path_DataWarnMainActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * Picks between the guide detail screen and the face shop main screen. It loads the current
     * account's user, asks the server whether that user is a guide, and opens the guide detail
     * only for a non-empty, non-"0" answer. Every failure leads to the main screen.
     */
    public static void jumpToFaceShopMainActivity(final Context mContext) {
        // The account comes from AppMgrUtils, and the user info query answers through the
        // callback, so nothing opens before it returns.
        CUserManager.getInstance(mContext).queryUserInfo(AppMgrUtils.getInstance().getAccount(), new IUserInfoCallback<IUserInfo>() {
            @Override
            public void onUserInfoSuccess(IUserInfo iUserInfo) {
                // Without a user id there is nothing to send to isGuider, so it goes straight to
                // the main screen.
                if (iUserInfo == null || TextUtils.isEmpty(iUserInfo.getUserId())) {
                    jumpHuiYuanshibieMainActivity();
                    return;
                }

                // The user id goes to the server as "auth_user_id".
                NameValueUtils nvu = new NameValueUtils();
                nvu.put("auth_user_id", iUserInfo.getUserId());
                // A loading view is shown only when the context is a BaseViewStubActivity. Other
                // contexts get no indicator, and the matching hide calls below use the same check.
                if (mContext instanceof BaseViewStubActivity) {
                    ((BaseViewStubActivity) mContext).showViewStubLoading();
                }
                // Both callbacks hide the loading view first, so it never stays up after the
                // request ends.
                CustomerManager.getInstance().isGuider(nvu, new BaseIF<IsGuiderEntity>() {
                    @Override
                    public void onSuccess(IsGuiderEntity isGuiderEntity) {
                        if (mContext instanceof BaseViewStubActivity) {
                            ((BaseViewStubActivity) mContext).hideViewStubLoading();
                        }
                        // data holds the guide's id. For example, "57" opens the guide detail for
                        // user "57", while null, "" or "0" opens the face shop main screen.
                        if (isGuiderEntity != null && !TextUtils.isEmpty(isGuiderEntity.data) && !"0".equals(isGuiderEntity.data)) {
                            ActivityRoute.getInstance().jumpToDaoGouDetailActivity(mContext, isGuiderEntity.data, false, true);
                        } else {
                            jumpHuiYuanshibieMainActivity();
                        }
                    }

                    // A failed guide check still opens the main screen, so the user always lands
                    // on one of the two.
                    @Override
                    public void onFailed(VolleyEntity volleyEntity) {
                        if (mContext instanceof BaseViewStubActivity) {
                            ((BaseViewStubActivity) mContext).hideViewStubLoading();
                        }
                        jumpHuiYuanshibieMainActivity();
                    }
                });
            }

            // A failed user lookup also opens the main screen.
            @Override
            public void onUserInfoFailed(VolleyEntity volleyEntity) {
                jumpHuiYuanshibieMainActivity();
            }
        });

    }

    /**
     * Public and static so that the isGuider callbacks and outside callers can reach the default
     * screen directly.
     */
    public static void jumpHuiYuanshibieMainActivity() {
        ARouter.getInstance().build(Path_FaceShopMainActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void jumpToClothingAnalysisMainActivity(Context context) {
        ARouter.getInstance().build(Path_ClothingAnalysisMainActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void jumpToPatrolShopMainActivity(Context context) {
        ARouter.getInstance().build(Path_PatrolShopMainActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void jumpToStoreManagerMainActivity(Context context) {
        ARouter.getInstance().build(Path_StoreManagerMainActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void jumpToHuiting(Context context) {
        ARouter.getInstance().build(Path_HuitingMainActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * Asks the server for a phone SN and opens the live-create screen only when one comes back.
     * With an empty SN or a failed request it only logs, and nothing opens.
     */
    public static void jumpToPhoneLive(final Context mContext) {
        DeviceManager.getInstance().requestPhoneCreateSN(new BaseIF<PhoneSNEntity>() {
            @Override
            public void onSuccess(PhoneSNEntity phoneSNEntity) {
                // The check reads phoneSNEntity.data.sn straight away, so it expects a non-null
                // entity with non-null data on success.
                if (phoneSNEntity.data.sn == null || phoneSNEntity.data.sn.length() <= 0) {
                    L.d("devlog1", "手机SN获取失败。长度空");
                } else {
                    // Opens by action string, not by class. phonelive_flag 17 is the only extra.
                    Intent intent = new Intent("com.dramerio.view.activity.action.PhoneLiveCreateActivity");
                    intent.putExtra("phonelive_flag", 17);
                    // The intent is replaced with what setPackageName returns, and that returned
                    // intent is the one started.
                    intent = ActivityStackUtils.setPackageName(intent, mContext);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                L.d("devlog1", "手机SN获取失败");
            }
        });
    }

    public static void jumpToPosOverlay(Context context) {
        ARouter.getInstance().build(Path_posOverlayMainActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void jumpToAttendanceMainActivity(Context context) {
        ARouter.getInstance().build(Path_AttendanceMainActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void jumpToSanOverlay(Context context) {
        ARouter.getInstance().build(Path_ScanOverlayMainActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void jumpToTrafficStatisticsActivity(Context context, int selectPage) {
        ARouter.getInstance().build(Path_TrafficStatisticsActivity)
                .withInt(EXTRA_SELECT_PAGE, selectPage)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void jumpToKpMyMissionActivity(Context context) {
        ARouter.getInstance().build(Path_KpMyMissionActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * Passes -1 as the date type when the caller has none.
     */
    public void jumpToKPManagerActivity(Context context, String myMission) {
        jumpToKPManagerActivity(context, myMission, -1);
    }

    /**
     * myMission goes under EXTRA_SELECT_POSTION as a string, and dateType goes under
     * EXTRA_SELECT_DATE_TYPE.
     */
    public void jumpToKPManagerActivity(Context context, String myMission, int dateType) {
        ARouter.getInstance().build(Path_KPManagerV2Activity)
                .withString(EXTRA_SELECT_POSTION, myMission)
                .withInt(EXTRA_SELECT_DATE_TYPE, dateType)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * Unlike most path jumps here, no FLAG_ACTIVITY_NEW_TASK is set, and context is not passed to
     * navigation.
     */
    public static void jumpToStoreBaoBeiDetailActivity(Context context, String storeId) {
        ARouter.getInstance().build(Path_StoreBaoBeiDetailActivity)
                .withString(EXTRA_STOREID, storeId)
                .navigation();
    }

    public void jumpToKPActivity(Context context) {
        ARouter.getInstance().build(Path_KPActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void jumpToKPKpBaoGaoShenHeActivity(Context context, int selectPage, String shenHeType) {
        ARouter.getInstance().build(Path_KpBaoGaoShenHeActivity)
                .withInt(EXTRA_SELECT_DATE_TYPE, selectPage)
                .withString(EXTRA_SELECT_ShenHeState_TYPE, shenHeType)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void jumpToKpBaoGaoCaoGaoActivity(Context context, int selectPage) {
        ARouter.getInstance().build(Path_KpBaoGaoCaoGaoActivity)
                .withInt(EXTRA_SELECT_DATE_TYPE, selectPage)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void jumpToZiyouXunJianMainActivity(Context context) {
        ARouter.getInstance().build(Path_ZiyouXunJianMainActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void jumpToXDT_ShuJuFenXiActivity(Context context) {
        ARouter.getInstance().build(Path_XDT_ShuJuFenXiActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void jumpToRewardPunishMainActivity(Context context) {
        ARouter.getInstance().build(Path_RewardPunishMainActivity)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static final String EXTRA_PIC_URL = "extra_pic_url";

    public static final int SELECT_CLTJ = 1;
    public static final int SELECT_CPSB = 2;

    public static String TYPE_KP_MANAGE = "kp_type_manage";
    public static String TYPE_KP_SHOW_RIGHTTITLE = "kp_type_show_righttitle";
    public static int TYPE_TYPE_KP_MANAGE_EVALUATION = 1;
    public static int TYPE_TYPE_KP_MANAGE_INSPECT = 2;

    /**
     * Both branches build the same request, so isReward has no effect. The new-info path always
     * opens, with the id and the TYPE_KP_MANAGE type; message type 20 calls it with
     * TYPE_TYPE_KP_MANAGE_EVALUATION.
     */
    public void jumpToEvaluationDetailInfoActivity(Context context, String id, int type, boolean isReward) {
        if (isReward) {
            ARouter.getInstance().build(Path_EvaluationDetailNewInfoActivity)
                    .withString("id", id)
                    .withInt(TYPE_KP_MANAGE, type)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        } else {
            ARouter.getInstance().build(Path_EvaluationDetailNewInfoActivity)
                    .withString("id", id)
                    .withInt(TYPE_KP_MANAGE, type)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        }
    }

    private void jumpToEvaluationDetailInfoActivityOld(Context context, String id, int type, boolean isReward) {
        ARouter.getInstance().build(Path_EvaluationDetailInfoActivity)
                .withString("id", id)
                .withInt(TYPE_KP_MANAGE, type)
                .withBoolean(TYPE_KP_SHOW_RIGHTTITLE, isReward)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context);
    }

    /**
     * navigation(activity, requestCode) starts the screen for a result, so the result comes back
     * to that activity under requestCode. isReward goes under TYPE_KP_SHOW_RIGHTTITLE.
     */
    public void jumpToEvaluationDetailInfoActivityOld2(Activity activity, String id, int type, boolean isReward, int requestCode) {
        ARouter.getInstance().build(Path_EvaluationDetailInfoActivity)
                .withString("id", id)
                .withInt(TYPE_KP_MANAGE, type)
                .withBoolean(TYPE_KP_SHOW_RIGHTTITLE, isReward)
                .navigation(activity, requestCode);
    }

    /**
     * Checks the user's widget permission and then opens the reward detail in add mode
     * (DETAIL_MODE_KEY 10006) from an examine. A null widget list shows the comm_toast message,
     * and a failed request does nothing.
     */
    public void jumpFromExamineToAddRewardActivity(final Context activity, final String examineid, final String storeid, final String storeName) {
        // The permission id "1000099" is the same in all three reward jumps, so all three depend
        // on the same widget list.
        CPermissionManager.getInstance().queryUserWidgetBean("1000099", new IUserFunctionCallback<IWidgetList>() {
            @Override
            public void onUserFunctionHTTPSuccess(IWidgetList widgetList) {
                // A non-null widget list is the only condition checked; its contents are not
                // inspected.
                if (widgetList != null) {
                    ARouter.getInstance().build(Path_RewardDetailActivity)
                            .withString(RewardpunishComm.DETAIL_COME_FROM_KEY, RewardpunishComm.COME_FROM_KP)
                            .withInt(RewardpunishComm.DETAIL_MODE_KEY, 10006)
                            .withString(EXTRA_EXAMINEID, examineid)
                            .withString(ActivityRoute.getInstance().EXTRA_STOREID, storeid)
                            .withString(ActivityRoute.getInstance().EXTRA_STORENAME, storeName)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                } else {
                    // The context named activity is used only for this toast.
                    Toast.makeText(activity, R.string.comm_toast, Toast.LENGTH_SHORT).show();
                }
            }

            // An empty failure callback: no screen opens and no message shows.
            @Override
            public void onUserFunctionHTTPFailed(VolleyEntity volleyEntity) {

            }
        });
    }

    /**
     * Chooses between two screens opened by action string. isAnyan true, or Constant.totalStore
     * above 1, opens FigureWarmingActivity; otherwise FigureDeploymentActivity opens. For example,
     * totalStore 1 or 0 with isAnyan false leads to deployment.
     */
    public static void jumpFigureWarmingActivity(Context context) {
        // This check comes first, so when it is true the store count is never read.
        if (OtherConfigUtils.getInstance().isAnyan(context)) {
            Intent intent = new Intent(FigureWarmingActivity);
            Intent intent2 = ActivityStackUtils.setPackageName(intent, context);
            context.startActivity(intent2);
        } else if (Constant.totalStore > 1) {
            Intent intent = new Intent(FigureWarmingActivity);
            Intent intent2 = ActivityStackUtils.setPackageName(intent, context);
            context.startActivity(intent2);
        } else {
            // setPackageName returns the intent that is started, and its result is used here as in
            // the other branches.
            Intent intent = new Intent(FigureDeploymentActivity);
            Intent intent2 = ActivityStackUtils.setPackageName(intent, context);
            context.startActivity(intent2);
        }
    }

    public void jumpToEventCenterDetailNewActivity(Context context, String eventId) {
        ARouter.getInstance().build(Path_EventCenterDetailNewActivity)
                .withString("event_id", eventId)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * Sets only the page index; the four-argument form also sets the manager index and the date
     * type.
     */
    public void jumpToEventMainActivity(Context context, int pageCount) {
        ARouter.getInstance().build(Path_EventCenterActivity_V3)
                .withInt(EXTRA_PAGE_INDEX, pageCount)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * The three ints go under EXTRA_PAGE_INDEX, EXTRA_PAGE_MANAGER_INDEX and
     * EXTRA_PAGE_EVENT_DATE_INDEX, unchecked.
     */
    public void jumpToEventMainActivity(Context context, int pageCount, int managerIndex, int dateType) {
        ARouter.getInstance().build(Path_EventCenterActivity_V3)
                .withInt(EXTRA_PAGE_INDEX, pageCount)
                .withInt(EXTRA_PAGE_MANAGER_INDEX, managerIndex)
                .withInt(EXTRA_PAGE_EVENT_DATE_INDEX, dateType)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * Like jumpFromExamineToAddRewardActivity, but started from an event. It sends COME_FROM_SJ
     * with the event id, store, title and picture URL, and uses the same add mode 10006 and the
     * same permission check.
     */
    public void jumpFromEventToAddRewardActivity(final Context activity, final String eventid, final String storeid, final String storeName, final String title, final String picUrl) {
        CPermissionManager.getInstance().queryUserWidgetBean("1000099", new IUserFunctionCallback<IWidgetList>() {
            @Override
            public void onUserFunctionHTTPSuccess(IWidgetList widgetList) {
                if (widgetList != null) {
                    ARouter.getInstance().build(Path_RewardDetailActivity)
                            .withInt(RewardpunishComm.DETAIL_MODE_KEY, 10006)
                            .withString(RewardpunishComm.DETAIL_COME_FROM_KEY, RewardpunishComm.COME_FROM_SJ)
                            .withString(EXTRA_EVENTID, eventid)
                            .withString(ActivityRoute.getInstance().EXTRA_STOREID, storeid)
                            .withString(ActivityRoute.getInstance().EXTRA_STORENAME, storeName)
                            .withString(ActivityRoute.getInstance().EXTRA_TITLE, title)
                            .withString(ActivityRoute.getInstance().EXTRA_PIC_URL, picUrl)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                } else {
                    Toast.makeText(activity, R.string.comm_toast, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onUserFunctionHTTPFailed(VolleyEntity volleyEntity) {

            }
        });
    }

    /**
     * Opens an existing reward in detail mode 10007. The reward id goes under
     * DETAIL_REWARD_ITEM_BEAN_KEY as a string, after the same permission check as the add jumps.
     */
    public void jumpFromEventToRewardDetailActivity(final Context activity, final String eventid, final String rewardid) {
        CPermissionManager.getInstance().queryUserWidgetBean("1000099", new IUserFunctionCallback<IWidgetList>() {
            @Override
            public void onUserFunctionHTTPSuccess(IWidgetList widgetList) {
                if (widgetList != null) {
                    // Only eventid and rewardid are sent; store and title are not part of this
                    // mode's extras.
                    ARouter.getInstance().build(Path_RewardDetailActivity)
                            .withInt(RewardpunishComm.DETAIL_MODE_KEY, 10007)
                            .withString(RewardpunishComm.DETAIL_COME_FROM_KEY, RewardpunishComm.COME_FROM_SJ)
                            .withString(EXTRA_EVENTID, eventid)
                            .withString(RewardpunishComm.DETAIL_REWARD_ITEM_BEAN_KEY, rewardid)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                } else {
                    Toast.makeText(activity, R.string.comm_toast, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onUserFunctionHTTPFailed(VolleyEntity volleyEntity) {

            }
        });
    }

    /**
     * Sends storeId and the device-channel id string, with no new-task flag.
     */
    public void jumpToPictureExceptionBaseImageActivity(String storeId, String ids) {
        ARouter.getInstance().build(Path_PictureExceptionBaseImagesActivity)
                .withString("storeId", storeId)
                .withString("device_channels", ids)
                .navigation();
    }

    /**
     * Data-warning and key-person screens opened by action string.
     */
    public static class DataWarnJumpUtils {
        /**
         * setFlags returns the same intent, so the flag is already set when it goes through
         * setPackageName.
         */
        public static void warnJump(Context mContext) {
            Intent intent = new Intent("com.dramerio.view.activity.action.DataWarnMainActivity").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(ActivityStackUtils.setPackageName(intent, mContext));
        }

        /**
         * The user id is added after setPackageName, on the intent that method returned, which is
         * the one started.
         */
        public static void keyJump(Context mContext, String userId) {
            Intent intent = new Intent("com.dramerio.model.message.activity.MessageKeyPersonActivity").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Reassigned because the returned intent, not the original, is the one used from here
            // on.
            intent = ActivityStackUtils.setPackageName(intent, mContext);
            intent.putExtra("user_id", userId);
            mContext.startActivity(intent);
        }
    }

    /**
     * Turns a push or message list item into the matching screen. Routing depends only on the
     * message type and the relation fields.
     */
    public static class MessageJumpUtils {
        /**
         * Same as messageJump2 with isDataWarnSystem false, so a type 33 message here raises a
         * local data-warning alarm rather than opening the message list.
         */
        public static void messageJump(int iMessageType, MessageItemEntity.MessageItemRelation info, String title, String imgUrl, String message_data, boolean isShareMessage, Context mContext) {
            messageJump2(iMessageType, info, title, imgUrl, message_data, isShareMessage, mContext, false);
        }

        /**
         * Decides by app state first and then by iMessageType. A stored push is replayed after
         * login, and a running app goes straight to the screen for the type; unknown types do
         * nothing.
         */
        public static void messageJump2(int iMessageType, MessageItemEntity.MessageItemRelation info, String title, String imgUrl, String message_data, boolean isShareMessage, Context mContext, boolean isDataWarnSystem) {
            // Without relation data there is nothing to route on, so the push is dropped and
            // nothing is stored for later.
            if (info == null) {
                return;
            }

            // App not running or still on the login page: keep the push and handle it after login
            if (!ActivityStackUtils.getInstance().hasActivityRunning()) {
                // All activities are finished before login starts, so the stored push is handled
                // in a fresh stack after sign-in.
                ActivityStackUtils.getInstance().finishAllActivity(mContext, false);
                // The login screen is opened by action string with the new-task flag added,
                // because mContext may not be an Activity.
                Intent intent = ActivityStackUtils.setPackageName(new Intent("com.dramerio.view.activity.action.LoginActivity"), mContext);
                // The stored bean keeps every argument of this call plus the last login user name
                // from SharedPreferences (default ""), so the push can be handled again after
                // login. isDataWarnSystem is not stored.
                NewBaseApplication.getInstance().setMessagePushBean(new MessagePushBean(1, (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "currentLogin_username", ""), iMessageType, info, title, imgUrl, message_data, isShareMessage));
                mContext.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            } else if (ActivityStackUtils.getInstance().topActivity() != null && ActivityStackUtils.getInstance().topActivity().getClass().getName().equals("com.dramerio.view.activity.LoginActivity")) {
                NewBaseApplication.getInstance().setMessagePushBean(new MessagePushBean(1, (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "currentLogin_username", ""), iMessageType, info, title, imgUrl, message_data, isShareMessage));
                return;
            }

            // By this point the app is running and past login, so any stored push is cleared
            // before this one is handled.
            NewBaseApplication.getInstance().setMessagePushBean(null);

            // Each case reads only the relation fields it needs. A type that matches no case falls
            // to default and nothing opens.
            switch (iMessageType) {

                // These types all open the event detail by action string. The event id is
                // required; without it the push is ignored.
                case 0:
                case 1:
                case 7:
                case 16:
                case 17:
                case 36:
                case 37:
                case 47:
                    // imgUrl travels with the event id under "url".
                    if (!TextUtils.isEmpty(info.event_id)) {
                        Intent intent = new Intent("com.dramerio.model.event.activity.EventCenterDetailNewActivity").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("event_id", info.event_id);
                        intent.putExtra("url", imgUrl);
                        mContext.startActivity(ActivityStackUtils.setPackageName(intent, mContext));
                    }
                    break;
                // Braces give this case its own intent variable.
                case 2: {
                    // When isGuardPics() reports true, the top activity is finished first, and
                    // then a new GuardPicsActivity is started for this plan.
                    if (ActivityStackUtils.getInstance().isGuardPics()) {
                        ActivityStackUtils.getInstance().finishTopActivity();
                    }
                    String mExtrasPlan_id = info.plan_id;
                    if (!TextUtils.isEmpty(mExtrasPlan_id)) {
                        Intent intent = ActivityStackUtils.setPackageName(new Intent("com.dramerio.view.activity.action.GuardPicsActivity"), mContext)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("plan_id", mExtrasPlan_id);
                        mContext.startActivity(intent);
                    }
                    break;
                }
                // Both picture types go through tuogangOrXundian, which turns type 8 into preview
                // type 7 and anything else into 2.
                case 4:
                case 8:
                    tuogangOrXundian(iMessageType, imgUrl, info, message_data, mContext);
                    break;
                // These types open the home screen on the "system" message list, and only for
                // share messages. The top activity is finished first when isMessageListSystem() is
                // true.
                case 5:
                case 6:
                case 14:
                case 15:
                case 24:
                case 41:
                    // Share messages only; for a non-share message of these types nothing happens.
                    if (isShareMessage) {
                        if (ActivityStackUtils.getInstance().isMessageListSystem()) {
                            ActivityStackUtils.getInstance().finishTopActivity();
                        }
                        gotoSystemMsg(mContext, "system");
                    }
                    break;
                // Same pattern as the system group, but opening the "share" list.
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    if (isShareMessage) {
                        if (ActivityStackUtils.getInstance().isMessageListSystem()) {
                            ActivityStackUtils.getInstance().finishTopActivity();
                        }
                        gotoSystemMsg(mContext, "share");
                    }
                    break;
                // Builds a RouteCustomerBean from the message. The image comes from imgUrl, not
                // from info, and the rest comes from the relation fields.
                case 18: {
                    RouteCustomerBean bean = new RouteCustomerBean();
                    bean.arrive_imgurl = imgUrl;
                    if (info != null) {
                        bean.arrive_num = info.arrive_num;
                        bean.group_name = info.group_name;
                        bean.arrive_time = info.arrive_time;
                        bean.user_id = info.user_id;
                        bean.store_id = info.storeid;
                        bean.arrive_id = info.arrive_id;
                    }
                    // Marks the source so that the detail screen can tell a push jump from a list
                    // jump.
                    bean.isFromWhere = ActivityRoute.FROM_MESSAGE;
                    ActivityRoute.getInstance().jumpToCustomerDetail(bean, mContext);
                    break;
                }
                // Opens the evaluation detail only when examine_id is present.
                case 20:
                    if (!TextUtils.isEmpty(info.examine_id)) {
                        ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(mContext, info.examine_id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, true);
                    }
                    break;
                // Plays the figure alarm after two lookups; see figureAlarmPlay.
                case 21:
                    figureAlarmPlay(info, mContext);
                    break;
                // Opens the remote camera chooser by action string. kpType is 24 when mission_id
                // is exactly "0" and 23 otherwise, including null or empty. dataType is always 22.
                case 22: {
                    String store_id = info.store_id;
                    String mission_id = info.mission_id;
                    Intent intent = new Intent("com.dramerio.evaluation.activity.KpRemoteChooseCameraActivity").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (!TextUtils.isEmpty(mission_id)) {
                        intent.putExtra("missionId", mission_id);
                    }
                    // For example, mission_id "0" gives kpType 24, "812" gives 23, and null gives
                    // 23 with no missionId extra.
                    int kptype = 23;
                    // "0".equals is null-safe, so a missing mission id keeps the default.
                    if ("0".equals(mission_id)) {
                        kptype = 24;
                    }

                    intent.putExtra("kpType", kptype);
                    intent.putExtra("dataType", 22);
                    // storeIds is sent only when the store id is non-empty.
                    if (!TextUtils.isEmpty(store_id)) {
                        intent.putExtra("storeIds", store_id);
                    }
                    mContext.startActivity(ActivityStackUtils.setPackageName(intent, mContext));
                    break;
                }
                // Type 23 opens blacklist detail as CustomerBlack and type 31 as FaceMask; both
                // use the short overload with no device SN.
                case 23:
                    ActivityRoute.getInstance().jumpToCustomerBlackDetail(info.alias, imgUrl, info.arrive_num, info.mark, info.group_name, info.arrive_time, info.user_id, info.store_id, info.device_auto_id, info.channel_id, mContext, ActivityRoute.CustomerBlackType.CustomerBlack);
                    break;
                // Passes the relation's store, model, time, device, channel and alarm id, plus the
                // push image URL.
                case 26:
                    ActivityRoute.getInstance().startActivityToAiBjtj(mContext, info.store_id, info.store_name, info.model_id, info.time,
                            info.device_auto_id, info.channel_id, imgUrl, info.alarm_id);
                    break;
                // The commit id is required; without it nothing opens.
                case 27:
                    if (!TextUtils.isEmpty(info.commit_id)) {
                        ActivityRoute.getInstance().GotoReportDetailsYdAi(mContext, info.commit_id);
                    }
                    break;
                // Both types share the remind screen, which gets the type to tell them apart.
                case 28:
                case 45:
                    ActivityRoute.getInstance().startActivityToTpAiDetailRemind(mContext, info.store_id, info.store_name, info.model_id, info.device_auto_id, info.channel_id,
                            info.time, imgUrl, info.model_name, info.pic_id, info.alias, iMessageType);
                    break;
                // Type 29 opens the Tp report with the fullscreen flag false; type 35 below passes
                // true.
                case 29:
                    if (!TextUtils.isEmpty(info.commit_id)) {
                        ActivityRoute.getInstance().GotoReportDetailsTpAi(mContext, info.commit_id, false);
                    }
                    break;
                // Unlike the other message-list types, pos_trade opens whether or not it is a
                // share message.
                case 30:
                    gotoSystemMsg(mContext, "pos_trade");
                    break;
                case 31:
                    ActivityRoute.getInstance().jumpToCustomerBlackDetail(info.alias, imgUrl, info.arrive_num, info.mark, info.group_name, info.arrive_time, info.user_id, info.store_id, info.device_auto_id, info.channel_id, mContext, ActivityRoute.CustomerBlackType.FaceMask);
                    break;
                // Opens the "youqin" message list for share messages, with the same top-activity
                // check as the other list types.
                case 32:
                    if (isShareMessage) {
                        if (ActivityStackUtils.getInstance().isMessageListSystem()) {
                            ActivityStackUtils.getInstance().finishTopActivity();
                        }
                        gotoSystemMsg(mContext, "youqin");
                    }
                    break;
                // When called as the data-warning system, it opens the "data_warning" list.
                // Otherwise it sends a local data-warning alarm built from the title, where a null
                // title becomes "".
                case 33:
                    if (isDataWarnSystem) {
                        gotoSystemMsg(mContext, "data_warning");
                    } else {
                        DataWarnBean dataWarnBean = new DataWarnBean(title != null ? title : "");
                        JPushManager.getInstance().sendDataWarnAlarmInfo(mContext, dataWarnBean);
                    }
                    break;
                // Opens the AiTpjc detail with isZWJW true and the relation's devices string.
                case 34:
                    ActivityRoute.getInstance().startActivityToTpAiDetail(mContext, info.store_id, info.store_name, info.model_id, info.device_auto_id, info.channel_id,
                            info.time, imgUrl, info.model_name, info.pic_id, info.devices, true);
                    break;
                case 35:
                    if (!TextUtils.isEmpty(info.commit_id)) {
                        ActivityRoute.getInstance().GotoReportDetailsTpAi(mContext, info.commit_id, true);
                    }
                    break;
                // Opens the key-person message screen with the relation's user id, built the same
                // way as DataWarnJumpUtils.keyJump.
                case 39:
                    Intent intent1 = ActivityStackUtils.setPackageName(new Intent("com.dramerio.model.message.activity.MessageKeyPersonActivity").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), mContext);
                    intent1.putExtra("user_id", info.user_id);
                    mContext.startActivity(intent1);
                    break;
                // Self checking opens by path with the mission id; this is the only path jump in
                // the switch that sends an extra besides the event image-exception one.
                case 43:
                    ARouter.getInstance().build(Path_SelfCheckingActivity)
                            .withString("mission_id", info.mission_id)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();
                    break;
                // Opens the "certificate_exceed" list for share messages only.
                case 46:
                    if (isShareMessage) {
                        if (ActivityStackUtils.getInstance().isMessageListSystem()) {
                            ActivityStackUtils.getInstance().finishTopActivity();
                        }
                        gotoSystemMsg(mContext, "certificate_exceed");
                    }
                    break;
                // Starts playback with play type 0 at the alarm time, which DateUtils converts
                // from info.alarm_time, for the store, device and channel of the alarm.
                case 49:
                    new StorePlayerBuilder(mContext).putPlayType(0).putPlaybackTime(DateUtils.getInstance().convertoDate(info.alarm_time)).
                            putPlayDeviceAutoId(info.store_id, info.device_auto_id, info.channel_id).builder();
                    break;
                // Opens the course detail through startActivityToYouXueTangCourseDetail, which
                // ignores the context and uses ARouter.
                case 52:
                    ActivityRoute.getInstance().startActivityToYouXueTangCourseDetail(mContext, info.course_id, info.task_id);
                    break;
                // These four types all open the same store-build screen with no message data.
                case 53:
                case 54:
                case 55:
                case 56:
                    ActivityRoute.getInstance().startActivityToStoreBuild(mContext);
                    break;
                // Passes the whole relation as a Parcelable under KEY_MessageItemRelation;
                // withParcelable needs MessageItemRelation to be Parcelable.
                case 57:
                    ARouter.getInstance().build(Path_EventCenterImageExceptionActivity)
                            .withParcelable(KEY_MessageItemRelation, info)
                            .navigation();
                    break;
                // Types not listed are ignored. The stored push was already cleared above, so they
                // leave no state behind.
                default:
                    break;

            }
        }

        /**
         * Opens the app's home intent, asks it through extras to show the message list of
         * messageType, and sets the new-message flag before starting.
         */
        private static void gotoSystemMsg(Context mContext, String messageType) {
            // The flag is set before the home intent starts, so it is already in place when the
            // home screen opens.
            ActivityStackUtils.getInstance().setNewMsg(true);
            // getHomeIntent supplies the intent, so this method only adds extras and the new-task
            // flag.
            final Intent homeIntent = ActivityStackUtils.getInstance().getHomeIntent(mContext);
            homeIntent.putExtra("intent_key_start_activity", 1);
            homeIntent.putExtra("intent_key_start_activity", 1);
            // messageType selects the list, for example "system", "share", "youqin", "pos_trade",
            // "data_warning" or "certificate_exceed".
            homeIntent.putExtra("key_message_type", messageType);
            // addFlags keeps whatever flags getHomeIntent already set and adds
            // FLAG_ACTIVITY_NEW_TASK.
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(homeIntent);
        }

        /**
         * Runs two lookups in a row: the store's channels, then the alarm detail. Playback starts
         * only when a channel matches the message's device and channel, info.id is present, and
         * the detail has data. Every failure is silent.
         */
        private static void figureAlarmPlay(MessageItemEntity.MessageItemRelation info, final Context activity) {
            if (info == null) {
                return;
            }

            // The store id is needed for the channel request, so without it nothing is requested.
            if (TextUtils.isEmpty(info.store_id)) {
                return;
            }

            // Asynchronous; the alarm detail is requested only from inside this success callback.
            CStoreManager.getInstance().requestStoreChannel(info.store_id, new IStoreChannelCallback<List<IStoreChannel>>() {
                @Override
                public void onStoreChannelSuccess(List<IStoreChannel> list) {
                    // getStoreChannel returns null when no channel matches, and playback is then
                    // skipped.
                    final IStoreChannel iStoreChannel = getStoreChannel(list, info);
                    // info.id is the alarm detail key; without it the second request is not made.
                    if (iStoreChannel == null || TextUtils.isEmpty(info.id)) {
                        return;
                    }
                    // The alarm detail is requested with the message id as "id".
                    NameValueUtils nvu = new NameValueUtils();
                    nvu.put("id", info.id);
                    // The detail callback captures iStoreChannel from the outer callback, and it
                    // is already known to be non-null here.
                    FigureManager.getInstance().queryAlarmDetail(nvu, new IFigureAlarm<FigureAlarmDetailEntity>() {
                        @Override
                        public void onFigureAlarmSuccess(FigureAlarmDetailEntity figureAlarmDetailEntity) {
                            L.i("devlog2", "figureAlarmPlay=========111========" + (iStoreChannel != null) + "," + (figureAlarmDetailEntity != null));
                            if (iStoreChannel != null) {
                                if (figureAlarmDetailEntity != null && figureAlarmDetailEntity.data != null) {
                                    L.i("devlog2", "figureAlarmPlay==========2222=======");
                                    // A blank store name in the detail is filled from the matched
                                    // channel, so the player always gets a name when the channel
                                    // has one.
                                    if (TextUtil.isEmpty(figureAlarmDetailEntity.data.store_name)) {
                                        figureAlarmDetailEntity.data.store_name = iStoreChannel.getStoreName();
                                    }
                                    // A blank alias is filled the same way from the channel.
                                    if (TextUtil.isEmpty(figureAlarmDetailEntity.data.alias)) {
                                        figureAlarmDetailEntity.data.alias = iStoreChannel.getAlias();
                                    }

                                    // Play type 2 starts playback with the matched channel as the
                                    // play key and the alarm detail as the humanoid item.
                                    new StorePlayerBuilder(activity).putPlayType(2)
                                            .putPlayKey(iStoreChannel)
                                            .putHumanoidItem(figureAlarmDetailEntity.data).builder();
                                }
                            } else {
                                Toast.makeText(activity, R.string.comm_jiebang, Toast.LENGTH_SHORT).show();
                            }
                        }

                        // An empty failure callback: the alarm is not played and no message shows.
                        @Override
                        public void onFigureAlarmFailed(VolleyEntity volleyEntity) {

                        }
                    });
                }

                // A failed channel request ends the flow quietly.
                @Override
                public void onStoreChannelFailed(VolleyEntity volleyEntity) {

                }
            });
        }

        /**
         * Returns the first channel whose device auto id and channel id both equal the message's.
         * A null or empty list, a null info, or no match returns null.
         */
        private static IStoreChannel getStoreChannel(List<IStoreChannel> list, MessageItemEntity.MessageItemRelation info) {
            IStoreChannel iStoreChannel = null;

            // These guards keep the loop from running on input that cannot match.
            if (list == null || list.size() == 0 || info == null) {
                return null;
            }

            // The search is linear and stops at the first match. For example, with device "d1" and
            // channel "2", the entry ("d1", "1") is skipped and ("d1", "2") is returned.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getDeviceAutoId().equals(info.device_auto_id)
                        && list.get(i).getChannelID().equals(info.channel_id)) {
                    iStoreChannel = list.get(i);
                    break;
                }
            }
            return iStoreChannel;
        }

        /**
         * Builds a one-picture list and opens the picture preview at position 0. createTime is the
         * message_data string, and the preview type is 7 for message type 8 and 2 for any other.
         */
        private static void tuogangOrXundian(int iMessageType, String mAlarmImage, MessageItemEntity.MessageItemRelation info,
                                             String createTime, Context mContext) {
            ArrayList<IShotPicture> mList = new ArrayList<IShotPicture>();

            // One CShotPicture is always added, even when it has neither a URL nor store data.
            IShotPicture pic = new CShotPicture();

            // The URL is set only when non-empty, so the picture keeps its default URL otherwise.
            if (!TextUtil.isEmpty(mAlarmImage)) {
                pic.setUrl(mAlarmImage);
            }

            // The store, device and channel must all be present; if any is empty, no location,
            // time or id fields are set on the picture.
            if (!TextUtils.isEmpty(info.store_id) && !TextUtils.isEmpty(info.device_auto_id) && !TextUtils.isEmpty(info.channel_id)) {
                pic.setCreateTime(createTime);
                pic.setStoreID(info.store_id);
                pic.setDeviceAutoID(info.device_auto_id);
                pic.setChannel(info.channel_id);
                pic.setPicID(info.picid);
                pic.setEvent_id(info.event_id);
                pic.setTime(info.start_time, info.end_time);
                // The visit time is the converted date of createTime turned into a string with
                // String.valueOf, and it is set only when createTime is non-empty.
                if (!TextUtils.isEmpty(createTime)) {
                    pic.setVisitTime(String.valueOf(DateUtils.getInstance().convertoDate(createTime)));
                }
            }

            mList.add(pic);

            // Default type 2; message type 4 keeps it.
            int type = 2;
            if (8 == iMessageType) {
                type = 7;
            }

            Intent intent = new Intent();

            // Explicit component by class name, opened in a new task below.
            ComponentName comp = new ComponentName(mContext, CLASSNAME_PicturePreviewActivity);

            intent.setComponent(comp);

            Bundle mBundle = new Bundle();
            // The preview starts at the first and only picture.
            mBundle.putInt("ishot_pic_position", 0);
            mBundle.putInt("ishot_pic_type", type);
            // The raw ArrayList cast lets the IShotPicture list go in as a Parcelable list;
            // CShotPicture must be Parcelable for that to work when the intent is sent.
            mBundle.putParcelableArrayList("ishot_pic_arraylist", (ArrayList) mList);

            intent.putExtras(mBundle).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            mContext.startActivity(intent);
        }
    }

    /**
     * Class names for explicit components. Only CLASSNAME_PicturePreviewActivity is read by the
     * methods shown, and the report and detail jumps spell their class names out in place.
     */
    private static final String CLASSNAME_PicturePreviewActivity = "com.dramerio.view.activity.PicturePreviewActivity";
    private static final String CLASSNAME_ReportYdDetailsActivity = "com.dramerio.patrolshop.activity.ReportYdDetailsActivity";
    private static final String CLASSNAME_ReportTpDetailsActivity = "com.dramerio.patrolshop.activity.ReportTpDetailsActivity";
    private static final String CLASSNAME_AiTpjcDetailActivity = "com.dramerio.patrolshop.activity.AiTpjcDetailActivity";
    private static final String CLASSNAME_AiTpjcDetailRemindActivity = "com.dramerio.patrolshop.activity.AiTpjcDetailRemindActivity";
    private static final String CLASSNAME_AiYdjcDetailActivity = "com.dramerio.patrolshop.activity.AiYdjcDetailActivity";
    private static final String CLASSNAME_RewardDetailActivity = "com.dramerio.rewardpunish.activity.RewardDetailActivity";

    /**
     * Values passed as customerType to jumpToCustomerBlackDetail: CustomerBlack for message type
     * 23 and FaceMask for type 31.
     */
    public interface CustomerBlackType {
        int CustomerBlack = 1;
        int FaceMask = 2;
    }

}
