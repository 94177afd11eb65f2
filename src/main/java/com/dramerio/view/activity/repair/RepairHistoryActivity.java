/*
 * Lists repair records page by page, PAGE_SIZE rows at a time, limited to one store when a store
 * id is passed. onRefresh and onLoadMore set mPage and mIsRefresh before calling requestList. The
 * response callback reads mIsRefresh to choose between replacing and appending rows, and to pick
 * which finish call the refresh layout gets. A failed page load undoes its page increment, so the
 * next pull asks for that page again.
 */
package com.dramerio.view.activity.repair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.repair.RepairCommon;
import com.dramerio.model.thridpart.http.manager.repair.entity.RepairListResponse;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableRecycleView;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.EmptyRecyclerViewAdapter;
import com.dramerio.view.activity.repair.adapter.RepairHistoryAdapter;

import java.util.ArrayList;

/**
 * The repair records, newest pages first; with a store id only that store's. Pull down reloads,
 * pull up loads the next page; a row opens the record's detail.
 */
public class RepairHistoryActivity extends BaseTitleBarActivity implements PullToRefreshLayout.OnRefreshListener {

    /**
     * When absent, mStoreId stays null and no store_id is sent, so records of all stores are
     * requested.
     */
    private static final String EXTRA_STORE_ID = "store_id";
    /**
     * Sent as page_size with every request.
     */
    private static final int PAGE_SIZE = 20;

    private PullToRefreshLayout mRefreshLayout;
    private RepairHistoryAdapter mAdapter;
    private EmptyRecyclerViewAdapter mEmptyAdapter;
    private String mStoreId;
    /**
     * Pages count from 1; the field initializers make the first request ask for page 1 as a
     * refresh.
     */
    private int mPage = 1;
    /**
     * True for the first load and for pulls down. It decides whether the adapter replaces or
     * appends rows, and whether refreshFinish or loadmoreFinish ends the request.
     */
    private boolean mIsRefresh = true;

    public static void start(Context context, String storeId) {
        Intent intent = new Intent(context, RepairHistoryActivity.class);
        intent.putExtra(EXTRA_STORE_ID, storeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_history);
        mStoreId = getIntent().getStringExtra(EXTRA_STORE_ID);
        // The list is not filtered on this screen.
        findViewById(R.id.ll_top).setVisibility(View.GONE);
        mRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        PullableRecycleView recyclerView = (PullableRecycleView) findViewById(R.id.prv_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RepairHistoryAdapter(this);
        // The wrapper, not mAdapter, is set on the view, and renderData is handed this wrapper as
        // well.
        mEmptyAdapter = new EmptyRecyclerViewAdapter(mAdapter, this);
        recyclerView.setAdapter(mEmptyAdapter);
        // The first load shows the stub instead of a pull header; the response callbacks hide it.
        showViewStubLoading();
        requestList();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.view_repair_history_title);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Restarting at page 1 with mIsRefresh true makes the response replace the whole list.
        mIsRefresh = true;
        mPage = 1;
        requestList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        mIsRefresh = false;
        // For example, after pages 1 and 2 have loaded, mPage goes from 2 to 3; if that request
        // fails, it goes back to 2.
        mPage++;
        requestList();
    }

    private void requestList() {
        NameValueUtils params = new NameValueUtils();
        params.put("page", mPage);
        params.put("page_size", PAGE_SIZE);
        // Without a store id the parameter is left out entirely rather than sent empty.
        if (mStoreId != null) {
            params.put("store_id", mStoreId);
        }
        HttpRequest<RepairListResponse> request = new HttpRequest<>(new HttpRequest.RequestListener<RepairListResponse>() {
            @Override
            public void onRequestSuccess(RepairListResponse response) {
                hideViewStubLoading();
                // Only code "0" counts as success; any other code is handled like a network
                // failure, except that the list is left untouched.
                boolean ok = response != null && "0".equals(response.getCode());
                if (ok) {
                    // A missing data or list is passed as an empty list, so renderData never
                    // receives null.
                    mAdapter.renderData(mIsRefresh, response.data != null && response.data.list != null
                            ? response.data.list : new ArrayList<RepairListResponse.Data.Repair>(), mEmptyAdapter);
                } else if (!mIsRefresh) {
                    // A refresh stays at page 1, so only a load-more has a step to undo.
                    mPage--;
                }
                // Each response path ends in exactly one finishLoad call, carrying SUCCEED or
                // FAIL.
                finishLoad(ok ? PullToRefreshLayout.SUCCEED : PullToRefreshLayout.FAIL);
            }

            @Override
            public void onRequestFailed(VolleyEntity e) {
                hideViewStubLoading();
                // Same undo of the load-more step as for a non-zero code.
                if (!mIsRefresh) {
                    mPage--;
                }
                finishLoad(PullToRefreshLayout.FAIL);
            }
        });
        GsonRequest<RepairListResponse> gsonRequest = request.createGsonRequestByGet(RepairCommon.getList_url() + params.toString(false),
                new TypeToken<RepairListResponse>() {
                });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * For the initial load mIsRefresh is true, so refreshFinish is called even though no pull
     * started it.
     */
    private void finishLoad(int result) {
        if (mIsRefresh) {
            mRefreshLayout.refreshFinish(result);
        } else {
            mRefreshLayout.loadmoreFinish(result);
        }
    }
}
