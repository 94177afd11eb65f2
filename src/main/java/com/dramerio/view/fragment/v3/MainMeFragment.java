/*
 * Shows the current account's name, role and circular avatar in a header, a column of menu rows
 * whose visibility depends on OtherConfigUtils configuration checks and on the user's role, and a
 * horizontal strip of recently viewed store channels. initUI finds the views and applies the
 * visibility rules, initListener routes clicks to onClick, and initData fills the header. Every
 * onResume reloads the stored history, asks CStoreManager for camera data of the distinct store
 * IDs in it, marks each history entry online or offline and rebinds the strip. Tapping a history
 * entry fetches that store's channels and starts playback of the matching one.
 */
package com.dramerio.view.fragment.v3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.lib.log.L;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.store.db.bean.IStoreCamera;
import com.dramerio.model.store.db.bean.IStoreHistory;
import com.dramerio.model.store.http.bean.StoreCameraEntity;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreCameraCallback;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.store.model.interf.IStoreHistoryCallback;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.log.LogBulletinManager;
import com.dramerio.model.thridpart.http.manager.log.entity.LogBulletinPopupEntity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.view.UserListItemView2;
import com.dramerio.model.thridpart.view.statusbar.StatusBarUtil;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.model.CUserManager;
import com.dramerio.model.user.model.interf.IUserInfoCallback;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.view.activity.AccountManagerActivity;
import com.dramerio.view.activity.AnyanStoreManagerActivity;
import com.dramerio.view.activity.UpdateLogActivity;
import com.dramerio.view.activity.UserChargeActivity;
import com.dramerio.view.activity.repair.RepairCreateActivity;
import com.dramerio.view.activity.repair.RepairHistoryActivity;
import com.dramerio.view.activity.repair.RepairMainActivity;
import com.dramerio.view.adapter.v3.HistoryVideoRecyclerAdapter;
import com.dramerio.view.utils.IntentAction;
import com.dramerio.view.view.popup.CallHotLinePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * onClick serves every clickable row and layout and tells them apart by view ID, so a new
 * clickable view needs both a listener registration and a branch there.
 */
