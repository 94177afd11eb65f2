/*
 * Loads the signed-in user's settings, permissions and store data from several network calls and,
 * once they have all reported back, builds the home screen's widget list and hands it to
 * ModuleMgrUtils. executeHomeTask first rebinds the store, permission and original-ratio managers
 * to the current user, then fires every request at once without waiting. Nine of those requests
 * each own a boolean flag that its success or failure callback sets before calling
 * onLoadModuleTaskFinish, which acts only when all nine flags are true. The key-performance
 * settings, store lists, POS config and UPYun requests run outside that gate. The store list comes
 * back through this class's own IStoreListCallback methods, which record the store ids and start a
 * StoreInfoLoadTask.
 */
package com.dramerio.view.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.frame.lib.log.L;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.permission.db.bean.IWidgetList;
import com.dramerio.model.permission.http.bean.ModuleOrderListEntity;
import com.dramerio.model.permission.http.bean.SortSettingEntity;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.permission.model.interf.IUserFunctionCallback;
import com.dramerio.model.permission.model.interf.IUserWidgetCallback;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreDefaultCallback;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.BaseManager;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.StoreSafeEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.UserInfoEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationSetEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.PosManager;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.StatsManager;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity.PaymentDeadlineEntity;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity.WidgetControlUserStatusEntity;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.module.bean.IUPYun;
import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.module.jpush.JPushManager;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.Constant;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.utils.SharedUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.OnRequestListener;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.db.bean.IUser;
import com.dramerio.model.user.model.CUserManager;
import com.dramerio.model.user.model.interf.IUserInfoCallback;
import com.dramerio.model.util.originalRatio.OriginalRatioManager;
import com.dramerio.play.UluListenerManager;
import com.dramerio.play.support.SystemUtils;
import com.dramerio.view.entity.WidgetBean;
import com.dramerio.view.utils.ModuleMgrUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the store-list callback so that executeHomeTask can pass itself to requestStoreList.
 * That path is not among the nine gated flags, so a slow store list does not hold back
 * onLoadModuleTaskFinish.
 */
public class ModuleLoadTask implements IStoreListCallback<List<IStoreList>> {

    /**
     * Notified once per executeHomeTask run, after all nine gated requests have reported, whether
     * they succeeded or failed.
     */
    public interface IModuleTaskCallback {
        void onLoadModuleTaskFinish();
    }

    /**
     * Each of these nine flags marks one gated request as finished. A failure sets the flag just
     * as a success does. onLoadModuleTaskFinish fires only when all nine are true, then sets them
     * back to false for the next run.
     */
    private boolean                  isrequestStoresConfigDetail 	  = false;
    private boolean                  isRequestAllModuleOrder 		  = false;
    private boolean                  isRequestHomeSetingSort 		  = false;
    private boolean                  isRequestUserWidget 			  = false;
    private boolean                  isRequestWidget_controluserstatus_get = false;
    private boolean                  isRequest_is_affiliated_company 	  = false;
    private boolean                  isRequestPaymentDeadline 		  = false;
    private boolean                  isRequestUserInfo 		  		  = false;
    private boolean                  isRequestUserFunction 		      = false;
    /**
     * Callback of the current run. Each executeHomeTask call replaces it, so if a second run
     * starts before the first finishes, only the latest caller is notified.
     */
    private IModuleTaskCallback      mCallback;
    private Context                  mContext = NewBaseApplication.getInstance();
    /**
     * Rebuilt by initBasisAndCustomWidgetList and passed to ModuleMgrUtils.initModule. It is
     * public and mutable, so outside readers see whatever the last rebuild left.
     */
    public  List<WidgetBean> mList    = new ArrayList<>();
    
    /**
     * The signed-in user, read again each time the home task runs (initUser), for init and
     * requestUserInfo: after a sign-out another user may have signed in.
     */
    private               IUser mIUser                 = (IUser) AppMgrUtils.getInstance().getUser();
    /**
     * Holder idiom: the instance is created on the first getInstance() call and then reused for
     * the life of the process.
     */
    private static class Holder {
        private static final ModuleLoadTask mTask = new ModuleLoadTask();
    }
    /**
     * All callers share this one instance, so the flags, mCallback and mList are shared across
     * every run.
     */
    public static ModuleLoadTask getInstance() {
        return Holder.mTask;
    }

