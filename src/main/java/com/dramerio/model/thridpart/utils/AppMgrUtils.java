/*
 * Holds app-wide state in one lazily created instance: the context, the screen size, the user and
 * user info objects, resource ids registered at startup, and assorted flags. Resource getters
 * return the registered id, or a built-in default when the field is still 0, and several switch to
 * fixed TianYanXun resources when OtherConfigUtils.isTianYanXun() is true. Token, user id and
 * UPYun settings live in shared preferences and are read or written on each call. The two push
 * keys are read from manifest meta-data and cached, using the stored context directly.
 */
package com.dramerio.model.thridpart.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.module.bean.CUPYun;
import com.dramerio.model.thridpart.module.bean.IBaseUser;
import com.dramerio.model.thridpart.module.bean.IUPYun;
import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.module.factory.IStoreFactory;

/**
 * 整个APP的管理类
 */
public class AppMgrUtils {
    private static AppMgrUtils instance;
    /**
     * Static, so it survives independently of the instance; getContext fills it from
     * NewBaseApplication when initContext was never called.
     */
    private static Context mContext;

    /**
     * Each of these ids stays 0 until its add method runs, and 0 is the value the getters test for
     * before falling back to a default.
     */
    private int mCachePicture, mCachePictureIM, mHeaderSystem, mHeaderUser, mCacheCircle, mCacheRoundSqure, mCachePictureBig,
            mLogoResID, mNoneLogoResID, mAppStartLogoID, mVersionInfo;

    private int mScreenWidth,mScreenHeight;

    private int ic_launcherResID;

    int mtab1selector;

    private int aboutUsResID;

    private IBaseUser mIUser;

    private IUserInfo mIUserInfo;

    private Bitmap mBitmapEdit;

    /**
     * Cached push keys. Null or blank means not yet read, so the matching getter queries the
     * manifest again.
     */
    private String mJPushAppKey = null, mUPushAppKey = null;

    private BaseActivity mTopActivity;

    private boolean mIsShowDialog;
    /** 是否有不连接云账号*/
    private boolean mHasDislogin = false;

    /** 是否启用显示隐私政策弹框 默认启用 true */
    private boolean showPrivacyDialog = true;

    private boolean mSafeSenior;

    private IStoreFactory storeFactory;

    private AppMgrUtils() {
        super();
    }

    public static AppMgrUtils getInstance() {
        if (instance == null) {
            instance = new AppMgrUtils();
        }
        return instance;
    }

    public void initContext(Context context) {
        mContext = context;
    }

    public void initScreenSize(int screenWidth,int screenHeight) {
        this.mScreenWidth = screenWidth;
        this.mScreenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    /**
     * Falls back to the application instance and stores it, so later calls, including the push key
     * getters, see a non-null context.
     */
    public Context getContext() {
        if (mContext == null) {
            mContext = NewBaseApplication.getInstance();
        }
        return mContext;
    }

    public void setUser(IBaseUser user) {
        this.mIUser = user;
    }

    public IBaseUser getUser() {
        return mIUser;
    }

    public String getToken() {
        // A missing or empty stored token comes back as "".
        String token = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "currentLogin_token", "");
        return token == null || token.length() == 0 ? "" : token;
    }

    public String getUserId(){
        // Reads from preferences, unlike getUserID, which reads from the in-memory user info.
        return (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "currentLogin_userid", "");
    }

    public void setAccount(String account) {
        // The account, password and avatar setters do nothing while no user is set, and the
        // matching getters return "" in that case.
        if (null != mIUser) {
            mIUser.setUserName(account);
        }
    }

    public String getAccount() {
        return mIUser == null ? "" : mIUser.getUserName();
    }

    public void setPassword(String password) {
        if (null != mIUser) {
            mIUser.setPassWord(password);
        }
    }

    public String getPassword() {
        return mIUser == null ? "" : mIUser.getPassWord();
    }

    public String getLoginState(){
        return mIUser == null ? "" : mIUser.getState();
    }

    public void setAvatar(String avatar) {
        if (null != mIUser) {
            mIUser.setAvatar(avatar);
        }
    }

    public String getAvatar() {
        return mIUser == null ? "" : mIUser.getAvatar();
    }

    public void setUPYun(IUPYun upyun) {
        // A null argument writes nothing. Only non-empty fields are written, so an empty value
        // leaves the previously stored one in place.
        if (null != upyun) {
            if (!TextUtils.isEmpty(upyun.getDomian())) {
                SharedPreferencesUtils.saveData(NewBaseApplication.getInstance(), "dramerio_upyun_Domian", upyun.getDomian());
            }
            if (!TextUtils.isEmpty(upyun.getBucketname())) {
                SharedPreferencesUtils.saveData(NewBaseApplication.getInstance(), "dramerio_upyun_Bucketname", upyun.getBucketname());
            }
            if (!TextUtils.isEmpty(upyun.getUsername())) {
                SharedPreferencesUtils.saveData(NewBaseApplication.getInstance(), "dramerio_upyun_Username", upyun.getUsername());
            }
            if (!TextUtils.isEmpty(upyun.getPassword())) {
                SharedPreferencesUtils.saveData(NewBaseApplication.getInstance(), "dramerio_upyun_Password", upyun.getPassword());
            }
        }
    }

