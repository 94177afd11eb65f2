/*
 * Shows one store's records in a pull-to-refresh list, fetched page by page from
 * BusinessAssistantManager using the store id passed in the launching intent. onCreate wires the
 * list to a StoreBaoBeiListAdapter and loads the first page. onRefresh and onLoadMore set the
 * shared paging state (currentPage, mIsRefresh, hasNextPage) and then call requestData. The
 * response callback replaces or extends the activity's own list, which the adapter keeps as its
 * backing list. finishRefreshOrLoadmore then ends whichever gesture mIsRefresh says is in
 * progress.
 */
package com.dramerio.view.module.baobei;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.businessassistant.BusinessAssistantManager;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.RecordationPageEntity;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.module.baobei.view.StoreBaoBeiListAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreBaoBeiDetailActivity extends BaseTitleBarActivity implements PullToRefreshListView.OnRefreshListener{

    TextView groupname;
    PullToRefreshListView listview;
    /**
     * Backing list for the adapter: updateAdapter stores this same reference, so rows added here
     * are the rows the list shows.
     */
    List<RecordationPageEntity.ItemsDTO> list = new ArrayList<>();
    /**
     * One-based page number sent as "page". A refresh resets it to 1, a load-more raises it before
     * the request, and a failed load-more lowers it back.
     */
    int currentPage = 1;
    int count = 20;
    private StoreBaoBeiListAdapter mBaoBeiListAdapter;
    /**
     * True for the first load and for pull-down refresh, false for load-more. It decides whether a
     * response replaces or extends the list, and which finish call ends the gesture.
     */
    private boolean mIsRefresh = true;
    /**
     * Cleared when a response has an empty next_page, so later load-mores end at once without
     * sending a request.
     */
    boolean hasNextPage = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_baobeidetail);
        groupname = (TextView)findViewById(R.id.groupname);
        listview = (PullToRefreshListView)findViewById(R.id.listview);
        listview.setCanPullUpAndDowm(true,true,true);
        mBaoBeiListAdapter = new StoreBaoBeiListAdapter(this);
        listview.setAdapter(mBaoBeiListAdapter);
        listview.setOnRefreshListener(this);
        requestData();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tv_left, TextView tv_left_func, TextView tv_title, TextView tv_right) {
        super.onChangedTitleBarStyle(tv_left, tv_left_func, tv_title, tv_right);
        tv_left.setText(R.string.view_baobei38);
    }

    private void requestData() {
        showViewStubLoading();
        String store_id = getIntent().getStringExtra("extra_storeid");
        String start_date = DateUtils.getInstance().createDateToYMD(364);
        String end_date = DateUtils.getInstance().createDateToYMD();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("page", String.valueOf(currentPage));
        nameValueUtils.put("count", String.valueOf(count));
        nameValueUtils.put("start_date", start_date);
        nameValueUtils.put("end_date", end_date);
        nameValueUtils.put("store_ids", store_id);
        nameValueUtils.put("status","2");
        BusinessAssistantManager.getInstance().requestRecordationPage(nameValueUtils, new BaseIF<RecordationPageEntity>() {
            @Override
            public void onSuccess(RecordationPageEntity recordationPageEntity) {
                hideViewStubLoading();
                finishRefreshOrLoadmore(0);
                // Only a refresh clears the old rows, so page 2 onward is appended after page 1.
                if (mIsRefresh) {
                    list.clear();
                }
                if (recordationPageEntity != null && recordationPageEntity.data != null
                        && recordationPageEntity.data.items != null) {
                    list.addAll(recordationPageEntity.data.items);
                }
                // A response without data leaves hasNextPage as it was.
                if (recordationPageEntity != null && recordationPageEntity.data != null) {
                    hasNextPage = !TextUtils.isEmpty(recordationPageEntity.data.next_page);
                }
                mBaoBeiListAdapter.updateAdapter(list);
                // The title comes from the first row's group_name; an empty result leaves the
                // previous text in place.
                if (list != null && list.size() > 0) {
                    groupname.setText(list.get(0).group_name);
                }
            }
            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                hideViewStubLoading();
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; a refresh stays on page 1.
                if (!mIsRefresh) {
                    currentPage--;
                }
                finishRefreshOrLoadmore(1);
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshListView pullToRefreshListView) {
        mIsRefresh = true;
        hasNextPage = true;
        currentPage = 1;
        requestData();
    }

    @Override
    public void onLoadMore(PullToRefreshListView pullToRefreshListView) {
        mIsRefresh = false;
        // With no next page the gesture is closed with code 2 and currentPage stays where it is.
        if (!hasNextPage) {
            finishRefreshOrLoadmore(2);
            return;
        }
        currentPage++;
        requestData();
    }

    /**
     * Sends the result code to refreshFinish or loadmoreFinish according to mIsRefresh. Success
     * passes 0, failure passes 1, and the no-more-pages case passes 2.
     */
    private void finishRefreshOrLoadmore(int i) {
        if (mIsRefresh) {
            listview.refreshFinish(i);
        } else {
            listview.loadmoreFinish(i);
        }
    }
}
