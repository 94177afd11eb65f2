/*
 * Shows the pending events as a pull-to-refresh, pageable list and lets the user open an event,
 * delete it or add a reward for it. A QueryEventListParameterBean holds the filters and paging
 * cursors. Each list request goes through CEventManager with this fragment as the callback, and
 * each successful page moves the cursors on and feeds the adapter. Delete requests go through
 * IEventHttpDao, and results arrive in the EventBus handler for DelEventBean, so the fragment
 * registers in onCreate and unregisters in onDestroy. The hosting EventCenterActivity_V3 reloads
 * the list and event counts and shows the loading and reload views.
 */
package com.dramerio.model.event.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dramerio.model.event.R;
import com.dramerio.model.event.activity.EventCenterActivity_V3;
import com.dramerio.model.event.activity.EventCenterDetailNewActivity;
import com.dramerio.model.event.adapter.EventCenterListAdapter;
import com.dramerio.model.event.adapter.EventCountCenterAdapter;
import com.dramerio.model.event.db.bean.FilterParam;
import com.dramerio.model.event.db.bean.IEventList;
import com.dramerio.model.event.db.bean.QueryEventListParameterBean;
import com.dramerio.model.event.http.IEventHttpDao;
import com.dramerio.model.event.http.IEventHttpImpl;
import com.dramerio.model.event.http.entity.DelEventBean;
import com.dramerio.model.event.model.CEventManager;
import com.dramerio.model.event.model.interf.IEventListCallback;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.manager.rewardpunish.entity.RefreshAddSuccessBean;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.CommonFunction;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

import java.util.List;

public class EventCenterPendingFrament_V3 extends BaseFragment implements EventCenterListAdapter.IEventItemCallback, View.OnClickListener, PullToRefreshListView.OnRefreshListener, IEventListCallback<List<IEventList>> {

    private EventCountCenterAdapter mListAdapter;
    private PullToRefreshListView mRefreshView;
    /**
     * The event chosen for deletion, stored before the confirm dialog opens so the DelEventBean
     * handler knows which row to remove.
     */
    private IEventList delEvent;
    private IEventHttpDao eventHttpDao;
    /**
     * True until the first onRefresh. That first refresh skips reloading the event counts.
     */
    private boolean mIsFirst = true;
    /**
     * Cleared when a page comes back with an empty next cursor; after that, load-more ends at once
     * until clearData sets it again.
     */
    private boolean isLoadMore = true;
    private static final int PAGE_SIZE = 20;
    private QueryEventListParameterBean queryEventListParameterBean;
    private EventCenterActivity_V3 mCenterActivity;

    public EventCenterPendingFrament_V3() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_centerpending;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the onEventMainThread handlers to receive delete results and add-success
        // notices; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Copies the user's filters into the query, but does nothing when the argument is null or
     * before initUI has created the query. Cursors are not touched here, so they keep their values
     * unless clearData resets them. The filter's handleStatus goes to handleStatus, not
     * handle_status, and eventType goes to type.
     */
    public void setFilterParam(FilterParam filterParam) {
        if (filterParam != null && queryEventListParameterBean != null) {
            queryEventListParameterBean.start_time = filterParam.startTime;
            queryEventListParameterBean.end_time = filterParam.endTime;
            queryEventListParameterBean.store_name = filterParam.storeName;
            queryEventListParameterBean.property_ids = filterParam.propertyId;
            queryEventListParameterBean.store_ids = filterParam.storeIds;
            queryEventListParameterBean.event_source_ids = filterParam.eventSourceId;
            queryEventListParameterBean.handleStatus = filterParam.handleStatus;
            queryEventListParameterBean.expiration_status = filterParam.expiration_status;
            queryEventListParameterBean.appeal_status = filterParam.appeal_status;
            queryEventListParameterBean.type = filterParam.eventType;
        }
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mCenterActivity = (EventCenterActivity_V3) act;
        // Created here, so setFilterParam only takes effect after initUI has run; each request
        // asks for 20 rows.
        queryEventListParameterBean = new QueryEventListParameterBean();
        queryEventListParameterBean.count = 20;
        mRefreshView = (PullToRefreshListView) v.findViewById(R.id.center_refresh);
        // Both pull-down refresh and pull-up load-more are enabled, and they are handled in
        // onRefresh and onLoadMore.
        mRefreshView.setCanPullUpAndDowm(true, true, true);
        mRefreshView.setOnRefreshListener(this);
        fillAdapter();
        eventHttpDao = new IEventHttpImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Starts a refresh only while no refresh has yet gone through onRefresh, since onRefresh
        // clears mIsFirst.
        if (mIsFirst) {
            mRefreshView.autoRefresh();
        }
    }

