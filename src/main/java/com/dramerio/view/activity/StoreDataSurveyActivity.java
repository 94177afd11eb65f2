/*
 * Shows one store's detail screen, with a data-survey tab and a video-list tab hosted as fragments
 * in one container and switched by a RadioGroup. onCreate reads the target tab, binds views, loads
 * the store's collect state, then wires listeners before checking a tab button. Because the
 * listener is already attached, that check fires onCheckedChanged, which adds the first fragment
 * and sets the toolbar icons. Collecting and uncollecting go through CStoreManager with this
 * activity as the callback, and mIsCollect changes only on success. Deleting the store refreshes
 * the global store count and ids in Constant, then finishes with RESULT_OK.
 */
package com.dramerio.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dramerio.library.view.R;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreCollectStateCallback;
import com.dramerio.model.store.model.interf.IStoreDefaultCallback;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.dialog.ComChoiceTwoSureRDialog;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.homepage.HomePageManager;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.CommonKey;
import com.dramerio.model.thridpart.utils.Constant;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.activity.repair.RepairHistoryActivity;
import com.dramerio.view.dialog.ShowStoreDetailMore;
import com.dramerio.view.fragment.StoreDataSurveyFragment;
import com.dramerio.view.fragment.StoreVideoListFragment;
import com.dramerio.view.view.popup.CallHotLinePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class StoreDataSurveyActivity extends BaseViewStubActivity implements RadioGroup.OnCheckedChangeListener
        , IStoreCollectStateCallback<String> {

    /**
     * Intent extra key for the tab to open; its value is TAB_DATA or TAB_VIDEO.
     */
    private static String TARGET_TAB = "target_tab";
    public static String TAB_DATA = "tab_data";
    public static String TAB_VIDEO = "tab_video";
    private static final String FRAGMENT_TAG_DATA = "fragment_tag_data";
    private static final String FRAGMENT_TAG_VIDEO = "fragment_tag_video";

    private RadioGroup mGroup;
    private RadioButton mDataSurveyBrb;
    private RadioButton mVideoBrb;
    private TextView mBackTextView;
    private ImageView iv_setting;
    private ImageView iv_collection;
    private ImageView iv_baoxiu;
    private ImageView iv_store_phone;
    private TextView tv_title_tianyanxun;
    /**
     * Hotline numbers handed to CallHotLinePopupWindow; initData fills it with one entry.
     */
    private ArrayList<String> phoneList;

    StoreVideoListFragment mStoreVideoListFragment;
    StoreDataSurveyFragment mStoreDataSurveyFragment;
    /**
     * The fragment currently shown. onCheckedChanged hides it before showing the next one, and
     * onActivityResult forwards results to it.
     */
    Fragment mFragmentCurrent;

    String mStoreID;
    /**
     * Mirrors the collect icon's selected state and decides whether a tap adds or removes the
     * collect. It stays false until the collect query succeeds.
     */
    boolean mIsCollect;

    String currentTab;
    private CallHotLinePopupWindow mModifyPopupWindow;
    private ShowStoreDetailMore mShowStoreDetailMore;
    /**
     * Whether the "add camera" entry appears in the more popup. It starts false, and only
     * updateAddSettingsVisibility changes it.
     */
    boolean mShowAddBtn = false;

    /**
     * Passes on only context and storeID, so this always opens on the video tab; storeName and
     * totalDevNum are not read.
     */
    public static void startData(final Activity context, final String storeID, final String storeName, final String totalDevNum) {
        StoreDataSurveyActivity.startVideo(context, storeID);
    }

    public static void startVideo(final Activity context, final String storeID) {
        Intent intent = new Intent(context, StoreDataSurveyActivity.class);
        intent.putExtra("store_id", storeID);
        intent.putExtra(TARGET_TAB, TAB_VIDEO);
        // The caller receives RESULT_OK under REQUEST_START_VIDEO when the store was deleted here.
        context.startActivityForResult(intent, CommonKey.REQUEST_START_VIDEO);
    }

    /**
     * Fragment-hosted twin of startData: it forwards only storeID and opens the video tab.
     */
    public static void startDataFragment(final Fragment mFragment, final String storeID, final String storeName, final String totalDevNum) {
        StoreDataSurveyActivity.startVideoFragment(mFragment, storeID);
    }

    public static void startVideoFragment(final Fragment mFragment, final String storeID) {
        Intent intent = new Intent(mFragment.getActivity(), StoreDataSurveyActivity.class);
        intent.putExtra("store_id", storeID);
        intent.putExtra(TARGET_TAB, TAB_VIDEO);
        // Started from the fragment, so the result goes back to that fragment's onActivityResult
        // rather than its host activity's.
        mFragment.startActivityForResult(intent, CommonKey.REQUEST_START_VIDEO);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_data_survey);
        // May be null if the intent has no tab extra; initCheckButton then treats it as the data
        // tab.
        currentTab = getIntent().getStringExtra(TARGET_TAB);
        // In this config the tab group is hidden (see initTianYanXun), so the video tab is forced
        // because the user cannot switch tabs.
        if (OtherConfigUtils.getInstance().isTianYanXun()) {
            currentTab = TAB_VIDEO;
        }
        initView();
        initData();
        initListener();
        // Must run after initListener so the programmatic check reaches onCheckedChanged and the
        // first fragment gets added.
        initCheckButton();
        checkAddState();

    }

    @Override
    protected void setStatusBar(boolean b, int textColor) {
        // Ignores the passed textColor and always uses the fixed dark text color resource.
        super.setStatusBar(b, R.color.textcolor_000033);
    }


    private void checkAddState() {
        // Only the video tab's more popup has the add-camera entry, so the permission check is
        // skipped on the data tab.
        if (!TAB_VIDEO.equals(currentTab)) {
            return;
        }
        CPermissionManager.getInstance().checkUserFunction("100010071001", new IPermissionCallback<Boolean>() {
            @Override
            public void onPermissionResult(Boolean state) {
                // Only a denial changes the flag; a grant leaves mShowAddBtn as it is.
                if (!state) {
                    updateAddSettingsVisibility(false);
                }

            }
        });
    }

    private void initData() {

        phoneList = new ArrayList<>();

        phoneList.add("400-555-0100");

        mStoreID = getIntent().getStringExtra("store_id");

        CStoreManager.getInstance().queryStoreCollectByStoreID(mStoreID, new IStoreDefaultCallback<IStoreList>() {
            @Override
            public void onStoreDefaultSuccess(IStoreList data) {
                // A non-null store record means the store is already collected; null means it is
                // not. On failure nothing changes, so the icon stays uncollected.
                changeCollected(data != null);
            }

            @Override
            public void onStoreDefaultFailed(VolleyEntity volleyErr) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        mGroup = (RadioGroup) findViewById(R.id.rg_group);
        tv_title_tianyanxun = (TextView) findViewById(R.id.tv_title_tianyanxun);
        mDataSurveyBrb = (RadioButton) findViewById(R.id.btn_tab_data_survey);
        mVideoBrb = (RadioButton) findViewById(R.id.btn_tab_video_list);
        mBackTextView = (TextView) findViewById(R.id.tv_store_detail_back);
        iv_setting = (ImageView) findViewById(R.id.iv_store_detail_settings);
        iv_collection = (ImageView) findViewById(R.id.iv_collection);
        iv_baoxiu = (ImageView) findViewById(R.id.iv_baoxiu);
        iv_store_phone = (ImageView) findViewById(R.id.iv_store_phone);
        initTianYanXun();
    }

    /**
     * Hides the tab switcher and shows a plain title in this config; otherwise the reverse.
     */
    private void initTianYanXun() {
        if (OtherConfigUtils.getInstance().isTianYanXun()) {
            mGroup.setVisibility(View.GONE);
            tv_title_tianyanxun.setVisibility(View.VISIBLE);
        } else {
            mGroup.setVisibility(View.VISIBLE);
            tv_title_tianyanxun.setVisibility(View.GONE);
        }

    }

    private void initListener() {
        mGroup.setOnCheckedChangeListener(this);
        mBackTextView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        iv_setting.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                // The same settings icon acts per tab: on the data tab it opens the survey
                // settings screen, and on the video tab it opens the more popup.
                if (mGroup.getCheckedRadioButtonId() == R.id.btn_tab_data_survey) {
                    StoreDataSurveySettingActivity.open(StoreDataSurveyActivity.this);
                } else if (mGroup.getCheckedRadioButtonId() == R.id.btn_tab_video_list) {
                    ShowMoreDialog();
                }
            }
        });
        iv_collection.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Passes the current state; storeCollected adds when it is false and removes when
                // it is true.
                storeCollected(mIsCollect);
            }
        });
        iv_baoxiu.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Repair and phone act only on the video tab and need its fragment to exist. Those
                // icons are hidden on the data tab anyway (see changeVideoShow).
                if (mGroup.getCheckedRadioButtonId() == R.id.btn_tab_video_list) {
                    if (mStoreVideoListFragment != null) {
                        mStoreVideoListFragment.onClickRepair(null);
                    }
                }
            }
        });
        iv_store_phone.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mGroup.getCheckedRadioButtonId() == R.id.btn_tab_video_list) {
                    if (mStoreVideoListFragment != null) {
                        mStoreVideoListFragment.clickPhoneFunc();
                    }
                }
            }
        });

    }

    private void ShowMoreDialog() {
        // The popup is built once and reused, but its callback is set again on every open.
        if (mShowStoreDetailMore == null) {
            mShowStoreDetailMore = new ShowStoreDetailMore(this, iv_setting);
        }
        mShowStoreDetailMore.setMoreCallBack(new ShowStoreDetailMore.IMoreCallBack() {
            @Override
            public void onAddCameraClick() {
                addCameraFunc();
            }

            @Override
            public void onBaoxiujilvClick() {
                RepairHistoryActivity.start(StoreDataSurveyActivity.this, mStoreID);
            }

            @Override
            public void onWeixiuRexianClick() {
                if (null == mModifyPopupWindow) {
                    // Created lazily once and reused, so later changes to phoneList are not passed
                    // in again.
                    mModifyPopupWindow = new CallHotLinePopupWindow(StoreDataSurveyActivity.this, phoneList, null);
                }
                mModifyPopupWindow.showPopupWindow();
            }

            @Override
            public void onShanchuMendianClick() {
                if (mStoreVideoListFragment != null) {
                    // Deletion is offered only when the video fragment exists and its
                    // checkAllDeviceNum returns true; otherwise the tap does nothing.
                    if (mStoreVideoListFragment.checkAllDeviceNum()) {
                        deletePop();
                    }
                }
            }
        });
        // Applied before each show, so a flag changed while the popup was closed takes effect
        // here.
        mShowStoreDetailMore.updateShowAddCamera(mShowAddBtn);
        mShowStoreDetailMore.showPopupWindow();
    }


    private void deletePop() {
        ComChoiceTwoSureRDialog choiceTwoSureRDialog = new ComChoiceTwoSureRDialog(this);
        choiceTwoSureRDialog.setChoiceCallback(new ComChoiceTwoSureRDialog.IchoiceCallback() {
            @Override
            public void onSureClick() {
                // Only the confirm button deletes; cancel just closes the dialog.
                delStore();
            }

            @Override
            public void onCancelClick() {

            }
        });
        choiceTwoSureRDialog.show();
        choiceTwoSureRDialog.setMsg(R.string.view_str_500);
        choiceTwoSureRDialog.setbtnText(R.string.delete, R.string.cancel);
        choiceTwoSureRDialog.setMsgTextSize(14);
    }

    private void delStore() {
        NameValueUtils params = new NameValueUtils();
        params.put("store_id", mStoreID);
        // The loading view is hidden in onFailed or in finishActivity, and the list request in
        // onSuccess always ends in finishActivity.
        showViewStubLoading();
        HomePageManager.getInstance().requestDelStore(params, new BaseIF<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity data) {
                //删除成功之后，需重新请求一遍全部门店列表，更新全局门店总数量
                CStoreManager.getInstance().requestStoreList(new IStoreListCallback<List<IStoreList>>() {
                    @Override
                    public void onStoreListSuccess(List<IStoreList> data) {
                        // Constant.totalStore and Constant.storeIds are shared globals that other
                        // screens read. If the list request fails they are left unchanged, but the
                        // activity still finishes as a successful delete.
                        Constant.totalStore = data.size();
                        Constant.storeIds = getAllStoreId(data);
                        //请求门店列表成功之后，结束当前页面
                        finishActivity();
                    }

                    @Override
                    public void onStoreListFailed(VolleyEntity volleyErr) {
                        finishActivity();
                    }
                });
            }

            @Override
            public void onFailed(VolleyEntity volleyErr) {
                showContent(StoreDataSurveyActivity.this, R.string.comm_thirdpart_del_error);
                hideViewStubLoading();
            }
        });
    }

    /**
     * Shows the delete-success message, drops the loading view, and returns RESULT_OK so the
     * caller can refresh its list.
     */
    private void finishActivity() {
        showContent(StoreDataSurveyActivity.this, R.string.comm_thirdpart_del_success);
        hideViewStubLoading();
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Joins the non-empty store ids with commas and drops the trailing comma. Example: ids "A",
     * "", "B" build "A,B," and return "A,B". A null or empty list, or one with only empty ids,
     * returns "".
     */
    private String getAllStoreId(List<IStoreList> storeLists) {
        if (null == storeLists || storeLists.size() == 0)
            return "";
        StringBuilder storeIDs = new StringBuilder();
        for (IStoreList store : storeLists) {
            if (!TextUtils.isEmpty(store.getStoreId())) {
                storeIDs.append(store.getStoreId());
                storeIDs.append(",");
            }
        }
        if (storeIDs.length() > 0) {
            return storeIDs.substring(0, storeIDs.length() - 1);
        }
        return "";
    }

    private void addCameraFunc() {
        // A denial shows a toast and stops; only a grant opens the device-entry screen.
        CPermissionManager.getInstance().checkUserFunction("10001007", new IPermissionCallback<Boolean>() {
            @Override
            public void onPermissionResult(Boolean aBoolean) {
                if (!aBoolean) {
                    Toast.makeText(StoreDataSurveyActivity.this, R.string.device_device_add_perssion, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent("com.dramerio.view.activity.action.DeviceEnterActivity");
                intent.putExtra("store_id", mStoreID);
                // An implicit action intent is passed through ActivityStackUtils.setPackageName
                // before launch. Its result, with request code 14, reaches onActivityResult, which
                // forwards it to the current fragment.
                Intent api = ActivityStackUtils.setPackageName(intent, StoreDataSurveyActivity.this);
                startActivityForResult(api, 14);
            }
        });

    }

    /**
     * Keeps the field and the icon's selected state in step. Every collect-state change goes
     * through here.
     */
    private void changeCollected(boolean isCollect) {
        mIsCollect = isCollect;
        iv_collection.setSelected(isCollect);
    }

    private void storeCollected(boolean isCollect) {
        // Each of the four collect callbacks below hides this loading view, whether it succeeds or
        // fails.
        showViewStubLoading();
        if (!isCollect) {
            CStoreManager.getInstance().requestStoreCollectToADD(mStoreID, this);
        } else {
            CStoreManager.getInstance().requestStoreCollectToDEL(mStoreID, this);
        }
    }

    @Override
    public void onStoreCollectADDSuccess(String s) {
        // The same AddCollectSusscessBean is posted after add and after remove, so a receiver
        // cannot tell the two apart from the event alone.
        changeCollected(true);
        hideViewStubLoading();
        //延迟发送收藏变更事件
        iv_collection.postDelayed(() ->
                EventBus.getDefault().post(new StoreCollectActivity.AddCollectSusscessBean()), 200);
    }

    @Override
    public void onStoreCollectADDFailed(VolleyEntity volleyErr) {
        // On failure mIsCollect and the icon keep their old state, so the next tap tries the same
        // action again.
        hideViewStubLoading();
    }

    @Override
    public void onStoreCollectDELSuccess(String s) {
        changeCollected(false);
        hideViewStubLoading();
        //延迟发送收藏变更事件
        iv_collection.postDelayed(() ->
                EventBus.getDefault().post(new StoreCollectActivity.AddCollectSusscessBean()), 200);

    }

    @Override
    public void onStoreCollectDELFailed(VolleyEntity volleyErr) {
        hideViewStubLoading();
    }

    private void initCheckButton() {
        // Any value other than TAB_VIDEO, null included, selects the data tab.
        if (TAB_VIDEO.equals(currentTab)) {
            mVideoBrb.setChecked(true);
            iv_setting.setSelected(true);
        } else {
            mDataSurveyBrb.setChecked(true);
            iv_setting.setSelected(false);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Fragments are looked up by tag first, so ones already held by the fragment manager, for
        // example after the activity is recreated, are reused instead of added twice.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mStoreDataSurveyFragment == null) {
            mStoreDataSurveyFragment = (StoreDataSurveyFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_DATA);
        }
        if (mStoreVideoListFragment == null) {
            mStoreVideoListFragment = (StoreVideoListFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_VIDEO);
        }
        if (mFragmentCurrent != null) {
            // Hides the last shown fragment. The explicit hide of the other tab below also covers
            // the case where mFragmentCurrent is still null but a restored fragment is visible.
            transaction.hide(mFragmentCurrent);
        }
        if (checkedId == R.id.btn_tab_data_survey) {
            if (mStoreDataSurveyFragment == null) {
                mStoreDataSurveyFragment = new StoreDataSurveyFragment();
                transaction.add(R.id.fl_tab_content, mStoreDataSurveyFragment, FRAGMENT_TAG_DATA);
            } else {
                transaction.show(mStoreDataSurveyFragment);
            }
            if (mStoreVideoListFragment != null) {
                transaction.hide(mStoreVideoListFragment);
            }
            mFragmentCurrent = mStoreDataSurveyFragment;
            // Collect, repair and phone icons appear only with the video tab.
            changeVideoShow(false);
        } else if (checkedId == R.id.btn_tab_video_list) {
            if (mStoreVideoListFragment == null) {
                mStoreVideoListFragment = new StoreVideoListFragment();
                transaction.add(R.id.fl_tab_content, mStoreVideoListFragment, FRAGMENT_TAG_VIDEO);
            } else {
                transaction.show(mStoreVideoListFragment);
            }
            if (mStoreDataSurveyFragment != null) {
                transaction.hide(mStoreDataSurveyFragment);
            }
            mFragmentCurrent = mStoreVideoListFragment;
            changeVideoShow(true);
        }
        // Allowing state loss lets the switch commit even after state has been saved, where a
        // plain commit would throw. The cost is that this transaction may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    private void changeVideoShow(boolean isVideo) {
        iv_collection.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        iv_baoxiu.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        iv_store_phone.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        // The settings icon's selected state follows the tab, true on the video tab, as
        // initCheckButton also sets it.
        iv_setting.setSelected(isVideo);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the visible fragment gets the result, so a hidden tab's fragment never sees results
        // delivered while it is hidden.
        if (mFragmentCurrent != null)
            mFragmentCurrent.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Public so other code can set whether add camera is shown. An open popup updates at once; a
     * closed one picks up the value on its next show.
     */
    public void updateAddSettingsVisibility(boolean show) {
        mShowAddBtn = show;
        if (mShowStoreDetailMore != null && mShowStoreDetailMore.isShowing()) {
            mShowStoreDetailMore.updateShowAddCamera(mShowAddBtn);
        }

    }

}