    public IUPYun getUPYun() {
        // Builds a new CUPYun on every call from the four preference keys, with "" for any key
        // that was never saved.
        IUPYun sUPYun = new CUPYun();
        sUPYun.setDomian((String) SharedPreferencesUtils.getData(NewBaseApplication.getInstance(), "dramerio_upyun_Domian", ""));
        sUPYun.setBucketname((String) SharedPreferencesUtils.getData(NewBaseApplication.getInstance(), "dramerio_upyun_Bucketname", ""));
        sUPYun.setUsername((String) SharedPreferencesUtils.getData(NewBaseApplication.getInstance(), "dramerio_upyun_Username", ""));
        sUPYun.setPassword((String) SharedPreferencesUtils.getData(NewBaseApplication.getInstance(), "dramerio_upyun_Password", ""));
        return sUPYun;
    }

    public void setUserInfo(IUserInfo userInfo) {
        this.mIUserInfo = userInfo;
    }

    public IUserInfo getUserInfo() {
        return mIUserInfo;
    }

    public String getRoleID() {
        return mIUserInfo == null ? "" : mIUserInfo.getRoleID();
    }

    public String getBAutoID() {
        return mIUserInfo == null ? "" : mIUserInfo.getBAutoId();
    }

    public String getUserID() {
        // Returns "0", not "", when no user info is set.
        return mIUserInfo == null ? "0" : mIUserInfo.getUserId();
    }

    public void setTopActivity(BaseActivity activity) {
        // Holds a single reference that callers must keep current; nothing in this class clears
        // it.
        mTopActivity = activity;
    }

    public BaseActivity getTopActivity() {
        return mTopActivity;
    }

    public void addBitmap(Bitmap _bitmap) {
        // Holds one bitmap, and each call replaces the previous reference.
        mBitmapEdit = _bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmapEdit;
    }

    public void setShowDialog(boolean isShowDialog) {
        this.mIsShowDialog = isShowDialog;
    }

    public boolean isShowDialog() {
        return mIsShowDialog;
    }

