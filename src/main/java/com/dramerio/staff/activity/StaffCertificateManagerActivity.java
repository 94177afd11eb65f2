/*
 * Lists staff certificates from a paged server query filtered by store IDs and status, with
 * pull-to-refresh and load-more, and opens screens to add, edit, search, filter by status and set
 * message receivers. The first load starts in onWindowFocusChanged once the window has focus, and
 * every refresh or load-more goes through requestFaceGetCertificate, which fills mListData, the
 * list handed to the adapter. The mIsRefresh flag, set before each request, decides whether the
 * list is cleared on success and which refresh_layout finish method runs. Results from child
 * screens update mStoreIDS or mStatus and then trigger an auto-refresh, so new filters apply from
 * page 1.
 */
package com.dramerio.staff.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.dialog.ComChoiceTwoSureRDialog;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.staff.StaffManager;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceClerkCertificateEntity;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.Constant;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableRecycleView;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.staff.R;
import com.dramerio.staff.adapter.StaffCertificateManagementRVAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: StaffCertificateManagerActivity
 * @Description: 证书管理
 */
public class StaffCertificateManagerActivity extends BaseTitleBarActivity implements PullToRefreshLayout.OnRefreshListener, View.OnClickListener {

    private final static String TAG = "StaffCertificateManagerActivity";
    /**
     * True until the first list response, success or failure, arrives; while true, each window
     * focus gain repeats the button layout and auto-refresh in onWindowFocusChanged.
     */
    private boolean mIsFirst = true;
    /**
     * Set true by onRefresh and false by onLoadMore before the request, so the response handlers
     * know whether to clear the list and which finish call to make.
     */
    private boolean mIsRefresh = true;
    private PullToRefreshLayout refresh_layout;
    private PullableRecycleView rv_list;
    /**
     * One-based page sent to the server; a refresh resets it to 1, and a load-more raises it by
     * one.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * Whether the server reported more rows than the pages loaded so far; onLoadMore requests the
     * next page only when this is true.
     */
    private boolean mHasMore;
    private RelativeLayout add_rl;
    private RelativeLayout empty_rl;
    private StaffCertificateManagementRVAdapter mAdapter;
    /**
     * Given to the adapter in initData; the code changes it in place and calls
     * notifyDataSetChanged, and adapter callback positions index into it.
     */
    private List<FaceClerkCertificateEntity.FaceClerkCertificateItem> mListData = new ArrayList<>();
    private LinearLayout lay_selectstore;
    private TextView tv_selectstore;
    private LinearLayout lay_certificate;
    private TextView tv_certificate;
    /**
     * Comma-joined store IDs; when empty, no store_ids parameter is sent.
     */
    private String mStoreIDS = "";
    /**
     * The pieces of mStoreIDS after a store pick; their count is shown in tv_selectstore.
     */
    public ArrayList<String> mChooseStores = new ArrayList<>();
    /**
     * Status filter from the status picker; when null or empty, no status parameter is sent.
     */
    private String mStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_certificate_manager);
        // Order matters: initData needs the views found here, and initListener needs the adapter
        // created in initData.
        initViews();
        initData();
        initListener();
    }

    private void initViews() {
        refresh_layout = findViewById(R.id.refresh_layout);
        rv_list = findViewById(R.id.rv_list);
        add_rl = findViewById(R.id.add_rl);
        empty_rl = findViewById(R.id.empty_rl);
        lay_selectstore = findViewById(R.id.lay_selectstore);
        tv_selectstore = findViewById(R.id.tv_selectstore);
        lay_certificate = findViewById(R.id.lay_certificate);
        tv_certificate = findViewById(R.id.tv_certificate);
    }

    private void initData() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StaffCertificateManagementRVAdapter(this, mListData);
        rv_list.setAdapter(mAdapter);
        // For any role ID other than "101", an empty store filter falls back to Constant.storeIds;
        // for "101" it stays empty, so the request carries no store_ids.
        if (!"101".equals(AppMgrUtils.getInstance().getRoleID())) {
            if (TextUtils.isEmpty(mStoreIDS))
                mStoreIDS = Constant.storeIds;
        }
    }

    private void initListener() {
        lay_selectstore.setOnClickListener(this::onClick);
        lay_certificate.setOnClickListener(this::onClick);
        add_rl.setOnClickListener(this::onClick);
        refresh_layout.setOnRefreshListener(this);
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // As soon as the user starts dragging the list, resetAdaper is called on the
                // adapter.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    if (mAdapter != null) {
                        mAdapter.resetAdaper();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mAdapter.setCallback(new StaffCertificateManagementRVAdapter.IDealCallback() {
            @Override
            public void onClickUpdate(int position) {
                Intent intent = new Intent(StaffCertificateManagerActivity.this, AddCertActivity.class);
                intent.putExtra("extra_cert_edit", true);
                // Edits reuse the add screen: extra_cert_edit marks edit mode, and the row is
                // passed as a Serializable under extra_cert with request code 513.
                intent.putExtra("extra_cert", (Serializable) mListData.get(position));
                ActivityStackUtils.setPackageName(intent, StaffCertificateManagerActivity.this);
                startActivityForResult(intent, 513);
            }

            @Override
            public void onClickDel(int position) {
                deletePop(position);
            }

            @Override
            public void onClickItem(int position) {

            }
        });
    }

    /**
     * Asks for confirmation before deleting; the row's id is read from mListData only when the
     * user confirms.
     */
    private void deletePop(final int index) {
        ComChoiceTwoSureRDialog dialog = new ComChoiceTwoSureRDialog(StaffCertificateManagerActivity.this);
        dialog.setChoiceCallback(new ComChoiceTwoSureRDialog.IchoiceCallback() {
            @Override
            public void onSureClick() {
                requestDelCertificate(mListData.get(index).id);
            }

            @Override
            public void onCancelClick() {

            }
        });
        // The dialog is shown first and its title, message, button texts and text size are set
        // afterwards.
        dialog.show();
        dialog.setTitleVisibility(false);
        dialog.setMsg(R.string.staff_str_30);
        dialog.setbtnText(R.string.delete, R.string.cancel);
        dialog.setMsgTextSize(14);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && mIsFirst) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) add_rl.getLayoutParams();
            // Places the add button near the bottom of the content area: with a height of 1920 px,
            // status height 60, title bar 150 and a density of 3, the margin is 1920 - 60 - 150 -
            // 120 - 270 = 1320 px.
            layoutParams.topMargin = getHeight() - getTitleStatusHeight() - titleBarView.getMeasuredHeight() - DPUtils.dp2px(StaffCertificateManagerActivity.this, 40) - DPUtils.dp2px(StaffCertificateManagerActivity.this, 90);
            add_rl.setLayoutParams(layoutParams);
            // Starts the first load through refresh_layout and shows the loading overlay unless it
            // is already showing.
            refresh_layout.autoRefresh();
            if (!isLoadingShow())
                showViewStubLoading();
        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView mTitleTv, TextView mLeftTv, TextView mRightTv, TextView mRightTv2, TextView mRightTv3) {
        super.onChangedTitleBarStyle(mTitleTv, mLeftTv, mRightTv, mRightTv2, mRightTv3);
        mTitleTv.setText(R.string.comm_thirdpart_zsgl);
        mRightTv2.setVisibility(View.VISIBLE);
        mRightTv2.setText("");
        // Slots two and three get only an icon, their text cleared.
        mRightTv2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_search_40),null,null,null);
        mRightTv3.setVisibility(View.VISIBLE);
        mRightTv3.setText("");
        mRightTv3.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_edit_40),null,null,null);
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        // Opens search with the current store and status filters; request code 514 reloads the
        // list whatever result comes back.
        Intent intent = new Intent(StaffCertificateManagerActivity.this, SearchCertActivity.class);
        intent.putExtra("extra_stores", mStoreIDS);
        intent.putExtra("extra_status", mStatus);
        ActivityStackUtils.setPackageName(intent, StaffCertificateManagerActivity.this);
        startActivityForResult(intent, 514);
    }

    @Override
    public void onTitleBarClickRight2(View v) {
        super.onTitleBarClickRight2(v);
        // Roles other than "101" must pass the function check "20001013" before the receiver
        // settings open; if it fails, a message is shown instead, while role "101" opens the
        // settings directly.
        if (!"101".equals(AppMgrUtils.getInstance().getRoleID())) {
            CPermissionManager.getInstance().checkUserFunction("20001013", new IPermissionCallback<Boolean>() {
                @Override
                public void onPermissionResult(Boolean pmSwitch) {
                    if (pmSwitch) {
                        Intent intent = new Intent(StaffCertificateManagerActivity.this, CertMsgReceiverSettingActivity.class);
                        ActivityStackUtils.setPackageName(intent, StaffCertificateManagerActivity.this);
                        startActivityForResult(intent, 516);
                    } else {
                        showContent(StaffCertificateManagerActivity.this, R.string.staff_str_74);
                    }
                }
            });

        } else {
            Intent intent = new Intent(StaffCertificateManagerActivity.this, CertMsgReceiverSettingActivity.class);
            ActivityStackUtils.setPackageName(intent, StaffCertificateManagerActivity.this);
            startActivityForResult(intent, 516);
        }
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Starts again from page 1; the old rows stay until a successful response clears them.
        mIsRefresh = true;
        mHasMore = false;
        page = 1;
        requestHttpData();
    }

    private void requestHttpData() {
        requestFaceGetCertificate();
    }

    /**
     * Builds the query: page and limit are always sent, store_ids and status only when non-empty.
     */
    private void requestFaceGetCertificate() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        if (!TextUtils.isEmpty(mStoreIDS))
            nameValueUtils.put("store_ids", mStoreIDS);
        nameValueUtils.put("page", page);
        nameValueUtils.put("limit", limit);
        if (!TextUtils.isEmpty(mStatus))
            nameValueUtils.put("status", mStatus);

        StaffManager.getInstance().requestFaceGetCertificate(nameValueUtils, new BaseIF<FaceClerkCertificateEntity>() {
            @Override
            public void onSuccess(FaceClerkCertificateEntity response) {
                // Ends the spinner first; mIsRefresh picks refreshFinish or loadmoreFinish.
                finishRefreshOrLoadmore(0);
                if (mIsRefresh) {
                    // Cleared only on a refresh, so a load-more appends and a failed refresh keeps
                    // the old rows.
                    mListData.clear();
                }
                if (response.data != null) {
                    if (response.data.data != null && !response.data.data.isEmpty()) {
                        mListData.addAll(response.data.data);
                        mAdapter.notifyDataSetChanged();
                        // The total arrives as a string; with page 2, limit 20 and total "45", 40
                        // < 45 gives true, while on page 3, 60 < 45 gives false. The flag changes
                        // only when the page returned rows.
                        mHasMore = page * limit < Integer.parseInt(response.data.total);
                    }
                }
                if (isLoadingShow())
                    hideViewStubLoading();
                updateEmpty();
                // From here on, focus changes no longer re-run the first-load setup.
                mIsFirst = false;
            }

            @Override
            public void onFailed(VolleyEntity error) {
                // A failed load-more rolls back the page raised in onLoadMore, so the next attempt
                // asks for the same page; a failed refresh stays on page 1.
                if (!mIsRefresh)
                    --page;
                finishRefreshOrLoadmore(1);
                if (isLoadingShow())
                    hideViewStubLoading();
                updateEmpty();
                mIsFirst = false;
            }
        });
    }

    /**
     * Shows the empty view instead of the list whenever mListData has no rows.
     */
    private void updateEmpty() {
        if (mListData.isEmpty()) {
            empty_rl.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
        } else {
            empty_rl.setVisibility(View.GONE);
            rv_list.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        if (mAdapter != null)
            mAdapter.resetAdaper();
        // Set before the check so that the finish call in the else branch goes to loadmoreFinish.
        mIsRefresh = false;
        if (mHasMore) {
            ++page;
            requestHttpData();
        } else {
            finishRefreshOrLoadmore(6);
        }
    }

    /**
     * The type code is passed through unchanged to the refresh layout.
     */
    private void finishRefreshOrLoadmore(int type) {
        if (mIsRefresh) {
            refresh_layout.refreshFinish(type);
        } else {
            refresh_layout.loadmoreFinish(type);
        }
    }

    private void requestDelCertificate(String id) {
        // No request is made for an empty id.
        if (TextUtils.isEmpty(id))
            return;
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("id", id);
        StaffManager.getInstance().requestFaceDelCertificate(nameValueUtils, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {
                showContent(StaffCertificateManagerActivity.this, R.string.comm_thirdpart_del_success);
                hideViewStubLoading();
                // After a delete, the list reloads from page 1 so the removed row disappears.
                if (refresh_layout != null)
                    refresh_layout.autoRefresh();
            }

            @Override
            public void onFailed(VolleyEntity error) {
                showContent(StaffCertificateManagerActivity.this, R.string.comm_thirdpart_del_error);
                hideViewStubLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Store picker, status picker with request code 515, or add screen with request code 512.
        int id = v.getId();
        if (R.id.lay_selectstore == id) {
            openSelectStore();
        } else if (R.id.lay_certificate == id) {
            Intent intent = new Intent(StaffCertificateManagerActivity.this, ChooseCertStateActivity.class);
            intent.putExtra("extra_status", mStatus);
            ActivityStackUtils.setPackageName(intent, StaffCertificateManagerActivity.this);
            startActivityForResult(intent, 515);
        } else if (R.id.add_rl == id) {
            Intent intent = new Intent(StaffCertificateManagerActivity.this, AddCertActivity.class);
            ActivityStackUtils.setPackageName(intent, StaffCertificateManagerActivity.this);
            startActivityForResult(intent, 512);
        }
    }

    public void openSelectStore() {
        Intent intent = new Intent(this, CommChooseStoreActivity.class);
        // Passes the current selection so the picker can preselect it, and allows choosing several
        // stores or all of them.
        intent.putExtra("choose_store_id", mStoreIDS);
        intent.putExtra("EXTRA_ALL_SELECT", true);
        intent.putExtra("issupportmorestore", true);
        startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_STORE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results change filters, and any RESULT_OK result, including those from
        // the add, edit and receiver settings screens, ends in an auto-refresh.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_STORE) {
                mStoreIDS = data.getStringExtra("choose_store_id");
                mChooseStores.clear();
                mChooseStores.addAll(getStoreIds(mStoreIDS));
                // The label shows how many pieces the comma-joined ID string split into.
                tv_selectstore.setText(String.format(getString(R.string.comm_thirdpart_choosestore), mChooseStores.size()));
            } else if (requestCode == 515) {
                mStatus = data.getStringExtra("extra_status");
                // Statuses "0", "1" and "2" each get their own label, an empty status shows the
                // generic filter label, and any other value leaves the text unchanged.
                if (!TextUtils.isEmpty(mStatus)) {
                    if ("0".equals(mStatus))
                        tv_certificate.setText(R.string.staff_str_48);
                    else if ("1".equals(mStatus))
                        tv_certificate.setText(R.string.staff_str_49);
                    else if ("2".equals(mStatus))
                        tv_certificate.setText(R.string.staff_str_50);
                } else
                    tv_certificate.setText(R.string.comm_select_filter_1);
            }
            refresh_layout.autoRefresh();
        }
        // The search screen triggers a reload whatever its result
        if (514 == requestCode)
            refresh_layout.autoRefresh();
    }

    /**
     * Splits a comma-joined string: "12,34,56" gives three entries, and because String.split drops
     * trailing empty pieces, "12,34," gives two.
     */
    public static ArrayList<String> getStoreIds(String joinedIds) {
        String[] idArray = joinedIds.split(",");
        ArrayList<String> storeIdList = new ArrayList<>();
        for (String storeId : idArray) {
            storeIdList.add(storeId);
        }
        return storeIdList;
    }
}
