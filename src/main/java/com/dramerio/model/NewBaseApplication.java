/*
 * Application subclass that prepares global app state before any activity runs. attachBaseContext
 * writes a fixed locale to preferences and wraps the base context. onCreate then publishes the
 * static instance and context, applies the app locale, and starts networking, logging, push or
 * notification-channel setup and the router, in that order. A lifecycle callback and
 * onConfigurationChanged later re-read the stored "locale_language"/"locale_country" pair so
 * activities and the application keep the chosen language. It also keeps plain session fields
 * (home module, auth, KA flag, watermark, pending push message) that other code reads through
 * getInstance().
 */
package com.dramerio.model;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.amap.api.maps.MapsInitializer;
import com.beizi.fusion.BeiZis;
import com.frame.lib.log.F;
import com.frame.lib.log.L;
import com.therouter.TheRouter;
import com.dramerio.model.thridpart.okhttp.OkHttpUtil;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.LanguageUtils;
import com.dramerio.model.thridpart.utils.MyLifecycleHandler;
import com.dramerio.model.thridpart.utils.NotificationUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.utils.routebean.MessagePushBean;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class NewBaseApplication extends Application {

    /**
     * Set in onCreate from getApplicationContext(), so it stays null until the application has
     * been created.
     */
    private static Context appContext;

    /**
     * Assigned in onCreate, so getInstance() returns null if called during attachBaseContext.
     */
    private static NewBaseApplication instance;

    private String home_app_module;
    private boolean isAuthed;
    private boolean isWatermark;
    public String watermark_size;
    public String watermart_color;

    public static final boolean isFaceNoShow = true;
    public static boolean IS_MY_NOTIFY = true;

    /**
     * Default and reset value of is_ka; isKa() compares against it.
     */
    private final String DEFALUT_ISKA = "1";

    private String is_ka = DEFALUT_ISKA;//1:ka云

    private MessagePushBean mMessagePushBean;


    /**
     * Read by initArouter during onCreate, so setDebug only affects the router if it is called
     * before that point.
     */
    public static boolean sDebug;

    public static void setDebug(boolean debug){
        sDebug = debug;
    }

    /**
     * Static flag read in attachBaseContext to pick English or Chinese; it is false unless setHW
     * ran earlier in the process.
     */
    public static boolean isHW;
    public void setHW(boolean hw) {
        this.isHW = hw;
    }

    /**
     * Loads the locale LanguageUtils resolves for this app into appLocale, which onCreate and
     * onConfigurationChanged then apply.
     */
    public void initLocale() {
        appLocale = LanguageUtils.getAppLocale(this);
        Log.i("initLocaleLanguage",appLocale.getLanguage()+"-----"+appLocale.getCountry());
    }

    public Locale appLocale;
    /**
     * Runs before onCreate, so it may only use the passed-in base context; the stored locale pair
     * is overwritten on every launch (en-US when isHW is true, zh-CN otherwise).
     */
    @Override
    protected void attachBaseContext(Context base) {
        if(isHW){
            SharedPreferencesUtils.saveData(base,"locale_language","en");
            SharedPreferencesUtils.saveData(base,"locale_country","US");
        }else{
            SharedPreferencesUtils.saveData(base,"locale_language","zh");
            SharedPreferencesUtils.saveData(base,"locale_country","CN");
        }
        Log.i("attachBaseLanguage","---attachBaseContext-----");
        // The base context is wrapped by LanguageUtils before it is handed to super, so resources
        // resolve with the stored locale.
        super.attachBaseContext(LanguageUtils.attachBaseContext(base));
        // MultiDex needs the base context to be attached already, hence it runs after
        // super.attachBaseContext.
        MultiDex.install(this);
        // Map privacy consent flags are set here, ahead of any map use later in the process.
        MapsInitializer.updatePrivacyShow(base, true, true);
        MapsInitializer.updatePrivacyAgree(base, true);
    }

    public static NewBaseApplication getInstance(){
        return instance;
    }

    public static Context getAppContext(){
        return appContext;
    }

    public void setHomeAppModule(String module){
        this.home_app_module = module;
    }
    public String getHomeAppModule(){
        return home_app_module;
    }

    public void setMessagePushBean(MessagePushBean bean){
        this.mMessagePushBean = bean;
    }
    public MessagePushBean getMessagePushBean(){
        return mMessagePushBean;
    }
    public void setIs_ka(String is_ka) {this.is_ka = is_ka;}
    /**
     * Returns true only when is_ka equals "1"; a null or any other value gives false.
     */
    public boolean isKa(){return DEFALUT_ISKA.equals(is_ka);}

    public void setIsAuthed(boolean isAuthed){
        this.isAuthed = isAuthed;
    }

    public boolean isAuthed(){
        return this.isAuthed;
    }

    public boolean isWatermark() {
        return isWatermark;
    }

    public void setWatermark(boolean watermark) {
        this.isWatermark = watermark;
    }

    public void setWatermarkSize(String watermark_size) {
        this.watermark_size = watermark_size;
    }

    public String getWatermarkSize() {
        return watermark_size;
    }
    public void setWatermarkColor(String watermarkColor) {
        this.watermart_color = watermarkColor;
    }

    public String getWatermarkColor() {
        return watermart_color;
    }


    /**
     * Resets the home module to null, the KA flag to "1" and auth to false; the watermark fields
     * and the stored MessagePushBean keep their values.
     */
    public void clearData(){
        setHomeAppModule(null);
        setIs_ka(DEFALUT_ISKA);
        setIsAuthed(false);
    }

    /**
     * Order matters: instance and appContext are set first because the later init steps and the
     * callbacks call getAppContext().
     */
    @Override
    public void onCreate() {
        super.onCreate();
        RxLifecycle.injectRxLifecycle(this);
        instance = this;
        appContext = getApplicationContext();
        closeAndroidPDialog();
        Log.i("onCreateLanguage","---onCreate-----");
        // Registered before any activity exists so every activity creation can resync the stored
        // language.
        registerActivityLifecycleCallbacks(callbacks);
        initLocale();
        // Applies the locale that initLocale just loaded to the application context.
        LanguageUtils.changeAppLanguage(getApplicationContext(),appLocale,false);
        NotificationUtils.clearAll();
        OkHttpUtil.getInstance().init(getApplicationContext());
        AppMgrUtils.getInstance().initContext(this);
        F.initContext(this);
        L.initLogcatAndWriteToFile(true, true);
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
        // Finds the name of the current process by matching its pid against the running processes;
        // it stays empty if none matches.
        int pid = android.os.Process.myPid();
        String process = "";
        ActivityManager mActivityManage = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManage.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                process = appProcess.processName;
            }
        }
        L.i( getClass().getSimpleName(),"oncreate-----------------"+this+","+sDebug+","+is_ka);
        // Only the ":phonelive" process sets mProcessIsPhoneLive and runs AppInitial.onCreate with
        // the process name.
        if ((getPackageName()+":phonelive").equals(process)) {
            mProcessIsPhoneLive = true;
            AppInitial.getInstance().onCreate(getBaseContext(),process);
        }

        // Private-cloud builds only create a notification channel (Android O and above); all other
        // builds initialise the cloud push channel.
        if(OtherConfigUtils.getInstance().isPrivateCloud(getAppContext())
                || OtherConfigUtils.getInstance().isDxPrivateCloud(getAppContext())){ // 专有云设置铃 声 通知栏
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {//AndroidO适配
                NotificationUtils notificationUtils = new NotificationUtils();
                notificationUtils.setNotificationChanelId(getAppContext());
            }
        }else{
            AppInitial.getInstance().initCloudChannel(getAppContext());
        }

        initArouter();

        // The BeiZis SDK is initialised only when OtherConfigUtils reports the only-Huidian
        // Chinese configuration.
        if(OtherConfigUtils.isOnlyHuidianZh(this)){
            BeiZis.init(this, BEIZIS_APP_ID);
        }
    }

    private static final String BEIZIS_APP_ID = "YOUR_BEIZIS_APP_ID";
    public static final String BEIZIS_SPLASH_ID = "YOUR_BEIZIS_SPLASH_ID";

    /**
     * Router debug mode follows sDebug as it stands at the time onCreate runs.
     */
    private void initArouter() {
        TheRouter.setDebug(sDebug);
        TheRouter.init(this);
    }

    /**
     * Static, set only in onCreate of the ":phonelive" process; other processes keep false.
     */
    public static boolean mProcessIsPhoneLive;

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * 关闭Android P及以上的隐藏API警告弹窗
     */
    private void closeAndroidPDialog(){
        // Nothing is done below Android P.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            // Reflectively touches the hidden PackageParser$Package constructor; any failure is
            // ignored.
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // Sets ActivityThread's mHiddenApiWarningShown to true through reflection so the
                // hidden-API warning dialog counts as already shown; exceptions are swallowed.
                Class<?> cls = Class.forName("android.app.ActivityThread");
                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                Object activityThread = declaredMethod.invoke(null);
                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
            }
        }
    }

    //Activity创建时同步已保存的语言设置
    Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks(){

        // When a language is stored and the activity's configuration does not match the setting,
        // the activity is switched to Locale(language, country).
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            String locale_language = (String) SharedPreferencesUtils.getData(getAppContext(),"locale_language","");
            String locale_country = (String) SharedPreferencesUtils.getData(getAppContext(),"locale_country","");
            if(!TextUtils.isEmpty(locale_language)&&!LanguageUtils.isSameWithSetting(activity)){
                Log.i("LifecycleLanguageSet",locale_language+",,"+locale_country);
                LanguageUtils.changeAppLanguage(activity,new Locale(locale_language,locale_country),false);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };


    /**
     * Re-applies appLocale after a system configuration change, unless no language is stored and
     * the new locale differs from appLocale.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i("ApplicationLanguage","---onConfigurationChanged-----");
        String locale_language = (String) SharedPreferencesUtils.getData(getAppContext(),"locale_language","");
        String locale_country = (String) SharedPreferencesUtils.getData(getAppContext(),"locale_country","");
        Log.i("ApplicationLanguage","Sp:"+locale_language+",,"+locale_country);
        Locale _locale;
        // From Android N the first entry of the locale list is the primary locale; older versions
        // use the single locale field.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            _locale = newConfig.getLocales().get(0);
        }else{
            _locale = newConfig.locale;
        }
        Log.i("ApplicationLanguage","newConfigLocale:"+_locale.getLanguage()+",,"+_locale.getCountry());
        Log.i("ApplicationLanguage","locale:"+appLocale.getLanguage()+",,"+appLocale.getCountry());
        // Both language and country must differ: with appLocale zh-CN, en-US passes, but zh-TW
        // fails on language and falls through to re-applying zh-CN.
        if(TextUtils.isEmpty(locale_language)
                &&appLocale!=null
                &&!appLocale.getLanguage().equals(_locale.getLanguage())
                &&!appLocale.getCountry().equals(_locale.getCountry())){
            LanguageUtils.getSystemLocale();
            Log.i("ApplicationLanguageSet","--1111切换语言杀进程退出--------");
            // Finishes all activities and returns, so appLocale is not re-applied in this branch.
            ActivityStackUtils.getInstance().finishAllActivity(this,true);
            return;
        }
        Log.i("ApplicationLanguageSet","--22222------");
        // Otherwise the system change is overridden by applying appLocale to the application
        // context again.
        LanguageUtils.changeAppLanguage(appContext,appLocale,false);
    }


}
