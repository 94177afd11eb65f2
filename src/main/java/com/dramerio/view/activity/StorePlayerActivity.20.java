package com.dramerio.view.activity;
import android.view.View;
import android.widget.RelativeLayout;
import com.frame.lib.log.L;
import com.dramerio.BasePlayerActivity;
import com.dramerio.library.view.R;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.permission.model.interf.IUserFunctionCallback;
import com.dramerio.model.store.db.bean.IStoreToken;
import com.dramerio.model.store.http.bean.DeviceFunctionEntity;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.PTZEntity;
import com.dramerio.model.thridpart.http.manager.phoneticdialogue.VoiceIntercomManager;
import com.dramerio.model.thridpart.http.manager.phoneticdialogue.entity.VoiceIntercomEntity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.OnRequestListener;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.fragment.PlayerDefaultFragment;
import com.dramerio.view.fragment.PlayerLandscapeFragment;

/**
 * Player screen for a store channel. It asks the permission service before live or recorded
 * playback and keeps user and device flags that gate talk, PTZ, zoom, record and snapshot.
 */
public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback {
    public static String TAG = "_jsmith StorePlayerActivity";
    public String channelID;
    public String deviceAutoID;
    private PlayerDefaultFragment mActionDefaultFragment;
    private IStoreChannel mIStoreChannel;
    public IStoreToken mIStoreToken;
    public PlayerLandscapeFragment mLandscapeFragment;
    public boolean mIsPlaying = false;
    private boolean mIsRealPlay = true;
    private boolean mIsLandscape = false; // 是否横屏，默认为否
    private boolean mIsPTZMode;
    public boolean mAudioPermission;

    public boolean mPTZPermission = false;//摇头  是否有权限
    public boolean mZoomPermission= false;//变倍  是否有权限
    public boolean mRecordPermission = false;
    public boolean mSnapPermission = false;
    private boolean mSpeedPermission = false;//设置速度权限
    public boolean mWholeFramePermission = false;//全帧权限
    public boolean mVoiceIntercomPermission  = false; //NVR语音对讲权限
    public boolean mAudioOutputPermission  =false;//音频输出权限码（NVR和IPC都包含音频输出功能权限

    private RelativeLayout mControlBtnSpeedParent;

    private boolean mSDSpeedPermission = false;
    public boolean mSDWholeFramePermission = false;

    private void queryHttpPlayPermission(final String queryCode) {
        L.d(TAG, "播放和回看权限是基础权限，恢复从db中查询，此权限必须查询");

        CPermissionManager.getInstance().queryUserFunction(queryCode, new IUserFunctionCallback<Boolean>() {
            @Override
            public void onUserFunctionHTTPSuccess(Boolean entity) {
                L.d(TAG, "查询用户对播放请求的许可成功,当前是直播？" + queryCode.equals("100010041000"));
                // The reply can arrive after the screen starts finishing; returning here keeps it
                // from touching views or starting playback.
                if (mActivity.isFinishing()) {
                    L.d(TAG, "界面已销毁，业务取消");
                    return;
                }
                // A denied play permission reports failure first, then shows a toast that depends
                // on whether the code was for live or playback.
                if (!entity) {
                    // 失败
                    onPlayFailed("");
                    if(queryCode.equals("100010041000")){
                        showToast(R.string.info_store_player_dislive);
                    }else if(queryCode.equals("100010041004")){
                        showToast(R.string.info_store_player_disback);
                    }
                    //如果是RTMP播放,但是权限不够,就加载不显示
                    if(supportRtmp()){
                        if(isLoadingShow()){
                            hideViewStubLoading();
                        }
                    }
                    return;
                }
                // This runs for any granted code before the token checks. A code other than the
                // live and playback codes stops here without starting playback.
                changePlayPrepare();


                // A cached token is reused when present; otherwise supportRtmp picks between the
                // GB28181 request and fetching a device token.
                if (queryCode.equals("100010041000")) {
                    if (mIStoreToken == null
                            || mIStoreToken.getLive() == null
                            || mIStoreToken.getLive().getDeviceToken() == null
                            || mIStoreToken.getLive().getDeviceToken().length()<0) {
                        L.d(TAG, "查询用户对直播请求的许可->token未设置，准备获取");

                        if (mIStoreChannel == null) {
                            onPlayFailed("");
                        } else {
                            if(supportRtmp()){
                                requestGb28181PlayVideo();
                            }else{
                                requestDeviceToken();
                            }

                        }
                    } else {
                        L.d(TAG, "查询用户对播放请求的许可->准备直播");
                        onPlaySuccess(mIStoreToken);
                    }
                } else if (queryCode.equals("100010041004")) {
                    if (mIStoreToken == null
                            || mIStoreToken.getBack() == null
                            ||mIStoreToken.getBack().getDeviceToken()==null
                            ||mIStoreToken.getBack().getDeviceToken().length()<0) {
                        L.d(TAG, "查询用户对回放请求的许可->token未设置，准备获取");
                        if (mIStoreChannel == null) {
                            onPlayBackFailed("");
                        } else {
                            if(supportRtmp()){
                                requestGb28181PlayBack();
                            }else{
                                requestDeviceToken();
                            }

                        }
                    } else {
                        L.d(TAG, "查询用户对播放请求的许可->准备回放");
                        onPlayBackSuccess(mIStoreToken);
                    }
                }
            }

            @Override
            public void onUserFunctionHTTPFailed(VolleyEntity error) {
                // On HTTP failure nothing is reset and no play-failed callback fires.
                L.w(TAG, "查询用户对播放请求的许可失败");
            }
        });
    }

    private void queryHttpSnapPermission() {
        CPermissionManager.getInstance().queryUserFunction("100010041006", new IUserFunctionCallback<Boolean>() {
            @Override
            public void onUserFunctionHTTPSuccess(Boolean entity) {
                mSnapPermission = entity;
                // Both fragments are refreshed together; only the default fragment is checked for
                // null.
                if (mActionDefaultFragment != null) {
                    mActionDefaultFragment.updatePermission();
                    mLandscapeFragment.updatePermission();
                }
            }

            @Override
            public void onUserFunctionHTTPFailed(VolleyEntity error) {
            }
        });
    }

    private void queryHttpDevicePermission() {
        CStoreManager.getInstance().requestDeviceFunction(deviceAutoID, channelID, new BaseIF<DeviceFunctionEntity>() {

            @Override
            public void onSuccess(DeviceFunctionEntity t) {

                boolean bValid = true;
                if (t == null) {
                    L.e(TAG, "queryHttpDevicePermission E:1");
                    bValid = false;
                } else if (t.getData() == null) {
                    L.e(TAG, "queryHttpDevicePermission E:2");
                    bValid = false;
                } else if (t.getData().getModelinfo() == null) {
                    L.e(TAG, "queryHttpDevicePermission E:3");
                    bValid = false;
                } else if (t.getData().getModelinfo().getDevice_function() == null) {
                    L.e(TAG, "queryHttpDevicePermission E:4");
                    bValid = false;
                }

                // An incomplete response shows a toast and leaves every flag unchanged.
                if (!bValid) {
                    showToast(getString(R.string.view_str_186));
                    return;
                }

                //每次请求前,把sd卡一部分权限置为false
                mSDSpeedPermission =false;
                mSDWholeFramePermission =false;

                String func = t.getData().getModelinfo().getDevice_function();
                // With an empty function string the SD flags stay false, the PTZ, zoom and
                // audio-output flags keep their previous values, and no UI refresh happens.
                if (func != null && func.length() > 0) {
                    // Codes are compared exactly, with no trimming. For example, "4,9,16" on a
                    // type "3" device grants PTZ, zoom and SD speed, and leaves audio output
                    // false.
                    String[] funcAr = func.split(",");

                    mPTZPermission = false;
                    mZoomPermission = false;
                    mAudioOutputPermission =false;//默认给false
                    for (String section : funcAr) {
                        //4-摇头权限码  9-变倍权限码
                        if (section.equals("4")) {
                            mPTZPermission = true;
                        }
                        if (section.equals("9")) {
                            mZoomPermission = true;
                        }
                        if(section.equals("6")){
                            mAudioOutputPermission = true;
                        }
                        //16-调速  18-全帧
                        //设备类型为3时使用sd卡的权限码
                        if (mIStoreChannel != null && "3".equals(mIStoreChannel.getDeviceType())) {
                            if (section.equals("16")) {
                                mSDSpeedPermission = true;
                            } else if (section.equals("18")) {
                                mSDWholeFramePermission = true;
                            }
                        //NVR的权限码
                        } else if (mIStoreChannel != null && "2".equals(mIStoreChannel.getDeviceType())) {
                            if (section.equals("16")) {
                                mSpeedPermission = true;
                            } else if (section.equals("18")) {
                                mWholeFramePermission = true;
                            }
                        }
                    }


                    //检测摇头权限
                    updatePlayZonePTZShow();

                    if (mActionDefaultFragment != null) {
                        mActionDefaultFragment.updatePermission();
                        mLandscapeFragment.updatePermission();
                    }

                }

            }

            @Override
            public void onFailed(VolleyEntity error) {

            }
        });
    }

    //根据channelID  deviceAutoID查询权限
    private void queryHttpDevicePermission(String deviceAutoId, String channelId) {
        CStoreManager.getInstance().requestDeviceFunction(deviceAutoId, channelId, new BaseIF<DeviceFunctionEntity>() {

            @Override
            public void onSuccess(DeviceFunctionEntity t) {

                boolean bValid = true;
                if (t == null) {
                    L.e(TAG, "queryHttpDevicePermission E:1");
                    bValid = false;
                } else if (t.getData() == null) {
                    L.e(TAG, "queryHttpDevicePermission E:2");
                    bValid = false;
                } else if (t.getData().getModelinfo() == null) {
                    L.e(TAG, "queryHttpDevicePermission E:3");
                    bValid = false;
                } else if (t.getData().getModelinfo().getDevice_function() == null) {
                    L.e(TAG, "queryHttpDevicePermission E:4");
                    bValid = false;
                }

                if (!bValid) {
                    showToast(getString(R.string.view_str_186));
                    return;
                }

                //每次请求前,把一部分权限置为false
                mSpeedPermission =false;
                mWholeFramePermission =false;

                String func = t.getData().getModelinfo().getDevice_function();
                if (func != null && func.length() > 0) {
                    String[] funcAr = func.split(",");
                    for (String section : funcAr) {
                        if (section.equals("16")) {
                            mSpeedPermission = true;
                        } else if (section.equals("18")) {
                            mWholeFramePermission = true;
                        }
                    }
                }

                //检测调速
                updateSpeedBtnColor();

                //全帧
                updateWholeFrameStatus();

            }

            @Override
            public void onFailed(VolleyEntity error) {

            }
        });
    }


    /**
     * The landscape speed control is hidden only when that fragment reports it exists.
     */
    private void hideSpeedBtn() {
        mControlBtnSpeedParent.setVisibility(View.GONE);
        if(mLandscapeFragment.getSpeedParentIsNotNull()){
            mLandscapeFragment.getmTitleSpeedParent().setVisibility(View.GONE);
        }
    }



    /**
     * The whole-frame button is refreshed only in landscape, where it is shown.
     */
    private void updateWholeFrameStatus() {
        if (mIsLandscape && mLandscapeFragment != null) {
            mLandscapeFragment.updateWholeFrameBtn();
        }
    }


    private void queryHttpSpeakPermission() {
        CPermissionManager.getInstance().queryUserFunction("100010041002", new IUserFunctionCallback<Boolean>() {
            @Override
            public void onUserFunctionHTTPSuccess(Boolean entity) {
                mAudioPermission = entity;
                if (mActionDefaultFragment != null) {
                    mActionDefaultFragment.updatePermission();
                    mLandscapeFragment.updatePermission();
                }
            }

            @Override
            public void onUserFunctionHTTPFailed(VolleyEntity error) {
            }
        });
    }
    public boolean mPresetAndWatchPermission;

    /**
     * This only stores the flag; no fragment is refreshed.
     */
    private void queryHttpPresetAndWatchPermission() {
        CPermissionManager.getInstance().queryUserFunction("100010041008", new IUserFunctionCallback<Boolean>() {
            @Override
            public void onUserFunctionHTTPSuccess(Boolean entity) {
                mPresetAndWatchPermission = entity;
            }

            @Override
            public void onUserFunctionHTTPFailed(VolleyEntity error) {
            }
        });
    }

    /**
     * Talking is allowed only during live playback; a stopped or recorded stream gets a different
     * toast from a missing permission.
     */
    public boolean querySpeakPermission() {
        if (mIsPlaying && mIsRealPlay) {
            if(!mAudioPermission){
                showToast(R.string.info_store_player_disvoice1);
            }
            return mAudioPermission;
        } else {
            showToast(R.string.info_store_player_disvoice);
            return false;
        }
    }

    /**
     * PTZ control is allowed only while a live stream is playing.
     */
    private boolean queryPTZPermission(int type) {
        if (!mIsPlaying) {
            // The toast is shown only for type -1 and above; a caller passing a smaller type is
            // refused silently.
            if(type >= -1) {
                showToast(R.string.info_store_player_discontrol);
            }
            return false;
        }
        if (!mIsRealPlay) {
            if(type >= -1) {
                showToast(R.string.info_store_player_discontrol);
            }
            return false;
        } else {
            return true;
        }
    }

    public void queryHttpPTZPermission(final int type) {
        queryHttpPTZPermission(type, false, null);
    }

    private void queryHttpPTZPermission(final int type,int speed, boolean sendStop) {
        // A speed of 0 drops the request outright: no permission query, no animation and no PTZ
        // command. The public overloads pass -1 instead, which is forwarded unchanged to sendPTZ.
        if(speed == 0) {
            return;
        }
        queryHttpPTZPermission(type,speed,sendStop, null);
    }

    private void queryHttpPTZPermission(final int type, boolean sendStop) {
        queryHttpPTZPermission(type, sendStop, null);
    }

    public void queryHttpPTZPermission(final int type,boolean sendStop,OnRequestListener<PTZEntity> l) {
        queryHttpPTZPermission(type,-1,sendStop,l);
    }

    public void queryHttpPTZPermission(final int type,final int speed,final boolean sendStop, final OnRequestListener<PTZEntity> l) {
        // When queryPhoneCameraPermission returns true, nothing else runs, including the
        // permission query.
        if (queryPhoneCameraPermission()) {
            return;
        }
        if (queryPTZPermission(type)) {
            CPermissionManager.getInstance().queryUserFunction("100010041001", new IUserFunctionCallback<Boolean>() {
                @Override
                public void onUserFunctionHTTPSuccess(Boolean entity) {
                    L.d(TAG, "云台权限确认完成：" + entity);
                    // The same guard as the play query: a reply after the screen starts finishing
                    // is dropped.
                    if (mActivity.isFinishing()) {
                        L.d(TAG, "界面已销毁，业务取消");
                        return;
                    }
                    // The result is cached even when it is false; a failed query also clears it.
                    mPTZPermission = entity;
                    if (entity) {
                        // 允许,做PTZ操作
                        if(type >= 0) {
                            if(type == 0 || type == 1 || type == 2 || type == 3) {

                                changePTZDirectionAnimChange(true, type, false);
                            } else {
                                changePTZDirectionAnim(true, type, false);
                            }
                            sendPTZ(type, speed, l);
                            // With sendStop set, a stop is sent right after the command.
                            if(sendStop) {
                                sendPTZStop(true);
                            }
                        } else {
                            changControlLayoutShow(false);
                            // Each negative-type call flips the mode, so two calls in a row
                            // restore the previous state.
                            mIsPTZMode = !mIsPTZMode;
                            updatePTZDirectionVisibility(mIsPTZMode?View.VISIBLE:View.INVISIBLE);
                            changePTZDirectionAnim(false, 0, false);
                        }
                    } else {
                        // 拒绝
                        showToast(R.string.info_store_player_discontrol1);
                    }
                }

                @Override
                public void onUserFunctionHTTPFailed(VolleyEntity error) {
                    mPTZPermission = false;
                }
            });
        }
    }

    private void queryHttpRecordPermission() {
        CPermissionManager.getInstance().queryUserFunction("100010041003", new IUserFunctionCallback<Boolean>() {
            @Override
            public void onUserFunctionHTTPSuccess(Boolean entity) {
                // 允许,做录像
                mRecordPermission = entity;
                if (mActionDefaultFragment != null) {
                    mActionDefaultFragment.updatePermission();
                    mLandscapeFragment.updatePermission();
                }
            }

            @Override
            public void onUserFunctionHTTPFailed(VolleyEntity error) {
            }
        });
    }

    /**
     * NVR channels use the intercom permission; other devices use audio-output code "6" from the
     * device functions.
     */
    public boolean getTalkPermission(){
        if(isNVR_Devcie()) return mVoiceIntercomPermission;
        else return mAudioOutputPermission;
    }
    /**
     * Device type "2" counts as NVR; a null channel or empty type does not.
     */
    private boolean isNVR_Devcie(){
        return (mIStoreChannel!=null&&!TextUtil.isEmpty(mIStoreChannel.getDeviceType())
            &&mIStoreChannel.getDeviceType().equals("2"));
    }
    private void queryNVRTalkPermission() {
        // Only NVR channels query intercom permission; others keep the previous value.
        if(!isNVR_Devcie()) return;
        // The intercom service takes a channel number one lower than the store channel's, so
        // channel "3" is sent as "2"; a non-numeric channel ID throws NumberFormatException here.
        String channelID =  String.valueOf(Integer.parseInt(mIStoreChannel.getChannelID())-1);
        VoiceIntercomManager.getInstance().VoiceIntercomPermission(mIStoreChannel.getDeviceAutoId(), channelID, new BaseIF<VoiceIntercomEntity>() {
            @Override
            public void onSuccess(VoiceIntercomEntity t) {
                // A null response or null data leaves the flag unchanged but still refreshes the
                // menu; only abl_val "1" grants talk.
                if (t != null && t.getData() != null) {
                    if(!TextUtil.isEmpty(t.getData().getAbl_val()) && t.getData().getAbl_val().equals("1")) mVoiceIntercomPermission = true;
                    else mVoiceIntercomPermission = false;
                }
                // 更新底部菜单按钮
                if (mActionDefaultFragment != null) {
                    mActionDefaultFragment.updatePermission();
                    mLandscapeFragment.updatePermission();
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                // A failed query always revokes talk.
                mVoiceIntercomPermission = false;
                // 更新底部菜单按钮
                if (mActionDefaultFragment != null) {
                    mActionDefaultFragment.updatePermission();
                    mLandscapeFragment.updatePermission();
                }
            }
        });
    }

    /**
     * The playing check comes first, so a stopped player shows the init toast even without record
     * permission.
     */
    public boolean queryRecordPermission() {
        if (!mIsPlaying) {
            showToast(R.string.info_store_player_init);
            return false;
        }
        if (!mRecordPermission) {
            showToast(R.string.info_store_player_disrecord);
            return false;
        }
        return true;
    }

}