public class MainMeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created on the first tap of the repair phone row and reused on later taps.
     */
    private CallHotLinePopupWindow mModifyPopupWindow;

    private ImageView mImageView;
    private TextView mTvName, mTvInfo;

    private UserListItemView2 uciv_user_repair;
    private UserListItemView2 uciv_user_charge;
    private UserListItemView2 uciv_user_center_help, uciv_user_center_feedback, uciv_user_center_hot_line, uciv_user_center_picture, uciv_user_center_history,
            uciv_user_center_set, uciv_user_repair_history, uciv_user_repair_phone, uciv_user_update_log;
    /**
     * Shown only when the queried user has role ID "101" and isAnyan is true; every other
     * successful query hides it.
     */
    private LinearLayout lay_anyan_need;

    /**
     * Shared by both header avatar loads, in updateUserInfo and onActivityResult; built in
     * onCreate, so it is set before either load runs.
     */
    DisplayImageOptions options;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_me;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RGB_565 stores two bytes per pixel instead of four for ARGB_8888 and keeps no alpha
        // channel.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.tab_me_user_default_picture) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.tab_me_user_default_picture) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.tab_me_user_default_picture) // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)// 设置图片以如何的编码方式显示
                .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
                .displayer(new CircleBitmapDisplayer())
                .build();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        // initTitle has to run first because it assigns rel_tab_me_title, which initListener
        // registers a click listener on.
        initTitle();
        mTvName = v.findViewById(R.id.tv_user_center_name);
        mTvInfo = v.findViewById(R.id.tv_user_center_info);
        mImageView = v.findViewById(R.id.civ_user_center_pic);
        uciv_user_center_help = v.findViewById(R.id.uciv_user_center_help);
        uciv_user_center_feedback = v.findViewById(R.id.uciv_user_center_feedback);
        uciv_user_center_hot_line = v.findViewById(R.id.uciv_user_center_hot_line);
        uciv_user_center_picture = v.findViewById(R.id.uciv_user_center_picture);
        uciv_user_center_history = v.findViewById(R.id.uciv_user_center_history);
        uciv_user_center_set = v.findViewById(R.id.uciv_user_center_set);
        uciv_user_charge = v.findViewById(R.id.uciv_user_charge);
        uciv_user_repair = v.findViewById(R.id.uciv_user_repair);
        uciv_user_repair_history = v.findViewById(R.id.uciv_user_repair_history);
        uciv_user_repair_phone = v.findViewById(R.id.uciv_user_repair_phone);
        // The charge row starts hidden and only the role check below can show it, so it stays
        // hidden if the user info query fails.
        uciv_user_charge.setVisibility(View.GONE);
        lay_anyan_need = v.findViewById(R.id.lay_anyan_need);
        lay_add_store = v.findViewById(R.id.lay_add_store);
        lay_set_zizhanghao = v.findViewById(R.id.lay_set_zizhanghao);
        uciv_user_update_log = v.findViewById(R.id.uciv_user_update_log);
        // These two layouts get their click listener here rather than in initListener; both are
        // still handled by onClick.
        lay_add_store.setOnClickListener(this);
        lay_set_zizhanghao.setOnClickListener(this);
        // Builds the history strip and its adapter now, because readHistory in onResume writes to
        // lay_history and mHistoryAdapter.
        setHistoryLook();

        // One of two user info queries on the same account; updateUserInfo issues the other, and
        // this one only decides the role-dependent visibility.
        CUserManager.getInstance(getActivity()).queryUserInfo(AppMgrUtils.getInstance().getAccount(), new IUserInfoCallback<IUserInfo>() {
            @Override
            public void onUserInfoSuccess(IUserInfo data) {
                // A null user takes the else branch and hides both items.
                if (data != null && "101".equals(data.getRoleID())) {
                    lay_anyan_need.setVisibility(OtherConfigUtils.getInstance().isAnyan(getActivity()) ? View.VISIBLE : View.GONE);
                    // Both preference flags must be true; with either one false the charge row is
                    // hidden.
                    if (SharedPreferencesUtils.isAffiliatedCompany()&&SharedPreferencesUtils.isOpenBill()) {
                        uciv_user_charge.setVisibility(View.VISIBLE);
                    } else {
                        uciv_user_charge.setVisibility(View.GONE);
                    }
                } else {
                    lay_anyan_need.setVisibility(View.GONE);
                    uciv_user_charge.setVisibility(View.GONE);
                }
            }
            // A failed query changes nothing: the charge row keeps the GONE set above and
            // lay_anyan_need keeps its layout visibility.
            @Override
            public void onUserInfoFailed(VolleyEntity error) {

            }
        });

        // Feedback is shown for either the Anyan or the Huidian configuration.
        if (OtherConfigUtils.isAnyan(act) || OtherConfigUtils.isHuidian(act)) {
            uciv_user_center_feedback.setVisibility(View.VISIBLE);
        } else {
            uciv_user_center_feedback.setVisibility(View.GONE);
        }

        // Matches getUpdateLog, which returns early for any configuration other than Huidian.
        if (OtherConfigUtils.isHuidian(act)) {
            uciv_user_update_log.setVisibility(View.VISIBLE);
        } else {
            uciv_user_update_log.setVisibility(View.GONE);
        }

        if (OtherConfigUtils.isAnyan(getActivity())) {
            uciv_user_center_help.setVisibility(View.VISIBLE);
        } else {
            uciv_user_center_help.setVisibility(View.GONE);
        }
        // isHW hides the repair phone row, but the isAnyan block below runs afterwards and shows
        // it again, so for Anyan the row is visible whatever isHW is.
        if (NewBaseApplication.isHW) {
            uciv_user_repair_phone.setVisibility(View.GONE);
        }
        // Anyan swaps the repair create and repair history rows for the phone row.
        if (OtherConfigUtils.isAnyan(act)) {
            uciv_user_repair.setVisibility(View.GONE);
            uciv_user_repair_history.setVisibility(View.GONE);
            uciv_user_repair_phone.setVisibility(View.VISIBLE);
        }
        // Empty branch: for Huidian or HuidianAnyan the hot line row keeps its layout visibility;
        // every other configuration hides it.
        if (OtherConfigUtils.isHuidian(NewBaseApplication.getAppContext()) || OtherConfigUtils.isHuidianAnyan(NewBaseApplication.getAppContext())) {

        } else {
            uciv_user_center_hot_line.setVisibility(View.GONE);
        }
    }

    /**
     * Assigned by initTitle; initListener makes it open the profile edit screen.
     */
    RelativeLayout rel_tab_me_title;
    private LinearLayout content_ll;

    private void initTitle() {
        rel_tab_me_title = v.findViewById(R.id.rel_tab_me_title);
        content_ll = v.findViewById(R.id.content_ll);
        StatusBarUtil.setViewPadingTop(getActivity(), content_ll);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Listeners are set even on rows that initUI hid, and GONE views get no touch events, so
        // those rows stay inert.
        super.initListener(savedInstanceState);
        rel_tab_me_title.setOnClickListener(this);
        uciv_user_center_hot_line.setOnClickListener(this);
        uciv_user_center_help.setOnClickListener(this);
        uciv_user_center_feedback.setOnClickListener(this);
        uciv_user_center_picture.setOnClickListener(this);
        uciv_user_center_history.setOnClickListener(this);
        uciv_user_center_set.setOnClickListener(this);
        uciv_user_charge.setOnClickListener(this);
        uciv_user_repair.setOnClickListener(this);
        uciv_user_repair_history.setOnClickListener(this);
        uciv_user_repair_phone.setOnClickListener(this);
        uciv_user_update_log.setOnClickListener(this);
    }

    /**
     * Numbers for the repair phone popup, filled in initData with a single entry; the popup reads
     * it when first created.
     */
    private ArrayList<String> phoneList;
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        updateUserInfo();
        phoneList = new ArrayList<String>();
        phoneList.add("400-555-0100");
        // Only for XD configurations; the request gets null in place of a callback, so nothing in
        // this fragment handles its response.
        if (OtherConfigUtils.isXD(getActivity())) {
            //请求门店管理下的权限
            CStoreManager.getInstance().requestStoreArea(null);
        }

    }

    /**
     * Fills the header from a fresh query and records the avatar URL in AppMgrUtils; a null result
     * or a failure leaves the header unchanged.
     */
    private void updateUserInfo() {
        String account = AppMgrUtils.getInstance().getAccount();
        CUserManager.getInstance(getActivity()).queryUserInfo(account, new IUserInfoCallback<IUserInfo>() {
            @Override
            public void onUserInfoSuccess(IUserInfo data) {
                if (data == null) {
                    return;
                }
                mTvName.setText(data.getRealName());
                mTvInfo.setText(data.getRoleName());
                // With options, an empty or failing avatar URL shows the default picture instead.
                ImageLoaderUtils.getUniversalImageloader(getActivity()).displayImage(data.getAvatar(), mImageView, options);
                AppMgrUtils.getInstance().setAvatar(data.getAvatar());
            }

            @Override
            public void onUserInfoFailed(VolleyEntity error) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // An ID with no matching branch does nothing.
        int id_view = v.getId();
        if (id_view == R.id.uciv_user_center_help) {
            // Action-string intents go through ActivityStackUtils.setPackageName before starting;
            // the class-based intents below start directly.
            startActivity(ActivityStackUtils.setPackageName(new Intent("com.dramerio.view.activity.action.UserHelpActivity"), getActivity()));
        } else if (id_view == R.id.uciv_user_center_hot_line) {//客服
            // This row opens the repair main screen; the phone number popup belongs to the repair
            // phone row instead.
            startActivity(new Intent(getActivity(),RepairMainActivity.class));
        } else if (id_view == R.id.uciv_user_center_feedback) {
            startActivity(ActivityStackUtils.setPackageName(new Intent("com.dramerio.view.activity.action.UserFeedBackActivity"), getActivity()));

        } else if (id_view == R.id.uciv_user_center_picture) {
            startActivity(ActivityStackUtils.setPackageName(new Intent("com.dramerio.view.activity.action.UserPictureActivity"), getActivity()));
        } else if (id_view == R.id.uciv_user_center_history) {
            startActivity(ActivityStackUtils.setPackageName(new Intent("com.dramerio.view.activity.action.UserHistoryActivity"), getActivity()));
        } else if (id_view == R.id.rel_tab_me_title) {
            Intent intent = new Intent("com.dramerio.view.activity.action.UserInfoModifyActivity");
            // USER_MODIFY is handled in onActivityResult. It reloads the header from
            // AppMgrUtils' stored user info, not from the network.
            startActivityForResult(ActivityStackUtils.setPackageName(intent, getActivity()), IntentAction.CODE.USER_MODIFY);
        } else if (id_view == R.id.uciv_user_center_set) {
            startActivity(ActivityStackUtils.setPackageName(new Intent("com.dramerio.view.activity.action.UserSetingActivity"), getActivity()));
        } else if (id_view == R.id.lay_add_store) {
            startActivity(new Intent(getActivity(), AnyanStoreManagerActivity.class));
        } else if (id_view == R.id.lay_set_zizhanghao) {
            startActivity(new Intent(getActivity(), AccountManagerActivity.class));
        } else if (id_view == R.id.uciv_user_charge) {
            startActivity(new Intent(getActivity(), UserChargeActivity.class));
        } else if (id_view == R.id.uciv_user_repair) {
            startActivity(new Intent(getActivity(),RepairCreateActivity.class));
        } else if (id_view == R.id.uciv_user_repair_history) {
            startActivity(new Intent(getActivity(),RepairHistoryActivity.class));
        } else if (id_view == R.id.uciv_user_update_log) {
            // UPDATE_LOG re-queries the update log unread badge when the screen returns OK.
            startActivityForResult(new Intent(getActivity(), UpdateLogActivity.class), IntentAction.CODE.UPDATE_LOG);
        } else if (id_view == R.id.uciv_user_repair_phone) {
            if (mModifyPopupWindow == null) {
                // The cast requires the hosting activity to be a BaseActivity; phoneList must
                // already be filled by initData at this point.
                mModifyPopupWindow = new CallHotLinePopupWindow((BaseActivity) getActivity(), phoneList, null);
            }
            mModifyPopupWindow.showPopupWindow();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK refreshes, so cancelling the edit keeps the current header; the stored
        // user info must be non-null here.
        if (requestCode == IntentAction.CODE.USER_MODIFY && Activity.RESULT_OK == resultCode) {
            IUserInfo userInfo = AppMgrUtils.getInstance().getUserInfo();
            mTvName.setText(userInfo.getRealName());
            mTvInfo.setText(userInfo.getRoleName());
            ImageLoaderUtils.getUniversalImageloader(getActivity()).displayImage(userInfo.getAvatar(), mImageView, options);
        }
        // onResume also calls getUpdateLog, so returning from the update log screen can issue the
        // badge query twice.
        if (Activity.RESULT_OK == resultCode && IntentAction.CODE.UPDATE_LOG == requestCode) {
            getUpdateLog();
        }
    }

    //门店查看历史
    private HistoryVideoRecyclerAdapter mHistoryAdapter;

    /**
     * 历史门店的rc
     */
    private void setHistoryLook() {
        // historyList is still empty when handed to the adapter; entries appear once
        // refreshChannelStatus rebinds it.
        lay_history = v.findViewById(R.id.lay_history);
        recyclerView = v.findViewById(R.id.recycle_history);
        mLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation lays the recent stores out in one sideways-scrolling row.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        mHistoryAdapter = new HistoryVideoRecyclerAdapter(getActivity());
        mHistoryAdapter.updateAdapter(historyList);
        recyclerView.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setCallBackListener(new HistoryVideoRecyclerAdapter.CallbackListener() {
            @Override
            public void clickItem(int position) {
                //查询通道info,先查询门店 下的摄像机 的 info（存在通道中），然后抛出参数跳转
                if (position > -1) {
                    // position indexes historyList directly, which holds because every
                    // updateAdapter call passes this same list; -1 is RecyclerView's no-position
                    // value.
                    clickhistoryitem(historyList.get(position));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both run on each resume, so history, online flags and the unread badge refresh whenever
        // the user returns here.
        readHistory();
        getUpdateLog();
    }

    /**
     * Sends an empty parameter set and toggles the unread badge on the update log row; a failure
     * or an empty response leaves the badge as it was.
     */
    private void getUpdateLog() {
        if (!OtherConfigUtils.isHuidian(act)) {
            return;
        }
        NameValueUtils nameValueUtils = new NameValueUtils();
        LogBulletinManager.getInstance().requestLogBulletinPopup(nameValueUtils, new BaseIF<LogBulletinPopupEntity>(){
            @Override
            public void onSuccess(LogBulletinPopupEntity volleyEntity) {
                if (volleyEntity == null || volleyEntity.data == null) {
                    return;
                }
                if ("1".equals(volleyEntity.data.is_unread)) {//是否已读  0：已读  1：未读   公告更新日志弹框
                    // Badge drawn with a zero dp offset; any value other than "1", including null,
                    // clears it.
                    uciv_user_update_log.setInfoDrawable(true, DPUtils.dp2px(getActivity(), 0f));
                } else {
                    uciv_user_update_log.setInfoDrawable(false, 0);
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
            }
        });
    }

    /**
     * Single list shared by mHistoryAdapter and the click handler; it is cleared and refilled in
     * place and never reassigned.
     */
    private List<IStoreHistory> historyList = new ArrayList<IStoreHistory>();
    /**
     * Store IDs already seen by getRequestStoreId, used to skip duplicates; rebuilt on each call.
     */
    private List<String> refreshStoreIds = new ArrayList<>();

    /**
     * Non-empty data replaces historyList and triggers a status request, and the strip is rebound
     * only when that request answers; null or empty data hides the strip but leaves historyList
     * and the adapter holding the previous entries.
     */
    private void readHistory() {
        //1.查找门店历史
        CStoreManager.getInstance().queryStoreHistry(new IStoreHistoryCallback<List<IStoreHistory>>() {

            @Override
            public void onStoreHistorySuccess(List<IStoreHistory> data) {
                if (data != null && !data.isEmpty()) {
                    historyList.clear();
                    refreshStoreIds.clear();//清空上次请求的门店id
                    historyList.addAll(data);
                    refreshChannelStatus(getRequestStoreId());//通知在线 状态
                } else {
                    lay_history.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Joins the distinct store IDs of historyList with commas in first-seen order. For IDs A, B, A
     * the loop appends "A," and "B,", skips the second A, and the trailing comma is cut, giving
     * "A,B". An empty list returns "", which refreshChannelStatus treats as nothing to request.
     */
    private String getRequestStoreId() {
        if (historyList == null || historyList.size() == 0) {
            return "";
        }
        if (refreshStoreIds != null) {
            refreshStoreIds.clear();
        }
        StringBuilder sb = new StringBuilder();
        for(IStoreHistory history : historyList) {
            if (!refreshStoreIds.contains(history.getStoreID())) {
                sb.append(history.getStoreID() + ",");
            }
            // Added after the check, so only later repeats of an ID are skipped.
            refreshStoreIds.add(history.getStoreID());
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }
        return "";
    }

    RecyclerView recyclerView;
    LinearLayout lay_history;
    private LinearLayout lay_add_store;
    private LinearLayout lay_set_zizhanghao;
    LinearLayoutManager mLayoutManager;

    /**
     * On success the online flags are updated before the rebind, and the strip is shown when
     * history exists; on failure the strip is rebound with the flags entries already had and its
     * visibility is left alone. An empty ID string returns before any request and leaves the
     * adapter untouched.
     */
    private void refreshChannelStatus(String storeIds) {
        L.i("hb-2", "最近观看页面门店id：" + storeIds);
        if (TextUtils.isEmpty(storeIds)) {
            return;
        }
        CStoreManager.getInstance().requestStoreCamera(storeIds, new IStoreCameraCallback<List<IStoreCamera>>() {
            @Override
            public void onStoreCameraSuccess(List<IStoreCamera> data) {
                updateChannelStatus(data);
                mHistoryAdapter.updateAdapter(historyList);//刷新最近门店数据
                if (null != historyList && historyList.size() > 0) {
                    lay_history.setVisibility(View.VISIBLE);
                } else {
                    lay_history.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStoreCameraFailed(VolleyEntity error) {
                mHistoryAdapter.updateAdapter(historyList);
            }
        });
    }

    /**
     * Matches each history entry to a camera by device auto ID, then to a channel by channel ID,
     * and marks it online for any status other than "0". Entries with no match, or with an empty
     * ID on either side, keep their previous flag. Work grows as history size times camera count
     * times channels per camera.
     */
    private void updateChannelStatus(List<IStoreCamera> data) {
        if (data == null || data.size() == 0 || historyList == null || historyList.size() == 0) {
            return;
        }
        for (IStoreHistory storeHistory : historyList) {
            for(IStoreCamera storeCamera : data) {
                if (!TextUtils.isEmpty(storeHistory.getDeviceAutoID()) && !TextUtils.isEmpty(storeCamera.getDeviceAutoId())
                        && storeHistory.getDeviceAutoID().equals(storeCamera.getDeviceAutoId())) {
                    for (StoreCameraEntity.StoreCameraChannel channel : storeCamera.getChannel()) {
                        if (!TextUtils.isEmpty(storeHistory.getChannelID()) && !TextUtils.isEmpty(channel.getChannel_id())
                                && storeHistory.getChannelID().equals(channel.getChannel_id())) {
                            storeHistory.setIsOnLine(!channel.getStatus().equals("0"));
                            L.i("hb-2", "设备：" + storeHistory.getDeviceAutoID() + " 通道：" + channel.getChannel_id() + " 是否在线：" + storeHistory.isOnLine());
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the channels of the entry's store and plays the first one whose device auto ID and
     * channel ID both equal the entry's, carrying over the online flag set by updateChannelStatus.
     * No match or a failed request shows the permission_not_open toast. Both callbacks return
     * early when the activity is gone or destroyed, since the toast and the player need it.
     */
    private void clickhistoryitem(final IStoreHistory iStoreHistory) {
        CStoreManager.getInstance().requestStoreChannel(iStoreHistory.getStoreID(), new IStoreChannelCallback<List<IStoreChannel>>() {
            @Override
            public void onStoreChannelSuccess(List<IStoreChannel> data) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                boolean isFind = false;
                for (IStoreChannel item : data) {
                    if (item.getDeviceAutoId().equals(iStoreHistory.getDeviceAutoID())
                            && item.getChannelID().equals(iStoreHistory.getChannelID())) {
                        isFind = true;
                        item.setOnLine(iStoreHistory.isOnLine());
                        if (getActivity() != null) {
                            // The matched channel object, with its online flag just set, is the
                            // play key, along with play type 1 and exchange camera status enabled.
                            new StorePlayerBuilder(getActivity()).putPlayType(1)
                                    .putExchangeCameraStatus(true)
                                    .putPlayKey(item).builder();
                        }
                        // Stops at the first match, so at most one player is started per tap.
                        break;
                    }
                }
                if (!isFind) {
                    Toast.makeText(getActivity(), R.string.permission_not_open,
                            Toast.LENGTH_SHORT)
                            .show();
                }

            }

            @Override
            public void onStoreChannelFailed(VolleyEntity error) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                Toast.makeText(getActivity(), R.string.permission_not_open,
                        Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }
}