    private void fillAdapter() {
        mListAdapter = new EventCountCenterAdapter(getActivity());
        mRefreshView.setAdapter(mListAdapter);
        // Row taps and long presses are handled by this anonymous callback. The fragment's own
        // EventItemClick and EventItemLongClick overrides below belong to EventCenterListAdapter's
        // interface.
        mListAdapter.addItemCallback(new EventCountCenterAdapter.IEventItemCallback() {
            @Override
            public void EventItemClick(IEventList iEventList) {
                Intent intent = new Intent(act, EventCenterDetailNewActivity.class);
                intent.putExtra("event_id", iEventList.getEventID());
                intent.putExtra("url", iEventList.getPicUrl());
                // Request code 1 is matched in onActivityResult, which reloads counts and list
                // when the detail screen returns RESULT_OK.
                startActivityForResult(intent, 1);
            }

            @Override
            public void EventItemLongClick(final IEventList iEventList) {
                // Remembered for the DelEventBean handler, which removes this row from the adapter
                // on success.
                delEvent = iEventList;
                CommonFunction.ShowDialogWithFinishAndAction(act, getString(R.string.del_msg_tip), getString(R.string.del_msg), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCenterActivity.showViewStubLoading(false);
                        eventHttpDao.requestDelEvent(iEventList.getEventID());
                    }
                }, getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            }

            @Override
            public void AddJcItemClick(IEventList iEventList) {
                // A true reward state opens the existing reward by its ID. Otherwise the
                // add-reward screen is prefilled with store, property names and the first
                // picture's URL, or an empty string when there is no picture.
                if (iEventList.getRewardState()) {
                    ActivityRoute.getInstance().jumpFromEventToRewardDetailActivity(
                            getActivity(),
                            iEventList.getEventID(),
                            iEventList.getRewardId()
                    );
                } else {
                    ActivityRoute.getInstance().jumpFromEventToAddRewardActivity(
                            getActivity(),
                            iEventList.getEventID(),
                            iEventList.getStoreID(),
                            iEventList.getStoreName(),
                            iEventList.getPropertyNames(),
                            (iEventList.getPicInfoList() != null && iEventList.getPicInfoList().size() > 0) ? iEventList.getPicInfoList().get(0).getPic_url() : ""
                    );
                }
            }
        });
    }

    /**
     * Resets paging for a full reload: load-more is enabled again, rows are dropped, and both
     * cursors go back to "1", since successful pages overwrite them with the server's values. Does
     * nothing before the adapter exists.
     */
    public void clearData() {
        if (mListAdapter != null) {
            isLoadMore = true;
            mListAdapter.clearData();
            queryEventListParameterBean.cursor = "1";
            queryEventListParameterBean.currentCursor = "1";
        }
    }

    /**
     * Runs only for an add-success notice with a non-empty event ID: the adapter is told about
     * that event, then the list refreshes.
     */
    public void onEventMainThread(RefreshAddSuccessBean refreshAddSuccessBean) {
        if (refreshAddSuccessBean != null && refreshAddSuccessBean.isAddEventSuccess) {
            if (!TextUtils.isEmpty(refreshAddSuccessBean.eventid)) {
                mListAdapter.notifyData(refreshAddSuccessBean.eventid);
                mRefreshView.autoRefresh();
            }
        }

    }

    /**
     * Shows loading, hides the reload view and requests the list with the current query; results
     * come back to onEventListHTTPSuccess or onEventListHTTPFailed.
     */
    public void loadEventList() {
        mCenterActivity.showViewStubLoading();
        mCenterActivity.hideViewStubReload();
        CEventManager.getInstance().refreshEventListV2(queryEventListParameterBean, this);
    }


    @Override
    public void onRefresh(PullToRefreshListView view) {
        ((EventCenterActivity_V3) getActivity()).refreshList();
        if (!mIsFirst) {
            mCenterActivity.loadEventCount();
        }
        mIsFirst = false;
    }

    @Override
    public void onLoadMore(PullToRefreshListView view) {
        // Requests the next page with the cursor kept from the last one; once isLoadMore is false,
        // the footer is finished with state 2 and no request is made.
        if (isLoadMore) {
            CEventManager.getInstance().refreshEventListV2(queryEventListParameterBean, this);

        } else {
            mRefreshView.loadmoreFinish(2);
        }
    }

    @Override
    public void onEventListHTTPSuccess(List<IEventList> iEventLists) {
        mRefreshView.refreshFinish(0);
        mCenterActivity.hideViewStubLoading();
        // A null or empty page leaves the cursors, isLoadMore and the adapter as they were.
        // Otherwise the cursors come from the first row. A next cursor of "" stops further
        // loading, while a value such as "2" is sent by the next onLoadMore.
        if (iEventLists != null && iEventLists.size() > 0) {
            queryEventListParameterBean.cursor = iEventLists.get(0).getNextCursor();
            queryEventListParameterBean.currentCursor = iEventLists.get(0).getCurrentCursor();
            if (TextUtils.isEmpty(iEventLists.get(0).getNextCursor())) {
                isLoadMore = false;
                mRefreshView.loadmoreFinish(2);
            } else {
                mRefreshView.loadmoreFinish(0);
            }
            mListAdapter.updateAdapter(iEventLists);
        }
    }

    @Override
    public void onEventListHTTPFailed(String errorCode) {
        // On failure the adapter is given null, and both refresh and load-more are finished with
        // state 1.
        mCenterActivity.hideViewStubLoading();
        mListAdapter.updateAdapter(null);
        mRefreshView.refreshFinish(1);
        mRefreshView.loadmoreFinish(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen opened with request code 1 and returning RESULT_OK triggers a
        // reload of counts and list.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mCenterActivity.loadEventCount();
            mCenterActivity.refreshList();
        }
    }

    /**
     * Left empty; row taps are served by the adapter callback set in fillAdapter.
     */
    @Override
    public void EventItemClick(IEventList iEventList) {

    }

    @Override
    public void onClick(View v) {

        int vId = v.getId();
        // Tapping the reload view retries the list request with the current query, cursors
        // included.
        if (vId == R.id.rl_viewstub_common_reload) {
            mCenterActivity.showViewStubLoading(true);
            mCenterActivity.hideViewStubReload();
            CEventManager.getInstance().refreshEventListV2(queryEventListParameterBean, this);
        }


    }

    /**
     * Loading is always hidden first. The codes "307111" and "307114" are checked before
     * isSuccess, so either code shows its own message whatever isSuccess holds. On success, counts
     * reload and the stored delEvent row is removed. A null result only hides the loading view.
     */
    public void onEventMainThread(DelEventBean delEventBean) {
        mCenterActivity.hideViewStubLoading();
        if (null != delEventBean) {
            if (delEventBean.code.equals("307111")) {
                Toast.makeText(act, getString(R.string.del_error), Toast.LENGTH_SHORT).show();
            } else if (delEventBean.code.equals("307114")) {
                Toast.makeText(act, getString(R.string.del_list_error_7day), Toast.LENGTH_SHORT).show();
            } else if (delEventBean.isSuccess) {
                mCenterActivity.loadEventCount();
                mListAdapter.updateAdapterByDelEventId(delEvent);
                Toast.makeText(act, getString(R.string.del_success), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(act, getString(R.string.del_error1), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void EventItemLongClick(final IEventList iEventList) {
        delEvent = iEventList;
        CommonFunction.ShowDialogWithFinishAndAction(act, getString(R.string.del_msg_tip), getString(R.string.del_msg), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCenterActivity.showViewStubLoading(false);
                eventHttpDao.requestDelEvent(iEventList.getEventID());
            }
        }, getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }
}