    /**
     * The store, permission and original-ratio managers are set up for the signed-in user, keyed by
     * the user name, each time the home task runs.
     */
    private void initUser() {
        // Must run before the requests below, because requestUserInfo passes mIUser to
        // CUserManager and the managers are keyed by its user name. If getUser returns null,
        // getUserName throws here, before any request starts.
        mIUser = (IUser) AppMgrUtils.getInstance().getUser();
        // 初始化门店
        CStoreManager.getInstance().init(mContext, mIUser.getUserName());
        // 初始化权限
        CPermissionManager.getInstance().init(mContext, mIUser.getUserName());
        //初始化原图下载权限
        OriginalRatioManager.getInstance().init(mContext,mIUser.getUserName());
    }

    /**
     * Starts a run: it stores the callback, rebinds the managers, then fires the requests and
     * returns at once. The order of the calls below does not decide the order in which they
     * finish, because each callback checks the gate on its own.
     */
    public void executeHomeTask(IModuleTaskCallback callback) {
        this.mCallback = callback;
        initUser();
        requestUserInfo();
        requestUserFunction();
        requestStoresConfigDetail();
        requestAllModuleOrder();
        requestHomeSettingSort();
        requestUserWIdget();
        request_is_affiliated_company();
        requestPaymentDeadline();
        requestWidget_controluserstatus_get();
        // Not counted by the gate: its preference defaults are written here synchronously, and its
        // response only overwrites them later.
        reqeustKpSet();
        // Passes this class as the listener, so the result arrives in onStoreListSuccess or
        // onStoreListFailed.
        CStoreManager.getInstance().requestStoreList(this);
        // With a null listener, the result of this call and the next one is not observed here.
        CStoreManager.getInstance().requestStoreListHasPermission(null);
        PosManager.getInstance().requestPosConfigPlay(null);
        // On success the UPYun config is stored in AppMgrUtils. On failure this code does nothing,
        // so any value stored earlier is left as it was.
        CStoreManager.getInstance().requestUPYun(new IStoreDefaultCallback<IUPYun>() {
            @Override
            public void onStoreDefaultSuccess(IUPYun upYun) {
                AppMgrUtils.getInstance().setUPYun(upYun);
            }

            @Override
            public void onStoreDefaultFailed(VolleyEntity entity) {
            }
        });
    }
    /**
     * 加载 门店安全级别
     */
    private void requestStoresConfigDetail() {
        BaseManager.getInstance().requestStoresConfigDetail(new BaseIF<StoreSafeEntity>() {
            @Override
            public void onSuccess(StoreSafeEntity entity) {
                // With null data, none of these application values are touched, so values from an
                // earlier run remain.
                if(null != entity.data){
                    // Only the exact string "2" turns senior safety on. Any other value, null
                    // included, turns it off, because "2".equals(null) is false.
                    if ("2".equals(entity.data.password_level)){
                        AppMgrUtils.getInstance().setSafeSenior(true);
                    }else{
                        AppMgrUtils.getInstance().setSafeSenior(false);
                    }
                    // Null or empty fields are skipped, so a field missing from the response keeps
                    // its earlier value.
                    if (!TextUtils.isEmpty(entity.data.is_ka)){
                        NewBaseApplication.getInstance().setIs_ka(entity.data.is_ka);
                    }
                    if (!TextUtils.isEmpty(entity.data.is_authed)){
                        NewBaseApplication.getInstance().setIsAuthed(entity.data.isAuthed());
                    }
                    if (!TextUtils.isEmpty(entity.data.is_watermark)){
                        // True only for the exact string "1". For example, "0" or "2" gives false.
                        NewBaseApplication.getInstance().setWatermark("1".equals(entity.data.is_watermark) ? true : false);
                    }
                }

                // Set only after the fields above are applied, so if this is the last request to
                // report, the gate builds the modules with the new values already in place.
                isrequestStoresConfigDetail = true;
                onLoadModuleTaskFinish();
            }

            @Override
            public void onFailed(VolleyEntity error) {
                // A failure also counts as finished; otherwise one failed request would keep the
                // home callback from ever firing.
                isrequestStoresConfigDetail = true;
                onLoadModuleTaskFinish();
            }
        });
    }

