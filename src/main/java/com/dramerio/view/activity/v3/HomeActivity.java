/*
 * Hosts the app's main screen, with five tabs. Each tab button swaps a fragment into one
 * container: the current fragment is hidden, and the chosen one is added on first use or shown
 * again later. On creation the activity shows one-off prompts (admin, password change, Huiting
 * guide, update log) and renders a username watermark image for video playback. It also routes
 * jumps carried by the launching Intent from message and WeChat notifications. The static
 * ConstantUtils.mList holds one MessageItemInfo per message category the user's modules allow;
 * setMList rebuilds it, unread counts are filled in from the server, EventBus events adjust it,
 * and updateBadge derives the message tab's badge from it.
 */
package com.dramerio.view.activity.v3;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dramerio.evaluation.activity.KpStartActivity;
import com.dramerio.evaluation.bean.KpManaFragBean;
import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.message.bean.RefreshMessageListActivityBean;
import com.dramerio.model.message.http.entity.MessageFirstEntity;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.thridpart.bean.WeChatJumpBean;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.BaseManager;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationAuditCheckEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDraftEntity;
import com.dramerio.model.thridpart.http.manager.log.LogBulletinManager;
import com.dramerio.model.thridpart.http.manager.log.entity.LogBulletinPopupEntity;
import com.dramerio.model.thridpart.http.manager.message.MessageManager;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemInfo;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageUnreadCountEntity;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.thridpart.module.IModule;
import com.dramerio.model.thridpart.module.IModuleView;
import com.dramerio.model.thridpart.module.bean.IModuleExtra;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.module.bean.RefreshHomeTabModuleBean;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.PringLog;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.utils.SharedUtils;
import com.dramerio.model.thridpart.utils.routebean.MessagePushBean;
import com.dramerio.model.thridpart.view.badgeview.BGABadgeRadioButton;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.model.thridpart.view.statusbar.StatusBarUtil;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.play.UluListenerManager;
import com.dramerio.view.activity.HomeInitActivity;
import com.dramerio.view.dialog.ComChoiceDialog;
import com.dramerio.view.dialog.HuitingGuidDialog;
import com.dramerio.view.dialog.LogBulletinDialog;
import com.dramerio.view.fragment.v3.MainDiscoverFragment;
import com.dramerio.view.fragment.v3.MainHomeFragment;
import com.dramerio.view.fragment.v3.MainMeFragment;
import com.dramerio.view.fragment.v3.MainMessageFragment;
import com.dramerio.view.fragment.v3.MainStoreDevicesFragment;
import com.dramerio.view.utils.ConstantUtils;
import com.dramerio.view.utils.ModuleMgrUtils;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the listener of its own RadioGroup. It also receives EventBus events through the
 * onEventMainThread overloads between initListener and onDestroy.
 */
public class HomeActivity extends HomeInitActivity implements RadioGroup.OnCheckedChangeListener {


    /**
     * Tab buttons looked up in initView; the store button is checked at start, and the message
     * button carries the unread badge.
     */
    private BGABadgeRadioButton mHomeBrb;
    private BGABadgeRadioButton mStoreBrb;
    private BGABadgeRadioButton mDiscoverBrb;
    private BGABadgeRadioButton mMessageBrb;
    private BGABadgeRadioButton mMeBrb;
    private RadioGroup mGroup;
    /**
     * Lets onWindowFocusChanged run the pending push-message jump only on the first focus change
     * after creation.
     */
    private boolean mIsFirst = true;
    /**
     * Kept so that repeated calls to showPasswordRemind reuse one dialog and callback instead of
     * building new ones.
     */
    private ComChoiceDialog choiceDialog;

    @Override
    protected void setStatusBar(boolean translucent) {
        // The parent's setup runs first, then the status bar is made translucent whatever the flag
        // was.
        super.setStatusBar(translucent);

        StatusBarUtil.translucentStatusBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initListener and initCheckButton, because both use mGroup and
        // the buttons.
        setContentView(R.layout.activity_main_home);
        initView();
        // Also starts the first asynchronous build of the message category list.
        initListener();
        // Checking the store button fires onCheckedChanged, which creates and shows the first
        // fragment.
        initCheckButton();

        Log.e("benz", "首页打开");
        // Several of these steps can open a dialog, so more than one prompt may appear on the same
        // launch.
        checkAdministrator();
        showHuitingRemind();
        generateVideoLogo();

        // Handles a launch that came from a new-message notification by switching to the message
        // tab.
        doMsgAction();

        requestUpdateLogData();
        Log.d("custommmm", "onCreate >>>>>>>>> doWeChatjumpAction ------ ");
        // Handles a launch that came from a WeChat notification; the same call repeats on new
        // intents and on focus gains.
        doWeChatjumpAction();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, doMsgAction and doWeChatjumpAction would keep reading the extras of
        // the Intent that first created the activity.
        setIntent(intent);
        //判断是否有新的消息页面跳转
        doMsgAction();
        Log.d("custommmm", "onNewIntent >>>>>>>>> doWeChatjumpAction ------ ");
        doWeChatjumpAction();
    }

    /**
     * Acts only when ActivityStackUtils reports a new message and the Intent's start value is 1.
     * Any other value, or a missing extra (read as 0), leaves the tabs as they are.
     */
    private void doMsgAction(){
        boolean isNewMsg = ActivityStackUtils.getInstance().isNewMsg();
        if (isNewMsg) {
            int start = getIntent().getIntExtra("intent_key_start_activity" , 0);
            if (1 == start) {
                // Runs while the previous tab is still checked, so the store fragment can react
                // before the switch. Checking the message button then fires onCheckedChanged.
                checkDialog();
                mMessageBrb.setChecked(true);
            }
        }
    }

