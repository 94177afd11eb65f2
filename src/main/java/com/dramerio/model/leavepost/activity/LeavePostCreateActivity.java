/*
 * Drives a screen that either creates leave-post plans for one or more stores or edits one
 * existing plan, chosen by whether a plan id arrives in the launching intent. Store, receivers,
 * time ranges and device positions are each picked in a child activity, and onActivityResult
 * writes the results into shared fields and row labels. On commit those fields are checked, then
 * turned into JSON time ranges and a JSON device list. Edit mode sends one edit request and closes
 * on success. Create mode sends one add request per selected store, counts the responses, and
 * reports the totals only after every store has answered.
 */
package com.dramerio.model.leavepost.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dramerio.library.model.leavepost.R;
import com.dramerio.model.leavepost.db.bean.Devices;
import com.dramerio.model.leavepost.model.CLeavePostManager;
import com.dramerio.model.leavepost.model.interf.ILeavePostADDCallback;
import com.dramerio.model.leavepost.model.interf.ILeavePostEditCallback;
import com.dramerio.model.leavepost.model.interf.ILeavePostReceiverCallback;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.common.CommChoosePostionActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.http.entity.StoreChannelBean;
import com.dramerio.model.thridpart.module.bean.IUserList;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.PringLog;
import com.dramerio.model.thridpart.view.UserListItemView;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableScrollView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LeavePostCreateActivity extends BaseTitleBarActivity implements PullToRefreshLayout.OnRefreshListener,
        ILeavePostReceiverCallback<List<IUserList>>, ILeavePostEditCallback<Void>, ILeavePostADDCallback<Void> {
    /**
     * Comma-separated ids from the "store_ids" extra; passed to the store chooser as ids it must
     * not offer.
     */
    private String mStoreCreates;// 已经创建过计划的门店
    /**
     * May hold several comma-separated store ids after a multi-store choice; getStoreId splits it
     * into one add request per id.
     */
    private String mStoreID;
    private UserListItemView createStore;
    private PullToRefreshLayout mRefreshLayout;
    private Button mBtnCreate;
    private UserListItemView receiver;
    private UserListItemView createTime;
    private UserListItemView createPosition;
    private PullableScrollView mScrollView;
    private String mPlanID;
    private String receiverId;
    private String receiverName;
    private String receiverRole;
    private String mStoreName;
    private String mTimeIDS;
    private String mTimeName;
    /**
     * Ensures the automatic refresh in onWindowFocusChanged runs only on the first focus gain.
     */
    private boolean mIsFrist = true;
    /**
     * True when a plan id was passed in; decides the title, which rows are enabled, whether
     * pull-to-refresh works and whether commit edits or adds.
     */
    private boolean mIsModifyFlag = false;
    /**
     * Set from the latest store choice; when true the receiver row opens the all-receivers picker
     * (request 8) instead of the single-store picker (request 5).
     */
    private boolean isGetAllReceivePeople = false;//是否需要获取所有接收人列表
    /**
     * Response counters for the current create run; reset at the start of each commit and compared
     * with the store count in isCreateSuccess.
     */
    private int countSuccess = 0;
    private int countFail = 0;
    /**
     * Lets a second commit after a partly failed run count these stores as successes right away
     * without sending their add requests again.
     */
    private final List<String> mAddedStoreIds = new ArrayList<>();// 本页已创建成功的门店

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leavepost_create);
        initViews();
        updateItemView();
        registListener();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView titleTv, TextView leftTv, TextView rightTv) {
        super.onChangedTitleBarStyle(titleTv, leftTv, rightTv);
        // Reads the launch extras here because initViews and updateItemView, called from onCreate,
        // depend on mIsModifyFlag and the store and time names being set first.
        mStoreCreates = getIntent().getStringExtra("store_ids");
        mPlanID = getIntent().getStringExtra("plan_id");
        mStoreID = getIntent().getStringExtra("store_id");
        mStoreName = getIntent().getStringExtra("store_name");
        mTimeName = getIntent().getStringExtra("time_name");
        // Any non-empty plan id means edit mode; null or "" means create mode.
        mIsModifyFlag = (mPlanID == null || mPlanID.length() == 0) ? false : true;
        titleTv.setText(mIsModifyFlag ? R.string.leavepost_settings_modify : R.string.leavepost_settings_create);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The listener registered in registListener is onRefresh, which loads the existing plan's
        // receivers and devices; this runs once and only in edit mode.
        if (mIsFrist && mIsModifyFlag) {
            mIsFrist = false;
            mRefreshLayout.autoRefresh();
        }
    }

    private void initViews() {
        mRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_layout);
        mScrollView = (PullableScrollView) findViewById(R.id.scroll_layout);
        mBtnCreate = (Button) findViewById(R.id.createCommit);
        createStore = (UserListItemView) findViewById(R.id.createStore);
        if (OtherConfigUtils.getInstance().isAnyan(this)) {
            createStore.setText(getResources().getString(R.string.leavepost_choose_store_anyan));
        }
        receiver = (UserListItemView) findViewById(R.id.createReceiver);
        createTime = (UserListItemView) findViewById(R.id.createTime);
        createPosition = (UserListItemView) findViewById(R.id.createPosition);

        createStore.measureLayoutHeight();
        receiver.measureLayoutHeight();
        createTime.measureLayoutHeight();
        createPosition.measureLayoutHeight();

        // In edit mode the commit button stays off until a choice comes back in onActivityResult,
        // and the store cannot be changed.
        mBtnCreate.setEnabled(!mIsModifyFlag);
        createStore.setClickable(!mIsModifyFlag);
        mScrollView.setCanPullToRefresh(mIsModifyFlag);
    }

    private void registListener() {
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Only edit mode has a store and time to show from the extras; the time text lists one range
     * per line.
     */
    private void updateItemView() {
        if (!mIsModifyFlag) {
            return;
        }
        createStore.setText(mStoreName);
        createTime.setText(mTimeName.replaceAll(",", "\n"));
    }

    /**
     * Validation stops at the first missing store, time or position with a toast; receivers are
     * not checked here.
     */
    private void commitToCreateGuard() {
        // Counters are reset before any request so a retry starts a fresh tally.
        countFail = 0;
        countSuccess = 0;
        if (TextUtils.isEmpty(mStoreID)) {
            if (OtherConfigUtils.getInstance().isAnyan(this)) {
                Toast.makeText(this, R.string.leavepost_choose_store_null_anyan, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.leavepost_choose_store_null, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (TextUtils.isEmpty(mTimeName)) {
            Toast.makeText(this, R.string.leavepost_choose_time_null, Toast.LENGTH_SHORT).show();
            return;
        }
        if (mSelectDeviceList.isEmpty()) {
            Toast.makeText(this, R.string.leavepost_choose_position_null, Toast.LENGTH_SHORT).show();
            return;
        }
        showViewStubLoading();
        if (mIsModifyFlag) {
            // An edit touches only the single plan, so there is one request and
            // onGuardEditHTTPSuccess or onGuardEditHTTPFailed closes the loading view.
            CLeavePostManager.getInstance().requestLeavePostEdit(mPlanID, createExecuteTime(), createDevices(), receiverId, this);
        } else {
            String[] storeID = getStoreId();
            PringLog.print("hb", "创建脱岗计划，循环调用");
            if (storeID != null && storeID.length > 0) {
                // One add request per store; every response, real or skipped, goes through
                // onGuardADDHTTPSuccess or onGuardADDHTTPFailed so the counters reach the store
                // count.
                for (String id : storeID) {
                    if (mAddedStoreIds.contains(id)) {
                        onGuardADDHTTPSuccess(null);
                        continue;
                    }
                    // Captured in a final local so the anonymous callback records exactly the
                    // store that succeeded.
                    final String addId = id;
                    PringLog.print("hb", "店铺id：" + id + " 接收人：" + receiverId);
                    // A fresh callback per store records the id on success and then hands off to
                    // the activity's own handlers for counting.
                    CLeavePostManager.getInstance().requestLeavePostAdd(id, createExecuteTime(), createDevices(), receiverId, new ILeavePostADDCallback<Void>() {
                        @Override
                        public void onGuardADDHTTPSuccess(Void aVoid) {
                            mAddedStoreIds.add(addId);
                            LeavePostCreateActivity.this.onGuardADDHTTPSuccess(aVoid);
                        }

                        @Override
                        public void onGuardADDHTTPFailed(VolleyEntity entity) {
                            LeavePostCreateActivity.this.onGuardADDHTTPFailed(entity);
                        }
                    });
                }
            }
        }
    }

    /**
     * Returns null for an empty selection, otherwise the comma-separated ids; for example "12,15"
     * gives ["12","15"].
     */
    private String[] getStoreId() {
        if (mStoreID == null || mStoreID.length() == 0) {
            return null;
        }
        return mStoreID.split(",");
    }

    /**
     * Shared with getTime1 to getTime4; createExecuteTime must fill it before any of them runs.
     */
    String[] times;

    /**
     * Builds the JSON time-range array; commas and dashes both split, so "08:00-12:00,13:00-18:00"
     * gives four parts and the 2- and 4-part cases cover one or two ranges. Pairs for which
     * isCurrentDayTime returns false are handed to a getTime method that splits them at midnight.
     * Any other count yields "[[],[]]". If an exception is thrown, whatever was appended so far is
     * closed with "]" and returned.
     */
    private String createExecuteTime() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        try {
            times = mTimeName.replaceAll(",", "-").split("-");
            if (times.length == 2) {
                if (DateUtils.getInstance().isCurrentDayTime(times[0], times[1])) {
                    // Example: "08:00-12:00" gives [["08:00:00","12:00:00"]].
                    sb.append("[\"" + times[0] + ":00\"" + ",\"" + times[1] + ":00\"]");
                } else {
                    return getTime1();
                }
            } else if (times.length == 4) {
                if (DateUtils.getInstance().isCurrentDayTime(times[0], times[1]) && DateUtils.getInstance().isCurrentDayTime(times[2], times[3])) {
                    sb.append("[\"" + times[0] + ":00\"" + ",\"" + times[1] + ":00\"],");
                    sb.append("[\"" + times[2] + ":00\"" + ",\"" + times[3] + ":00\"]");
                } else if (DateUtils.getInstance().isCurrentDayTime(times[0], times[1]) && !DateUtils.getInstance().isCurrentDayTime(times[2], times[3])) {
                    return getTime3();
                } else if (!DateUtils.getInstance().isCurrentDayTime(times[0], times[1]) && DateUtils.getInstance().isCurrentDayTime(times[2], times[3])) {
                    return getTime4();
                } else {
                    return getTime2();
                }
            } else {
                sb.append("[],[]");
            }
        } catch (Exception e) {
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Splits one range at midnight: with times ["22:00","06:00"], Gson writes
     * [["22:00:00","23:59:59"],["00:00:00","06:00:00"]].
     */
    private String getTime1() {
        if (times == null || times.length == 0) {
            return "[[],[]]";
        }
        String[][] onedatas = new String[2][2];
        onedatas[0][0] = times[0] + ":00";
        onedatas[0][1] = "23:59:59";
        onedatas[1][0] = "00:00:00";
        onedatas[1][1] = times[1] + ":00";
        Gson gson = new Gson();
        return gson.toJson(onedatas);
    }

    /**
     * Splits both ranges at midnight into four pairs, in the same order as the input ranges.
     */
    private String getTime2() {
        if (times == null || times.length == 0) {
            return "[[],[]]";
        }
        String[][] twodatas = new String[4][2];
        twodatas[0][0] = times[0] + ":00";
        twodatas[0][1] = "23:59:59";
        twodatas[1][0] = "00:00:00";
        twodatas[1][1] = times[1] + ":00";
        twodatas[2][0] = times[2] + ":00";
        twodatas[2][1] = "23:59:59";
        twodatas[3][0] = "00:00:00";
        twodatas[3][1] = times[3] + ":00";
        Gson gson = new Gson();
        return gson.toJson(twodatas);
    }

    /**
     * Keeps the first range whole and splits the second one, giving three pairs.
     */
    private String getTime3() {
        if (times == null || times.length == 0) {
            return "[[],[]]";
        }
        String[][] threedatas = new String[3][2];
        threedatas[0][0] = times[0] + ":00";
        threedatas[0][1] = times[1] + ":00";
        threedatas[1][0] = times[2] + ":00";
        threedatas[1][1] = "23:59:59";
        threedatas[2][0] = "00:00:00";
        threedatas[2][1] = times[3] + ":00";
        Gson gson = new Gson();
        return gson.toJson(threedatas);
    }

    /**
     * Splits the first range and keeps the second whole, giving three pairs.
     */
    private String getTime4() {
        if (times == null || times.length == 0) {
            return "[[],[]]";
        }
        String[][] fourdatas = new String[3][2];
        fourdatas[0][0] = times[0] + ":00";
        fourdatas[0][1] = "23:59:59";
        fourdatas[1][0] = "00:00:00";
        fourdatas[1][1] = times[1] + ":00";
        fourdatas[2][0] = times[2] + ":00";
        fourdatas[2][1] = times[3] + ":00";
        Gson gson = new Gson();
        return gson.toJson(fourdatas);
    }

    /**
     * Chosen channels; filled by the position picker (request 6) or by onRefresh in edit mode, and
     * cleared when the store changes.
     */
    private List<StoreChannelBean> mSelectDeviceList = new ArrayList<StoreChannelBean>();

    /**
     * Serializes each chosen channel as a Devices entry made from its device_auto_id and
     * channel_id; no selection gives "[]".
     */
    private String createDevices() {
        List<Devices> devicesList = new ArrayList<>();
        if (mSelectDeviceList.size() > 0) {
            for (StoreChannelBean item : mSelectDeviceList) {
                Devices devices = new Devices(item.device_auto_id, item.channel_id);
                devicesList.add(devices);
            }
        }
        Gson gson = new Gson();
        return gson.toJson(devicesList);
    }

    public void createOnclick(View view) {
        int id = view.getId();

        if (id == R.id.createCommit) {
            commitToCreateGuard();

        } else if (id == R.id.createStore) {
            // Multi-store chooser capped at 50 stores, excluding the ones that already have plans;
            // the answer comes back under request 4.
            Intent it1 = new Intent(this, CommChooseStoreActivity.class);
            it1.putExtra("choose_store_id", mStoreID);
            it1.putExtra("issupportmorestore", true);
            if (OtherConfigUtils.getInstance().isAnyan(this)) {
                it1.putExtra("title_name", getString(R.string.leavepost_choose_store_anyan));
            } else {
                it1.putExtra("title_name", getString(R.string.leavepost_choose_store));
            }
            it1.putExtra("extra_exclude_store_ids", mStoreCreates);//设置不可选择的门店
            it1.putExtra("extra_max_choose_count", 50);//设置门店最大选择数量
            startActivityForResult(it1, 4);

        } else if (id == R.id.createReceiver) {
            // Receivers and positions depend on the chosen stores, so both rows refuse to open
            // until a store id is present.
            if (mStoreID == null || mStoreID.trim().length() == 0) {
                if (OtherConfigUtils.getInstance().isAnyan(this)) {
                    Toast.makeText(this, R.string.leavepost_choose_store_people_anyan, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.leavepost_choose_store_people, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            /**
             * 用于选择多个门店时更新选择所有接收人；
             */
            if (isGetAllReceivePeople) {
                Intent itAllReceivePeople = new Intent(this, GetAllReceivePeopleActivity.class);
                itAllReceivePeople.putExtra("people_ids", receiverId);
                itAllReceivePeople.putExtra("people_name", receiverName);
                startActivityForResult(ActivityStackUtils.setPackageName(itAllReceivePeople, this), 8);
            } else {
                // The single-store receiver picker is started by action string and also gets the
                // role ids and store id; the result comes back as request 5.
                Intent it2 = new Intent("com.dramerio.view.activity.action.LeavePostCreateReceiverActivity");
                it2.putExtra("people_ids", receiverId);
                it2.putExtra("people_name", receiverName);
                it2.putExtra("people_role", receiverRole);
                it2.putExtra("store_id", mStoreID);
                startActivityForResult(ActivityStackUtils.setPackageName(it2, this), 5);
            }
        } else if (id == R.id.createTime) {
            Intent it3 = new Intent("com.dramerio.view.activity.action.LeavePostCreateTimeActivity");
            it3.putExtra("time_ids", mTimeIDS);
            it3.putExtra("time_name", mTimeName);
            startActivityForResult(ActivityStackUtils.setPackageName(it3, this), 7);

        } else if (id == R.id.createPosition) {
            if (mStoreID == null || mStoreID.trim().length() == 0) {
                if (OtherConfigUtils.getInstance().isAnyan(this)) {
                    Toast.makeText(this, R.string.leavepost_choose_store_people_anyan, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.leavepost_choose_store_people, Toast.LENGTH_SHORT).show();
                }
                return;
            }

            Intent intent = new Intent(this, CommChoosePostionActivity.class);
            // The current selection is passed in so the picker can show it; the list comes back
            // under the same key as request 6.
            intent.putExtra("extra_select_data", (Serializable) mSelectDeviceList);
            intent.putExtra("position_storeids", mStoreID);
            intent.putExtra("title_name", getString(R.string.leavepost_choose_position));
            startActivityForResult(intent, 6);
        }
    }

    /**
     * 判断选择的门店中是否为多选门店
     */
    private boolean isSelectMultiStore(String stores) {
        if (TextUtils.isEmpty(stores)) {
            return false;
        }

        // Split drops trailing empty parts, so "a,b" gives true while "a" and "a," give false.
        if (stores.contains(",")) {
            final String[] storeArr = stores.split(",");
            if (storeArr != null && storeArr.length > 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Each case runs only on RESULT_OK, so the intent is read only when a picker reported a
        // result; every accepted result enables the commit button.
        switch (requestCode) {
            case 4://选择门店
                if (resultCode == RESULT_OK) {
                    String storeID = intent.getStringExtra("choose_store_id");
                    isGetAllReceivePeople = isSelectMultiStore(storeID);//判断是否需要获取所有接收人列表
                    PringLog.print("hb", "是否需要获取所有接收人列表：" + isGetAllReceivePeople);
                    // When the store set changes, receivers and positions chosen for the old
                    // stores no longer apply, so they and their row labels are reset; this does
                    // not happen on the first pick, when mStoreID is still null.
                    if (mStoreID != null && !mStoreID.equals(storeID)) {//更新门店时清除之前已选择的接收人信息等；
                        receiverId = null;
                        receiverName = null;
                        receiverRole = null;
                        mSelectDeviceList.clear();
                        receiver.setText(getString(R.string.leavepost_choose_receiver));
                        createPosition.setText(getString(R.string.leavepost_choose_position));
                    }
                    mStoreID = storeID;
                    mStoreName = intent.getStringExtra("choose_store_name");
                    createStore.setText(mStoreName);
                    mBtnCreate.setEnabled(true);
                    PringLog.print("hb", "创建脱岗计划页面获取门店信息: id=" + mStoreID + " name=" + mStoreName);
                }
                break;
            case 8://选择所有接收人
                if (resultCode == RESULT_OK) {
                    // The all-receivers picker returns no roles, so receiverRole keeps its
                    // previous value.
                    receiverId = intent.getStringExtra("people_ids");
                    receiverName = intent.getStringExtra("people_name");
                    receiver.setText(receiverName);
                    mBtnCreate.setEnabled(true);
                    PringLog.print("hb", "接收人id：" + receiverId + " 接收人name：" + receiverName);
                }
                break;
            case 5://选择接收人
                if (resultCode == RESULT_OK) {
                    receiverId = intent.getStringExtra("people_ids");
                    receiverName = intent.getStringExtra("people_name");
                    receiverRole = intent.getStringExtra("people_role");
                    receiver.setText(receiverName);
                    mBtnCreate.setEnabled(true);
                }
                break;
            case 7://选择时间
                if (resultCode == RESULT_OK) {
                    mTimeIDS = intent.getStringExtra("time_ids");
                    mTimeName = intent.getStringExtra("time_name");
                    createTime.setText(mTimeName.replaceAll(",", "\n"));
                    mBtnCreate.setEnabled(true);
                }
                break;
            case 6:
                if (resultCode == RESULT_OK) {
                    // The returned list replaces the old selection completely; an empty or missing
                    // list leaves no positions chosen.
                    mSelectDeviceList.clear();
                    List<StoreChannelBean> selectedDevices = (List<StoreChannelBean>) intent.getSerializableExtra("extra_select_data");
                    if (selectedDevices != null && !selectedDevices.isEmpty()) {
                        mSelectDeviceList.addAll(selectedDevices);
                    }
                    createPosition.setText(getPositionName());
                    mBtnCreate.setEnabled(true);
                }
                break;
        }
    }

    /**
     * Joins device names with commas and stops adding once the text is already longer than 50
     * characters, so the label can run a little past 50. The trailing comma is removed; no devices
     * gives "".
     */
    private String getPositionName() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mSelectDeviceList.size(); i++) {
            if (sb.toString().length() > 50) {
                break;
            }
            StoreChannelBean bean = mSelectDeviceList.get(i);
            sb.append(bean.devcie_name).append(",");
        }

        if (sb.toString().length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Loads receivers and devices with two separate requests; each one calls refreshFinish
        // itself when it answers.
        CLeavePostManager.getInstance().requestLeavePostReceiver(mPlanID, this);
        CLeavePostManager.getInstance().requestLeavePostDevices(mPlanID, new BaseIF<List<Devices>>() {
            @Override
            public void onSuccess(List<Devices> o) {
                mRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                // An empty device answer leaves the current selection as it is.
                if (o == null || o.size() == 0) {
                    return;
                }
                mSelectDeviceList.clear();
                for (Devices item : o) {
                    // Rebuilds picker-style beans so commit and the position picker see the plan's
                    // existing channels.
                    mSelectDeviceList.add(new StoreChannelBean(item.getDevice_auto_id(), item.getChannel_id(), item.getAlias()));
                }
                createPosition.setText(getPositionName());
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                mRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
            }
        });
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }

    @Override
    public void onGuardReceiverHTTPSuccess(List<IUserList> result) {
        mRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
        if (result == null || result.size() == 0) {
            return;
        }
        StringBuffer sbName = new StringBuffer();
        StringBuffer sbID = new StringBuffer();
        StringBuffer sbRoleID = new StringBuffer();
        for (IUserList item : result) {
            sbName.append(item.getRealName() + ",");
            sbID.append(item.getUserID() + ",");
            sbRoleID.append(item.getRoleID() + ",");
        }
        receiverId = sbID.substring(0, sbID.length() - 1);
        receiverRole = sbRoleID.substring(0, sbRoleID.length() - 1);
        receiverName = sbName.substring(0, sbName.length() - 1);
        receiver.setText(receiverName);
    }

    @Override
    public void onGuardReceiverHTTPFailed(VolleyEntity entity) {
        mRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
    }

    @Override
    public void onGuardEditHTTPSuccess(Void aVoid) {
        Toast.makeText(this, R.string.leavepost_modify_success, Toast.LENGTH_LONG).show();
        hideViewStubLoading();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGuardEditHTTPFailed(VolleyEntity entity) {
        // The screen stays open with every choice kept, so the user can commit again.
        hideViewStubLoading();
        Toast.makeText(this, R.string.leavepost_modify_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGuardADDHTTPSuccess(Void aVoid) {
        if (isCreateSuccess(true)) {
            String success = getString(R.string.leavepost_create_success);
            success = success.replace("[]", countSuccess + "");
            success = success.replace("()", countFail + "");
            success = success.replace("*", (countFail + countSuccess) + "");
            Toast.makeText(this, success, Toast.LENGTH_LONG).show();
            hideViewStubLoading();
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void onGuardADDHTTPFailed(VolleyEntity entity) {
        if (isCreateSuccess(false)) {
            hideViewStubLoading();
            String success = getString(R.string.leavepost_create_success);
            success = success.replace("[]", countSuccess + "");
            success = success.replace("()", countFail + "");
            success = success.replace("*", (countFail + countSuccess) + "");
            Toast.makeText(this, success, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Counts this response, then returns whether every store has answered. A null store list
     * returns true at once, and the count is compared with the number of ids after splitting.
     */
    private boolean isCreateSuccess(boolean success) {
        if (success) {
            countSuccess = countSuccess + 1;
        } else {
            countFail = countFail + 1;
        }
        String[] storeIds = getStoreId();
        if (storeIds == null) {
            return true;
        }
        return (countFail + countSuccess) == storeIds.length;
    }

}