    /**
     * 加载模块顺序
     */
    private void requestAllModuleOrder() {
        // The response body is not read here; only the fact that the request completed is counted
        // toward the gate.
        CPermissionManager.getInstance().requestAllModuleOrder(new OnRequestListener<ModuleOrderListEntity>() {
            @Override
            public void onRequestSuccess(int i, ModuleOrderListEntity moduleOrderListEntity) {
                isRequestAllModuleOrder = true;
                onLoadModuleTaskFinish();
            }

            @Override
            public void onRequestFailed(int i, VolleyEntity volleyEntity) {
                isRequestAllModuleOrder = true;
                onLoadModuleTaskFinish();
            }
        });
    }

    /**
     * 加载功能模块顺序
     */
    private void requestHomeSettingSort(){
        CPermissionManager.getInstance().getHomeSettingSort(new OnRequestListener<SortSettingEntity>() {
            @Override
            public void onRequestSuccess(int i, SortSettingEntity sortSettingEntity) {
                // Each level is null-checked. If any level is missing, "" is stored, so the home
                // module order is reset instead of keeping an earlier value.
                if(sortSettingEntity != null && sortSettingEntity.data != null && sortSettingEntity.data.home_app_module != null){
                    NewBaseApplication.getInstance().setHomeAppModule(sortSettingEntity.data.home_app_module);
                    L.d("aaaaaaaaa","动态排序请求1:"+sortSettingEntity.data.home_app_module);
                }else{
                    NewBaseApplication.getInstance().setHomeAppModule("");
                    L.d("aaaaaaaaa","动态排序请求1:");
                }

                isRequestHomeSetingSort = true;
                onLoadModuleTaskFinish();
            }

            @Override
            public void onRequestFailed(int i, VolleyEntity volleyEntity) {
                L.d("aaaaaaaaa","动态排序请求1:onRequestFailed");
                // A failure also stores "", so a failed request and an empty response leave the
                // same state.
                NewBaseApplication.getInstance().setHomeAppModule("");
                isRequestHomeSetingSort = true;
                onLoadModuleTaskFinish();
            }
        });
    }


    /**
     * 获取所有微件控制的配置
     */
    private void requestUserWIdget() {
        // The returned list is not used here; only completion is counted.
        CPermissionManager.getInstance().requestUserWidget(new IUserWidgetCallback() {
            @Override
            public void onUserWidgetHTTPSuccess(List<IWidgetList> list) {
                isRequestUserWidget = true;
                onLoadModuleTaskFinish();
            }

            @Override
            public void onUserWidgetHTTPFailed(VolleyEntity error) {
                isRequestUserWidget = true;
                onLoadModuleTaskFinish();
            }

        });
    }

