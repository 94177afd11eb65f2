/*
 * Shows a paged list of log bulletin entries in a pull-to-refresh list and opens a tapped entry in
 * a web page. onCreate binds an adapter over mListData, registers this activity as the list's
 * listeners, then asks the list to autoRefresh so a first load starts without a pull. Pull-down
 * goes through onRefresh and pull-up through onLoadMore; both set mIsRefresh and the page number,
 * then call requestHttpData, whose callbacks read mIsRefresh to either replace or append rows and
 * to pick the matching finish call. Tapping a row marks it read and sets mResultCode to RESULT_OK,
 * which onBackPressed hands back to the caller.
 */
package com.dramerio.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.library.view.databinding.ActivityUpdateLogBinding;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.common.CommonWebActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.log.LogBulletinManager;
import com.dramerio.model.thridpart.http.manager.log.entity.LogBulletinPageEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.adapter.UpdateLogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改日志页面
 */

public class UpdateLogActivity extends BaseTitleBarActivity implements PullToRefreshListView.OnRefreshListener,
        AdapterView.OnItemClickListener{
    private ActivityUpdateLogBinding mBinding;
    private UpdateLogAdapter mAdapter;
    /**
     * The adapter holds this same list instance, which is only cleared and added to in place, so
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<LogBulletinPageEntity.LogBulletinPageItem> mListData = new ArrayList<>();
    /**
     * Set by onRefresh and onLoadMore before each request and read later in the async callbacks,
     * so it must not change while a request is pending.
     */
    private boolean mIsRefresh = true; //是否是刷新状态,true刷新，false加载更多

    /**
     * Stays false until a successful response carries total_count, so a pull-up before that makes
     * no request and just finishes with state 2.
     */
    private boolean mHasmore; //是否还有更多数据

    /**
     * Starts at 1, is reset to 1 on refresh, goes up by one per load-more and is stepped back when
     * a load-more fails, so a retry asks for the same page.
     */
    private int mDefaultPage = 1; //数据当前页
    private int mDefaultPageSize = 10; //每页的显示数据量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUpdateLogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        iniData();
        iniListener();
    }

    private void iniData() {
        mAdapter = new UpdateLogAdapter(this, mListData);
        mBinding.pulltorefreshListview.setAdapter(mAdapter);
        mBinding.pulltorefreshListview.setCanPullUpAndDowm(true, true, true);
    }

    private void iniListener() {
        mBinding.pulltorefreshListview.setOnItemClickListener(this);

        mBinding.pulltorefreshListview.setOnRefreshListener(this);

        // Called after setOnRefreshListener so the refresh it starts reaches this activity.
        mBinding.pulltorefreshListview.autoRefresh();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView mTvTitle, TextView mTvLeft, TextView mTvRight) {
        super.onChangedTitleBarStyle(mTvTitle, mTvLeft, mTvRight);
        mTvTitle.setText(R.string.tab_me_tv100);
    }

    @Override
    public void onBackPressed() {
        // mResultCode comes from the base class and becomes RESULT_OK once any row has been
        // opened.
        setResult(mResultCode);
        onLeftBackClick();
        finish();
    }

    private void requestHttpData() {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("page",mDefaultPage);
        nameValueUtils.put("count",mDefaultPageSize);
        LogBulletinManager.getInstance().requestLogBulletinPage(nameValueUtils, new BaseIF<LogBulletinPageEntity>() {
            @Override
            public void onSuccess(LogBulletinPageEntity entity) {
                hideViewStubLoading();
                // The finish state is 0 on success, 1 in onFailed and 2 in onLoadMore when nothing
                // is left.
                finishRefreshOrLoadmore(0);
                mBinding.pulltorefreshListview.setEmptyIconAndText(R.drawable.icon_none_logo, "", getResources().getString(R.string.view_str_77));
                mBinding.pulltorefreshListview.getListView().setDividerHeight(DPUtils.dp2px(UpdateLogActivity.this,1));
                // Refresh drops the old rows so page 1 replaces them; load-more keeps them and
                // appends.
                if (mIsRefresh) {
                    mListData.clear();
                }

                if(entity!=null && entity.data!=null){
                    if(entity.data.items!=null && !entity.data.items.isEmpty()){
                        mListData.addAll(entity.data.items);
                    }

                    // total_count arrives as a string and is parsed here. With total 25 and page
                    // size 10: 10 < 25 and 20 < 25 keep mHasmore true, and after page 3, 25 is not
                    // greater than 25, so it turns false.
                    int total_count = Integer.valueOf(entity.data.total_count);
                    if( total_count > mListData.size() ){//还有更多数据
                        mHasmore = true;
                    }else{
                        mHasmore = false;
                    }
                }


                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
                // Only a failed load-more undoes the page increment; a failed refresh leaves the
                // page at 1.
                if (!mIsRefresh) {
                    mDefaultPage--;
                }
                finishRefreshOrLoadmore(1);
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshListView container) {
        mIsRefresh = true;
        mDefaultPage = 1;
        requestHttpData();
    }

    @Override
    public void onLoadMore(PullToRefreshListView container) {
        mIsRefresh = false;
        if(mHasmore) {
            mDefaultPage++;
            requestHttpData();
        }else{
            finishRefreshOrLoadmore(2);
        }
    }

    private void finishRefreshOrLoadmore(int state) {
        if (mIsRefresh) {
            mBinding.pulltorefreshListview.refreshFinish(state);
        } else {
            mBinding.pulltorefreshListview.loadmoreFinish(state);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The page address takes the row's bulletin_id, the fixed platform value "android" and the
        // current login token.
        String h5Url = String.format("https://microservice.vendor.example/support/functionality/updates/%1s?platform=%2s&token=%3s",
                                         mListData.get(i).bulletin_id, "android", AppMgrUtils.getInstance().getToken());
        Intent intent = new Intent(this, CommonWebActivity.class);
        intent.putExtra("h5_url", h5Url);
        intent.putExtra("h5_title",getString(R.string.tab_me_tv101));
        startActivity(intent);

        //消息标记已读
        mListData.get(i).is_unread = "0";
        mAdapter.notifyDataSetChanged();
        // Read by onBackPressed through setResult.
        mResultCode = Activity.RESULT_OK;
    }
}
