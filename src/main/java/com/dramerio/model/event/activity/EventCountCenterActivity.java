/*
 * Shows a paged, pull-to-refresh list of events filtered by values passed in the launching Intent.
 * When the handle status is "0", it also offers a second tab: an expandable list of users with
 * pending events. onCreate registers on the event bus, copies the filters into
 * queryEventListParameterBean, attaches the adapter and requests the first page. CEventManager
 * answers through onEventListHTTPSuccess or onEventListHTTPFailed, which move the shared cursor
 * and the isLoadMore flag. Pull-down and a RESULT_OK return from the detail screen reset the
 * cursor to "1" and reload, while pull-up asks for the next page with the stored cursor; the
 * pending-user data arrives separately as a WaitHandlEventCountEntity on the event bus.
 */
package com.dramerio.model.event.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.model.event.R;
import com.dramerio.model.event.adapter.EventCenterListAdapter;
import com.dramerio.model.event.adapter.EventCountCenterAdapter;
import com.dramerio.model.event.adapter.WaitHandleAdapter;
import com.dramerio.model.event.db.bean.IEventList;
import com.dramerio.model.event.db.bean.QueryEventListParameterBean;
import com.dramerio.model.event.http.entity.EventListEntity;
import com.dramerio.model.event.model.CEventManager;
import com.dramerio.model.event.model.interf.IEventListCallback;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.event.entity.WaitHandlEventCountEntity;
import com.dramerio.model.thridpart.http.manager.rewardpunish.entity.RefreshAddSuccessBean;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

import java.util.List;

public class EventCountCenterActivity extends BaseViewStubActivity implements EventCenterListAdapter.IEventItemCallback, View.OnClickListener, PullToRefreshListView.OnRefreshListener, IEventListCallback<List<IEventList>>, ExpandableListView.OnGroupClickListener {

