/*
 * Lists the stores near the device's current position and routes a tapped store to the right next
 * screen. A location fix from the AMap location client triggers two things: a reverse geocode that
 * writes the address into the position label, and a chain of server requests whose result fills
 * mListAll and the filtered mListShows behind the list. Outside self-check mode, each list load is
 * followed by a clock-list request whose first record, arriveCLockItem, decides whether a tap
 * starts an arrival photo, a leave photo or an evaluation. The user-picker screen returns through
 * onActivityResult, where the tapped store, kept in mJumpData, is used to continue.
 */
package com.dramerio.evaluation.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dramerio.evaluation.activity.KpLoactionActivity;
import com.dramerio.evaluation.activity.KpLoactionAllActivity;
import com.dramerio.evaluation.activity.KpStartActivity;
import com.dramerio.evaluation.activity.TakePhotoDkActivity;
import com.dramerio.evaluation.activity.TakePhotoLKActivity;
import com.dramerio.evaluation.activity.ZiyouXunJianMainActivity;
import com.dramerio.evaluation.adapter.KpLocationAdapter;
import com.dramerio.evaluation.bean.CLockArriveSuccessBean;
import com.dramerio.evaluation.bean.CLockLeaveSuccessBean;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.common.CommChooseAssignorStoreIdsActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationClockListEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationEntity;
import com.dramerio.model.thridpart.http.manager.store.StoreManager;
import com.dramerio.model.thridpart.http.manager.store.entity.GroupStoreAllEntity;
import com.dramerio.model.thridpart.utils.AmapUtil;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.thridpart.view.ComListView;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.model.thridpart.view.SearchEditText;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.treeview.bean.TreeBean;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class KpLocationFragment extends BaseFragment implements TextWatcher,
        SearchEditText.OnEditClickListener, EasyPermissions.PermissionCallbacks {

    private TextView mTitlebarLeft;
    private ComListView listview;
    private TextView commonSearch_cancel;
    private EditText etSearchKey;
    private TextView kplocation_pos;
    private KpLocationAdapter adapter;
    /**
     * mListAll holds every store from the last load; mListShows is the subset matching the search
     * text and is what the adapter is given, refilled from mListAll by SearchAction.
     */
    private List<EvaluationEntity.Data> mListAll = new ArrayList<>();
    private List<EvaluationEntity.Data> mListShows = new ArrayList<>();
    private LinearLayout mNoavailableview;
    /**
     * Request parameters for the nearby-store call; reqquestStore puts lng and lat into this same
     * instance on every run.
     */
    NameValueUtils name = new NameValueUtils();
    private GeocodeSearch geocoderSearch;
    /**
     * Set only from a fix whose latitude and longitude are both nonzero, stored as decimal strings
     * for the store request.
     */
    private String lng;
    private String lat;
    private RadioGroup kaohe_rg;
    private RadioButton bkh_rb;
    private RadioButton kh_rb;
    /**
     * First record of the latest clock-list page. requestKpClickList sets it to null before each
     * request, so it stays null while a request is pending, after a failure, or when the page is
     * empty. An open arrival means arrive_time is set and leave_time is empty.
     */
    EvaluationClockListEntity.ClockItemBean arriveCLockItem;
    private boolean isRefresh;
    /**
     * Defaults to the on-site mode and is replaced in initUI by the host intent's extra, before
     * any view setup reads it.
     */
    int fromPage = KpLoactionActivity.FROM_PAGE_XIANCHANG;

    @Override
    protected int getLayoutResId() {
        return R.layout.kplocation_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; while registered, arrive and leave clock events
        // reload the clock record.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The location listener stops the client only when it gets a non-null fix, so the client
        // is also stopped here in case none arrived.
        AmapUtil.getInstance().stopLocation();
        super.onDestroy();
    }

    /**
     * A successful arrival clock elsewhere changes the open record, so the clock list is fetched
     * again to update the adapter and tap routing.
     */
    public void onEventMainThread(CLockArriveSuccessBean bean) {
        requestKpClickList();
    }

    public void onEventMainThread(CLockLeaveSuccessBean bean) {
        requestKpClickList();
    }


    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        // Must be read before initViews, which uses it to show or hide the assessed-user choice
        // and to pick the tap path.
        fromPage = getActivity().getIntent().getIntExtra(KpLoactionActivity.EXTRA_FROM_PAGE, KpLoactionActivity.FROM_PAGE_XIANCHANG);
        initViews();
        // Starts the permission check and the location request that eventually loads the list.
        initDatas();
    }

    private void initViews() {
        kh_rb = (RadioButton) v.findViewById(R.id.kh_rb);
        bkh_rb = (RadioButton) v.findViewById(R.id.bkh_rb);
        kaohe_rg = (RadioGroup) v.findViewById(R.id.kaohe_rg);
        listview = (ComListView) v.findViewById(R.id.kplocation_listview);
        kplocation_pos = (TextView) v.findViewById(R.id.kplocation_pos);
        View inclusion = v.findViewById(R.id.kplocation_commsearch);
        etSearchKey = (EditText) inclusion.findViewById(R.id.commonSearch_tv);
        etSearchKey.addTextChangedListener(this);
        adapter = new KpLocationAdapter(getActivity());
        listview.setAdapter(adapter);
        mNoavailableview = (LinearLayout) v.findViewById(R.id.nav_noavailableview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                EvaluationEntity.Data item = adapter.getItem(position);
                // Kept so that onActivityResult can continue with this store once the user picker
                // returns.
                mJumpData = item;
                if (fromPage == KpLoactionActivity.FROM_PAGE_SELFCHECK) {
                    // Reuses the host activity's own intent, so every extra it carried is passed
                    // on to the evaluation start screen along with the values set below.
                    Intent intent = getActivity().getIntent();
                    intent.setClass(getActivity(), KpStartActivity.class);
                    intent.putExtra("storeName", item.store);
                    intent.putExtra("storeId", item.store_id);
                    intent.putExtra("missionId", getActivity().getIntent().getStringExtra("missionId"));
                    intent.putExtra("mission_title", getActivity().getIntent().getStringExtra("mission_title"));
                    intent.putExtra("positionType", 34);
                    intent.putExtra("dataType", 25);
                    intent.putExtra("kpType", 25);
                    startActivity(intent);
                } else {
                    // True only when arrival is clocked and leave is not; for example arrive_time
                    // set and leave_time empty gives true, both set gives false, no record gives
                    // false.
                    boolean hasArrived = arriveCLockItem != null && !TextUtils.isEmpty(arriveCLockItem.arrive_time) && TextUtils.isEmpty(arriveCLockItem.leave_time);
                    //当前未到店
                    if (KpLocationAdapter.showDaodianLidianModule() && !hasArrived) {
                        if (kh_rb != null && kh_rb.isChecked()) {
                            chooseBkhyh(item.store_id, 12);
                        } else {
                            //拍照「到店」
                            TakePhotoDkActivity.startToActivity(getActivity(), item.store_id, item.store, null, getActivity().getIntent().getStringExtra("missionId"));
                        }
                    } else if (KpLocationAdapter.showDaodianLidianModule() && hasArrived && arriveCLockItem != null && !TextUtils.isEmpty(arriveCLockItem.store_id) && !arriveCLockItem.store_id.equals(item.store_id)) {
                        /**点击按钮 拍照「离开」*/
                        String store_id = arriveCLockItem != null ? arriveCLockItem.store_id : "";//传过去执行离店打卡的storeId
                        String clockId = arriveCLockItem != null ? arriveCLockItem.id : "";//传过去打卡记录的id，用于离店打卡
                        String arrive_time = arriveCLockItem != null ? arriveCLockItem.arrive_time : "";//传过去打卡时间
                        String store_name = arriveCLockItem != null ? arriveCLockItem.store_name : "";//传过去打卡门店名称
                        TakePhotoLKActivity.startActivity(getActivity(), store_id, clockId, arrive_time, store_name);
                    } else {
                        // Reached when the arrive/leave module is hidden or the open arrival is at
                        // this same store; request code 10 returns to jumpKpActivity with the
                        // chosen ids.
                        if (22 == getActivity().getIntent().getIntExtra("dataType", -1)) {
                            if (kh_rb != null && kh_rb.isChecked()) {
                                chooseBkhyh(item.store_id, 10);
                            } else {
                                jumpKpActivity(item, null);
                            }
                        } else {
                            goToKp(item);
                        }
                    }
                }
            }
        });

        commonSearch_cancel = (TextView) v.findViewById(R.id.commonSearch_cancel);
        // Clearing the text and refiltering with an empty key restores the full store list.
        commonSearch_cancel.setOnClickListener(v -> {
            commonSearch_cancel.setVisibility(View.GONE);
            etSearchKey.clearFocus();
            etSearchKey.setText("");
            SearchAction("");
        });
        // Tapping the address label repeats the permission check, location fix and list load.
        kplocation_pos.setOnClickListener(view -> initDatas());

        mTitlebarLeft = (TextView) v.findViewById(R.id.tv_titlebar_left);
        mTitlebarLeft.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                KeyBoardUtils.hideSoftInput(getActivity());
                getActivity().finish();
            }
        });

        // Inside ZiyouXunJianMainActivity the back and cancel controls are hidden.
        if (getActivity() instanceof ZiyouXunJianMainActivity) {
            mTitlebarLeft.setVisibility(View.GONE);
            commonSearch_cancel.setVisibility(View.GONE);
        }

        // Self-check mode hides the assessed-user choice; other modes show it and hand kh_rb to
        // the adapter.
        if (fromPage == KpLoactionActivity.FROM_PAGE_SELFCHECK) {
            v.findViewById(R.id.kaohe_yonghu).setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.kaohe_yonghu).setVisibility(View.VISIBLE);
            adapter.updateAdapterBtn(kh_rb);
        }

        // Any change of the radio choice redraws the list rows.
        kaohe_rg.setOnCheckedChangeListener((group, checkedId) -> adapter.notifyDataSetChanged());

        // Gaining focus opens the keyboard and shows the cancel control; losing focus closes the
        // keyboard.
        etSearchKey.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                KeyBoardUtils.openKeybord(etSearchKey, getActivity());
                commonSearch_cancel.setVisibility(View.VISIBLE);
            } else {
                KeyBoardUtils.closeKeybord(etSearchKey, getActivity());
            }
        });
        // Touch forces focus and the keyboard; returning false lets the EditText still handle the
        // touch itself.
        etSearchKey.setOnTouchListener((v, event) -> {
            etSearchKey.setFocusable(true);
            etSearchKey.setFocusableInTouchMode(true);
            etSearchKey.requestFocus();
            KeyBoardUtils.openKeybord(etSearchKey, getActivity());
            commonSearch_cancel.setVisibility(View.VISIBLE);
            return false;
        });
        etSearchKey.setOnEditorActionListener((view, actionId, event) -> {
            // Any of these IME actions, or Enter pressed down, ends editing; filtering already
            // runs on each text change, so no search call is needed here.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                etSearchKey.clearFocus();
                KeyBoardUtils.closeKeybord(etSearchKey, getActivity());
            }
            return false;
        });
        listview.setOnTouchListener((v, event) -> {
            // Scrolling the list drops search focus and closes the keyboard.
            if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_HOVER_MOVE) {
                etSearchKey.clearFocus();
                KeyBoardUtils.closeKeybord(etSearchKey, getActivity());
            }
            return false;
        });
        // Starts unfocused so the keyboard is not open when the screen appears.
        etSearchKey.clearFocus();
    }


    /**
     * With the assess radio checked the user picker opens with request code 10; otherwise the
     * evaluation starts at once with no assessed users.
     */
    private void goToKp(EvaluationEntity.Data item) {
        //考核用户跳转选择人员逻辑
        if (kh_rb != null && kh_rb.isChecked()) {
            chooseBkhyh(item.store_id, 10);
        } else {
            jumpKpActivity(item, null);
        }
    }

    private void jumpKpActivity(EvaluationEntity.Data item, String assessUserIds) {
        jumpKpActivity(getActivity(), item.store, item.store_id, assessUserIds);
    }

    /**
     * kpType is 23 when missionId is non-empty and not "0", otherwise 24. For missionId "0" kpType
     * is 24, yet the string is non-empty, so missionId and dataType 22 are still added below.
     */
    public static void jumpKpActivity(Activity mActivity, String storeName, String storeId, String assessUserIds) {
        String missionId = mActivity.getIntent().getStringExtra("missionId");
        int kpType;
        if (missionId != null && missionId.length() > 0 && !missionId.equals("0")) {
            kpType = 23;// from task page
        } else {
            kpType = 24;// from comm page
        }
        Intent intent = new Intent(mActivity, KpStartActivity.class);
        intent.putExtra("storeName", storeName);
        intent.putExtra("storeId", storeId);
        intent.putExtra("positionType", 32);
        intent.putExtra("kpType", kpType);
        // The assessed-user extra is added only when the picker produced at least one id.
        if (!TextUtils.isEmpty(assessUserIds)) {
            intent.putExtra("assess_user_ids", assessUserIds);
        }
        if (!TextUtils.isEmpty(missionId)) {
            intent.putExtra("missionId", missionId);
            intent.putExtra("dataType", 22);//Task 22
        }
        mActivity.startActivity(intent);
    }

    /**
     * The first argument is a store id; the result comes back in onActivityResult under the given
     * request code, 10 or 12.
     */
    private void chooseBkhyh(String item, int requestCode) {
        Intent intent = new Intent(getActivity(), CommChooseAssignorStoreIdsActivity.class);
        intent.putExtra("EXTRA_STORE_IDS", item);
        intent.putExtra("normal_user", "1");
        intent.putExtra("title", getString(R.string.evaluation_str_xzkhyh));
        startActivityForResult(intent, requestCode);
    }

    /**
     * Both location permissions must be held; then loading is shown, a single fix is requested and
     * the geocoder is prepared. Otherwise permission is requested with code 110, and
     * onPermissionsGranted calls this method again.
     */
    private void initDatas() {
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            showViewStubLoading();
            AmapUtil.getInstance().startLocation(new MyLocationListenner());
            geocoderSearch = new GeocodeSearch(getActivity());
            geocoderSearch.setOnGeocodeSearchListener(mOnGeocodeSearchListener);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.evaluation_str2),
                    110, perms);
        }
    }

    String[] perms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        initDatas();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On denial only a message appears; no location is requested and the list stays as it was.
        Toast.makeText(getActivity(), getString(R.string.evaluation_str3), Toast.LENGTH_SHORT).show();
    }

    private class MyLocationListenner implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null fix is ignored and the client keeps running until a real one comes.
            if (location == null) {
                return;
            }
            // Stopped after the first non-null fix, so each initDatas call yields one fix.
            AmapUtil.getInstance().stopLocation();
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // A zero latitude or longitude counts as a failed fix: a message is shown, loading is
            // hidden and no stores are requested.
            if (0.0 != latitude && 0.0 != longitude) {
                lat = String.valueOf(latitude);
                lng = String.valueOf(longitude);
                LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                // The reverse geocode and the store request run side by side; the address label
                // updates on its own schedule, using radius 200.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                        GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(query);
                reqquestStore();
            } else {
                Toast.makeText(getActivity(), getString(R.string.evaluation_str54), Toast.LENGTH_SHORT).show();
                hideViewStubLoading();
            }
        }
    }

    private GeocodeSearch.OnGeocodeSearchListener mOnGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            // 1000: reverse geocoding succeeded
            if (rCode == 1000) {
                // The label changes only when a formatted address is present; otherwise it keeps
                // its earlier text.
                if (result != null && result.getRegeocodeAddress() != null
                        && result.getRegeocodeAddress().getFormatAddress() != null) {
                    kplocation_pos.setText(result.getRegeocodeAddress().getFormatAddress());
                }
            } else {
                // Any other result code shows a long message and leaves the label unchanged.
                Toast.makeText(getActivity(), getString(R.string.evaluation_str4), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult result, int rcode) {
        }
    };

    /**
     * Two chained requests: nearby stores by lng and lat, then the group's full store list. A
     * nearby store is kept only if its store_id is in the group list; for example nearby ids A, B,
     * C against group ids B, C, D give B, C.
     */
    private void reqquestStore() {
        showViewStubLoading();
        name.put("lng", lng);
        name.put("lat", lat);
        EvaluationManager.getInstance().builderUrlStore(name, new BaseIF<EvaluationEntity>() {
            @Override
            public void onSuccess(final EvaluationEntity mEvaluationEntity) {
                NameValueUtils name = new NameValueUtils();
                name.put("type", "simple");
                name.put("widget_id", "1000041");
                StoreManager.getInstance().getGroupStoreAll(name, new BaseIF<GroupStoreAllEntity>() {
                    @Override
                    public void onSuccess(GroupStoreAllEntity entity) {
                        List<EvaluationEntity.Data> simpleEntity = new ArrayList<>();
                        // If the group list is missing or empty, a notice is shown and an empty
                        // list is passed on, so no stores appear.
                        if (entity != null && entity.data != null && entity.data.items != null && !entity.data.items.isEmpty()) {
                            if (mEvaluationEntity != null && mEvaluationEntity.getData() != null) {
                                for (EvaluationEntity.Data data : mEvaluationEntity.getData()) {
                                    if (isExitInAllStore(entity, data)) {
                                        simpleEntity.add(data);
                                    }
                                }
                            }
                        } else {
                            showContent(getActivity(), R.string.comm_no_store_widget);
                        }
                        setEvaluationEntity(simpleEntity);
                    }

                    @Override
                    public void onFailed(VolleyEntity error) {
                        // If the group request fails, the nearby list is used unfiltered.
                        if (mEvaluationEntity != null) {
                            setEvaluationEntity(mEvaluationEntity.getData());
                        } else {
                            setEvaluationEntity(null);
                        }
                    }

                    private void setEvaluationEntity(List<EvaluationEntity.Data> data) {
                        // Skipped when the fragment is no longer attached.
                        if (getActivity() != null) {
                            String storeIds = getActivity().getIntent().getStringExtra("storeIds");
                            // The storeIds filter applies only when storeIds is non-empty and
                            // dataType is 22 or 25; && binds tighter than ||, so each pair is
                            // tested on its own.
                            if (!TextUtils.isEmpty(storeIds) && 22 == getActivity().getIntent().getIntExtra("dataType", -1)
                                    || !TextUtils.isEmpty(storeIds) && 25 == getActivity().getIntent().getIntExtra("dataType", -1)) {
                                List<EvaluationEntity.Data> items = new ArrayList<>();
                                if (data != null) {
                                    for (EvaluationEntity.Data data1 : data) {
                                        // This is an exact test on each comma-separated id:
                                        // store_id "12" does not match storeIds "112,30".
                                        if (("," + storeIds + ",").contains("," + data1.store_id + ",")) {
                                            items.add(data1);
                                        }
                                    }
                                }
                                addAllData(items);
                            } else {
                                addAllData(data);
                            }
                        }
                    }

                    // Linear scan comparing store_id strings; returns true at the first match and
                    // false for a null or empty group list.
                    private boolean isExitInAllStore(GroupStoreAllEntity entity, EvaluationEntity.Data data) {
                        if (entity != null && entity.data != null && entity.data.items != null && !entity.data.items.isEmpty() && data != null) {
                            for (GroupStoreAllEntity.Data item : entity.data.items) {
                                if (item.store_id.equals(data.store_id)) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
                });
            }

            @Override
            public void onFailed(VolleyEntity error) {
                // A failed nearby request only hides loading; the lists keep their previous
                // contents.
                hideViewStubLoading();
            }
        });
    }

    /**
     * Requests page 1 with count 5 but uses only the first record returned.
     */
    private void requestKpClickList() {
        // Cleared first, so a tap made while the request runs is routed as if there were no open
        // arrival.
        arriveCLockItem = null;
        NameValueUtils name = new NameValueUtils();
        name.put("page", "1");
        name.put("count", "5");
        EvaluationManager.getInstance().reqeustKpClockList(name, new BaseIF<EvaluationClockListEntity>() {
            @Override
            public void onSuccess(EvaluationClockListEntity entity) {
                hideViewStubLoading();
                if (entity != null && entity.data != null && entity.data.items != null && entity.data.items.size() > 0) {
                    arriveCLockItem = entity.data.items.get(0);
                }
                // The adapter is told the arrived store id only for an open arrival that has a
                // store id; otherwise it is given null.
                if (arriveCLockItem != null && !TextUtils.isEmpty(arriveCLockItem.arrive_time) && TextUtils.isEmpty(arriveCLockItem.leave_time) && !TextUtils.isEmpty(arriveCLockItem.store_id)) {
                    notifyStoreList(arriveCLockItem.store_id);
                } else {
                    notifyStoreList(null);
                }
                // The show-all link is hidden whenever the first record has no leave_time, even if
                // arrive_time is also empty; with no record it is shown.
                if (arriveCLockItem != null && TextUtils.isEmpty(arriveCLockItem.leave_time)) {
                    v.findViewById(R.id.tv_showAllStore).setVisibility(View.GONE);
                } else {
                    v.findViewById(R.id.tv_showAllStore).setVisibility(View.VISIBLE);
                    // Passes the assess radio state and the host's missionId to the all-stores
                    // screen.
                    v.findViewById(R.id.tv_showAllStore).setOnClickListener(v -> KpLoactionAllActivity.startActivity(getActivity(), kh_rb == null ? false : kh_rb.isChecked(), getActivity().getIntent().getStringExtra("missionId")));
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
                // On failure the adapter is given no arrived store.
                notifyStoreList(null);
            }

            private void notifyStoreList(String storeId) {
                adapter.setDaodianStoreId(storeId);
            }
        });

    }

    /**
     * A null or empty list leaves both lists empty. Outside self-check the clock list is then
     * loaded and its callback hides loading; in self-check loading is hidden here.
     */
    private void addAllData(List<EvaluationEntity.Data> data) {
        // Both lists are rebuilt and the current search text is reapplied.
        mListAll.clear();
        mListShows.clear();
        if (data != null && data.size() > 0) {
            mListAll.addAll(data);
            mListShows.addAll(mListAll);
        }
        adapter.updateAdapter(mListShows);
        SearchAction(etSearchKey.getText().toString());
        if (fromPage != KpLoactionActivity.FROM_PAGE_SELFCHECK) {
            requestKpClickList();
        } else {
            hideViewStubLoading();
        }
    }

    /**
     * A null or blank key shows every store. Otherwise the match is a case-sensitive substring
     * test on the store name with the key untrimmed, so " A" matches only names containing a space
     * before A; stores with an empty name never match.
     */
    private void SearchAction(String key) {
        mListShows.clear();
        if (key == null || key.trim().length() == 0) {
            mListShows.addAll(mListAll);
        } else {
            for (EvaluationEntity.Data data : mListAll) {
                if (!TextUtils.isEmpty(data.store) && data.store.contains(key)) {
                    mListShows.add(data);
                }
            }
        }
        adapter.notifyDataSetChanged();
        updateNoDataShow();
    }

    /**
     * The empty-state view appears only when no rows are shown; its height is three quarters of
     * the screen height, multiplied before dividing, so 1920 gives 1440.
     */
    private void updateNoDataShow() {
        mNoavailableview.setVisibility(mListShows.isEmpty() ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mNoavailableview.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenHeight(getActivity()) * 3 / 4;
        mNoavailableview.setLayoutParams(layoutParams);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit refilters immediately, including the programmatic setText("") from the cancel
        // control.
        SearchAction(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onEditSearch(View v, String key) {

    }

    @Override
    public void onEditClick(View v) {

    }

    @Override
    public void onEditDelete(View v) {

    }

    /**
     * Set on each list tap, before any picker starts.
     */
    private EvaluationEntity.Data mJumpData;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker does nothing; code 10 starts the evaluation and code 12 the arrival
        // photo, both with the chosen ids.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10) {
                jumpKpActivity(mJumpData, getUserIds(data));
            } else if (requestCode == 12) {
                TakePhotoDkActivity.startToActivity(getActivity(), mJumpData.store_id, mJumpData.store, getUserIds(data), getActivity().getIntent().getStringExtra("missionId"));
            }
        }
    }

    /**
     * Joins each chosen itemId with commas and drops the leading one; ids 7 and 9 build ",7,9" and
     * return "7,9". A missing or empty list returns "".
     */
    private String getUserIds(Intent data) {
        ArrayList<TreeBean> beans = (ArrayList<TreeBean>) data.getSerializableExtra("EXTRA_LIST");
        String userIds = "";
        if (beans != null && !beans.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (TreeBean bean : beans) {
                builder.append(",");
                builder.append(bean.itemId);
            }
            userIds = builder.toString();
            userIds = userIds.replaceFirst(",", "");
        }
        return userIds;
    }
}