    public String getAliPushKey() {
        // The meta-data value is read as an int and turned into text, so 12345 becomes "12345",
        // and an absent key reads as 0 and gives "0". mContext is used directly, so before
        // initContext or getContext has run the lookup throws. On any exception the cache is set
        // to "", and because an empty cache triggers a fresh read, the lookup is retried on the
        // next call.
        if(mJPushAppKey == null || mJPushAppKey.trim().length() == 0){
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                int key = applicationInfo.metaData.getInt("com.alibaba.app.appkey");
                mJPushAppKey = key + "";
            } catch (Exception e) {
                e.printStackTrace();
                mJPushAppKey = "";
            }
        }
        return mJPushAppKey;
    }

    public String getUpushKey() {
        // Same caching as getAliPushKey, but read as a string. If the entry is missing, getString
        // gives null, which is cached as null and makes the next call read again.
        if(mUPushAppKey == null || mUPushAppKey.trim().length() == 0){
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                mUPushAppKey = applicationInfo.metaData.getString("UPUSH_APPKEY");
            } catch (Exception e) {
                e.printStackTrace();
                mUPushAppKey = "";
            }
        }
        return mUPushAppKey;
    }

    public void addLogoResID(int id) {
        mLogoResID = id;
    }

    public int getLogoResID() {
        // 0 means nothing was registered, so the login logo default is returned.
        return mLogoResID == 0 ? R.drawable.icon_user_login_logo : mLogoResID;
    }

    public void addAboutUsResID(int id) {
        aboutUsResID = id;
    }

    public int getAboutUsResID() {
        // The TianYanXun check takes precedence over any registered id.
        if (OtherConfigUtils.getInstance().isTianYanXun()) {
            return R.mipmap.icon_tianyanxun_version;
        } else {
            return aboutUsResID == 0 ? R.drawable.icon_user_login_logo : aboutUsResID;
        }
    }

    public void addIcLauncherResID(int id) {
        ic_launcherResID = id;
    }

    public int getIcLauncherResID() {
        // No default here: this returns 0 until addIcLauncherResID runs, and the same holds for
        // getHomeTab1Icon.
        return ic_launcherResID;
    }

    public void addHeaderSystem(int id) {
        mHeaderSystem = id;
    }

    public int getHeaderSystem() {
        return mHeaderSystem == 0 ? R.drawable.icon_user_feedback_system : mHeaderSystem;
    }

    public void addHeaderUser(int id) {
        mHeaderUser = id;
    }

    public int getHeaderUser() {
        return mHeaderUser == 0 ? R.drawable.icon_user_feedback_user : mHeaderUser;
    }

    public void addNoneLogoID(int id) {
        mNoneLogoResID = id;
    }

    public int getNoneLogoID() {
        if (OtherConfigUtils.getInstance().isTianYanXun()) {
            return R.mipmap.icon_tianyanxun_empty;
        } else {
            return mNoneLogoResID == 0 ? R.drawable.icon_none_logo : mNoneLogoResID;
        }
    }

    public void addAppStartLogoID(int id) {
        mAppStartLogoID = id;
    }

    public int getAppStartLogoID() {
        return mAppStartLogoID == 0 ? R.drawable.bg_dramerio_loading : mAppStartLogoID;
    }

    public void addCacheCircle(int resID) {
        mCacheCircle = resID;
    }

    public int getCacheCircle() {
        if (OtherConfigUtils.getInstance().isTianYanXun()) {
            return R.mipmap.icon_tianyanxun_picture_circle;
        } else {
            return mCacheCircle == 0 ? R.drawable.image_default_picture_circle : mCacheCircle;
        }
    }

    public int getCacheRoundSqure() {
        // No add method in this class sets mCacheRoundSqure, so outside TianYanXun this returns
        // the default unless the field is assigned elsewhere.
        if (OtherConfigUtils.getInstance().isTianYanXun()) {
            return R.drawable.icon_tianyanxun_picture_round_squre;
        } else {
            return mCacheRoundSqure == 0 ? R.drawable.icon_default_picture_round_squre : mCacheRoundSqure;
        }
    }

    public void addCachePicture(int resId) {
        mCachePicture = resId;
    }

    public int getCachePicture() {
        // Example: with isTianYanXun() false and no addCachePicture call, the field is 0 and the
        // default cache drawable is returned; after addCachePicture with a non-zero id, that id is
        // returned instead.
        if (OtherConfigUtils.getInstance().isTianYanXun()) {
            return R.mipmap.icon_tianyanxun_picture_cache;
        } else {
            return mCachePicture == 0 ? R.drawable.image_default_picture_cache : mCachePicture;
        }
    }

    public void addCachePictureBig(int resId) {
        mCachePictureBig = resId;
    }

    public int getCachePictureBig() {
        if (OtherConfigUtils.getInstance().isTianYanXun()) {
            return R.mipmap.icon_tianyanxun_picture_cache_big;
        } else {
            return mCachePictureBig == 0 ? R.drawable.image_default_picture_cache_big : mCachePictureBig;
        }
    }

    public void addCachePictureIM(int resId) {
        mCachePictureIM = resId;
    }

    public int getCachePictureIM() {
        return mCachePictureIM == 0 ? R.drawable.image_default_picture_im : mCachePictureIM;
    }

    public void addHomeTab1Icon(int icon) {
        mtab1selector = icon;
    }

    public int getHomeTab1Icon() {
        return mtab1selector;
    }

    public void addVersionInfo(int versionInfoID) {
        mVersionInfo = versionInfoID;
    }

    /**
     * The registered id is returned, or the default string resource when none was registered.
     */
    public int getVersionInfo() {
        return mVersionInfo == 0 ? R.string.user_version_introductions : mVersionInfo;
    }

    public void addHasDislogin(boolean hasDislogin) {
        mHasDislogin = hasDislogin;
    }

    public boolean hasDislogin(){
        return mHasDislogin;
    }

    public void setStoreFactory(IStoreFactory storeFactory) {
        // The first non-null factory stays. Later calls are ignored while one is held, but a null
        // first call leaves the slot open.
        if (this.storeFactory == null)
            this.storeFactory = storeFactory;
    }

    public IStoreFactory getStoreFactory() {
        return storeFactory;
    }

    public boolean isSafeSenior() {
        return mSafeSenior;
    }

    public void setSafeSenior(boolean hasLive) {
        this.mSafeSenior = hasLive;
    }

    /**
     * 设置是否开启隐私政策弹框 默认开启
     * @param showPrivacyDialog true 为启用 反之为无隐私政策弹框
     */
    public void showPrivacyDialog(boolean showPrivacyDialog) {
        this.showPrivacyDialog = showPrivacyDialog;
    }

    /**
     * 获取是否开启隐私政策弹框
     * @return true 开启弹框 false 禁用弹框
     */
    public boolean isShowPrivacy() {
        return this.showPrivacyDialog;
    }
}