    /**
     * Sent as the count of every page request; it is set once in initData and never changed.
     */
    private static final int PAGE_SIZE = 20;
    private PullToRefreshListView mRefreshView;
    private EventCountCenterAdapter adapter;
    private LinearLayout layWaitHandle,layEventManager;
    private ImageView imgBackEvent;
    private TextView tvEventCenterTitle, tvWaitHandle;
    /**
     * Shared filter and paging state for all list requests: each non-empty page overwrites cursor
     * and currentCursor, and each full reload sets both back to "1".
     */
    private QueryEventListParameterBean queryEventListParameterBean;
    private ExpandableListView listviewWaitHandle;
    private WaitHandleAdapter waitHandleAdapter;
    private TextView tvLine1, tvLine2;
    /**
     * Stays true until a page arrives with an empty next cursor; after that onLoadMore sends no
     * request and only calls loadmoreFinish(2), until a refresh sets it true again.
     */
    private boolean isLoadMore=true;
    private String handleStatusName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_count_center);
        // Registering before any request lets the bus replies reach the onEventMainThread methods;
        // onDestroy unregisters so a finished screen gets no more deliveries.
        EventBus.getDefault().register(this);
        // The order matters: initData changes the visibility of views found in initViews, and the
        // adapter must exist before loadEventList, because the success callback calls
        // adapter.updateAdapter.
        initViews();
        initData();
        fillAdapter();
        loadEventList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        tvLine1 = findViewById(R.id.tvLine1);
        tvLine2 = findViewById(R.id.tvLine2);
        imgBackEvent = findViewById(R.id.imgBackEvent);
        imgBackEvent.setOnClickListener(this);
        tvWaitHandle = findViewById(R.id.tvWaitHandle);
        tvEventCenterTitle = findViewById(R.id.tvEventCenterTitle);
        layEventManager = findViewById(R.id.layEventManager);
        layEventManager.setOnClickListener(this);
        listviewWaitHandle = findViewById(R.id.listviewWaitHandle);
        tvEventCenterTitle = findViewById(R.id.tvEventCenterTitle);
        layWaitHandle = findViewById(R.id.layWaitHandle);
        layWaitHandle.setOnClickListener(this);
        mRefreshView = findViewById(R.id.center_refresh);
        mRefreshView.setCanPullUpAndDowm(true, true, true);
        mRefreshView.setOnRefreshListener(this);
    }

    /**
     * Acts only on a bus message whose isAddEventSuccess is true and whose eventid is non-empty;
     * it passes that id to the adapter and then starts the refresh view's auto refresh.
     */
    public void onEventMainThread(RefreshAddSuccessBean bean) {
        if (bean != null && bean.isAddEventSuccess && !TextUtils.isEmpty(bean.eventid)) {
            adapter.notifyData(bean.eventid);
            mRefreshView.autoRefresh();
        }
    }

    private void initData() {

        waitHandleAdapter = new WaitHandleAdapter(this);
        // All three callbacks have empty bodies, so expanding a group or tapping a pending user
        // triggers nothing in this screen.
        waitHandleAdapter.addExpandGroupCallback(new WaitHandleAdapter.IExpandGroupCallback() {
            @Override
            public void onExpandGroup() {
            }

            @Override
            public void onExpandGroup(List<WaitHandlEventCountEntity.GroupUser> dataBeans) {
            }

            @Override
            public void onClick(WaitHandlEventCountEntity.GroupUser dataBean, String eventName) {
            }
        });

        queryEventListParameterBean = new QueryEventListParameterBean();
        queryEventListParameterBean.count = PAGE_SIZE;
        // Every filter is read from the Intent; a missing extra leaves the matching field null.
        queryEventListParameterBean.type = getIntent().getStringExtra("eventType");
        queryEventListParameterBean.store_ids = getIntent().getStringExtra("event_store_id");
        queryEventListParameterBean.property_ids = getIntent().getStringExtra("event_property_id");
        queryEventListParameterBean.start_time = getIntent().getStringExtra("startTime");
        queryEventListParameterBean.end_time = getIntent().getStringExtra("endTime");
        queryEventListParameterBean.handleStatus = getIntent().getStringExtra("event_handle_status");//0：待处理
        queryEventListParameterBean.expiration_status = getIntent().getStringExtra("event_expiration_status");

        queryEventListParameterBean.cursor = "1";//第一次传1
        queryEventListParameterBean.currentCursor = "1";//第一次传1

        // Only a handle status of exactly "0" shows the pending tab and its underline tvLine1; any
        // other value, an empty string or a missing extra hides both the tab and the pending list.
        if (!TextUtils.isEmpty(queryEventListParameterBean.handleStatus)){
            if (queryEventListParameterBean.handleStatus.equals("0")){
                layWaitHandle.setVisibility(View.VISIBLE);
                tvLine1.setVisibility(View.VISIBLE);
            }else {
                layWaitHandle.setVisibility(View.GONE);
                listviewWaitHandle.setVisibility(View.GONE);
            }
        }else{
            layWaitHandle.setVisibility(View.GONE);
            listviewWaitHandle.setVisibility(View.GONE);
        }

        // A non-empty title extra replaces the default event-center title string.
        handleStatusName = getIntent().getStringExtra("event_handle_NAME");
        if (!TextUtils.isEmpty(handleStatusName)) {
            tvEventCenterTitle.setText(handleStatusName);
        } else {
            tvEventCenterTitle.setText(getResources().getString(R.string.info_module_event_center));
        }

    }

    private void fillAdapter() {
        adapter = new EventCountCenterAdapter(this);
        mRefreshView.setAdapter(adapter);
        adapter.addItemCallback(new EventCountCenterAdapter.IEventItemCallback() {
            @Override
            public void EventItemClick(IEventList data) {
                // Opens the detail with request code 1, which onActivityResult checks before
                // reloading the list.
                Intent intent = new Intent(EventCountCenterActivity.this, EventCenterDetailNewActivity.class);
                intent.putExtra("event_id", data.getEventID());
                intent.putExtra("url", data.getPicUrl());
                EventCountCenterActivity.this.startActivityForResult(intent, 1);
            }

            @Override
            public void EventItemLongClick(IEventList data) {
            }

            @Override
            public void AddJcItemClick(IEventList data) {
                // An event that already has a reward opens that reward's detail. Otherwise the
                // add-reward screen opens, with the URL of the first picture as the cover, or an
                // empty cover URL when the picture list is null or empty.
                if (data.getRewardState()) {
                    ActivityRoute.getInstance().jumpFromEventToRewardDetailActivity(EventCountCenterActivity.this, data.getEventID(), data.getRewardId());
                } else {
                    String coverUrl =  "";
                    if (data.getPicInfoList() != null && data.getPicInfoList().size() > 0) {
                        EventListEntity.EventPicInfo eventPicInfo = data.getPicInfoList().get(0);
                        coverUrl =  eventPicInfo.getPic_url();
                    }
                    ActivityRoute.getInstance().jumpFromEventToAddRewardActivity(EventCountCenterActivity.this, data.getEventID(), data.getStoreID(), data.getStoreName(), data.getPropertyNames(), coverUrl);
                }
            }
        });
    }


    /**
     * Shows the loading stub and requests the page named by the current cursor, which is "1" on
     * the first call from onCreate.
     */
    public void loadEventList() {
        showViewStubLoading();
        CEventManager.getInstance().refreshEventListV2(queryEventListParameterBean, EventCountCenterActivity.this);
    }

    /**
     * Reply to the getWaitHandleUserList request sent from onClick. The loading stub is hidden
     * even when the entity is null or unsuccessful, and in that case the pending list keeps its
     * previous data.
     */
    public void onEventMainThread(WaitHandlEventCountEntity entity) {
        hideViewStubLoading();
        if (entity != null && entity.isSuccess) {
            waitHandleAdapter.updateAdapter(entity.data);
            openGroup();
            waitHandleAdapter.notifyDataSetChanged();
        }
    }

    private void openGroup() {
        // Right after setAdapter every group is collapsed, so getCount() equals the group count;
        // with 3 groups the loop expands groups 0, 1 and 2.
        listviewWaitHandle.setAdapter(waitHandleAdapter);
        int dataSize = listviewWaitHandle.getCount();
        for (int i = 0; i < dataSize; i++) {
            listviewWaitHandle.expandGroup(i);
        }
    }

    @Override
    public void onRefresh(PullToRefreshListView view) {
        // Clears the list and restarts paging from cursor "1" before the request; if the adapter
        // is still null, the request goes out with whatever cursor is stored.
        if (adapter != null) {
            adapter.clearData();
            isLoadMore=true;
            queryEventListParameterBean.cursor="1";//第一次传1
            queryEventListParameterBean.currentCursor="1";//第一次传1
        }
        CEventManager.getInstance().refreshEventListV2(queryEventListParameterBean, EventCountCenterActivity.this);
    }

    @Override
    public void onLoadMore(PullToRefreshListView view) {
        // Uses the cursor saved by the last non-empty page, so each pull-up fetches the page after
        // it.
        if (isLoadMore){
            CEventManager.getInstance().refreshEventListV2(queryEventListParameterBean, EventCountCenterActivity.this);
        }else{
            mRefreshView.loadmoreFinish(2);
        }
    }

    @Override
    public void onClick(View v) {
        // Switches to the pending tab by hiding the event list. When the pending adapter already
        // holds entries, they are shown without a new request.
        if (v.getId() == R.id.layWaitHandle) {
            tvLine1.setVisibility(View.GONE);
            tvLine2.setVisibility(View.VISIBLE);
            tvWaitHandle.setTextColor(getResources().getColor(R.color.v3_main_color_event));
            tvEventCenterTitle.setTextColor(getResources().getColor(R.color.v3_event_color_black));
            listviewWaitHandle.setVisibility(View.VISIBLE);
            mRefreshView.setVisibility(View.GONE);

            layWaitHandle.setVisibility(View.VISIBLE);
            listviewWaitHandle.setVisibility(View.VISIBLE);
            //已有数据时直接显示
            if (waitHandleAdapter.data != null && waitHandleAdapter.data.size() > 0) {
                return;
            }
            //没有缓存调用接口刷新
            NameValueUtils nameValueUtils = new NameValueUtils();
            nameValueUtils.put("store_ids", queryEventListParameterBean.store_ids);
            nameValueUtils.put("start_time", queryEventListParameterBean.start_time);
            nameValueUtils.put("end_time", queryEventListParameterBean.end_time);
            nameValueUtils.put("property_ids", queryEventListParameterBean.property_ids);
            showViewStubLoading();
            com.dramerio.model.thridpart.http.manager.event.CEventManager.getInstance().getWaitHandleUserList(nameValueUtils);
        } else if (v.getId() == R.id.layEventManager) {
            // The underline always moves back, but the colours and list visibility switch only
            // when the handle status is "0", the only case where the pending tab could be shown.
            tvLine1.setVisibility(View.VISIBLE);
            tvLine2.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(queryEventListParameterBean.handleStatus)){
                if (queryEventListParameterBean.handleStatus.equals("0")){
                    tvWaitHandle.setTextColor(getResources().getColor(R.color.v3_event_color_black));
                    tvEventCenterTitle.setTextColor(getResources().getColor(R.color.v3_main_color_event));
                    listviewWaitHandle.setVisibility(View.GONE);
                    mRefreshView.setVisibility(View.VISIBLE);
                }
            }
        } else if (v.getId() == R.id.imgBackEvent) {
            finish();
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning false leaves the group click to the list's default expand and collapse
        // handling.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从详情返回更新事件
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Reloads after the detail screen reports RESULT_OK. The list restarts from cursor "1".
            adapter.clearData();
            isLoadMore=true;
            queryEventListParameterBean.cursor="1";//第一次传1
            queryEventListParameterBean.currentCursor="1";//第一次传1
            CEventManager.getInstance().refreshEventListV2(queryEventListParameterBean, EventCountCenterActivity.this);
        }
    }


    @Override
    public void onEventListHTTPSuccess(List<IEventList> data) {
        // The refresh indicator and the loading stub are stopped for every response. A null or
        // empty list leaves the cursors, isLoadMore and the adapter as they were.
        mRefreshView.refreshFinish(0);
        hideViewStubLoading();
        if (data != null ) {
            if (data.size()>0){
                // The paging cursors come from the first item of the page. For example, a page
                // whose first item has an empty next cursor sets isLoadMore to false and calls
                // loadmoreFinish(2), and later pull-ups send no request.
                queryEventListParameterBean.cursor = data.get(0).getNextCursor();
                queryEventListParameterBean.currentCursor = data.get(0).getCurrentCursor();

                if(TextUtils.isEmpty(data.get(0).getNextCursor())){
                    isLoadMore=false;
                    mRefreshView.loadmoreFinish(2);
                } else {
                    mRefreshView.loadmoreFinish(0);
                }
                adapter.updateAdapter(data);
            }
        }
    }

    @Override
    public void onEventListHTTPFailed(String errorMsg) {
        // The cursor is left unchanged, so the next pull-up asks again for the same page; both
        // indicators end with state 1.
        hideViewStubLoading();
        adapter.updateAdapter(null);
        mRefreshView.refreshFinish(1);
        mRefreshView.loadmoreFinish(1);
    }

    /**
     * Empty, because list item clicks are handled by the EventCountCenterAdapter callback set up
     * in fillAdapter.
     */
    @Override
    public void EventItemClick(IEventList data) {

    }

    @Override
    public void EventItemLongClick(IEventList data) {

    }
}