    private void requestUpdateLogData() {

        AppMgrUtils.getInstance().getUserInfo();

        // When the stored KEY_show_upgrade flag is true, no bulletin request is made at all.
        if (SharedUtils.getInstance(NewBaseApplication.getAppContext()).getBoolean("KEY_show_upgrade", false)) {
            return;
        }

        NameValueUtils nvu = new NameValueUtils();
        // Failures are ignored. The popup opens only when the response has a non-empty item list
        // and is_popup equals "1".
        LogBulletinManager.getInstance().requestLogBulletinPopup(nvu, new BaseIF<LogBulletinPopupEntity>() {
            @Override
            public void onSuccess(LogBulletinPopupEntity entity) {
                if (null != entity && null != entity.data) {
                    if (null != entity.data.items && !entity.data.items.isEmpty()) {
                        if ("1".equals(entity.data.is_popup)) {
                            showUpdateLogDialog(entity.data.items);
                        }
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
            }
        });
    }

    private void showUpdateLogDialog(List<LogBulletinPopupEntity.LogBulletinPopupItem> items) {
        // A new dialog is built for each qualifying response, holding the server's items.
        LogBulletinDialog dialog = new LogBulletinDialog(this, items);
        dialog.show();
    }

    /**
     * Called from onCreate, from onNewIntent and on every focus gain, so it relies on the
     * isNewWeChatMsg flag to act once per jump. msgType selects the target screen; an unknown
     * type, or a known type with an empty required id, opens nothing.
     */
    private void doWeChatjumpAction(){
        // Null when the Intent carries no WeChat extra; the flag is still cleared in that case.
        WeChatJumpBean weChatJumpBean = (WeChatJumpBean) getIntent().getSerializableExtra("key_wechat_extra");
        Log.d("custommmm", "doWeChatjumpAction ------ bean="+weChatJumpBean);
        boolean isNewMsg = ActivityStackUtils.getInstance().isNewWeChatMsg();
        if (isNewMsg) {
            // Cleared before navigating, so the repeated calls from onWindowFocusChanged do not
            // open the same screen again.
            ActivityStackUtils.getInstance().setNewWeChatMsg(false);
            //跳转
            if (null != weChatJumpBean) {
                String msgType = weChatJumpBean.msgType;
                if ("1".equals(msgType)) {
                    //事件跳转
                    String id = weChatJumpBean.event_id;
                    if (!TextUtils.isEmpty(id)) {
                        // An implicit Intent by action name, started in a new task and passed
                        // through ActivityStackUtils.setPackageName first.
                        Intent intent = new Intent("com.dramerio.model.event.activity.EventCenterDetailNewActivity");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("event_id", id);
                        Intent newIntent = ActivityStackUtils.setPackageName(intent, HomeActivity.this);
                        startActivity(newIntent);
                    }

                } else if ("2".equals(msgType)) {
                    //我的任务跳转
                    ActivityRoute.jumpToKpMyMissionActivity(HomeActivity.this);
                } else if ("3".equals(msgType)) {
                    //待审核任务跳转
                    String id = weChatJumpBean.examine_id;
                    String storeId = weChatJumpBean.store_id;
                    if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(storeId)) {
                        // Needs both the examine id and the store id, because this route looks up
                        // the store name before opening anything.
                        kpDaiShenHe(id, storeId);
                    }
                } else if ("4".equals(msgType)) {
                    //评估报告跳转
                    String id = weChatJumpBean.examine_id;
                    if (!TextUtils.isEmpty(id)) {
                        // The last argument is true on this direct route; the fallbacks in
                        // kpDaiShenHe and kpWeiTongGuo pass false.
                        ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(HomeActivity.this, id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, true);
                    }
                } else if ("5".equals(msgType)) {
                    //未通过任务跳转
                    String id = weChatJumpBean.examine_id;
                    if (!TextUtils.isEmpty(id)) {
                        // Only the examine id is needed; the store comes from the draft record
                        // fetched inside.
                        kpWeiTongGuo(id);
                    }
                } else if ("6".equals(msgType)) {
                    //待办任务自检跳转
                    ActivityRoute.jumpToSelfCheckingActivity();
                } else if ("7".equals(msgType)) {
                    //追加待审核
                    String id = weChatJumpBean.examine_id;
                    String storeId = weChatJumpBean.store_id;
                    if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(storeId)) {
                        // Requires both ids, just like type 3.
                        zjDaishenhe(id, storeId);
                    }
                } else if ("8".equals(msgType)) {
                    //任务报告
                    String id = weChatJumpBean.examine_id;
                    if (!TextUtils.isEmpty(id)) {
                        // Same detail screen as type 4, with the inspect type constant instead of
                        // the evaluation one.
                        ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(HomeActivity.this, id, ActivityRoute.TYPE_TYPE_KP_MANAGE_INSPECT, true);
                    }
                } else if ("9".equals(msgType)) {
                    //审核未通过
                    String id = weChatJumpBean.examine_id;
                    String storeId = weChatJumpBean.store_id;
                    if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(storeId)) {
                        // Same store-name lookup as type 7, but launched with a different
                        // dataType.
                        zjWeiTongGuo(id, storeId);
                    }
                }
            }
        }
    }

    private void zjDaishenhe(final String id, final String storeId) {
        // The store name is fetched first because KpStartActivity receives it as an extra; if the
        // lookup fails, nothing opens.
        CStoreManager.getInstance().queryStoreNameByStoreId(storeId, new BaseIF<String>() {
            @Override
            public void onSuccess(String storeName) {
                Intent intent = new Intent(HomeActivity.this, KpStartActivity.class);
                intent.putExtra("id", id);
                // The only difference from zjWeiTongGuo is this dataType value; the kpType and
                // positionType extras match.
                intent.putExtra("dataType", 19);
                intent.putExtra("kpType", 25);
                intent.putExtra("storeName", storeName);
                intent.putExtra("positionType", 34);
                startActivity(intent);
            }

            @Override
            public void onFailed(VolleyEntity error) {

            }
        });
    }

    private void zjWeiTongGuo(final String id, final String storeId) {
        // Mirrors zjDaishenhe apart from the dataType extra.
        CStoreManager.getInstance().queryStoreNameByStoreId(storeId, new BaseIF<String>() {
            @Override
            public void onSuccess(String storeName) {
                Intent intent = new Intent(HomeActivity.this, KpStartActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("dataType", 36);
                intent.putExtra("kpType", 25);
                intent.putExtra("storeName", storeName);
                intent.putExtra("positionType", 34);
                startActivity(intent);
            }

            @Override
            public void onFailed(VolleyEntity error) {

            }
        });
    }

    private void kpDaiShenHe(final String id, final String storeId) {
        // Chains two requests: the store name, then an audit check on the examine id. If the
        // lookup fails, nothing opens.
        CStoreManager.getInstance().queryStoreNameByStoreId(storeId, new BaseIF<String>() {
            @Override
            public void onSuccess(String storeName) {
                NameValueUtils nvu = new NameValueUtils();
                nvu.put("examine_id", id);
                EvaluationManager.getInstance().requestExamineAuditCheck(nvu, new BaseIF<EvaluationAuditCheckEntity>() {
                    @Override
                    public void onSuccess(EvaluationAuditCheckEntity entity) {
                        // A null entity, an entity that cannot be audited, or a failed check all
                        // fall back to the read-only evaluation detail (last argument false).
                        if (null != entity && entity.isCanAudit()) {
                            Intent intent = new Intent(HomeActivity.this, KpStartActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("dataType", 18);
                            intent.putExtra("kpType", 23);
                            intent.putExtra("storeName", storeName);
                            // This route also passes storeId, which the zj routes above leave out.
                            intent.putExtra("storeId", storeId);
                            startActivity(intent);
                        } else {
                            ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(HomeActivity.this, id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, false);
                        }
                    }

                    @Override
                    public void onFailed(VolleyEntity error) {
                        ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(HomeActivity.this, id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, false);
                    }
                });
            }

            @Override
            public void onFailed(VolleyEntity error) {

            }
        });
    }

    /**
     * Fetches one draft (count 1, page 1) for the examine id, so data.get(0) is the only item.
     * There are three outcomes: replay a store channel, open KpStartActivity directly, or show the
     * evaluation detail when there is no draft. A failed request opens nothing.
     */
    private void kpWeiTongGuo(String id) {
        NameValueUtils nvu = new NameValueUtils();
        nvu.put("count", 1);
        nvu.put("page", 1);
        nvu.put("examine_id", id);
        EvaluationManager.getInstance().kpmanagedraftList(nvu, new BaseIF<EvaluationManagerDraftEntity>() {
            @Override
            public void onSuccess(EvaluationManagerDraftEntity mrmEntity) {
                // Reads mrmEntity.data without first checking mrmEntity itself for null.
                if (mrmEntity.data != null && mrmEntity.data.items != null && !mrmEntity.data.items.isEmpty()) {
                    List<KpManaFragBean.KpManaFragBeanData> data = manageDraftToKpManaFragBean(mrmEntity);

                    final KpManaFragBean.KpManaFragBeanData bean = data.get(0);
                    // The channel route needs a screenshot whose channel_id is non-empty and not
                    // "0", and a scene_from equal to "0". Every other draft takes the direct
                    // KpStartActivity branch.
                    if (null != bean.screenshot && null != bean.screenshot.channel_id && bean.screenshot.channel_id.length() != 0 && !bean.screenshot.channel_id.equals("0") && bean.scene_from.equals("0")) {
                        // Loads the channels of the draft's store so that the screenshot's device
                        // and channel can be matched.
                        CStoreManager.getInstance().requestStoreChannel(bean.storeId, new IStoreChannelCallback<List<IStoreChannel>>() {
                            @Override
                            public void onStoreChannelSuccess(List<IStoreChannel> iStoreChannels) {
                                IStoreChannel iStoreChannel = getStoreChannel(iStoreChannels, bean.screenshot);
                                if (iStoreChannel != null) {
                                    // When a match exists, StorePlayerBuilder opens playback with
                                    // the draft's extras. Its positionType of 33 differs from the
                                    // 32 used on the direct routes.
                                    new StorePlayerBuilder(HomeActivity.this).putPlayType(3)
                                            .putString("id", bean.id)
                                            .putPlayKey(getStoreChannel(iStoreChannels, bean.screenshot))
                                            .putString("storeId", bean.storeId)
                                            .putString("storeName", bean.name)
                                            .putInt("positionType", 33).putInt("dataType", 20)
                                            .putInt("kpType", bean.kpType).builder();
                                } else {
                                    // With no matching channel, the launch is the same as the
                                    // branch that has no screenshot.
                                    startToLocationKp(bean);
                                }
                            }

                            private void startToLocationKp(KpManaFragBean.KpManaFragBeanData bean) {
                                Intent intent2 = new Intent(HomeActivity.this, KpStartActivity.class);
                                intent2.putExtra("id", bean.id);
                                intent2.putExtra("kpType", bean.kpType);
                                intent2.putExtra("dataType", 20);
                                intent2.putExtra("storeName", bean.name);
                                intent2.putExtra("storeId", bean.storeId);
                                intent2.putExtra("positionType", 32);
                                startActivity(intent2);
                            }

                            @Override
                            public void onStoreChannelFailed(VolleyEntity volleyEntity) {
                                // A failed channel request only shows a toast and does not fall
                                // back to the direct launch.
                                Toast.makeText(HomeActivity.this, com.dramerio.library.model.evaluation.R.string.kp_playfail, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        // The direct route carries the draft's own kpType, which is 23 or 24 as
                        // set in manageDraftToKpManaFragBean.
                        Intent intent1 = new Intent(HomeActivity.this, KpStartActivity.class);
                        intent1.putExtra("id", bean.id);
                        intent1.putExtra("kpType", bean.kpType);
                        intent1.putExtra("dataType", 20);
                        intent1.putExtra("storeName", bean.name);
                        intent1.putExtra("storeId", bean.storeId);
                        intent1.putExtra("positionType", 32);
                        startActivity(intent1);
                    }
                } else {
                    //数据为空跳转到检查报告详情
                    ActivityRoute.getInstance().jumpToEvaluationDetailInfoActivity(HomeActivity.this, id, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, false);
                }

            }

            @Override
            public void onFailed(VolleyEntity error) {
            }
        });
    }

    /**
     * Returns the first channel whose device auto id and channel id both equal the screenshot's
     * values. A null or empty list, or no match, gives null. Example: a screenshot (device A,
     * channel 2) against [(A,1),(A,2)] returns the second entry.
     */
    private IStoreChannel getStoreChannel(List<IStoreChannel> iStoreChannels, EvaluationManagerDraftEntity.Screenshot screenshot) {
        IStoreChannel iStoreChannel = null;
        if (null == iStoreChannels || iStoreChannels.size() == 0) {
            return iStoreChannel;
        } else {
            for (int i = 0; i < iStoreChannels.size(); i++) {
                if (iStoreChannels.get(i).getDeviceAutoId().equals(screenshot.device_auto_id) && iStoreChannels.get(i).getChannelID().equals(screenshot.channel_id)) {
                    iStoreChannel = iStoreChannels.get(i);
                    return iStoreChannel;
                }
            }
        }
        return iStoreChannel;
    }

    /**
     * A draft item's screenshot, where it has one, is copied field by field into a new object.
     */
    private List<KpManaFragBean.KpManaFragBeanData> manageDraftToKpManaFragBean(EvaluationManagerDraftEntity cipEntity) {
        // Builds one bean per draft item, in order. draft_id becomes the bean id, which later goes
        // out as the id extra.
        List<KpManaFragBean.KpManaFragBeanData> mList = new ArrayList<>();
        for (EvaluationManagerDraftEntity.Items item : cipEntity.data.items) {
            KpManaFragBean.KpManaFragBeanData bean = new KpManaFragBean.KpManaFragBeanData();
            bean.id = item.draft_id;
            bean.name = item.store_name;
            bean.time = item.create_time;
            bean.storeId = item.store_id;
            bean.type = item.type;
            bean.score = item.score;
            bean.total_score = item.total_score;
            bean.title = item.title;
            if (item.screenshot != null) {
                EvaluationManagerDraftEntity.Screenshot screenshot = new EvaluationManagerDraftEntity.Screenshot();
                screenshot.channel_id = item.screenshot.channel_id;
                screenshot.device_auto_id = item.screenshot.device_auto_id;
                screenshot.screenshot_time = item.screenshot.screenshot_time;
                bean.screenshot = screenshot;
            }
            bean.scene_from = item.scene_from;
            // A mission_id of "0" gives kpType 24; any other value, null included, gives 23.
            if (null != item.mission_id && item.mission_id.equals("0")) {
                bean.kpType = 24;
            } else {
                bean.kpType = 23;
            }
            mList.add(bean);
        }
        return mList;
    }

    private void checkAdministrator() {
        // With no user info the method returns at once, and neither prompt is shown.
        IUserInfo  info = AppMgrUtils.getInstance().getUserInfo();
        if (null == info) {
            Log.e("benz", "用户信息为空");
            return;
        }

        // The user name is lower-cased before the compare, so "Admin" and "ADMIN" also get the
        // admin prompt.
        String userName = AppMgrUtils.getInstance().getUserInfo().getUserName().toLowerCase();
        if (TextUtils.equals("admin", userName)) {
            // is_system "1" picks one message resource, and any other value picks the other.
            String msg = TextUtils.equals("1", AppMgrUtils.getInstance().getUserInfo().getIs_system()) ? getString(R.string.view_str_232) : getString(R.string.view_str_231);
            showAdministratorRemind(msg);
        }

        String is_change_pwd = info.getIs_change_pwd();
        // Checked separately from the admin case, so a user can get both the admin and the
        // password dialogs.
        if (TextUtils.equals("1", is_change_pwd)) {
            showPasswordRemind();
        }
    }

    /**
     * 生成水印
     */
    private void generateVideoLogo() {
        // With watermarking on, the current username is rendered into a PNG and recorded under
        // key_video_logo_user. With it off, the player's logo path is set to an empty string.
        if(NewBaseApplication.getInstance().isWatermark()) {
            //需要添加水印
            IUserInfo userInfo = AppMgrUtils.getInstance().getUserInfo();
            SharedUtils.getInstance(NewBaseApplication.getAppContext()).getString("key_video_logo_user", "");
            // With no user or an empty username, no image is rendered and the stored key stays
            // unchanged.
            if(userInfo != null && !TextUtils.isEmpty(userInfo.getUserName())) {
                genLogo(userInfo.getUserName());
                SharedUtils.getInstance(NewBaseApplication.getAppContext()).putString("key_video_logo_user",userInfo.getUserName());
            }
        }else{
            UluListenerManager.getInstance().initLogoPath("");
        }
    }

    private void genLogo(String userName) {
        // A fresh ARGB_8888 bitmap starts fully transparent, so only the drawn text will cover the
        // video.
        Bitmap b = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888);
        Paint mark = new Paint();
        //设置抗锯齿，防止字迹毛躁
        mark.setAntiAlias(true);
        //设置字体大小
        mark.setTextSize(50);
        //设置字体颜色
        mark.setColor(Color.WHITE);
        // Alpha 128 of 255 draws the white text at about half opacity.
        mark.setAlpha(128);
        // Half the text width, subtracted from each x so that every copy sits roughly centred on
        // its anchor point.
        float textW = mark.measureText(userName)/2;

        Canvas canvas = new Canvas(b);
        // Saved so that restore undoes the rotation. Anchors are given in rotated coordinates
        // around the origin, which explains the negative x values and y values beyond the bitmap
        // height.
        canvas.save();

        //设置水印倾斜角度
        canvas.rotate(-30);

        // A fixed leftward shift applied to all eleven copies (three, five, then three per row).
        float addRandom = 120;

        //第一行
        canvas.drawText(userName,0-textW-addRandom,1080*0.5f,mark);
        // Example with textW taken as 0: x = 384 - 120 = 264 at y = 540. After the -30 degree
        // rotation this lands near (499, 336) on the bitmap.
        canvas.drawText(userName,1920*0.2f-textW-addRandom,1080*0.5f,mark);
        canvas.drawText(userName,1920*0.4f-textW-addRandom,1080*0.5f,mark);

        //第二行
        canvas.drawText(userName,-1920*0.1f-textW-addRandom,1080*0.85f,mark);
        // The second row is offset by a tenth of the width from the first, which staggers the
        // copies diagonally.
        canvas.drawText(userName,1920*0.1f-textW-addRandom,1080*0.85f,mark);
        canvas.drawText(userName,1920*0.3f-textW-addRandom,1080*0.85f,mark);
        canvas.drawText(userName,1920*0.5f-textW-addRandom,1080*0.85f,mark);
        canvas.drawText(userName,1920*0.7f-textW-addRandom,1080*0.85f,mark);

        //第三行
        canvas.drawText(userName,1920*0.3f-textW-addRandom,1080*1.2f,mark);
        canvas.drawText(userName,1920*0.5f-textW-addRandom,1080*1.2f,mark);
        canvas.drawText(userName,1920*0.7f-textW-addRandom,1080*1.2f,mark);

        canvas.restore();

        // The file name is fixed, so each call overwrites the previous watermark in the cache
        // directory.
        String path = getCacheDir().getAbsolutePath() + "/demo.png";

        Log.d("custlogo", "path=" + path);

        // A write failure is only printed, and the path is still passed to the player afterwards.
        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UluListenerManager.getInstance().initLogoPath(path);
    }

    private void showHuitingRemind() {
        IUserInfo info = AppMgrUtils.getInstance().getUserInfo();
        String keyHuitingFirst = "Key_Home_Huiting_First";
        // The flag key is suffixed with the user id when there is one and left bare otherwise. A
        // true value means the guide is skipped for that key.
        if(SharedUtils.getInstance(NewBaseApplication.getAppContext()).getBoolean(keyHuitingFirst+(info !=null && !TextUtil.isEmpty(info.getUserId())?info.getUserId():""),false) ){
            return;
        }
        boolean check3thMonth = check3thMonth();
        // After the cutoff in check3thMonth passes, the guide no longer appears.
        if(true != check3thMonth)
            return;

        HuitingGuidDialog huitingDialog = new HuitingGuidDialog(this);
        huitingDialog.setCallback(new HuitingGuidDialog.iCallback() {
            @Override
            public void onJump() {
                // On jump, the Huiting module is looked up by class name. If the module or its
                // configs are missing, nothing happens.
                IModuleExtra huitingExtra = ModuleMgrUtils.getInstance().getIModuleByPackageclassname("com.dramerio.huiting.CModuleHuiting");
                IModule huiting = null != huitingExtra ? huitingExtra.getModule() : null;
                View mView = null != huiting ? huiting.getModuleView(HomeActivity.this) : null;

                if(null != huiting && null != huiting.getModuleOtherConfigs()) {
                    PringLog.print("cust",huiting.getClass().toString()+">>hasModule:"+huiting.getModuleOtherConfigs().hasModule + ",hasPermission:"+huiting.getModuleOtherConfigs().hasPermission);
                    // A missing module or missing permission opens the not-opened screen with both
                    // flags and a module code; widget id 1000103 is reported there as 1000066.
                    if (!huiting.getModuleOtherConfigs().hasPermission || !huiting.getModuleOtherConfigs().hasModule) {
                        Intent intent = new Intent("com.dramerio.view.activity.action.BusinessNotOpenActivityNew");
                        intent.putExtra("key_is_has_module", huiting.getModuleOtherConfigs().hasModule);
                        intent.putExtra("key_is_has_permission", huiting.getModuleOtherConfigs().hasPermission);

                        if ("1000103".equals(huiting.getModuleOtherConfigs().widget_id)) {
                            intent.putExtra("key_is_has_molule_code", "1000066");
                        } else {
                            intent.putExtra("key_is_has_molule_code", huiting.getModuleOtherConfigs().widget_id);
                        }
                        Intent newIntent = ActivityStackUtils.setPackageName(intent, HomeActivity.this);
                        startActivity(newIntent);
                    } else {
                        // Otherwise the module's view, when it implements IModuleView, handles the
                        // click in the same way as a tap on the module.
                        if (mView != null && (mView instanceof IModuleView)) {
                            IModuleView moduleView = (IModuleView) mView;
                            moduleView.onModuleClick(null, true);
                        }
                    }
                }
            }
        });
        huitingDialog.show();
        // Applied after show(); from then on the back key and outside touches do not dismiss the
        // guide.
        huitingDialog.setBackKeyToDismiss(false);
        huitingDialog.setCanceledOnTouchOutside(false);
    }

    private boolean check3thMonth(){

        // set() changes only the year, month and day, so mEnd keeps the current time of day.
        // Calendar months are zero-based.
        Calendar mEnd = Calendar.getInstance();
        //截止时间，2022年1月31日
        mEnd.set(2022,0,31);

        Calendar mNow = Calendar.getInstance();
        // True only while the current moment is earlier than mEnd.
        boolean isBefore = mNow.before(mEnd);
        if(isBefore)
            return true;

        return false;
    }

    private void showAdministratorRemind(String msg) {
        // Read from a per-user key of the form "<userId>_admin_remind"; a stored 1 suppresses the
        // prompt for that user.
        int remind = (int) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), AppMgrUtils.getInstance().getUserID()
                + "_admin_remind", 0);
        if (remind == 1) {
            return;
        }
        ComChoiceDialog dialog = new ComChoiceDialog(this);
        dialog.setChoiceCallback(new ComChoiceDialog.IchoiceCallback() {
            @Override
            public void onSureClick(boolean ischeck) {
                // Either button with the box checked stores 1, so the prompt stops for this user.
                // An unchecked choice lets it return on the next launch.
                if (ischeck) {
                    saveAdminRemindStatus();
                }
            }

            @Override
            public void onCancelClick(boolean ischeck) {
                if (ischeck) {
                    saveAdminRemindStatus();
                }
            }
        });
        dialog.show();
        // Text, buttons and dismissal behaviour are set after show(); the second button label is
        // empty.
        dialog.setMsg(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setbtnText(getString(R.string.view_str_233), "");
        dialog.setTwoBtnShow(0, 4);
        dialog.setCheckBtnShow(0);
        dialog.setBackKeyToDismiss(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void showPasswordRemind() {
        // The dialog and its callback are created once and reused. It is shown only when not
        // already showing, and its text is reapplied on each call.
        if (null == choiceDialog) {
            choiceDialog = new ComChoiceDialog(this);
            choiceDialog.setChoiceCallback(new ComChoiceDialog.IchoiceCallback() {
                @Override
                public void onSureClick(boolean ischeck) {
                    // The checked box is saved before the change-password screen opens, and that
                    // screen opens whether or not the box is checked.
                    if (ischeck) {
                        saveSafeRemindStatus();
                    }

                    Intent intent = new Intent("com.dramerio.view.activity.action.UserModifyPassWordActivity");
                    Intent newIntent = ActivityStackUtils.setPackageName(intent, HomeActivity.this);
                    startActivity(newIntent);
                }

                @Override
                public void onCancelClick(boolean ischeck) {
                    // Cancel with the box checked also calls saveSafeRemindStatus; cancel without
                    // it only closes the dialog.
                    if (ischeck) {
                        saveSafeRemindStatus();
                    }
                }
            });
        }
        if (!choiceDialog.isShowing()) {
            choiceDialog.show();
        }
        choiceDialog.setMsg(getString(R.string.view_str_234));
        choiceDialog.setbtnText(getString(R.string.view_str_235), getString(R.string.view_str_236));
        choiceDialog.setCheckBtnShow(0);
        choiceDialog.setBackKeyToDismiss(false);
        choiceDialog.setCanceledOnTouchOutside(false);
    }

    private void saveSafeRemindStatus() {
        // The request goes to the server with a null callback, so its result is not observed here.
        BaseManager.getInstance().requestDelayChangePwd(null);
    }

    private void initView() {
        mGroup = (RadioGroup) findViewById(R.id.rg_group);
        mHomeBrb = (BGABadgeRadioButton) findViewById(R.id.btn_main_home);
        mStoreBrb = (BGABadgeRadioButton) findViewById(R.id.btn_main_store);
        mDiscoverBrb = (BGABadgeRadioButton) findViewById(R.id.btn_main_discover);
        mMessageBrb = (BGABadgeRadioButton) findViewById(R.id.btn_main_message);
        mMeBrb = (BGABadgeRadioButton) findViewById(R.id.btn_main_me);

    }

    private void saveAdminRemindStatus() {
        // Writes 1 under the same per-user key that showAdministratorRemind reads.
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), AppMgrUtils.getInstance().getUserID()
                + "_admin_remind", 1);
    }

    private void setMList(final MessageFirstEntity msgFirst) {
        // Fetches all module beans, then rebuilds ConstantUtils.mList in a fixed category order.
        // System always comes first, followed by each category whose widget test passes. A server
        // item from msgFirst is reused when present; otherwise a placeholder carries only the
        // type. On failure the list is left untouched.
        GlovalModuleUtil.getInstance().getAllModule(new BaseIF<ArrayList<GlovalModuleUtil.ModuleBean>>() {

            @Override
            public void onSuccess(ArrayList<GlovalModuleUtil.ModuleBean> maiList) {
                // Cleared first so that repeated calls do not duplicate categories.
                ConstantUtils.mList.clear();
                if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.system) {
                    // The type string is the key that requestMessageUnreadCount, hasUnreadMsg and
                    // the event handlers match against.
                    msgFirst.data.system.type = "system";
                    ConstantUtils.mList.add(msgFirst.data.system);
                } else {
                    MessageItemInfo info = new MessageItemInfo();
                    info.type = "system";
                    ConstantUtils.mList.add(info);
                }

                // Passing true for isCalcMore also requires the widget id to appear in
                // GlovalModuleUtil's extras list.
                if (isHasWidgetById("1000067", maiList, true)) {
                    if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.event) {
                        msgFirst.data.event.type = "event";
                        ConstantUtils.mList.add(msgFirst.data.event);
                    } else {
                        MessageItemInfo info = new MessageItemInfo();
                        info.type = "event";
                        ConstantUtils.mList.add(info);
                    }
                }
                if (isHasWidgetById("1000063", maiList, true)) {
                    if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.human_alarm) {
                        msgFirst.data.human_alarm.type = "human_alarm";
                        ConstantUtils.mList.add(msgFirst.data.human_alarm);
                    } else {
                        MessageItemInfo info = new MessageItemInfo();
                        info.type = "human_alarm";
                        ConstantUtils.mList.add(info);
                    }
                }
                // Either widget enables this entry, but only when isAnyan is false. The share
                // entry further down is shown only when isAnyan is true.
                if (isHasWidgetById("1000047", maiList, false) || isHasWidgetById("1000041", maiList, false)) {
                    //isAnyan 时不显示此模块
                    OtherConfigUtils otherConfigUtils = OtherConfigUtils.getInstance();
                    if (!otherConfigUtils.isAnyan(HomeActivity.this)) {
                        if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.examine) {
                            msgFirst.data.examine.type = "examine";
                            ConstantUtils.mList.add(msgFirst.data.examine);
                        } else {
                            MessageItemInfo info = new MessageItemInfo();
                            info.type = "examine";
                            ConstantUtils.mList.add(info);
                        }
                    }
                }
                // Two conditions: widget 1000066 must pass with the extras check, and widget
                // 1000062 must pass without it.
                if (isHasWidgetById("1000066", maiList, true) && isHasWidgetById("1000062", maiList, false)) {
                    if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.face) {
                        msgFirst.data.face.type = "face";
                        ConstantUtils.mList.add(msgFirst.data.face);
                    } else {
                        MessageItemInfo info = new MessageItemInfo();
                        info.type = "face";
                        ConstantUtils.mList.add(info);
                    }
                }

                if (isHasWidgetById("1000124", maiList, false)) {
                    if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.import_user) {
                        msgFirst.data.import_user.type = "import_user";
                        ConstantUtils.mList.add(msgFirst.data.import_user);
                    } else {
                        MessageItemInfo info = new MessageItemInfo();
                        info.type = "import_user";
                        ConstantUtils.mList.add(info);
                    }
                }

                // Same pattern as the face entry, with 1000078 as the second widget.
                if (isHasWidgetById("1000066", maiList, true) && isHasWidgetById("1000078", maiList, false)) {
                    if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.black_list) {
                        msgFirst.data.black_list.type = "black_list";
                        ConstantUtils.mList.add(msgFirst.data.black_list);
                    } else {
                        MessageItemInfo info = new MessageItemInfo();
                        info.type = "black_list";
                        ConstantUtils.mList.add(info);
                    }
                }
                if (isHasWidgetById("1000030", maiList, false)) {
                    if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.shop_inspection) {
                        msgFirst.data.shop_inspection.type = "shop_inspection";
                        ConstantUtils.mList.add(msgFirst.data.shop_inspection);
                    } else {
                        MessageItemInfo info = new MessageItemInfo();
                        info.type = "shop_inspection";
                        ConstantUtils.mList.add(info);
                    }
                }

                if (isHasWidgetById("1000037", maiList, true)) {
                    if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.detachment_detection) {
                        msgFirst.data.detachment_detection.type = "detachment_detection";
                        ConstantUtils.mList.add(msgFirst.data.detachment_detection);
                    } else {
                        MessageItemInfo info = new MessageItemInfo();
                        info.type = "detachment_detection";
                        ConstantUtils.mList.add(info);
                    }
                }
                // youxun_picai and youxun_moveai share widget 1000089 and differ only in their
                // second widget.
                if (isHasWidgetById("1000089", maiList, true) && isHasWidgetById("1000092", maiList, false)) {
                    if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.youxun_picai) {
                        msgFirst.data.youxun_picai.type = "youxun_picai";
                        ConstantUtils.mList.add(msgFirst.data.youxun_picai);
                    } else {
                        MessageItemInfo info = new MessageItemInfo();
                        info.type = "youxun_picai";
                        ConstantUtils.mList.add(info);
                    }
                }
                if (isHasWidgetById("1000089", maiList, true) && isHasWidgetById("1000093", maiList, false)) {
                    if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.youxun_moveai) {
                        msgFirst.data.youxun_moveai.type = "youxun_moveai";
                        ConstantUtils.mList.add(msgFirst.data.youxun_moveai);
                    } else {
                        MessageItemInfo info = new MessageItemInfo();
                        info.type = "youxun_moveai";
                        ConstantUtils.mList.add(info);
                    }
                }
                if (isHasWidgetById("1000094", maiList, true)) {
                    if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.pos_trade) {
                        msgFirst.data.pos_trade.type = "pos_trade";
                        ConstantUtils.mList.add(msgFirst.data.pos_trade);
                    } else {
                        MessageItemInfo info = new MessageItemInfo();
                        info.type = "pos_trade";
                        ConstantUtils.mList.add(info);
                    }
                }
                if (isHasWidgetById("1000090", maiList, true)) {
                    if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.youqin) {
                        msgFirst.data.youqin.type = "youqin";
                        ConstantUtils.mList.add(msgFirst.data.youqin);
                    } else {
                        MessageItemInfo info = new MessageItemInfo();
                        info.type = "youqin";
                        ConstantUtils.mList.add(info);
                    }
                }
                if (isHasWidgetById("1000100", maiList, false)) {
                    if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.face_mask) {
                        msgFirst.data.face_mask.type = "face_mask";
                        ConstantUtils.mList.add(msgFirst.data.face_mask);
                    } else {
                        MessageItemInfo info = new MessageItemInfo();
                        info.type = "face_mask";
                        ConstantUtils.mList.add(info);
                    }
                }

                if (isHasWidgetById("1000101", maiList, true)) {
                    if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.data_warning) {
                        msgFirst.data.data_warning.type = "data_warning";
                        ConstantUtils.mList.add(msgFirst.data.data_warning);
                    } else {
                        MessageItemInfo info = new MessageItemInfo();
                        info.type = "data_warning";
                        ConstantUtils.mList.add(info);
                    }
                }
                // The entry is added inside the permission callback, so its place in the list
                // depends on when checkUserFunction calls back.
                CPermissionManager.getInstance().checkUserFunction("20001012", new IPermissionCallback<Boolean>() {
                    @Override
                    public void onPermissionResult(Boolean aBoolean) {
                        if (aBoolean) {
                            if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.certificate_exceed) {
                                msgFirst.data.certificate_exceed.type = "certificate_exceed";
                                ConstantUtils.mList.add(msgFirst.data.certificate_exceed);
                            } else {
                                MessageItemInfo info = new MessageItemInfo();
                                info.type = "certificate_exceed";
                                ConstantUtils.mList.add(info);
                            }
                        }
                    }
                });

                if (isHasWidgetById("1000033", maiList, true)) {
                    if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.alarm) {
                        msgFirst.data.alarm.type = "alarm";
                        ConstantUtils.mList.add(msgFirst.data.alarm);
                    } else {
                        MessageItemInfo info = new MessageItemInfo();
                        info.type = "alarm";
                        ConstantUtils.mList.add(info);
                    }
                }

                //isAnyan 时显示此模块
                OtherConfigUtils otherConfigUtils = OtherConfigUtils.getInstance();
                if (otherConfigUtils.isAnyan(HomeActivity.this)) {
                    if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.share) {
                        msgFirst.data.share.type = "share";
                        ConstantUtils.mList.add(msgFirst.data.share);
                    } else {
                        MessageItemInfo info = new MessageItemInfo();
                        info.type = "share";
                        ConstantUtils.mList.add(info);
                    }
                }

                if (isHasWidgetById("1000139", maiList, false)) {
                    if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.aitagvideo) {
                        msgFirst.data.aitagvideo.type = "aitagvideo";
                        ConstantUtils.mList.add(msgFirst.data.aitagvideo);
                    } else {
                        MessageItemInfo info = new MessageItemInfo();
                        info.type = "aitagvideo";
                        ConstantUtils.mList.add(info);
                    }
                }

                // Uses a different test from the others: a preference check plus presence in the
                // module extras, not isHasWidgetById.
                if (SharedPreferencesUtils.isShowUniverty("1000087")) {
                    if (GlovalModuleUtil.getInstance().isExistInMListExtras("1000087")) {
                        if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.youschool) {
                            msgFirst.data.youschool.type = "youschool";
                            ConstantUtils.mList.add(msgFirst.data.youschool);
                        } else {
                            MessageItemInfo info = new MessageItemInfo();
                            info.type = "youschool";
                            ConstantUtils.mList.add(info);
                        }
                    }
                }
                if (isHasWidgetById("1000148", maiList, false)) {
                    if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.store_build) {
                        msgFirst.data.store_build.type = "store_build";
                        ConstantUtils.mList.add(msgFirst.data.store_build);
                    } else {
                        MessageItemInfo info = new MessageItemInfo();
                        info.type = "store_build";
                        ConstantUtils.mList.add(info);
                    }
                }
                if (isHasWidgetById("1000160", maiList, false)) {
                    MessageItemInfo imageException;
                    if (null != msgFirst && null != msgFirst.data && null != msgFirst.data.image_exception) {
                        imageException = msgFirst.data.image_exception;
                    } else {
                        imageException = new MessageItemInfo();
                    }
                    // The type is set on either the server item or a new placeholder. It is
                    // spelled "deivce_abnormal", and server titles must match that spelling for
                    // counts to apply.
                    imageException.type = "deivce_abnormal";
                    ConstantUtils.mList.add(imageException);
                }
                // Resets every count, including those on reused server items, to "0" before fresh
                // counts arrive from the request below.
                for (MessageItemInfo info : ConstantUtils.mList) {
                    info.unread_count = "0";
                }
                // Counts are requested only after the list exists, because they are matched onto
                // its entries by type.
                requestMessageUnreadCount();
            }

            @Override
            public void onFailed(VolleyEntity error) {

            }
        });
    }

    /**
     * Finds the first bean with this widget id whose hasModule and hasPermission are both true.
     * With isCalcMore false that match alone is enough. Example: bean 1000067 with both flags set
     * but absent from the extras gives true for false and false for true.
     */
    public boolean isHasWidgetById(String id, ArrayList<GlovalModuleUtil.ModuleBean> maiList, boolean isCalcMore) {
        if (maiList == null) return false;
        Iterator<GlovalModuleUtil.ModuleBean> it = maiList.iterator();
        while (it.hasNext()) {
            GlovalModuleUtil.ModuleBean mb = it.next();
            if (mb.widgetId.equals(id) && mb.hasModule && mb.hasPermission) {

                if (!isCalcMore) {
                    return true;
                }

                // Reached only when isCalcMore is true; the id must also appear among the module
                // extras.
                Iterator<IModuleExtra> it2 = GlovalModuleUtil.getInstance().getmListExtras().iterator();
                while (it2.hasNext()) {
                    IModuleExtra me = it2.next();
                    if (me.getMWidgetId().equals(id)) {
                        return true;
                    }
                }
                return false;
            }
        }
        // A null list, or no bean with a matching id and both flags, gives false.
        return false;
    }

    private void initListener() {
        // Passing null makes every category start as a placeholder until counts arrive.
        setMList(null);
        mGroup.setOnCheckedChangeListener(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would go on delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void requestMessageUnreadCount() {
        // An empty or failed response changes nothing.
        MessageManager.requestMessageUnreadCount(new NameValueUtils(), new BaseIF<MessageUnreadCountEntity>() {
            @Override
            public void onSuccess(MessageUnreadCountEntity entity) {
                if (entity == null || entity.data == null || entity.data.items == null || entity.data.items.size() <= 0) {
                    return;
                }

                for (MessageUnreadCountEntity.ItemsBean items : entity.data.items) {
                    // Items with no title or no count are skipped.
                    if (items == null || TextUtils.isEmpty(items.title) || TextUtils.isEmpty(items.unread_count)) continue;

                    for (MessageItemInfo info : ConstantUtils.mList) {
                        // Only the first entry whose type equals the server title takes the count;
                        // titles with no matching category are ignored.
                        if (items.title.equals(info.type)) {
                            info.unread_count = items.unread_count;
                            break;
                        }
                    }
                }
                // The badge and the message fragment are refreshed only after all counts are
                // copied.
                updateBadge();

                if (null != mMainMessageFragment) {
                    mMainMessageFragment.updateView();
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
            }
        });
    }

    /**
     * True when any entry other than system and youqin has a positive count. Example: [system 5,
     * event 0, face 2] gives true because of face, while [system 5, youqin 3] gives false.
     */
    private boolean hasUnreadMsg() {
        boolean hasUnreadMsg = false;

        for (MessageItemInfo info : ConstantUtils.mList) {
            if ("system".equals(info.type) || "youqin".equals(info.type)) {
                continue;
            }
            if (info != null && !TextUtils.isEmpty(info.type) && !TextUtils.isEmpty(info.unread_count)) {
                if (Integer.valueOf(info.unread_count) > 0) {
                    hasUnreadMsg = true;
                    break;
                }
            }
        }
        return hasUnreadMsg;
    }

    private void updateBadge() {
        // Shows the text badge "New" rather than a number, so the actual counts appear only inside
        // the message fragment.
        boolean hasUnreadMsg = hasUnreadMsg();
        if (hasUnreadMsg) {
            mMessageBrb.showTextBadge("New");
        } else {
            mMessageBrb.hiddenBadge();
        }
    }

    /**
     * A push message raises the matching category's count by one. A read reported from the message
     * list only refreshes the badge and the fragment from the current counts.
     */
    public void onEventMainThread(RefreshHomeTabModuleBean modulebean) {
        if (null != modulebean) {
            if (modulebean.isFromJpushMessageFlag && !TextUtils.isEmpty(modulebean.newMessageSub_type)) {    //极光推送消息
                for (int i = 0; i < ConstantUtils.mList.size(); i++) {
                    MessageItemInfo info = ConstantUtils.mList.get(i);
                    // The push sub-type is parsed as an int and mapped to a category name. System
                    // and youqin pushes skip every entry, so they never change a count.
                    String typeName = ConstantUtils.geTypeName(Integer.parseInt(modulebean.newMessageSub_type));
                    if ("system".equals(typeName) || "youqin".equals(typeName)) {
                        continue;
                    }
                    if (info.type.equals(ConstantUtils.geTypeName(Integer.parseInt(modulebean.newMessageSub_type)))) {
                        // Entries with an empty count are left alone; after setMList each entry
                        // holds at least "0".
                        if (!TextUtils.isEmpty(info.unread_count)) {
                            long unread_count = 0;
                            // An unparsable count is treated as 0, so after the increment it
                            // becomes "1".
                            try {
                                unread_count = Long.parseLong(info.unread_count);
                            } catch (Exception e) {
                            }
                            unread_count = unread_count + 1;
                            if (unread_count >= 0) {
                                info.unread_count = String.valueOf(unread_count);
                            }

                            updateBadge();

                            if (null != mMainMessageFragment) {
                                // Passes the entry's index in mList along with the new count,
                                // leaving the rest of the fragment as it is.
                                mMainMessageFragment.updateSomeTablayout(i, unread_count);
                            }
                        }
                        // Stops at the first matching entry, so at most one category changes per
                        // push.
                        break;
                    }
                }
            } else if (modulebean.isFromMessageListActivityFlag) {    //消息列表阅读消息
                updateBadge();

                if (null != mMainMessageFragment) {
                    mMainMessageFragment.updateView();
                }
            }
        }
    }

    /**
     * A successful read of a message lowers the matching category's count by one. System and
     * youqin titles, and an empty list, are ignored.
     */
    public void onEventMainThread(RefreshMessageListActivityBean bean) {
        if (null != bean) {
            if (bean.isSuccess) {
                String title = bean.title;
                if (!TextUtils.isEmpty(title)) {
                    if ("system".equals(title) || "youqin".equals(title)) {
                        return;
                    }
                    if (null == ConstantUtils.mList || ConstantUtils.mList.isEmpty()) {
                        return;
                    }
                    for (int i = 0; i < ConstantUtils.mList.size(); i++) {
                        MessageItemInfo info = ConstantUtils.mList.get(i);
                        if (title.equals(info.type)) {
                            if (!TextUtils.isEmpty(info.unread_count)) {
                                long unread_count = 0;
                                try {
                                    // An unparsable count is treated as 0 before the decrement.
                                    unread_count = Long.parseLong(info.unread_count);
                                } catch (Exception e) {
                                }
                                unread_count = unread_count - 1;
                                // Example: "3" becomes "2". "0" would give -1, which fails this
                                // test, so the stored count stays "0".
                                if (unread_count >= 0) {
                                    info.unread_count = String.valueOf(unread_count);
                                }
                                updateBadge();

                                if (null != mMainMessageFragment) {
                                    mMainMessageFragment.updateSomeTablayout(i, unread_count);
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    private void initCheckButton() {
        // Checking the button fires onCheckedChanged first, so the store fragment is in place
        // before the checked id is recorded.
        this.mStoreBrb.setChecked(true);
        mLsatCheckedId = this.mGroup.getCheckedRadioButtonId();

    }

    /**
     * Id of the tab shown last; onCheckedChanged updates it.
     */
    int mLsatCheckedId;
    /**
     * The visible fragment, hidden at the start of every tab switch.
     */
    Fragment mFragmentCurrent;
    /**
     * Each tab's fragment is created on first selection and then kept, so its state survives later
     * switches.
     */
    MainHomeFragment mMainHomeFragment;
    MainStoreDevicesFragment mMainStoreDevicesFragment;
    MainDiscoverFragment mMainDiscoverFragment;
    MainMeFragment mMainMeFragment;
    MainMessageFragment mMainMessageFragment;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One transaction covers the whole switch. commitAllowingStateLoss lets it commit even
        // after the activity's state has been saved.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (null != mFragmentCurrent) {
            ft.hide(mFragmentCurrent);
        }
        // An id that matches no tab only hides the current fragment and leaves mFragmentCurrent
        // unchanged.
        if(checkedId == R.id.btn_main_home) {
            if(this.mMainHomeFragment == null) {
                this.mMainHomeFragment = new MainHomeFragment();
                ft.add(R.id.fl_hometab_content, mMainHomeFragment);
            } else {
                ft.show(mMainHomeFragment);
            }
            mFragmentCurrent = mMainHomeFragment;
        } else if(checkedId == R.id.btn_main_store) {
            if(this.mMainStoreDevicesFragment == null) {
                this.mMainStoreDevicesFragment = new MainStoreDevicesFragment();
                ft.add(R.id.fl_hometab_content, mMainStoreDevicesFragment);
            } else {
                ft.show(mMainStoreDevicesFragment);
            }
            mFragmentCurrent = mMainStoreDevicesFragment;
        } else if(checkedId == R.id.btn_main_discover) {
            if(this.mMainDiscoverFragment == null) {
                this.mMainDiscoverFragment = new MainDiscoverFragment();
                ft.add(R.id.fl_hometab_content, mMainDiscoverFragment);
            } else {
                ft.show(mMainDiscoverFragment);
            }
            mFragmentCurrent = mMainDiscoverFragment;
        } else if(checkedId == R.id.btn_main_me) {
            if(this.mMainMeFragment == null) {
                this.mMainMeFragment = new MainMeFragment();
                ft.add(R.id.fl_hometab_content, mMainMeFragment);
            } else {
                ft.show(mMainMeFragment);
            }
            mFragmentCurrent = mMainMeFragment;
        } else if(checkedId == R.id.btn_main_message) {
            if(this.mMainMessageFragment == null) {
                this.mMainMessageFragment = new MainMessageFragment();
                ft.add(R.id.fl_hometab_content, mMainMessageFragment);
            } else {
                ft.show(mMainMessageFragment);
            }
            mFragmentCurrent = mMainMessageFragment;
        }
        ft.commitAllowingStateLoss();
        // Recorded after the commit, so it always holds the id just handled.
        mLsatCheckedId = checkedId;
    }

    private void checkDialog() {
        // Forwards to the store fragment only while the store tab is checked.
        if (null != mStoreBrb && mStoreBrb.isChecked()) {
            mMainStoreDevicesFragment.checkDialog();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Every focus gain retries the WeChat jump; its flag keeps it from opening the same screen
        // twice.
        if(hasFocus) {
            Log.d("custommmm", "onWindowFocusChanged >>>>>>>>> doWeChatjumpAction ------ ");
            doWeChatjumpAction();
        }
        // Everything below runs only on the first focus change after creation.
        if (!mIsFirst) {
            return;
        }
        mIsFirst = false;
        MessagePushBean bean = NewBaseApplication.getInstance().getMessagePushBean();
        // Only a bean with INTENT_KEY 1 is acted on, and only when the saved login name equals the
        // bean's, so a notification meant for another account is dropped.
        if(bean != null && bean.INTENT_KEY == 1) {
            //判断当前登录的用户
            String currentLoginUserName = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "currentLogin_username", "");
            if(bean != null && !TextUtils.isEmpty(currentLoginUserName) && currentLoginUserName.equals(bean.currentLoginUserName)) {
                ActivityRoute.MessageJumpUtils.messageJump(bean.type, bean.relation, bean.text, bean.url, bean.create_time, bean.canClick, getApplicationContext());
            }
        }
        // The pending bean is cleared whether or not it was acted on, so it cannot fire again
        // later.
        NewBaseApplication.getInstance().setMessagePushBean(null);
    }
}
