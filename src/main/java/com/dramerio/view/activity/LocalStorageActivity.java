/*
 * Shows and edits a device's TF-card local storage: it first asks whether the device supports a
 * card, then loads card status, capacity, record switch, record mode and storage plan, and lets
 * the user toggle recording, pick a mode, edit plan periods and format the card. Requests go
 * through TFCardManager; the support, format and modify answers arrive as EventBus events handled
 * by the onEventMainThread overloads, while plan, switch and mode calls answer through BaseIF
 * callbacks. isSupportTF gates the switch and format actions, mTFCardInfo holds the last card
 * info, mPlanListDate holds the plan periods, and mBackupMode is the last confirmed mode that
 * exits compare against. Format progress is estimated, not reported: a Timer raises mTimeCount
 * toward 100 and posts to updateHandler, which draws the ring on the main thread and reloads card
 * info at the end.
 */
package com.dramerio.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.frame.lib.log.L;
import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.dialog.CustomDialogCommon;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.entity.DevicePlanGetEntity;
import com.dramerio.model.thridpart.http.entity.DeviceSupportTFCardEntity;
import com.dramerio.model.thridpart.http.entity.FormatTFCardEntity;
import com.dramerio.model.thridpart.http.manager.device.TFCardManager;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.view.CircleProgressView;
import com.dramerio.model.thridpart.view.ComSlipButton;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.dialog.ComChoiceDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LocalStorageActivity extends BaseTitleBarActivity {

    private RelativeLayout relFormat;
    private LinearLayout formatLL;
    private TextView tvKy;
    private TextView tvTotal;
    private TextView tvState;
    private ProgressBar progressBar;
    private ComSlipButton slipButton;
    /**
     * Confirmation dialog for formatting; formatTip builds a new one each time it runs.
     */
    CustomDialogCommon dialog;
    private RadioButton all_save;
    private RadioButton motion_detect_save;
    private RadioButton plan_save;
    private RadioGroup storage_type_group;
    private TextView sdCard_hint;
    private String deviceAutoId;
    private TextView save_tf_type_btn;
    private CircleProgressView mCircleBar;
    /**
     * Created in initData and replaced by a new Timer on each successful format response; the
     * timer task cancels it and sets it to null after its last tick.
     */
    private Timer mFormatTimer;
    /**
     * What codes for updateHandler: show the ring, redraw it with mTimeCount, then hide it and
     * reload card info.
     */
    private static final int mProcessShow = 1;
    private static final int mProcessUpdate = 2;
    private static final int mProcessCancel = 3;
    private ImageView mImvCircleBackground;
    private View plan_mode_parent_id;
    private String deviceSn;
    private String channelId;
    private ImageView plan_save_set;
    /**
     * Request code for StoragePlanSettingsActivity; onActivityResult only accepts results carrying
     * it.
     */
    private static final int REQUEST_PERIOD_LIST = 0x0100;
    private DevicePlanGetEntity.TFCardInfo mTFCardInfo;
    /**
     * Plan periods, filled from the plan query and from the plan editor result; saving plan mode
     * is refused while this is empty.
     */
    private List<DevicePlanGetEntity.PeriodNode> mPlanListDate = new ArrayList<>();
    /**
     * Built once in showDialog and reused; its message is set each time it is shown.
     */
    CustomDialogCommon customDialogCommon;
    /**
     * Stays null until card info with a non-empty record_mode arrives or a mode save succeeds;
     * while null, back and title-bar exits never prompt.
     */
    private String mBackupMode = null; // 用于退出时检测录像模式是否被修改

    //支持TF卡标识，如果不支持TF卡，则相关功能不能用
    private boolean isSupportTF = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.local_storage_tf_layout);
        EventBus.getDefault().register(this);
        initView();
        initData();
        registerListener();
    }

    /**
     * Reads the three extras; the support query is keyed by the device auto id, while the plan,
     * switch and mode calls use the serial and channel id.
     */
    private void initData() {
        mFormatTimer = new Timer();
        deviceAutoId = getIntent().getStringExtra("device_id");
        deviceSn = getIntent().getStringExtra("device_sn");
        channelId = getIntent().getStringExtra("channel_id");
        L.i("hb-4", "设备id：" + deviceAutoId);
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("device_auto_id", deviceAutoId);
        // The loading view is hidden by onEventMainThread(DeviceSupportTFCardEntity).
        showViewStubLoading();
        TFCardManager.getInstance().isSupportTFCard(nameValueUtils);
    }

    /**
     * Three outcomes: supported, which loads card info and shows the plan and save controls; an
     * answer saying no support, which disables the controls and unchecks the switch; or a failed
     * answer, which also hides the status label, shows a toast and hides the plan and save
     * controls.
     */
    public void onEventMainThread(DeviceSupportTFCardEntity entity) {
        // The event can arrive after the screen started finishing, so no view work is done then.
        if (isFinishing()) return;
        hideViewStubLoading();
        if (entity != null && entity.isSuccess) {
            if (entity.data != null && !TextUtils.isEmpty(entity.data.support) && entity.data.support.equals("1")) { // 是否支持TF卡 0：不支持是1：支持
                isSupportTF = true;
                getDeviceTFCardInfo();
                resetStorageStatus(true);
            } else {
                disableAllButton();
                slipButton.setChecked(false);
            }
        } else {
            tvState.setVisibility(View.GONE);
            Toast.makeText(this, R.string.no_support_tf_tip, Toast.LENGTH_SHORT).show();
            resetStorageStatus(false);
            disableAllButton();
            slipButton.setChecked(false);
        }
    }

    /**
     * Capacity text and bar are cleared first so old numbers are not shown while the card formats.
     * Two requests follow: the format itself, answered through the FormatTFCardEntity event, and a
     * format-operation record with type "1" and the channel id, whose result is not read here.
     */
    private void formatStorage() {
        tvKy.setText("");
        tvTotal.setText("");
        progressBar.setProgress(0);

        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("device_auto_id", deviceAutoId);
        showViewStubLoading();
        TFCardManager.getInstance().formatTFCard(nameValueUtils);

        // 格式化录像统计
        NameValueUtils request = new NameValueUtils();
        request.put("device_auto_id", deviceAutoId);
        request.put("channel_id", channelId);
        request.put("type", "1");
        TFCardManager.getInstance().uploadTFCardFormatOperation(request);
    }

    /**
     * On success the ring is shown and a timer advances it. Example: estimated_cost_secs 30 gives
     * a period of 300 ms; mTimeCount starts at 1 and reaches 100 after 99 ticks, about 29.7 s. On
     * failure only the loading view is hidden.
     */
    public void onEventMainThread(FormatTFCardEntity entity) {
        if (isFinishing()) {
            return;
        }
        hideViewStubLoading();
        if (entity != null && entity.isSuccess) {
            mCircleBar.setProgress(0);
            updateHandler.sendEmptyMessage(mProcessShow);

            // Timer.schedule rejects a period of zero or less, so the estimate is raised to 1 s,
            // which gives 10 ms ticks and about one second in all.
            if (entity.data.estimated_cost_secs <= 0) {
                entity.data.estimated_cost_secs = 1;
            }
            //估算耗时时间/100就是每个百分比的平均时间，单位为毫秒
            long period = entity.data.estimated_cost_secs * 10L;
            mTimeCount = 1;
            // A cancelled Timer cannot take new tasks, so each format gets a fresh Timer.
            mFormatTimer = new Timer();
            mFormatTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer thread, so view changes are posted to updateHandler
                    // instead of made here.
                    mTimeCount++;
                    updateHandler.sendEmptyMessage(mProcessUpdate);
                    // At 100 the cancel message hides the ring and reloads card info, and the
                    // timer stops so no further ticks follow.
                    if (mTimeCount >= 100) {

                        updateHandler.sendEmptyMessage(mProcessCancel);
                        mFormatTimer.cancel();
                        mFormatTimer = null;
                    }
                }
            }, period, period);
        }
    }

    /**
     * Created with the no-argument constructor on the main thread, so it runs messages on the main
     * looper where the views may be touched.
     */
    Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case mProcessShow:
                    mImvCircleBackground.setVisibility(View.VISIBLE);
                    mCircleBar.setVisibility(View.VISIBLE);
                    break;
                case mProcessUpdate:
                    mCircleBar.setProgress(mTimeCount);
                    break;
                case mProcessCancel:
                    mImvCircleBackground.setVisibility(View.GONE);
                    mCircleBar.setVisibility(View.GONE);
                    getDeviceTFCardInfo();
                    break;
            }
        }
    };
    /**
     * Last type sent by modifyStorage; onEventMainThread(String) reads it to choose which radio
     * button to check.
     */
    private String type;
    /**
     * Written by the timer thread and read by updateHandler on the main thread.
     */
    private int mTimeCount = 0;

    /**
     * One-button notice; touching outside does not close it, so the user must press the button.
     */
    private void showDialog(String tips) {
        if (customDialogCommon == null) {
            customDialogCommon = new CustomDialogCommon(this);
            customDialogCommon.setOnRightClickListener(getString(R.string.comm_sure), new CustomDialogCommon.OnRightClickListener() {
                @Override
                public void onClick() {
                    customDialogCommon.dismiss();
                }
            });
            customDialogCommon.setShowNoButton(false);
        }
        customDialogCommon.setMessage(tips);
        customDialogCommon.show();
        customDialogCommon.setCanceledOnTouchOutside(false);
    }

    /**
     * 失能所有button,除了checkbox 和 重新加载按钮
     */
    private void disableAllButton(){
        slipButton.setEnabled(false);
        storage_type_group.setEnabled(false);
        all_save.setEnabled(false);
        motion_detect_save.setEnabled(false);
        plan_save.setEnabled(false);
        plan_save_set.setEnabled(false);
        save_tf_type_btn.setEnabled(false);
    }

    /**
     * One query returns card info, record mode and storage plan. With code "0" and data it fills
     * the status badge, switch, capacity, mode radios and plan list; if the card status is not "2"
     * it then shows the status text in a dialog and disables the controls. A failure only hides
     * the loading view.
     */
    private void getDeviceTFCardInfo() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("device_sn", deviceSn);
        nameValueUtils.put("channel_id", channelId);
        showViewStubLoading();
        TFCardManager.getInstance().devicePlanGet(nameValueUtils, new BaseIF<DevicePlanGetEntity>() {
            @Override
            public void onSuccess(DevicePlanGetEntity entity) {
                if (isFinishing()) {
                    return;
                }
                hideViewStubLoading();
                if (entity != null && "0".equals(entity.getCode())) {
                    if (entity.data != null) {
                        if (isFinishing()) {
                            return;
                        }
                        mTFCardInfo = entity.data.query_device_tfcard_info_req;
                        tvState.setVisibility(View.VISIBLE);
                        // getDeviceTFCardStatus also sets the badge background as it maps the
                        // code.
                        String stateStr = getDeviceTFCardStatus(entity.data.query_device_tfcard_info_req.card_status);
                        tvState.setText(stateStr);
                        // record_status "2" means recording on, matching the type 2 that
                        // DevicePlanRecordSet sends to turn it on.
                        if ("2".equals(entity.data.query_device_tfcard_info_req.record_status)) {
                            slipButton.setChecked(true);
                            resetStorageStatus(true);
                        } else {
                            slipButton.setChecked(false);
                            resetStorageStatus(false);
                        }
                        setDeviceTFInfo(entity.data.query_device_tfcard_info_req);
                        // Runs after setDeviceTFInfo, so for types in support_list the mode from
                        // get_record_mode_req overrides the one taken from card info.
                        updateSupportListType(entity.data.get_record_mode_req);
                        // The plan list is replaced only when period_list is present; without it
                        // the previous periods are kept.
                        if (entity.data.get_storage_plan_req != null && null != entity.data.get_storage_plan_req.period_list) {
                            mPlanListDate.clear();
                            if (!entity.data.get_storage_plan_req.period_list.isEmpty()) {
                                mPlanListDate.addAll(entity.data.get_storage_plan_req.period_list);
                            }
                        }
                        // Any status other than "2" locks the screen; the dialog is skipped when
                        // the status maps to empty text, as an empty or unknown code does.
                        if(!"2".equals(entity.data.query_device_tfcard_info_req.card_status)){
                            if(!TextUtils.isEmpty(stateStr))
                                showDialog(stateStr);
                            disableAllButton();
                        }

                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                if (isFinishing()) {
                    return;
                }
                hideViewStubLoading();
            }
        });

    }

    /**
     * For each type in support_list the matching radio becomes clickable and is checked only if it
     * equals mode; plan also reveals the plan radio and its settings icon. Unknown types are
     * ignored, and a null mode unchecks every listed radio.
     */
    private void updateSupportListType(DevicePlanGetEntity.RecordMode recordMode) {
        if (recordMode == null) return;
        if (null != recordMode.support_list) {
            for (String type : recordMode.support_list) {
                if ("normal".equals(type)) {
                    all_save.setClickable(true);
                    save_tf_type_btn.setClickable(true);
                    all_save.setChecked("normal".equals(recordMode.mode));
                } else if ("motion_detect_event".equals(type)) {
                    motion_detect_save.setClickable(true);
                    save_tf_type_btn.setClickable(true);
                    motion_detect_save.setChecked("motion_detect_event".equals(recordMode.mode));
                } else if ("plan".equals(type)) {
                    plan_save.setClickable(true);
                    save_tf_type_btn.setClickable(true);
                    plan_save.setVisibility(View.VISIBLE);
                    plan_save_set.setVisibility(View.VISIBLE);
                    plan_save.setChecked("plan".equals(recordMode.mode));
                }
            }
        }
    }

    /**
     * Runs only when vol_unit is "M" or "MB"; values are whole megabytes. Above 1024 MB a value is
     * shown in GB with two decimals, e.g. total_vol 30436 gives "29.72GB"; smaller values print
     * the float, e.g. 512 gives "512.0MB".
     */
    private void setDeviceTFInfo(DevicePlanGetEntity.TFCardInfo info) {
        if (info != null && !TextUtils.isEmpty(info.vol_unit) && ("M".equals(info.vol_unit) || "MB".equals(info.vol_unit))) {
            try {
                // A non-numeric value throws NumberFormatException here, which the catch swallows,
                // so the bar, mode radios and standard hint below are then left unchanged.
                float totalG = Integer.valueOf(info.total_vol);
                float kyG = Integer.valueOf(info.free_vol);
                DecimalFormat df = new DecimalFormat("###.00");
                if (totalG > 1024) {
                    tvTotal.setText(getResources().getString(R.string.zg) + df.format(totalG / 1024) + "GB");
                } else {
                    tvTotal.setText(getResources().getString(R.string.zg) + totalG + "MB");
                }
                if (kyG > 1024) {
                    tvKy.setText(getResources().getString(R.string.ky) + df.format(kyG / 1024) + "GB");
                } else {
                    tvKy.setText(getResources().getString(R.string.ky) + kyG + "MB");
                }
                // The bar shows used space: total 30436 and free 20000 give progress 10436 of
                // 30436.
                progressBar.setMax(Integer.valueOf(info.total_vol));
                progressBar.setProgress(Integer.valueOf(info.total_vol) - Integer.valueOf(info.free_vol));

                if (!TextUtils.isEmpty(info.record_mode)) {
                    // Becomes the baseline getCurrentMode is compared against when leaving the
                    // screen.
                    mBackupMode = info.record_mode;
                    if ("normal".equals(info.record_mode)) {
                        all_save.setChecked(true);
                    } else if ("motion_detect_event".equals(info.record_mode)) {
                        motion_detect_save.setChecked(true);
                    } else if ("plan".equals(info.record_mode)) {
                        plan_save.setChecked(true);
                    }
                }
                // Only standard "0" shows the hint; any other value, including empty, hides it.
                if ("0".equals(info.standard)) {
                    sdCard_hint.setVisibility(View.VISIBLE);
                } else {
                    sdCard_hint.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Codes "1" to "6" each map to their own string; "2" gets an orange badge, "6" a red one and
     * the rest gray. Empty or unknown codes return "" and leave the background as it was.
     */
    private String getDeviceTFCardStatus(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        if (code.equals("1")) {
            tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_ellipse_gray));
            return getResources().getString(R.string.card_status_1);
        } else if (code.equals("2")) {
            tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_ellipse_orange));
            return getResources().getString(R.string.card_status_2);
        } else if (code.equals("3")) {
            tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_ellipse_gray));
            return getResources().getString(R.string.card_status_3);

        } else if (code.equals("4")) {
            tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_ellipse_gray));
            return getResources().getString(R.string.card_status_4);
        } else if (code.equals("5")) {
            tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_ellipse_gray));
            return getResources().getString(R.string.card_status_5);
        } else if (code.equals("6")) {
            tvState.setBackground(getResources().getDrawable(R.drawable.common_bg_ellipse_red));
            return getResources().getString(R.string.card_status_6);
        }
        return "";
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        Timer timer = mFormatTimer;
        if (timer != null) {
            timer.cancel();
        }
        updateHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
        slipButton = (ComSlipButton) findViewById(R.id.slipButton);
        // The switch starts checked until the support and card queries set its real state.
        slipButton.setChecked(true);
        tvKy = (TextView) findViewById(R.id.tvKy);
        tvTotal = (TextView) findViewById(R.id.tvTotal);
        tvState = (TextView) findViewById(R.id.tvState);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        relFormat = (RelativeLayout) findViewById(R.id.relFormat);
        formatLL = (LinearLayout) findViewById(R.id.formatLL);
        mImvCircleBackground = (ImageView) findViewById(R.id.tfcard_iv_progress_bg);
        mImvCircleBackground.setVisibility(View.GONE);
        mCircleBar = (CircleProgressView) findViewById(R.id.tfcard_circleProgressbar);
        mCircleBar.setVisibility(View.GONE);
        // Maximum 100 matches the 100 counts the format timer drives mTimeCount to.
        mCircleBar.setMaxProgress(100);
        mCircleBar.setProgress(0);

        storage_type_group = (RadioGroup) findViewById(R.id.storage_type_group);

        all_save = (RadioButton) findViewById(R.id.all_save);
        motion_detect_save = (RadioButton) findViewById(R.id.motion_detect_save);
        plan_save = (RadioButton) findViewById(R.id.plan_save);
        sdCard_hint = (TextView) findViewById(R.id.sdCard_hint);
        save_tf_type_btn = (TextView) findViewById(R.id.save_tf_type_btn);
        plan_mode_parent_id = findViewById(R.id.plan_mode_parent_id);
        plan_save_set = (ImageView) findViewById(R.id.plan_save_set);
        // 无格式化权限且不是角色101时隐藏格式化入口
        CPermissionManager.getInstance().checkUserFunction("100010091001", new IPermissionCallback<Boolean>() {
            @Override
            public void onPermissionResult(Boolean aBoolean) {
                // The role id is read from shared preferences at callback time; "101" keeps the
                // format area visible even without the permission.
                String roleId = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_role_id", "");
                if (!aBoolean && !"101".equals(roleId)) {
                    formatLL.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 计划、保存TF按钮是否展示
     * @param isVisible
     */
    private void resetStorageStatus(boolean isVisible) {
        // The plan area and save button are always shown or hidden together.
        if(isVisible){
            plan_mode_parent_id.setVisibility(View.VISIBLE);
            save_tf_type_btn.setVisibility(View.VISIBLE);
        }else{
            plan_mode_parent_id.setVisibility(View.GONE);
            save_tf_type_btn.setVisibility(View.GONE);
        }
    }

    private void registerListener() {
        slipButton.setOnChangedListener(new ComSlipButton.OnChangedListener() {

            @Override
            public void OnChanged(boolean checkState) {
                if (isSupportTF) {
                    if (checkState) {
                        DevicePlanRecordSet(true);
                    } else {
                        DevicePlanRecordSet(false);
                    }
                } else {
                    Toast.makeText(LocalStorageActivity.this, R.string.no_support_tf_tip, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 格式化
        relFormat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSupportTF) {
                    // Formatting is offered only once card info is loaded and its status is "2" or
                    // "6"; in any other state a tap does nothing.
                    if (mTFCardInfo != null && !TextUtils.isEmpty(mTFCardInfo.card_status)) {
                        if ("2".equals(mTFCardInfo.card_status)
                                || "6".equals(mTFCardInfo.card_status)) {
                            formatTip();
                        }
                    }

                }

            }
        });

        save_tf_type_btn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Saves the selected mode and stays on the screen, unlike the save from the exit
                // prompt.
                DevicePlanModeSet(false);
            }
        });

        plan_save_set.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The current periods go to the editor; edited ones come back through
                // onActivityResult under REQUEST_PERIOD_LIST.
                StoragePlanSettingsActivity.StartAction(LocalStorageActivity.this, mPlanListDate, deviceSn, channelId, REQUEST_PERIOD_LIST);
            }
        });

    }

    private void modifyStorage(String type) {
        // Kept so the String event handler knows which radio to check when the change succeeds.
        this.type = type;
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("device_auto_id", deviceAutoId);
        nameValueUtils.put("type", type);
        TFCardManager.getInstance().modify_storage(nameValueUtils);
    }

    /**
     * "0" means success: type "1" checks the all-save radio, any other type the motion-detect
     * radio. "modify_storage" shows the failure toast; any other string only hides the loading
     * view.
     */
    public void onEventMainThread(String result) {
        hideViewStubLoading();
        if (result.equals("0")) {
            Toast.makeText(this, R.string.humanoid_34, Toast.LENGTH_SHORT).show();
            if (type.equals("1")) {
                all_save.setChecked(true);
            } else {
                motion_detect_save.setChecked(true);
            }
        } else if (result.equals("modify_storage")) {
            Toast.makeText(this, R.string.humanoid_35, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the confirm button reaches formatStorage; cancel or an outside touch just closes the
     * dialog.
     */
    protected void formatTip() {
        dialog = new CustomDialogCommon(LocalStorageActivity.this);
        dialog.setMessage(getString(R.string.format_tip), getResources().getColor(R.color.textcolor666666));
        dialog.setShowDefaultTitle(false);
        dialog.setTitle("");
        dialog.setShowNoButton(true);
        dialog.setOnLeftClickListener(getString(R.string.cancel),
                new CustomDialogCommon.OnLeftClickListener() {

                    @Override
                    public void onClick() {
                        dialog.dismiss();

                    }
                });
        dialog.setOnRightClickListener(getString(R.string.confirm),
                new CustomDialogCommon.OnRightClickListener() {

                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        formatStorage();

                    }
                });
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView mTvTitle, TextView mTvSubTitle, TextView tvRight) {
        super.onChangedTitleBarStyle(mTvTitle, mTvSubTitle, tvRight);

        // The right title text opens the format record list; it stays hidden unless the permission
        // check passes or the role id is "101".
        mTvTitle.setText(R.string.local_tf_card);
        mTvRight.setText(R.string.local_tf_card_format_record);
        mTvRight.setTextColor(ContextCompat.getColor(this, com.dramerio.library.model.evaluation.R.color.textcolorFF860D));

        //权限
        CPermissionManager.getInstance().checkUserFunction("100010091002", new IPermissionCallback<Boolean>() {
            @Override
            public void onPermissionResult(Boolean aBoolean) {
                String roleId = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_role_id", "");
                if (!aBoolean && !"101".equals(roleId)) {
                    mTvRight.setVisibility(View.GONE);
                } else {
                    mTvRight.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onTitleBarClickLeft(View view) {
        // Leaving with an unsaved mode change shows the save prompt instead of closing.
        if (null != mBackupMode && !mBackupMode.equals(getCurrentMode())) {
            showSaveRemind();
        } else {
            super.onTitleBarClickLeft(view);
        }
    }

    @Override
    public void onTitleBarClickRight(View view) {
        // Passes the same device id, serial and channel id this screen received.
        Intent intent = new Intent(this, LocalStorageFormatRecordActivity.class);
        intent.putExtra("device_id", deviceAutoId);
        intent.putExtra("device_sn", deviceSn);
        intent.putExtra("channel_id", channelId);
        startActivity(intent);

    }

    @Override
    public void onBackPressed() {
        // Same unsaved-mode check as the title-bar back button.
        if (null != mBackupMode && !mBackupMode.equals(getCurrentMode())) {
            showSaveRemind();
        } else {
            super.onBackPressed();
        }
        // If a format ring is showing, the timer is stopped and the cancel message hides the ring
        // and reloads card info.
        if (mCircleBar.getVisibility() == View.VISIBLE) {
            Timer timer = mFormatTimer;
            if (timer != null) {
                timer.cancel();
            }
            updateHandler.sendEmptyMessage(mProcessCancel);
        }
    }

    /**
     * Type 2 turns recording on and 1 turns it off. Code "0" applies the new state to the switch
     * and plan controls; another code sets the switch back to !check; a request failure shows a
     * message and sets the switch back to !check.
     */
    private void DevicePlanRecordSet(final boolean check) {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("device_sn", deviceSn);
        nameValueUtils.put("type", check ? 2 : 1);
        TFCardManager.getInstance().devicePlanRecodSet(nameValueUtils, new BaseIF<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity entity) {
                if (isFinishing()) {
                    return;
                }
                hideViewStubLoading();
                if (entity != null && "0".equals(entity.getCode())) {
                    updateSlipButtonStatus(check);
                } else {
                    updateSlipButtonStatus(!check);
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                if (isFinishing()) {
                    return;
                }
                hideViewStubLoading();
                showContent(LocalStorageActivity.this, R.string.message_info_34);
                updateSlipButtonStatus(!check);
            }
        });
    }

    private void updateSlipButtonStatus(boolean status) {
        // Keeps the switch and the plan and save controls in step.
        slipButton.setChecked(status);
        resetStorageStatus(status);
    }

    /**
     * Maps the checked radio to the mode string sent to the device and compared with mBackupMode;
     * with none checked it returns "unknown".
     */
    private String getCurrentMode() {
        int id = storage_type_group.getCheckedRadioButtonId();
        if (R.id.all_save == id) {
            return "normal";
        } else if (R.id.motion_detect_save == id) {
            return "motion_detect_event";
        } else if (R.id.plan_save == id) {
            return "plan";
        } else {
            return "unknown";
        }
    }

    private void DevicePlanModeSet(final boolean isFinish) {
        // Plan mode needs at least one period, so the request is not sent while the list is empty.
        if (storage_type_group.getCheckedRadioButtonId() == R.id.plan_save && mPlanListDate.isEmpty()) {
            showContent(LocalStorageActivity.this, R.string.view_str_154);
            return;
        }
        final String mode = getCurrentMode();
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("device_sn", deviceSn);
        nameValueUtils.put("channel_id", channelId);
        nameValueUtils.put("mode", mode);
        TFCardManager.getInstance().devicePlanModeSet(nameValueUtils, new BaseIF<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity entity) {
                if (isFinishing()) {
                    return;
                }
                hideViewStubLoading();
                if (entity != null && "0".equals(entity.getCode())) {
                    // The saved mode becomes the new baseline so later exits do not prompt again.
                    mBackupMode = mode;
                    showContent(LocalStorageActivity.this, R.string.save_success);
                    // True only from the exit prompt, where a successful save also closes the
                    // screen.
                    if (isFinish) {
                        finish();
                    }
                } else {
                    showContent(LocalStorageActivity.this, R.string.view_str_155);
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                if (isFinishing()) {
                    return;
                }
                showContent(LocalStorageActivity.this, R.string.view_str_155);
                hideViewStubLoading();
            }
        });
    }

    /**
     * Confirm saves and closes on success; cancel closes without saving. Back key and outside
     * touches cannot close it, so the user must choose.
     */
    private void showSaveRemind() {
        ComChoiceDialog saveRemindDialog = new ComChoiceDialog(LocalStorageActivity.this);
        saveRemindDialog.setChoiceCallback(new ComChoiceDialog.IchoiceCallback() {

            @Override
            public void onSureClick(boolean arg0) {
                DevicePlanModeSet(true);
            }

            @Override
            public void onCancelClick(boolean arg0) {
                finish();
            }
        });

        saveRemindDialog.show();
        saveRemindDialog.setMsg(getString(R.string.view_str_156));
        saveRemindDialog.setBackKeyToDismiss(false);
        saveRemindDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave the plan list unchanged.
        if (RESULT_OK == resultCode && REQUEST_PERIOD_LIST == requestCode) {
            //用返回的计划时段替换当前列表
            mPlanListDate.clear();
            List<DevicePlanGetEntity.PeriodNode> list = (List<DevicePlanGetEntity.PeriodNode>) data.getSerializableExtra("extra_plan_time");
            if (null != list && !list.isEmpty()) {
                mPlanListDate.addAll(list);
            }
        }
    }
}
