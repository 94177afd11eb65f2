/*
 * Shows a paged, pull-to-refresh list of staff loaded from the face-user endpoint, optionally
 * filtered by a comma-separated store id string, and opens screens to edit, view, search, add and
 * delete staff or choose stores. The first window focus calls autoRefresh on the layout, whose
 * refresh listener is this activity; onRefresh resets to page 1, and onLoadMore advances the page
 * while mHasMore holds. Both paths reach requestFaceGetuser, and the shared mIsRefresh flag
 * decides whether a response replaces or appends to mListData and which finish call the layout
 * gets. Edit events, results from child screens and successful deletes each trigger another
 * autoRefresh.
 */
package com.dramerio.staff.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.dialog.ComChoiceTwoSureRDialog;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.staff.StaffManager;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceGetUserEntity;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceUpdateUserEntity;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.Constant;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableRecycleView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.staff.R;
import com.dramerio.staff.adapter.StaffManagementRVAdapter;
import com.dramerio.staff.beans.EditStaffSuccessBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh listener and as the click listener for the store name icon and label.
 */
public class StaffManagementMainActivity extends BaseTitleBarActivity implements PullToRefreshLayout.OnRefreshListener,
        View.OnClickListener {

    private final static String TAG = "StaffManagementMainActivity";
    private RelativeLayout empty_rl;
    private PullToRefreshLayout refresh_layout;
    private PullableRecycleView rv_list;
    private StaffManagementRVAdapter mAdapter;
    private ImageView store_name_iv;
    private TextView store_name_tv;

    /**
     * Stays true until the first list response, success or failure, arrives; each window focus
     * gain before then starts another refresh.
     */
    private boolean mIsFirst = true;
    /**
     * True for a page-1 reload that replaces the list, false for a load-more that appends; also
     * picks refreshFinish or loadmoreFinish.
     */
    private boolean mIsRefresh = true;
    private boolean mHasMore;
    private int page = 1;
    private int limit = 20;
    /**
     * Sums the limit echoed by each response, not the number of rows received, and is compared
     * with the server's total count.
     */
    private int currentGetCount;
    private List<FaceGetUserEntity.FaceGetUserItem> mListData = new ArrayList<>();
    /**
     * Comma-separated store ids; when empty, no store_ids parameter is sent.
     */
    private String mStoreIDS = "";
    /**
     * Only its size is shown, in the store label after a store is chosen.
     */
    public ArrayList<String> mChooseStores = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events stop arriving once the activity is
        // destroyed.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_staff_management_main);
        initViews();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any non-null edit-success event reloads the list through the refresh layout.
     */
    public void onEventMainThread(EditStaffSuccessBean bean) {
        if (null != bean) {
            refresh_layout.autoRefresh();
        }
    }


    private void initViews() {
        refresh_layout = findViewById(R.id.refresh_layout);
        rv_list = findViewById(R.id.rv_list);
        empty_rl = findViewById(R.id.empty_rl);
        store_name_iv = findViewById(R.id.store_name_iv);
        store_name_tv = findViewById(R.id.store_name_tv);
    }

    private void initData() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StaffManagementRVAdapter(this, mListData);
        rv_list.setAdapter(mAdapter);

        // Role "101" keeps the filter empty, so requests carry no store_ids; any other role starts
        // from Constant.storeIds. The emptiness check always passes here, since initData runs once
        // from onCreate.
        if (!"101".equals(AppMgrUtils.getInstance().getRoleID()) && TextUtils.isEmpty(mStoreIDS))
            mStoreIDS = Constant.storeIds;
    }

    private void initListener() {
        // Both views route to onClick, which opens the store chooser either way.
        store_name_iv.setOnClickListener(this::onClick);
        store_name_tv.setOnClickListener(this::onClick);
        //刷新
        refresh_layout.setOnRefreshListener(this);

        //recycleView的滚动监听器
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //newState:RecyclerView当前滚动状态
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Calls resetAdaper when a drag starts; onLoadMore makes the same call before
                // paging.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    if (null != mAdapter) {
                        mAdapter.resetAdaper();
                    }
                }
            }

            //dx：应用水平方向的滚动移动 ,dy：应用垂直方向滚动移动；
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Positions index mListData directly, the same list handed to the adapter's constructor,
        // so list and adapter stay in step.
        mAdapter.setCallback(new StaffManagementRVAdapter.IDealCallback() {
            @Override
            public void onClickEdit(int position) {
                Intent it = new Intent(StaffManagementMainActivity.this, AddStaffActivity.class);
                it.putExtra("extra_staff", (Serializable) mListData.get(position));
                // This flag separates editing from adding; the add path in onTitleBarClickRight2
                // starts the same screen without it or a staff extra.
                it.putExtra("extra_staff_edit", true);
                ActivityStackUtils.setPackageName(it, StaffManagementMainActivity.this);
                startActivity(it);
            }

            @Override
            public void onClickDel(int position) {//删除
                deletePop(position);
            }

            @Override
            public void onClickItem(int position) {//查看详情
                Intent it = new Intent(StaffManagementMainActivity.this, StaffDetailActivity.class);
                it.putExtra("extra_staff", (Serializable) mListData.get(position));
                ActivityStackUtils.setPackageName(it, StaffManagementMainActivity.this);
                startActivity(it);
            }

        });

    }

    /**
     * 弹出框-是否删除当前员工
     */
    private void deletePop(final int index) {
        // The index is captured when the dialog opens; the id is read from mListData only when the
        // user confirms.
        ComChoiceTwoSureRDialog mComSdcardDlg = new ComChoiceTwoSureRDialog(this);
        mComSdcardDlg.setChoiceCallback(new ComChoiceTwoSureRDialog.IchoiceCallback() {
            @Override
            public void onSureClick() {
                requestDeleteUser(mListData.get(index).id);
            }

            @Override
            public void onCancelClick() {

            }
        });
        mComSdcardDlg.show();
        mComSdcardDlg.setTitleVisibility(false);
        mComSdcardDlg.setMsg(R.string.staff_str_22);
        mComSdcardDlg.setbtnText(R.string.delete, R.string.cancel);
        mComSdcardDlg.setMsgTextSize(14);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Triggers the initial load and shows the stub loading view unless it is already visible.
        if (hasFocus && mIsFirst) {
            refresh_layout.autoRefresh();
            if (!isLoadingShow()) {
                showViewStubLoading();
            }
        }
    }

    /********************
     * titlebar
     ********************/

    @Override
    protected void onChangedTitleBarStyle(TextView title_name_tv, TextView left_tv, TextView right_tv, TextView right2_tv, TextView right3_tv) {
        super.onChangedTitleBarStyle(title_name_tv, left_tv, right_tv, right2_tv, right3_tv);
        title_name_tv.setText(R.string.comm_thirdpart_yggl);
        right_tv.setVisibility(View.VISIBLE);
        // Text is cleared so each button shows only its icon: search on right_tv, add on
        // right3_tv.
        right_tv.setText("");
        Drawable dw = getResources().getDrawable(R.drawable.icon_search_40);
        right_tv.setCompoundDrawablesWithIntrinsicBounds(dw, null, null, null);

        right3_tv.setVisibility(View.VISIBLE);
        right3_tv.setText("");
        dw = getResources().getDrawable(R.drawable.icon_add_40);
        right3_tv.setCompoundDrawablesWithIntrinsicBounds(dw, null, null, null);
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        Intent itSearch = new Intent(StaffManagementMainActivity.this, SearchStaffActivity.class);
        itSearch.putExtra("extra_stores", mStoreIDS);
        ActivityStackUtils.setPackageName(itSearch, StaffManagementMainActivity.this);
        // Results for 0x0102 reload the list whatever the result code.
        startActivityForResult(itSearch, 0x0102);
    }

    @Override
    public void onTitleBarClickRight2(View v) {
        super.onTitleBarClickRight2(v);
        Intent itAdd = new Intent(StaffManagementMainActivity.this, AddStaffActivity.class);
        ActivityStackUtils.setPackageName(itAdd, StaffManagementMainActivity.this);
        startActivityForResult(itAdd, 0x0100);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resets paging so the next response clears the list and the running count before
        // appending page 1.
        mIsRefresh = true;
        mHasMore = false;
        page = 1;
        requestHttpData();
    }

    private void requestHttpData() {
        requestFaceGetuser();
    }

    /**
     * 获取人脸门员工列表
     */
    private void requestFaceGetuser() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("page", String.valueOf(page));
        nameValueUtils.put("limit", limit);
        if (!TextUtils.isEmpty(mStoreIDS))
            nameValueUtils.put("store_ids", mStoreIDS);
        nameValueUtils.put("isvip", 2);

        StaffManager.getInstance().requestFaceGetuser(nameValueUtils, new BaseIF<FaceGetUserEntity>() {
            @Override
            public void onSuccess(FaceGetUserEntity requestEntity) {
                finishRefreshOrLoadmore(0);
                // A refresh clears old rows and the count before appending, so page 1 replaces
                // rather than extends the list.
                if (mIsRefresh) {
                    mListData.clear();
                    currentGetCount = 0;
                }
                // If the body lacks data, the list keeps its current rows and mHasMore keeps its
                // last value, which onRefresh set to false.
                if (null != requestEntity.data && null != requestEntity.data.data) {
                    mListData.addAll(requestEntity.data.data);
                    mAdapter.notifyDataSetChanged();

                    //当前页最大到了limit
                    currentGetCount += requestEntity.data.limit;
                    // With count "45" and limit 20: page 1 gives 20 < 45, page 2 gives 40 < 45,
                    // page 3 gives 60, which is not below 45, so load-more stops.
                    mHasMore = currentGetCount < Integer.parseInt(requestEntity.data.count);
                }

                if (isLoadingShow())
                    hideViewStubLoading();

                updateEmpty();
                // Cleared on success and failure alike, so later focus changes no longer start a
                // load.
                mIsFirst = false;
            }

            @Override
            public void onFailed(VolleyEntity error) {
                finishRefreshOrLoadmore(1);
                // A failed load-more rolls the page back so the next pull retries the same page;
                // the current rows are kept.
                if (!mIsRefresh)
                    page--;
                if (isLoadingShow())
                    hideViewStubLoading();

                updateEmpty();
                mIsFirst = false;
            }
        });
    }

    private void updateEmpty() {
        // With no rows the refresh layout is hidden entirely and the empty view takes its place.
        if (mListData.isEmpty()) {
            empty_rl.setVisibility(View.VISIBLE);
            refresh_layout.setVisibility(View.GONE);
        } else {
            empty_rl.setVisibility(View.GONE);
            refresh_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        if (null != mAdapter) {
            mAdapter.resetAdaper();
        }

        // Set before the mHasMore check, so the no-more finish below goes to loadmoreFinish.
        mIsRefresh = false;
        if (mHasMore) {
            page++;
            requestHttpData();
        } else {
            // Ends the load-more gesture without a request when the last computed total has been
            // reached.
            finishRefreshOrLoadmore(6);
        }
    }

    private void finishRefreshOrLoadmore(int type) {
        // The same flag that chose replace or append decides which gesture is ended.
        if (mIsRefresh) {
            refresh_layout.refreshFinish(type);
        } else {
            refresh_layout.loadmoreFinish(type);
        }
    }

    /**
     * 删除员工
     *
     * @param user_id
     */
    private void requestDeleteUser(String user_id) {
        // An empty id returns quietly: no loading view, no message and no reload.
        if (TextUtils.isEmpty(user_id))
            return;

        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("user_id", user_id);
        nameValueUtils.put("is_authed", 1);

        // Deletion goes through the update-user call with user_id and is_authed as its only
        // parameters.
        StaffManager.getInstance().requestPosFaceUpdateuser(nameValueUtils, new BaseIF<FaceUpdateUserEntity>() {
            @Override
            public void onSuccess(FaceUpdateUserEntity requestEntity) {
                showContent(StaffManagementMainActivity.this, R.string.comm_thirdpart_del_success);
                hideViewStubLoading();
                // Only success reloads the list; on failure the rows stay unchanged and only a
                // message is shown.
                if (null != refresh_layout) refresh_layout.autoRefresh();
            }

            @Override
            public void onFailed(VolleyEntity error) {
                showContent(StaffManagementMainActivity.this, R.string.comm_thirdpart_del_error);
                hideViewStubLoading();
            }
        });
    }

    /************
     * extend functions
     ************/
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.store_name_tv == id) {
            openSelectStore();
        } else if (R.id.store_name_iv == id) {
            openSelectStore();
        }
    }


    /**
     * 跳转选择门店
     */
    public void openSelectStore() {
        Intent it = new Intent(StaffManagementMainActivity.this, CommChooseStoreActivity.class);
        // Sends the current ids under choose_store_id, the same key read back from the result in
        // onActivityResult.
        it.putExtra("choose_store_id", mStoreIDS);
        it.putExtra("issupportmorestore", true);
        it.putExtra("EXTRA_ALL_SELECT", true);
        startActivityForResult(it, RequestCodeUtils.REQUEST_CODE_SELECT_STORE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, including from the add screen (0x0100), reloads the list. Only the store
        // chooser's result also changes the store filter.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case RequestCodeUtils.REQUEST_CODE_SELECT_STORE: //select store
                    // With "12,15,20" the label shows 3 stores; an empty string still yields one
                    // element, so the label shows 1.
                    mStoreIDS = data.getStringExtra("choose_store_id");

                    mChooseStores.clear();
                    ArrayList<String> storeids = getStoreIds(mStoreIDS);
                    mChooseStores.addAll(storeids);
                    store_name_tv.setText(String.format(getString(R.string.comm_thirdpart_choosestore), mChooseStores.size()));
                    break;
            }
            //更新当前列表
            refresh_layout.autoRefresh();
        }
        // An OK result from search therefore calls autoRefresh twice, once above and once here.
        if (requestCode == 0x0102) {
            refresh_layout.autoRefresh();
        }
    }

    /**
     * Splits on commas with String.split, which drops trailing empty entries, so "a,b," gives two
     * ids while "" gives one empty id.
     */
    public static ArrayList<String> getStoreIds(String storeids) {
        ArrayList<String> list = new ArrayList<>();
        String[] storeID = storeids.split(",");
        for (String id : storeID) {
            list.add(id);
        }
        return list;
    }


}