    /**
     * 获取大学功能是否授权
     */
    private void requestWidget_controluserstatus_get() {
        // Clears all five stored university-widget fields before asking. A failure or an empty
        // response therefore leaves them blank instead of holding an earlier user's values.
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(),"dramerio_Univerty_usercontrolwidget","key_usercontrolwidget_widget_id","");
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(),"dramerio_Univerty_usercontrolwidget","key_usercontrolwidget_user_id","");
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(),"dramerio_Univerty_usercontrolwidget","key_usercontrolwidget_start_date","");
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(),"dramerio_Univerty_usercontrolwidget","key_usercontrolwidget_expire_date","");
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(),"dramerio_Univerty_usercontrolwidget","key_usercontrolwidget_reg_status","");
        NameValueUtils nameValueUtils = new NameValueUtils();
        // Widget id "1000087" is the same id given to the CModuleUniversity entry in the non-Anyan
        // widget list.
        nameValueUtils.put("widget_id","1000087");
        StatsManager.getInstance().requestWidget_controluserstatus_get(nameValueUtils, new BaseIF<WidgetControlUserStatusEntity>() {
            @Override
            public void onSuccess(WidgetControlUserStatusEntity entity) {
                isRequestWidget_controluserstatus_get = true;
                onLoadModuleTaskFinish();
                // The fields are stored only when both entity and data are present; otherwise the
                // blanks written before the request remain.
                if(null != entity && null != entity.data) {
                    SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), "dramerio_Univerty_usercontrolwidget", "key_usercontrolwidget_widget_id", entity.data.widget_id);
                    SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), "dramerio_Univerty_usercontrolwidget", "key_usercontrolwidget_user_id", entity.data.user_id);
                    SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), "dramerio_Univerty_usercontrolwidget", "key_usercontrolwidget_start_date", entity.data.start_date);
                    SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), "dramerio_Univerty_usercontrolwidget", "key_usercontrolwidget_expire_date", entity.data.expire_date);
                    SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), "dramerio_Univerty_usercontrolwidget", "key_usercontrolwidget_reg_status", entity.data.reg_status);
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                isRequestWidget_controluserstatus_get = true;
                onLoadModuleTaskFinish();
            }
        });
    }



    /**
     * 是否是附属子账号
     */
    private void request_is_affiliated_company() {
        // Resets the affiliated, bill and admin preferences and the stored payment deadline before
        // the request. Because values are written back only when the response carries them, a
        // failure leaves these defaults.
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(),"current_is_affiliated_company","");
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(),"current_is_bill","");
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(),"current_is_admin",false);
        SharedPreferencesUtils.savePaymentDeadline(null);
        NameValueUtils nameValueUtils = new NameValueUtils();
        // The user id is read from AppMgrUtils at call time, the same source initUser read from
        // just before.
        nameValueUtils.put("user_id", AppMgrUtils.getInstance().getUser().getUser_id());
        BaseManager.getInstance().requestUserInfo(nameValueUtils, new BaseIF<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity entity) {
                // Each field is guarded on its own, and empty strings are skipped, so the ""
                // default stays for any field the response lacks.
                if (null != entity && null != entity.data && !TextUtils.isEmpty(entity.data.is_affiliated_company)) {
                    SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(),"current_is_affiliated_company", entity.data.is_affiliated_company);
                }
                if (null != entity && null != entity.data && !TextUtils.isEmpty(entity.data.is_bill)) {
                    SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(),"current_is_bill", entity.data.is_bill);
                }
                // Admin is set true when any role has id "101", and the loop stops at the first
                // match. For example, roles ["5", "101", "7"] set it true on the second item. With
                // no match, the false written before the request stays.
                if (null != entity && null != entity.data && entity.data.role_list.size() > 0) {
                    for (UserInfoEntity.UserBean bean: entity.data.role_list) {
                        if ("101".equals(bean.role_id)) {
                            SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(),"current_is_admin",true);
                            break;
                        }
                    }
                }
                isRequest_is_affiliated_company = true;
                onLoadModuleTaskFinish();
            }

            @Override
            public void onFailed(VolleyEntity error) {
                isRequest_is_affiliated_company = true;
                onLoadModuleTaskFinish();
            }
        });
    }


    /**
     * 支付信息
     */
    private void requestPaymentDeadline() {
        // The response is not read here; only completion is counted toward the gate.
        StatsManager.getInstance().requestPaymentDeadline(new BaseIF<PaymentDeadlineEntity>() {
            @Override
            public void onSuccess(PaymentDeadlineEntity entity) {
                isRequestPaymentDeadline = true;
                onLoadModuleTaskFinish();
            }

            @Override
            public void onFailed(VolleyEntity error) {
                isRequestPaymentDeadline = true;
                onLoadModuleTaskFinish();
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void requestUserInfo() {
        // Uses the mIUser that initUser refreshed just before this call.
        CUserManager.getInstance(mContext)
                .createUser(mIUser)
                .userInfo(new IUserInfoCallback<IUserInfo>() {
                    @Override
                    public void onUserInfoSuccess(IUserInfo info) {
                        // The flag is set first, but the gate is checked only at the end of this
                        // method, after the user info has been stored everywhere below. If this is
                        // the last request, the home callback therefore sees the stored info.
                        isRequestUserInfo = true;
                        // 私有云时初始化推送
                        if (OtherConfigUtils.getInstance().isPrivateCloud(mContext) || OtherConfigUtils.getInstance().isDxPrivateCloud(mContext)) {
                            JPushManager.getInstance().init(mContext, info.getUserId(), true);
                        }
                        SharedPreferencesUtils.saveUserInfo(info);
                        UluListenerManager.getInstance().initLogReport(SystemUtils.getAppVersion(mContext), info.getUserId());
                        // Builds a per-user key in a static field. For example, user id "42" gives
                        // "42wechat_default_store", so each account gets its own key.
                        SharedUtils.KEY_WechatVip_default_Store_FLAG = info.getUserId() + "wechat_default_store";
                        AppMgrUtils.getInstance().setUserInfo(info);
                        CUserManager.getInstance(mContext).addUserInfo(info);
                        onLoadModuleTaskFinish();
                    }

                    @Override
                    public void onUserInfoFailed(VolleyEntity error) {
                        // On failure none of the storing steps above run, so user info saved in an
                        // earlier run stays.
                        isRequestUserInfo = true;
                        onLoadModuleTaskFinish();
                    }
                });
    }

    private void requestUserFunction(){
        // The returned strings are not used here; only completion is counted.
        CPermissionManager.getInstance().requestUserFunction(new IUserFunctionCallback<String[]>() {
            @Override
            public void onUserFunctionHTTPSuccess(String[] strings) {
                isRequestUserFunction = true;
                onLoadModuleTaskFinish();
            }

            @Override
            public void onUserFunctionHTTPFailed(VolleyEntity error) {
                isRequestUserFunction = true;
                onLoadModuleTaskFinish();
            }
        });
    }

    /**
     * The join point for the nine gated callbacks. Every one of them calls it, and it does nothing
     * until the last one arrives. For example, with eight flags true and user info still pending,
     * it returns at once; the user-info callback then finds all nine true and runs the body.
     */
    private void onLoadModuleTaskFinish() {
        if (isrequestStoresConfigDetail && isRequestAllModuleOrder && isRequestHomeSetingSort
                && isRequestUserWidget
                && isRequest_is_affiliated_company
                && isRequestPaymentDeadline
                && isRequestUserInfo
                && isRequestWidget_controluserstatus_get
                && isRequestUserFunction
        ) {
            // The flags are cleared before the modules are built, so a later executeHomeTask
            // starts from zero and its callbacks must all report again.
            isrequestStoresConfigDetail = false;
            isRequestAllModuleOrder = false;
            isRequestHomeSetingSort = false;
            isRequestUserWidget = false;
            isRequest_is_affiliated_company = false;
            isRequestPaymentDeadline = false;
            isRequestUserInfo = false;
            isRequestWidget_controluserstatus_get = false;
            isRequestUserFunction = false;
            // The widget list must be built before initModule reads it.
            initBasisAndCustomWidgetList();
            ModuleMgrUtils.getInstance().initModule(mContext, mList);
            // Runs after initModule, so the JPush binding happens after the modules have been
            // initialised.
            ModuleMgrUtils.getInstance().bindJPushToModule(mContext);
            // Cleared after firing, so the callback is notified once per run and the caller is not
            // kept alive by this singleton.
            if (null != mCallback) {
                mCallback.onLoadModuleTaskFinish();
                mCallback = null;
            }
        }
    }

    /**
     * 基础微件
     */
    public void initBasisAndCustomWidgetList() {
        // Cleared first, so repeated runs do not append duplicate entries.
        mList.clear();
        // The Anyan configuration gets a smaller fixed set of widgets; every other configuration
        // gets the full list in the else branch. Module classes are named here as strings, so the
        // compiler does not check them when a class is renamed or moved.
        if (OtherConfigUtils.getInstance().isAnyan(mContext)) {
            mList.add(new WidgetBean("com.dramerio.model.sharedevice.CModuleShareDevice", "1000054", null));
            mList.add(new WidgetBean("com.dramerio.model.storelive.CModuleStoreLive", "1000058", null));
            mList.add(new WidgetBean("com.dramerio.model.message.CModuleMessage", "10002", null));
            mList.add(new WidgetBean("com.dramerio.model.wechatvip.CModuleWechatVip", "1000059", null));
            mList.add(new WidgetBean("com.dramerio.model.figurewarming.CModuleFigureWarming", "1000063", null));
            mList.add(new WidgetBean("com.dramerio.model.phonelive.CModulePhoneLive", "1000060", null));
            mList.add(new WidgetBean("com.dramerio.model.patrolsysplan.CModulePatrolsysplan", "1000030", null));
            mList.add(new WidgetBean("com.dramerio.model.cloudstorage.CModuleCloudStorage", "20001", null));
        } else {
            mList.add(new WidgetBean("com.dramerio.model.message.CModuleMessage", "10002", null));
            // 功能列表微件
            mList.add(new WidgetBean("com.dramerio.model.membermanage.CModuleFaceShoping", "1000062","100"));
            mList.add(new WidgetBean("com.dramerio.model.membermanage.CModuleRepeatCustomer", "1000066","101"));
            mList.add(new WidgetBean("com.dramerio.model.passengeranalyzer.CModulePassengerAnalyze", "1000046","102"));
            mList.add(new WidgetBean("com.dramerio.patrolshop.CModulePatrolShop", "1000089","103"));
            mList.add(new WidgetBean("com.dramerio.storemanager.CModuleStoreManager", "1000094","104"));
            mList.add(new WidgetBean("com.dramerio.model.traffic.CModuleTraffic", "1000044","105"));
            mList.add(new WidgetBean("com.dramerio.evaluation.CModuleEvaluation", "1000034","106"));
            mList.add(new WidgetBean("com.dramerio.model.event.CModuleEvent", "1000067","107"));
            mList.add(new WidgetBean("com.dramerio.model.figurewarming.CModuleFigureWarming", "1000063","108"));
            
            mList.add(new WidgetBean("com.dramerio.model.phonelive.CModulePhoneLive", "1000060", null));
            mList.add(new WidgetBean("com.dramerio.model.posoverlay.CModulePosOverlay", "1000032", null));
            mList.add(new WidgetBean("com.dramerio.model.scanoverlay.CModuleScanOverlay", "1000070", null));
            mList.add(new WidgetBean("com.dramerio.model.hotzoneanalysis.CModuleHotAnalysis", "1000071", null));
            // Uses the same widget id, "1000087", that requestWidget_controluserstatus_get sends,
            // so the stored university status goes with this entry.
            mList.add(new WidgetBean("com.dramerio.model.university.CModuleUniversity","1000087", null));//大学
            mList.add(new WidgetBean("com.dramerio.model.inspect.CModuleInspect", "1000055", null));
            mList.add(new WidgetBean("com.dramerio.model.patrolsysplan.CModulePatrolsysplan", "1000030", null));
            mList.add(new WidgetBean("com.dramerio.model.shake.CModuleShake", "1000036", null));
            mList.add(new WidgetBean("com.dramerio.model.leavepost.CModuleLeavePost", "1000037", null));
            mList.add(new WidgetBean("com.dramerio.ulucuattendance.CModuleDramerioAttendance", "1000090", null));
            mList.add(new WidgetBean("com.dramerio.rewardpunish.CModuleRewardPunish", "1000099", null));
            mList.add(new WidgetBean("com.dramerio.datawarn.CModuleDataWarn", "1000101", null));
            mList.add(new WidgetBean("com.dramerio.model.membermanage.CModuleJingZhunKeliu", "1000103","109"));
            mList.add(new WidgetBean("com.dramerio.huiting.CModuleHuiting", "1000115", null));

            mList.add(new WidgetBean("com.dramerio.clothinganalysis.CModuleClothingAnalysis", "1000129", null));

            mList.add(new WidgetBean("com.dramerio.view.module.gonggao.CModuleDataQyzsGongGao", "1000144", null));
            mList.add(new WidgetBean("com.dramerio.view.module.renwu.CModuleDataQyzsRenWu", "1000146", null));
            mList.add(new WidgetBean("com.dramerio.view.module.baobei.CModuleDataQyzsBaoBei", "1000145", null));
            mList.add(new WidgetBean("com.dramerio.view.module.kaidianchoujian.CModuleDataQyzsKaiDianChouJian", "1000148", null));
            mList.add(new WidgetBean("com.dramerio.view.module.aivideo.CModuleDataAIVideo", "1000137", null));
        }
    }

    /**
     * 获取考评设置
     */
    private void reqeustKpSet() {
        // Defaults are written before the request. They are overwritten only when the response has
        // a non-null examine_config in its first element, so a failure or an empty response leaves
        // these values.
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(),"dramerio_sharedpreference_kp","key_is_arrive_clock","2");
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(),"dramerio_sharedpreference_kp","key_is_store_sign","2");
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(),"dramerio_sharedpreference_kp","key_is_up_source","2");
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(),"dramerio_sharedpreference_kp","key_source_type","1,2");
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(),"dramerio_sharedpreference_kp","key_source_watemark","2");
        EvaluationManager.getInstance().reqeustKpSet(new NameValueUtils(), new BaseIF<EvaluationSetEntity>() {
            @Override
            public void onSuccess(EvaluationSetEntity entity) {
                // Only the first element of data is read; any further elements are ignored.
                if (null != entity && null != entity.data && entity.data.size() > 0) {
                    // Any exception while reading or saving the config is caught and logged. The
                    // keys saved before the exception keep their new values, while the rest keep
                    // their defaults.
                    try {
                        EvaluationSetEntity.EvaluationConfigBean examine_config = entity.data.get(0).examine_config;
                        if(null != examine_config) {
                            SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), "dramerio_sharedpreference_kp", "key_is_arrive_clock", examine_config.is_arrive_clock);
                            SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), "dramerio_sharedpreference_kp", "key_is_store_sign", examine_config.is_store_sign);
                            SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), "dramerio_sharedpreference_kp", "key_is_up_source", examine_config.is_up_source);
                            SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), "dramerio_sharedpreference_kp", "key_source_type",  examine_config.source_type);
                            SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), "dramerio_sharedpreference_kp", "key_source_watemark",  examine_config.source_watermark);
                        }
                    } catch (Exception e) {
                        Log.i("XDTFragment1", e.getMessage());
                    }
                }
            }
            // Left empty: the defaults written before the request stay in place.
            @Override
            public void onFailed(VolleyEntity error) {

            }
        });
    }

    @Override
    public void onStoreListSuccess(List<IStoreList> iStoreLists) {
        // A null list is sent down the failure path, so StoreInfoLoadTask still starts.
        if (null == iStoreLists) {
            onStoreListFailed(new VolleyEntity("store list null"));
            return;
        }
        // totalStore counts every entry, including those with an empty id, while storeIds skips
        // them. For example, three stores with one empty id give totalStore 3 but only two ids in
        // storeIds.
        Constant.totalStore = iStoreLists.size();
        // The elapsed time is measured only for the log line below.
        long time = System.currentTimeMillis();
        Constant.storeIds = getAllStoreId(iStoreLists);
        long timeUsed = System.currentTimeMillis() - time;
        Log.e("benz", "门店拼接耗时：" + timeUsed);
        // A new StoreInfoLoadTask is created on every store-list result.
        new StoreInfoLoadTask().executeTask();
    }

    /**
     * Joins the non-empty store ids with commas, then drops the trailing comma. For example, ids
     * "12", "" and "34" build "12,34," and return "12,34". A null list, an empty list or a list of
     * only empty ids returns "".
     */
    private  String getAllStoreId(List<IStoreList> iStoreLists) {
        if (null == iStoreLists || iStoreLists.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (IStoreList info : iStoreLists) {
            if (!TextUtils.isEmpty(info.getStoreId())) {
                sb.append(info.getStoreId()).append(",");
            }
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length()-1);
        }
        return "";
    }

    @Override
    public void onStoreListFailed(VolleyEntity error) {
        // The failure path still starts StoreInfoLoadTask, but leaves Constant.totalStore and
        // Constant.storeIds at their earlier values.
        new StoreInfoLoadTask().executeTask();
    }
}
